/*
 * Backend contract for string key-value storage split by namespace. Each operation may throw the
 * checked CustomDataStoreException, and batch saves or deletes take a whole map or key set.
 */
package com.talrolin.microservice.customer.store;

import java.util.Map;
import java.util.Set;

public interface ICustomDataStore {
    
    String get(String namespace, String key) throws CustomDataStoreException;

    void save(String namespace, String key, String value) throws CustomDataStoreException;

    void saveAll(String namespace, Map<String, String> keyValues) throws CustomDataStoreException;

    void deleteAll(String namespace, Set<String> keys) throws CustomDataStoreException;
    
    void delete(String namespace, String key) throws CustomDataStoreException;
}
