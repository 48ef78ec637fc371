/*
 * Encodes a FlowRequest as Avro binary onto a stream the caller supplies. The request's headers
 * and payload go into a generic record built from a schema loaded once when the class initialises.
 * A generic writer then encodes that record, and the stream is flushed but left open.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowRequest;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.EncoderFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FlowRequestVoAvroWriter implements IFlowRequestVoWriter {
    private static final Logger logger = LoggerFactory.getLogger(FlowRequestVoAvroWriter.class);

    /**
     * This is null after a failed load, and then every write throws an IOException.
     */
    private static final Schema FLOW_REQUEST_AVRO_SCHEMA = AvroSchemaReader.INSTANCE.readSchema("META-INF/avro/FlowRequest.avsc.json");

    @Override
    public void write(FlowRequest flowRequest, final OutputStream outputStream) throws IOException {

        if (FLOW_REQUEST_AVRO_SCHEMA == null) {
            throw new IOException("Fail to write flow request schema.");
        }

        if (flowRequest == null) {
            throw new IOException("Fail to write flow request to output stream because of flow request is null.");
        }

        final GenericRecord record = new GenericData.Record(FLOW_REQUEST_AVRO_SCHEMA);
        record.put("extensionHeaders", flowRequest.getExtensionHeaders());
        record.put("payload", flowRequest.getPayload());

        // Avro's binary encoder buffers its output, so without the flush below some bytes could
        // stay in the encoder and never reach the stream.
        final BinaryEncoder encoder = EncoderFactory.get().binaryEncoder(outputStream, null);
        final DatumWriter<GenericRecord> avroWriter = new GenericDatumWriter<>(FLOW_REQUEST_AVRO_SCHEMA);
        avroWriter.write(record, encoder);

        encoder.flush();
    }
}
