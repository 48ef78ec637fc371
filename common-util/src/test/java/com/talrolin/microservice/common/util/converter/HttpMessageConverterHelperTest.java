/*
 * Tests a helper that turns Avro records into JSON text or Avro bytes and reads them back, picking
 * the format from a type name given in mixed case. It covers a round trip of a nested record,
 * refusal of unknown types and non-record values, the empty result for null, and new helpers being
 * built on another thread while a shared one is in use.
 */
package com.talrolin.microservice.common.util.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.avro.generic.GenericData;
import org.junit.Test;

public class HttpMessageConverterHelperTest {
    private final HttpMessageConverterHelper helper = new HttpMessageConverterHelper();

    /**
     * Fills the Player by field position: the name goes at 0, and a wallet record built from the
     * wallet field's own schema goes at 1.
     */
    private static Player player() {
        GenericData.Record wallet = new GenericData.Record(Player.SCHEMA$.getField("wallet").schema());
        wallet.put("currency", "EUR");
        wallet.put("balance", 1250L);
        Player player = new Player();
        player.put(0, "ann");
        player.put(1, wallet);
        return player;
    }

    @Test
    public void recordRoundTripsThroughJsonAndAvro() throws IOException {
        Player player = player();

        String json = helper.writeObjectAsJson(player);
        // The expected JSON nests the wallet as an object and writes the long balance as a bare
        // number.
        assertEquals("{\"name\":\"ann\",\"wallet\":{\"currency\":\"EUR\",\"balance\":1250}}", json);
        assertEquals(player, helper.readObjectFromByteArray(Player.class, "Json", json.getBytes("UTF-8")));

        // Writing uses "avro" and reading uses "AVRO", so both spellings must resolve to the same
        // format.
        byte[] avro = helper.writeObjectAsByteArray(player, "avro");
        assertEquals(player, helper.readObjectFromByteArray(Player.class, "AVRO", avro));
    }

    @Test
    public void unknownTypeNonRecordAndNullObject() throws IOException {
        try {
            helper.writeObjectAsByteArray(player(), "xml");
            fail("xml is no message type");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            helper.writeObjectAsByteArray("not a record", "json");
            fail("a String is no Avro record");
        } catch (RuntimeException expected) {
            assertEquals(true, expected.getMessage().startsWith("Can not write class"));
        }
        try {
            helper.readObjectFromByteArray(String.class, "avro", new byte[0]);
            fail("a String is no Avro record");
        } catch (RuntimeException expected) {
            assertEquals(true, expected.getMessage().startsWith("Can not read class"));
        }
        // A null object is expected to give an empty array rather than an exception.
        assertArrayEquals(new byte[0], helper.writeObjectAsByteArray(null, "json"));
    }

    @Test
    public void newHelpersDoNotDisturbOneInUse() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // Keeps constructing helpers until the flag is set, racing against the 20000 writes below;
        // any exception from the shared helper fails the test.
        Thread builder = new Thread(() -> {
            while (!done.get()) {
                new HttpMessageConverterHelper();
            }
        });
        Player player = player();
        builder.start();
        try {
            for (int i = 0; i < 20000; i++) {
                helper.writeObjectAsJson(player);
            }
        } finally {
            done.set(true);
            // Joining in finally means the builder thread never outlives the test, even when a
            // write throws.
            builder.join();
        }
    }
}
