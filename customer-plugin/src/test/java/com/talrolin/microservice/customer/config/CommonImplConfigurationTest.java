/*
 * Checks the state that CustomerPluginFixture.start leaves after its single initialize: the
 * reported plugins root, the operator-level adaptor for SAMPLEOP, and that DATAOP resolves only
 * after loadCustomDataAdaptors. It then calls initialize again on the same member and expects a
 * RuntimeException.
 */
package com.talrolin.microservice.customer.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

import com.hazelcast.core.HazelcastInstance;
import com.talrolin.microservice.customer.CustomerPluginFixture;
import com.talrolin.microservice.customer.util.CustomClassUtil;

public class CommonImplConfigurationTest {

    @BeforeClass
    public static void initialize() throws IOException {
        CustomerPluginFixture.start();
    }

    @Test
    public void initializeLoadsFrontAdaptorsOnceAndCustomDataAdaptorsOnlyForNss() throws IOException {
        assertEquals(CustomerPluginFixture.PLUGINS.getPath(), CommonImplConfiguration.getCustomPluginsRootDirPath());
        assertEquals(CustomerPluginFixture.OperatorAdaptor.class, CustomClassUtil.getCustomClass("SAMPLEOP", null, null));
        assertNull(CustomClassUtil.getCustomClass("DATAOP", null, null));

        CustomClassUtil.loadCustomDataAdaptors();
        assertEquals(CustomerPluginFixture.CustomDataAdaptor.class, CustomClassUtil.getCustomClass("DATAOP", null, null));

        HazelcastInstance instance = CustomerPluginFixture.start();
        try {
            // The flag differs from the fixture's false; the test only checks that a repeat call
            // throws once initialize has run.
            CommonImplConfiguration.initialize(CustomerPluginFixture.PLUGINS.getPath(), instance, true);
            fail("a second initialize throws");
        } catch (RuntimeException expected) {
        }
    }
}
