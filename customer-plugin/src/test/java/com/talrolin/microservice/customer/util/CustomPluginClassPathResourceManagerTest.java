/*
 * Checks how the resource manager reads the fixture's folders under adapters. Operator and skin
 * codes are listed in upper case whatever the case of the folder. Folders named classes and lib
 * are not listed, and an operator with no folder gives an empty list. Folder lookups take the
 * upper-case codes and return the folders as they are on disk.
 */
package com.talrolin.microservice.customer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.talrolin.microservice.customer.CustomPluginCategory;
import com.talrolin.microservice.customer.CustomerPluginFixture;

public class CustomPluginClassPathResourceManagerTest {
    private static final CustomPluginCategory ADAPTERS = CustomPluginCategory.ADAPTERS;
    private static CustomPluginClassPathResourceManager manager;

    @BeforeClass
    public static void initialize() throws IOException {
        CustomerPluginFixture.start();
        manager = CustomPluginClassPathResourceManager.getInstance();
    }

    @Test
    public void listsUpperCasedOperatorAndSkinCodesWithoutClassesAndLib() {
        List<String> operators = manager.getCustomPluginsCategoryOperatorCodes(ADAPTERS);
        // Sorted so that the check does not depend on the order in which folders are listed.
        Collections.sort(operators);

        // adapters/classes is not reported as an operator, and notacategory/SAMPLEOP lies outside
        // adapters.
        assertEquals(Arrays.asList("OTHEROP", "SAMPLEOP"), operators);
        assertEquals(Collections.singletonList("SKIN1"), manager.getCustomPluginsCategoryOperatorSkinCodes("SAMPLEOP", ADAPTERS));
        assertEquals(Collections.singletonList("SKIN2"), manager.getCustomPluginsCategoryOperatorSkinCodes("OTHEROP", ADAPTERS));
        assertTrue(manager.getCustomPluginsCategoryOperatorSkinCodes("NOOP", ADAPTERS).isEmpty());
    }

    @Test
    public void givesOperatorAndSkinFolders() {
        File adapters = new File(CustomerPluginFixture.PLUGINS, "adapters");

        assertEquals(new File(adapters, "otherop"), manager.getCustomPluginsCategoryOperatorRoot("OTHEROP", ADAPTERS));
        assertEquals(new File(adapters, "otherop/skin2"), manager.getCustomPluginsCategoryOperatorSkinRoot("SKIN2", "OTHEROP", ADAPTERS));
        // A lower-case code gives null even though the folder on disk is named otherop.
        assertNull(manager.getCustomPluginsCategoryOperatorRoot("otherop", ADAPTERS));
        // SKIN1 belongs to SAMPLEOP, so it is not found under OTHEROP.
        assertNull(manager.getCustomPluginsCategoryOperatorSkinRoot("SKIN1", "OTHEROP", ADAPTERS));
    }
}
