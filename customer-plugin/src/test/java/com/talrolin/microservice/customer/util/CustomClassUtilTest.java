/*
 * Checks adaptor lookup against the fixture's sample tree, and the per-thread map of call
 * parameters. Lookup runs from most to least specific: the channel's adaptor under the skin, then
 * the skin's, then the operator's. An unknown or null operator gives null. clear runs after each
 * test, so parameters set in one test do not reach the next.
 */
package com.talrolin.microservice.customer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.talrolin.microservice.common.vo.ws.ChannelEnum;
import com.talrolin.microservice.customer.CustomPluginCategory;
import com.talrolin.microservice.customer.CustomerPluginFixture;

public class CustomClassUtilTest {

    @BeforeClass
    public static void initialize() throws IOException {
        CustomerPluginFixture.start();
    }

    @After
    public void clear() {
        CustomClassUtil.clear();
    }

    @Test
    public void getCustomClassReturnsTheMostSpecificAdaptor() {
        assertEquals(CustomerPluginFixture.MobileAdaptor.class, CustomClassUtil.getCustomClass("SAMPLEOP", "SKIN1", ChannelEnum.MOB));
        // INT names a class that can't be found, so the skin's adaptor answers
        assertEquals(CustomerPluginFixture.SkinAdaptor.class, CustomClassUtil.getCustomClass("SAMPLEOP", "SKIN1", ChannelEnum.INT));
        // A null channel stops at the skin level.
        assertEquals(CustomerPluginFixture.SkinAdaptor.class, CustomClassUtil.getCustomClass("SAMPLEOP", "SKIN1", null));
        // Skin OTHER is not in the XML, so lookup falls back to the operator's adaptor.
        assertEquals(CustomerPluginFixture.OperatorAdaptor.class, CustomClassUtil.getCustomClass("SAMPLEOP", "OTHER", ChannelEnum.MOB));
        // An empty skin code is treated the same way as an unknown one.
        assertEquals(CustomerPluginFixture.OperatorAdaptor.class, CustomClassUtil.getCustomClass("SAMPLEOP", "", ChannelEnum.MOB));
        // OTHEROP has folders but no binding in any XML, so there is nothing to return.
        assertNull(CustomClassUtil.getCustomClass("OTHEROP", "SKIN1", ChannelEnum.MOB));
        assertNull(CustomClassUtil.getCustomClass(null, "SKIN1", ChannelEnum.MOB));
    }

    @Test
    public void adaptorOnlyInTheOperatorClassesFolderLoadsThroughThePluginClassLoader() {
        // TAB maps to plugin.PluginOnlyAdaptor, which exists only as the class file that the
        // fixture compiled into adapters/SAMPLEOP/classes.
        Class<?> adaptor = CustomClassUtil.getCustomClass("SAMPLEOP", "SKIN1", ChannelEnum.TAB);

        assertEquals("plugin.PluginOnlyAdaptor", adaptor.getName());
        // The class must come from the ADAPTERS category loader, not from the test's own loader.
        assertEquals(CustomPluginClassPathResourceManager.getInstance().getCustomPluginsCategoryClassLoader(CustomPluginCategory.ADAPTERS),
                adaptor.getClassLoader());
        assertNotEquals(getClass().getClassLoader(), adaptor.getClassLoader());
    }

    @Test
    public void rgsParamsAndServiceMethodShareTheThreadsMap() {
        // Nothing has been set on this thread yet, so both start out null.
        assertNull(CustomClassUtil.getRGSParam(CustomClassUtil.KEY_SKINCODE));
        assertNull(CustomClassUtil.getServiceMethod());

        CustomClassUtil.setServiceMethod("PlayService/play");
        // Stores the skin, channel and class under the KEY_ constants, in the same map that holds
        // the service method.
        CustomClassUtil.setRGSParams("SKIN1", ChannelEnum.MOB, String.class);

        assertEquals("PlayService/play", CustomClassUtil.getServiceMethod());
        assertEquals("SKIN1", CustomClassUtil.getRGSParam(CustomClassUtil.KEY_SKINCODE));
        assertEquals(ChannelEnum.MOB, CustomClassUtil.getRGSParam(CustomClassUtil.KEY_CHANNEL));
        assertEquals(String.class, CustomClassUtil.getRGSParam(CustomClassUtil.KEY_CUSTOMCLASS));

        // Replacing the service method leaves the other entries in place.
        CustomClassUtil.setServiceMethod("CloseService/close");
        assertEquals("SKIN1", CustomClassUtil.getRGSParam(CustomClassUtil.KEY_SKINCODE));

        // One clear drops the service method and all of the params together.
        CustomClassUtil.clear();
        assertNull(CustomClassUtil.getServiceMethod());
        assertNull(CustomClassUtil.getRGSParam(CustomClassUtil.KEY_SKINCODE));
    }
}
