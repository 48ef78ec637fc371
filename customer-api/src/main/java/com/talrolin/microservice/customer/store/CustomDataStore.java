/*
 * Eager singleton that forwards each get, save and delete to a pluggable ICustomDataStore, always
 * under the fixed namespace CUSTOMDATA, so callers handle only keys.
 */
package com.talrolin.microservice.customer.store;

import java.util.Map;
import java.util.Set;

public class CustomDataStore {
    
    private static final CustomDataStore INSTANCE = new CustomDataStore();
    private static final String NAMESPACE = "CUSTOMDATA";
    
    private ICustomDataStore store;
    
    public static CustomDataStore getInstance() {
        return INSTANCE;
    }
    
    private CustomDataStore() {
    }

    /**
     * Must be called before any other method; until then store is null and each call fails with
     * NullPointerException. A later call replaces the backend for every user of the singleton.
     */
    public void setStore(ICustomDataStore store) {
        this.store = store;
    }
    
    public String get(String key) throws CustomDataStoreException {
        return store.get(NAMESPACE, key);
    }

    public void save(String key, String value) throws CustomDataStoreException {
        store.save(NAMESPACE, key, value);
    }

    public void saveAll(Map<String, String> keyValues) throws CustomDataStoreException {
        store.saveAll(NAMESPACE, keyValues);
    }

    public void deleteAll(Set<String> keys) throws CustomDataStoreException {
        store.deleteAll(NAMESPACE, keys);
    }
    
    public void delete(String key) throws CustomDataStoreException {
        store.delete(NAMESPACE, key);
    }
}
