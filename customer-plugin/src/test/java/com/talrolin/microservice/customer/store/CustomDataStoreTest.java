/*
 * Drives CustomDataStore against the shared embedded member: single and bulk saves, reads that
 * include a missing key, an overwrite, a single delete, and a bulk delete that includes a key
 * never stored. It also reads the Hazelcast map directly to pin down the stored layout.
 */
package com.talrolin.microservice.customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

import com.hazelcast.core.HazelcastInstance;
import com.talrolin.microservice.customer.CustomerPluginFixture;
import com.talrolin.microservice.extdb.storage.vo.RGSExtendDBStorageRecordVo;

public class CustomDataStoreTest {

    @Test
    public void savesReadsAndDeletesThroughTheHazelcastMap() throws IOException, CustomDataStoreException {
        HazelcastInstance instance = CustomerPluginFixture.start();
        CustomDataStore store = CustomDataStore.getInstance();

        store.save("jackpot", "100");
        Map<String, String> values = new HashMap<>();
        values.put("a", "1");
        values.put("b", "2");
        values.put("c", "3");
        store.saveAll(values);

        assertEquals("100", store.get("jackpot"));
        assertEquals("2", store.get("b"));
        assertNull(store.get("missing"));
        // Records live in map RGSEXTDB_KEY_VALUE_MAP as RGSExtendDBStorageRecordVo objects under
        // the key with a CUSTOMDATA:: prefix, so jackpot is stored as CUSTOMDATA::jackpot.
        RGSExtendDBStorageRecordVo record = (RGSExtendDBStorageRecordVo) instance.getMap("RGSEXTDB_KEY_VALUE_MAP").get("CUSTOMDATA::jackpot");
        assertEquals("100", record.getValue());

        store.save("jackpot", "150");
        store.delete("a");
        // missing was never saved; the test expects deleteAll to accept it and still remove b.
        store.deleteAll(new HashSet<>(Arrays.asList("b", "missing")));

        assertEquals("150", store.get("jackpot"));
        assertNull(store.get("a"));
        assertNull(store.get("b"));
        assertEquals("3", store.get("c"));
    }
}
