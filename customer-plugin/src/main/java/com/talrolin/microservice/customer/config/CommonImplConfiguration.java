/*
 * Connects the plug-in runtime to a Hazelcast cluster and loads adaptor classes from the plug-in
 * root folder. initialize first sets the static Hazelcast instance, the shared extension database,
 * the key-value store and the per-call data holder. It then records the root path once and, if
 * that path is non-empty, loads either the customdata-*.xml or the custom_adapter-*.xml adaptor
 * definitions, depending on inNSS. getCustomPluginsRootDirPath works only after initialize has
 * stored a non-null path.
 */
package com.talrolin.microservice.customer.config;

import com.hazelcast.core.HazelcastInstance;
import com.talrolin.microservice.customer.shareddata.CustomNsData;
import com.talrolin.microservice.customer.shareddata.hazelcast.CustomNsHazelcastData;
import com.talrolin.microservice.customer.store.CustomDataStore;
import com.talrolin.microservice.customer.store.hazelcast.CustomDataHazelcastStore;
import com.talrolin.microservice.customer.util.CustomClassUtil;
import com.talrolin.microservice.customer.util.CustomPluginClassPathResourceManager;
import com.talrolin.microservice.customer.util.HazelcastStaticUtil;
import com.talrolin.microservice.extdb.RGSExtendDB;

public class CommonImplConfiguration {
    /**
     * Written once by initialize. It stays null if initialize was given null, and then the getter
     * throws.
     */
    private static String customPluginsRootDirPath;

    public static void initialize(String customPluginsRootDirPath, HazelcastInstance instance, boolean inNSS) {
        HazelcastStaticUtil.setInstance(instance);
        RGSExtendDB.getInstance().initialize(instance);
        CustomDataStore.getInstance().setStore(new CustomDataHazelcastStore());
        CustomNsData.prepareInstance(new CustomNsHazelcastData());

        // On a second call with a path already stored, this throws only after the Hazelcast wiring
        // above has run again.
        setCustomPluginsRootDirPath(customPluginsRootDirPath);
        // A null or empty path skips adaptor loading entirely, so getCustomClass later finds no
        // class.
        if (customPluginsRootDirPath != null && customPluginsRootDirPath.length() > 0) {
            // Initialize plug-in file structure for later usage.
            CustomPluginClassPathResourceManager.getInstance();

            // Load all the custom adaptor classes.
            if (inNSS){
            CustomClassUtil.loadCustomDataAdaptors();
        } else {
            CustomClassUtil.loadFrontAdaptors();
        }
    }

    }
    /**
     * Set up configuration for instance members where {@link #customPluginsRootDirPath} is assigned.
     */
    private static void setCustomPluginsRootDirPath(String customPluginsRootDirPath) {
        if (CommonImplConfiguration.customPluginsRootDirPath != null) {
            throw new RuntimeException("CustomPluginClassPathResourceManager.customPluginsRootDirPath has already been initialized.");
        }
        CommonImplConfiguration.customPluginsRootDirPath = customPluginsRootDirPath;
    }

    /**
     * Access {@link #customPluginsRootDirPath} after initialized.
     */
    public static String getCustomPluginsRootDirPath() {
        if (customPluginsRootDirPath == null) {
            throw new RuntimeException("CustomPluginClassPathResourceManager.customPluginsRootDirPath hasn't been initialized.");
        }        
       return customPluginsRootDirPath;
    }
}
