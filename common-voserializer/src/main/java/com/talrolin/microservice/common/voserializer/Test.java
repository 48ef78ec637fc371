/*
 * Round-trips a FlowResponse through the Avro writer and reader taken from the factory, using
 * in-memory streams, and prints the decoded payload.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

class Test {
    public static void main(String[] args) throws IOException {
        final IFlowResponseVoWriter writer = VoSerializerFactory.INSTANCE.createFlowResponseVoWriter(VoSerializerFactory.VoType.AVRO);


        final FlowResponse response = new FlowResponse();
        // Headers and status are set because the writer copies both into the record and calls
        // name() on the status.
        response.setExtensionHeaders(new HashMap<>());
        response.setStatus(FlowResponse.Status.SUCCESS);
        response.setPayload("{\"a\":\"b\"}");


        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.write(response, out);


        IFlowResponseVoReader reader = VoSerializerFactory.INSTANCE.createFlowResponseVoReader(VoSerializerFactory.VoType.AVRO);
        // The written bytes feed the reader directly, so the printed payload is the one recovered
        // by decoding.
        byte[] b = out.toByteArray();
        FlowResponse response1 = reader.read(new ByteArrayInputStream(b));

        System.out.println(response1.getPayload());
    }
}
