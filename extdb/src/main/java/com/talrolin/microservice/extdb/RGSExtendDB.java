/*
 * Stores string values in a Hazelcast distributed map, each under a concrete key made by
 * formatting a namespace and a key with a shared format constant. The one shared instance must get
 * a HazelcastInstance through initialize before any get, save or delete call, since every one of
 * them uses the map field set there. Each saved value is wrapped in a record holding the concrete
 * key and the time it was saved.
 */
package com.talrolin.microservice.extdb;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;
import com.talrolin.microservice.extdb.storage.vo.IRGSExtendDBConstant;
import com.talrolin.microservice.extdb.storage.vo.RGSExtendDBException;
import com.talrolin.microservice.extdb.storage.vo.RGSExtendDBStorageRecordVo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RGSExtendDB
{
    /**
     * Created eagerly; with the constructor private, this is the only instance.
     */
    private static final RGSExtendDB INSTANCE = new RGSExtendDB();
    
    private static final String RGSEXTDB_KEY_VALUE_MAP_KEY = "RGSEXTDB_KEY_VALUE_MAP";
    
    private IMap<String, RGSExtendDBStorageRecordVo> keyValueMap;
    
    /* get the instance of RGSExtendDB */
    public static RGSExtendDB getInstance()
    {
        return INSTANCE;
    }
    
    /* called to initialize the object */
    public void initialize(HazelcastInstance instance)
    {
        // Every caller asking Hazelcast for this map name gets the same distributed map, so
        // entries are shared across members; calling again replaces the field.
        this.keyValueMap = instance.getMap(RGSEXTDB_KEY_VALUE_MAP_KEY);
    }
    
    /* private constructor */
    private RGSExtendDB(){}
    
    /* get the value for a particular key */
    public String get(String namespace, String key) throws RGSExtendDBException
    {
        RGSExtendDBStorageRecordVo recordVo = keyValueMap.get(String.format(IRGSExtendDBConstant.CONCRETE_KEY_FORMAT, namespace, key));
        
        if(recordVo == null)
        {
            // A missing key and a record stored with a null value both give null here.
            return null;
        }
        
        return recordVo.getValue();
    }
    
    /* save the value for a particular key */
    public void save(String namespace, String key, String value) throws RGSExtendDBException
    {
        String concreteKey = String.format(IRGSExtendDBConstant.CONCRETE_KEY_FORMAT, namespace, key);
        
        RGSExtendDBStorageRecordVo recordVo = new RGSExtendDBStorageRecordVo(concreteKey, value, new Date());

        keyValueMap.put(concreteKey, recordVo);
    }
    
    /* save all the key value mappings */
    public void saveAll(String namespace, Map<String, String> keyValues) throws RGSExtendDBException
    {
        // Records are gathered first so the map is written with one putAll; each record gets its
        // own Date, so timestamps within one call may differ slightly.
        Map<String, RGSExtendDBStorageRecordVo> concreteMap = new HashMap<>();
        
        for(Map.Entry<String, String> entry: keyValues.entrySet())
        {
            String concreteKey = String.format(IRGSExtendDBConstant.CONCRETE_KEY_FORMAT, namespace, entry.getKey());
            
            RGSExtendDBStorageRecordVo recordVo = new RGSExtendDBStorageRecordVo(concreteKey, entry.getValue(), new Date());
            
            concreteMap.put(concreteKey, recordVo);
        }

        keyValueMap.putAll(concreteMap);
    }
    
    /* delete all the mappings */
    public void deleteAll(String namespace, Set<String> keys) throws RGSExtendDBException
    {
        for(String key: keys)
        {
            // Keys not present are simply skipped, since remove returns null for them.
            keyValueMap.remove(String.format(IRGSExtendDBConstant.CONCRETE_KEY_FORMAT, namespace, key));
        }
    }
    
    /* delete a particular mapping */
    public void delete(String namespace, String key) throws RGSExtendDBException
    {
        keyValueMap.remove(String.format(IRGSExtendDBConstant.CONCRETE_KEY_FORMAT, namespace, key));
    }
}
