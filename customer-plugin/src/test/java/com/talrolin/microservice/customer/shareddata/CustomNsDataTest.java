/*
 * Tests a holder of per-call data: RGS params, custom input, an output NodeList and an error-code
 * map. After every test, clear empties both the holder and the cache id, so nothing leaks into the
 * next test on the same thread. The second test shows that the data is reached through a cache id:
 * a new thread sees nothing until it adopts the first thread's id.
 */
package com.talrolin.microservice.customer.shareddata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.NodeList;

import com.talrolin.microservice.customer.CustomerPluginFixture;
import com.talrolin.microservice.customer.shareddata.hazelcast.CustomNsHazelcastData;

public class CustomNsDataTest {

    @BeforeClass
    public static void initialize() throws Exception {
        CustomerPluginFixture.start();
    }

    @After
    public void clear() {
        // Both calls are needed: one drops the stored values and the other drops this thread's id,
        // so the next test does not reuse it.
        CustomNsData.clear();
        CustomNsHazelcastData.cleanCacheId();
    }

    @Test
    public void setsAndGetsTheCallsDataAndClearsIt() throws Exception {
        // Only this first, non-empty map is expected to stick; the assertions below find EUR still
        // present after a null map and then an empty one are passed.
        CustomNsData.setRGSParams(Collections.singletonMap(RGSParamConstants.CURRENCY_CODE, new String[] { "EUR" }));
        CustomNsData.setRGSParams(null);
        CustomNsData.setRGSParams(new HashMap<String, String[]>());
        CustomNsData.setInCustomData(Collections.singletonMap("level", new String[] { "1", "2" }));
        // Parses a two-element document so that the stored NodeList has a known length and order,
        // for example item(1) with the text 2.
        NodeList out = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream("<out><a>1</a><b>2</b></out>".getBytes("UTF-8")))
                .getDocumentElement().getChildNodes();
        CustomNsData.setOutCustomData(out);
        CustomNsData.setErrorCode(Collections.singletonMap("code", "1007"));

        assertArrayEquals(new String[] { "EUR" }, CustomNsData.getRGSParams().get(RGSParamConstants.CURRENCY_CODE));
        assertArrayEquals(new String[] { "1", "2" }, CustomNsData.getInCustomData().get("level"));
        assertEquals(2, CustomNsData.getOutCustomData().getLength());
        assertEquals("2", CustomNsData.getOutCustomData().item(1).getTextContent());
        assertEquals("1007", CustomNsData.getErrorCode().get("code"));

        // Unlike setRGSParams, passing null here is expected to clear the value.
        CustomNsData.setErrorCode(null);
        assertNull(CustomNsData.getErrorCode());

        // clear is expected to null the other three values as well; the error code is already
        // null.
        CustomNsData.clear();
        assertNull(CustomNsData.getRGSParams());
        assertNull(CustomNsData.getInCustomData());
        assertNull(CustomNsData.getOutCustomData());
    }

    @Test
    public void anotherThreadSeesTheDataOnlyWithThisThreadsCacheId() throws Exception {
        CustomNsData.setErrorCode(Collections.singletonMap("code", "1003"));
        // Read after the set above, so it is the id the error map was stored under.
        String cacheId = CustomNsHazelcastData.getCacheId();
        // Filled by the other thread; join below makes those writes visible here before the
        // asserts read them.
        Map<String, Map<String, String>> seen = new HashMap<>();

        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread other = new Thread(() -> {
            // Before adopting the id the new thread is expected to see no error map.
            seen.put("before", CustomNsData.getErrorCode());
            // Adopting the first thread's id is expected to expose the same error map.
            CustomNsHazelcastData.setCacheId(cacheId);
            seen.put("after", CustomNsData.getErrorCode());
        });
        // A failure inside the other thread would not fail the test by itself, so any throwable is
        // kept and checked after join.
        other.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        other.start();
        other.join();

        assertNull(failure.get());
        assertNull(seen.get("before"));
        assertEquals("1003", seen.get("after").get("code"));
    }
}
