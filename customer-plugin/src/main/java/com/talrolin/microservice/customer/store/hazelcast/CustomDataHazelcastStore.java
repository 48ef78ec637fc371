/*
 * Implements the namespaced key-value store by passing each operation to the RGSExtendDB
 * singleton. CommonImplConfiguration.initialize binds that singleton to the Hazelcast instance
 * before installing this store. Each method logs an RGSExtendDBException and rethrows it wrapped
 * in CustomDataStoreException, so callers handle one checked exception type. Runtime exceptions
 * pass through unchanged.
 */
package com.talrolin.microservice.customer.store.hazelcast;

import com.talrolin.microservice.customer.log.LogFacade;
import com.talrolin.microservice.customer.store.CustomDataStoreException;
import com.talrolin.microservice.customer.store.ICustomDataStore;
import com.talrolin.microservice.extdb.RGSExtendDB;
import com.talrolin.microservice.extdb.storage.vo.RGSExtendDBException;

import java.util.Map;
import java.util.Set;

public class CustomDataHazelcastStore implements ICustomDataStore {

  @Override
  public String get(String namespace, String key) throws CustomDataStoreException {

    try {
      // Returns exactly what RGSExtendDB returns for the namespace and key; nothing is added for a
      // missing key.
      return RGSExtendDB.getInstance().get(namespace, key);
    } catch (RGSExtendDBException e) {
      LogFacade.logError(CustomDataHazelcastStore.class, "Fail to get key: " + key, e);
      throw new CustomDataStoreException(e);
    }
  }

  @Override
  public void save(String namespace, String key, String value) throws CustomDataStoreException {

    try {
      RGSExtendDB.getInstance().save(namespace, key, value);
    } catch (RGSExtendDBException e) {
      // The logged message carries the value being saved as well as the key.
      LogFacade.logError(CustomDataHazelcastStore.class,
          "Fail to save key: " + key + ", value: " + value, e);
      throw new CustomDataStoreException(e);
    }
  }

  @Override
  public void saveAll(String namespace, Map<String, String> keyValues)
      throws CustomDataStoreException {

    try {
      // Passed on as a single call. This class adds no per-key handling or report of which pairs
      // were saved.
      RGSExtendDB.getInstance().saveAll(namespace, keyValues);
    } catch (RGSExtendDBException e) {
      LogFacade.logError(CustomDataHazelcastStore.class, "Fail to save all", e);
      throw new CustomDataStoreException(e);
    }
  }

  @Override
  public void deleteAll(String namespace, Set<String> keys) throws CustomDataStoreException {

    try {
      RGSExtendDB.getInstance().deleteAll(namespace, keys);
    } catch (RGSExtendDBException e) {
      LogFacade.logError(CustomDataHazelcastStore.class, "Fail to delete all", e);
      throw new CustomDataStoreException(e);
    }
  }

  @Override
  public void delete(String namespace, String key) throws CustomDataStoreException {

    try {
      RGSExtendDB.getInstance().delete(namespace, key);
    } catch (RGSExtendDBException e) {
      LogFacade.logError(CustomDataHazelcastStore.class, "Fail to delete key: " + key, e);
      throw new CustomDataStoreException(e);
    }

  }

}
