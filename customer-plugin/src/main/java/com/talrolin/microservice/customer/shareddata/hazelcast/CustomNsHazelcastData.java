/*
 * Keeps per-call adaptor data in four cluster-wide Hazelcast maps, each keyed by a UUID string
 * held in a ThreadLocal, so concurrent calls on one member see only their own entries. Every
 * getter and setter first resolves the current thread's id through getAndCheckCacheId, which
 * creates an id lazily if none is set. Passing null to a setter removes that map's entry, and
 * clear removes the entry from all four maps while leaving the id in place. setCacheId lets
 * another thread take over an existing id, so it reads and writes the same entries.
 */
package com.talrolin.microservice.customer.shareddata.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.talrolin.microservice.customer.log.LogFacade;
import com.talrolin.microservice.customer.shareddata.model.ICustomNsData;
import com.talrolin.microservice.customer.util.HazelcastStaticUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.NodeList;

/**
 * Since a member can handle calls for multiple messages simultaneously, the data of these calls
 * must be isolated. The data is kept in hazelcast maps keyed by a per-thread cache id.
 */
public class CustomNsHazelcastData implements ICustomNsData {
  public static final String SHARED_DATA_HAZELCAST_CACHE_ID = "shared-data-cache-id";

  /**
   * Hold uuid as cache id for later data access.
   */
  private static final ThreadLocal<String> hazelcastCacheId = new ThreadLocal<String>();

  /**
   * Names of the distributed maps. instance.getMap returns the same cluster-wide map for a given
   * name on every call and creates it on first use.
   */
  private static final String MAP_RGS_PARAMS = "CUSTOM_ADAPTOR_RGS_PARAMS";
  private static final String MAP_IN_CUSTOM_DATA = "CUSTOM_ADAPTOR_IN_CUSTOM_DATA";
  private static final String MAP_OUT_CUSTOM_DATA = "CUSTOM_ADAPTOR_OUT_CUSTOM_DATA";
  private static final String MAP_ERROR_CODE = "CUSTOM_ADAPTOR_ERROR_CODE";

  /**
   * Get thread local cache id.
   */
  public static String getCacheId() {
    return hazelcastCacheId.get();
  }

  /**
   * Get and check cache id.
   */
  private static String getAndCheckCacheId() {

    String id = getCacheId();

    // A missing id is not treated as an error: a fresh UUID is created, so a getter on such a
    // thread returns null because no entry exists under the new key.
    if (id == null) {
      LogFacade.logDebug(CustomNsHazelcastData.class,
          "No hazelcast cache id is available for current thread, init it.");

      // The stack trace is built only when debug logging is on, and it shows which caller arrived
      // here without an id.
      if (LogFacade.isDebugEnabled(CustomNsHazelcastData.class)) {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        new Throwable().printStackTrace(writer);
        LogFacade.logDebug(CustomNsHazelcastData.class,
            "No hazelcast cache id is available for current thread:\n{}.", out.toString());
      }

      initCacheId();
      id = getCacheId();
    }

    return id;
  }

  /**
   * Generate unique cache id.
   */
  public static void initCacheId() {
    UUID uuid = UUID.randomUUID();
    hazelcastCacheId.set(uuid.toString());
  }

  /**
   * Remove thread local cache id.
   */
  public static void cleanCacheId() {
    // Call this after clear. clear looks the id up, and if the id were already removed it would
    // create a new one and remove nothing under the old key.
    hazelcastCacheId.remove();
  }

  /**
   * Set thread local cache id.
   */
  public static void setCacheId(String cacheId) {
    // Passing null is the same as removing the id: the next map access creates a new one.
    hazelcastCacheId.set(cacheId);
  }

  @Override
  public Map<String, String[]> getRGSParams() {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> rgsParamsMap = instance.getMap(MAP_RGS_PARAMS);
    // Unchecked cast of whatever was stored under this id; returns null when nothing was set.
    return (Map<String, String[]>) rgsParamsMap.get(hazelcastCacheId);
  }

  @Override
  public void setRGSParams(Map<String, String[]> params) {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> rgsParamsMap = instance.getMap(MAP_RGS_PARAMS);
    // Null removes the entry instead of storing null, so a later get returns null.
    if (params == null) {
      rgsParamsMap.remove(hazelcastCacheId);
    } else {
      rgsParamsMap.put(hazelcastCacheId, params);
    }
  }

  @Override
  public Map<String, String[]> getInCustomData() {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> inCustomDataMap = instance.getMap(MAP_IN_CUSTOM_DATA);
    return (Map<String, String[]>) inCustomDataMap.get(hazelcastCacheId);
  }

  @Override
  public void setInCustomData(Map<String, String[]> params) {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> inCustomDataMap = instance.getMap(MAP_IN_CUSTOM_DATA);
    if (params == null) {
      inCustomDataMap.remove(hazelcastCacheId);
    } else {
      inCustomDataMap.put(hazelcastCacheId, params);
    }
  }

  @Override
  public NodeList getOutCustomData() {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> outParamsMap = instance.getMap(MAP_OUT_CUSTOM_DATA);
    return (NodeList) outParamsMap.get(hazelcastCacheId);
  }

  @Override
  public void setOutCustomData(NodeList params) {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> outParamsMap = instance.getMap(MAP_OUT_CUSTOM_DATA);
    if (params == null) {
      outParamsMap.remove(hazelcastCacheId);
    } else {
      outParamsMap.put(hazelcastCacheId, params);
    }
  }

  @Override
  public Map<String, String> getErrorCode() {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> errorCodeMap = instance.getMap(MAP_ERROR_CODE);
    return (Map<String, String>) errorCodeMap.get(hazelcastCacheId);
  }

  @Override
  public void setErrorCode(Map<String, String> errorCode) {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> errorCodeMap = instance.getMap(MAP_ERROR_CODE);
    if (errorCode == null) {
      errorCodeMap.remove(hazelcastCacheId);
    } else {
      errorCodeMap.put(hazelcastCacheId, errorCode);
    }
  }

  @Override
  public void clear() {

    HazelcastInstance instance = HazelcastStaticUtil.getInstance();
    // If this thread has no id yet, one is created here and the removals below find nothing.
    String hazelcastCacheId = getAndCheckCacheId();

    IMap<Object, Object> rgsParamsMap = instance.getMap(MAP_RGS_PARAMS);
    rgsParamsMap.remove(hazelcastCacheId);

    IMap<Object, Object> inCustomDataMap = instance.getMap(MAP_IN_CUSTOM_DATA);
    inCustomDataMap.remove(hazelcastCacheId);

    IMap<Object, Object> outParamsMap = instance.getMap(MAP_OUT_CUSTOM_DATA);
    outParamsMap.remove(hazelcastCacheId);

    IMap<Object, Object> errorCodeMap = instance.getMap(MAP_ERROR_CODE);
    errorCodeMap.remove(hazelcastCacheId);
  }
}
