/*
 * Encodes a FlowResponse as Avro binary onto a stream the caller supplies. Headers, payload,
 * status and error message go into a generic record built from a schema loaded once when the class
 * initialises. A generic writer encodes the record and the stream is flushed but left open.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowResponse;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.EncoderFactory;

class FlowResponseVoAvroWriter implements IFlowResponseVoWriter {
    private static final Schema FLOW_RESPONSE_AVRO_SCHEMA = AvroSchemaReader.INSTANCE.readSchema("META-INF/avro/FlowResponse.avsc.json");

    @Override
    public void write(FlowResponse flowResponse, OutputStream outputStream) throws IOException {
        if (FLOW_RESPONSE_AVRO_SCHEMA == null) {
            throw new IOException("Fail to read flow response schema.");
        }

        if (flowResponse == null) {
            throw new IOException("Fail to write flow response to output stream because of flow response is null.");
        }

        final GenericRecord record = new GenericData.Record(FLOW_RESPONSE_AVRO_SCHEMA);
        record.put("extensionHeaders", flowResponse.getExtensionHeaders());
        record.put("payload", flowResponse.getPayload());
        // The status goes out as its constant name, which the Avro reader turns back with valueOf.
        // This needs a non-null status.
        record.put("status", flowResponse.getStatus().name());
        record.put("errorMessage", flowResponse.getErrorMessage());


        final BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(outputStream, null);
        final DatumWriter<GenericRecord> avroWriter = new GenericDatumWriter<>(FLOW_RESPONSE_AVRO_SCHEMA);
        avroWriter.write(record, encoder);

        // The flush is needed because the binary encoder buffers, and bytes left in it would never
        // reach the stream.
        encoder.flush();
    }
}
