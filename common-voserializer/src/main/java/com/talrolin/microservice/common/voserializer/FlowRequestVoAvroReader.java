/*
 * Decodes a flow request from Avro binary bytes into a FlowRequest. The whole stream is buffered
 * and read as a generic record against a schema loaded once when the class initialises. The record
 * is then copied field by field: extension headers become a String-to-String map and the payload
 * becomes a String.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FlowRequestVoAvroReader implements IFlowRequestVoReader {
    private static final Logger logger = LoggerFactory.getLogger(FlowRequestVoAvroReader.class);

    /**
     * This is null after a failed load, and then every read throws an IOException.
     */
    private static final Schema FLOW_REQUEST_AVRO_SCHEMA = AvroSchemaReader.INSTANCE.readSchema("META-INF/avro/FlowRequest.avsc.json");

    @Override
    public FlowRequest read(final InputStream inputStream) throws IOException {

        if (FLOW_REQUEST_AVRO_SCHEMA == null) {
            throw new IOException("Fail to read flow request schema.");
        }

        // Reads to the end of the stream without closing it, so the caller keeps ownership. The
        // debug log decodes the bytes with the platform default charset.
        final byte[] contentByteArray = IOUtils.toByteArray(inputStream);
        logger.debug("The flow request byte content(avro): " + new String(contentByteArray));

        logger.debug("Begin to decode the flow request byte array.");

        // The null arguments here and in read below mean no decoder or record is reused, so each
        // call builds fresh objects.
        final Decoder decoder = DecoderFactory.get().binaryDecoder(contentByteArray, null);
        final DatumReader<GenericRecord> avroReader = new GenericDatumReader<>(FLOW_REQUEST_AVRO_SCHEMA);
        final GenericRecord genericResult = avroReader.read(null, decoder);

        final FlowRequest gsrRequest = new FlowRequest();
        final Map<?, ?> headerMap = (Map) genericResult.get("extensionHeaders");

        final Map<String, String> gsrRequestExtensionHeaderMap = new HashMap<>();
        // Avro hands strings back as its Utf8 type, so keys and values are turned into Java
        // Strings with toString.
        headerMap.forEach((key, value) -> {
            gsrRequestExtensionHeaderMap.put(key.toString(), value.toString());
        });

        final CharSequence payload = (CharSequence) genericResult.get("payload");

        gsrRequest.setExtensionHeaders(gsrRequestExtensionHeaderMap);
        if (payload != null) {
            gsrRequest.setPayload(payload.toString());
        }

        logger.debug("Success to decode the flow request byte array.");

        return gsrRequest;
    }
}
