/*
 * Tests the singleton factory's FlowRequest and FlowResponse readers and writers for every VoType,
 * writing to an in-memory stream and reading the bytes back. It covers full round trips, a request
 * with no payload, an Avro response written without status or error message, refusal of null
 * values and null types, and the output of a sample main class.
 */
package com.talrolin.microservice.common.voserializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Collections;

import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.EncoderFactory;
import org.junit.Test;

import com.talrolin.microservice.common.vo.FlowRequest;
import com.talrolin.microservice.common.vo.FlowResponse;
import com.talrolin.microservice.common.voserializer.VoSerializerFactory.VoType;

public class VoSerializerFactoryTest {
    private static final VoSerializerFactory FACTORY = VoSerializerFactory.INSTANCE;

    @Test
    public void flowRequestRoundTripsInJsonAndAvro() throws IOException {
        // Runs the same checks for every VoType constant, so any type added later is covered; the
        // type name in each assertion shows which one failed.
        for (VoType type : VoType.values()) {
            FlowRequest request = new FlowRequest();
            // Headers are added through the getter, so a new FlowRequest is expected to start with
            // a non-null map.
            request.getExtensionHeaders().put("operator", "SAMPLEOP");
            request.setPayload("{\"bet\":5}");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FACTORY.createFlowRequestVoWriter(type).write(request, out);

            FlowRequest read = FACTORY.createFlowRequestVoReader(type).read(new ByteArrayInputStream(out.toByteArray()));

            assertEquals(type.name(), Collections.singletonMap("operator", "SAMPLEOP"), read.getExtensionHeaders());
            assertEquals(type.name(), "{\"bet\":5}", read.getPayload());

            // Reuses the buffer for a default FlowRequest, whose unset payload must read back as
            // null in both formats.
            out.reset();
            FACTORY.createFlowRequestVoWriter(type).write(new FlowRequest(), out);
            assertNull(type.name(), FACTORY.createFlowRequestVoReader(type).read(new ByteArrayInputStream(out.toByteArray())).getPayload());
        }
    }

    @Test
    public void flowResponseRoundTripsInJsonAndAvro() throws IOException {
        for (VoType type : VoType.values()) {
            FlowResponse response = new FlowResponse();
            response.setExtensionHeaders(Collections.singletonMap("trace", "t1"));
            response.setPayload("{}");
            response.setStatus(FlowResponse.Status.FAILURE);
            response.setErrorMessage("no funds");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FACTORY.createFlowResponseVoWriter(type).write(response, out);

            FlowResponse read = FACTORY.createFlowResponseVoReader(type).read(new ByteArrayInputStream(out.toByteArray()));

            assertEquals(type.name(), response.getExtensionHeaders(), read.getExtensionHeaders());
            assertEquals(type.name(), "{}", read.getPayload());
            assertEquals(type.name(), FlowResponse.Status.FAILURE, read.getStatus());
            assertEquals(type.name(), "no funds", read.getErrorMessage());
        }
    }

    @Test
    public void avroResponseWithoutStatusOrMessageReadsAsSuccess() throws IOException {
        // Builds a raw record with only extensionHeaders set and leaves status, errorMessage and
        // payload unset, to see how the reader fills them in.
        GenericRecord record = new GenericData.Record(AvroSchemaReader.INSTANCE.readSchema("META-INF/avro/FlowResponse.avsc.json"));
        record.put("extensionHeaders", Collections.emptyMap());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The binary encoder buffers its output, so flush is needed before the bytes reach the
        // stream.
        BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(out, null);
        new GenericDatumWriter<GenericRecord>(record.getSchema()).write(record, encoder);
        encoder.flush();

        FlowResponse read = FACTORY.createFlowResponseVoReader(VoType.AVRO).read(new ByteArrayInputStream(out.toByteArray()));

        // A missing status is expected to default to SUCCESS and a missing message to an empty
        // string, while the payload stays null.
        assertEquals(FlowResponse.Status.SUCCESS, read.getStatus());
        assertEquals("", read.getErrorMessage());
        assertNull(read.getPayload());
    }

    @Test
    public void nullValueOrTypeIsRefused() {
        for (VoType type : VoType.values()) {
            try {
                // Writing null is expected to throw IOException rather than write an empty value.
                FACTORY.createFlowRequestVoWriter(type).write(null, new ByteArrayOutputStream());
                fail("null request, " + type);
            } catch (IOException expected) {
            }
            try {
                FACTORY.createFlowResponseVoWriter(type).write(null, new ByteArrayOutputStream());
                fail("null response, " + type);
            } catch (IOException expected) {
            }
        }
        // Each factory method given a null VoType must throw UnsupportedOperationException at
        // creation time, before any reader or writer exists.
        Runnable[] creates = { () -> FACTORY.createFlowRequestVoReader(null), () -> FACTORY.createFlowRequestVoWriter(null),
                () -> FACTORY.createFlowResponseVoReader(null), () -> FACTORY.createFlowResponseVoWriter(null) };
        for (Runnable create : creates) {
            try {
                create.run();
                fail("null VoType");
            } catch (UnsupportedOperationException expected) {
            }
        }
    }

    @Test
    public void testMainPrintsThePayloadReadBack() throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output while the sample main runs; the qualified name avoids a clash
        // with JUnit's imported Test annotation.
        System.setOut(new PrintStream(printed, true));
        try {
            com.talrolin.microservice.common.voserializer.Test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Main is expected to print exactly the payload it read back, followed by one line
        // separator.
        assertEquals("{\"a\":\"b\"}" + System.lineSeparator(), printed.toString());
    }
}
