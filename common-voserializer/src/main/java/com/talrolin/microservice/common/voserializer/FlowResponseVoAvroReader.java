/*
 * Decodes a flow response from Avro binary bytes into a FlowResponse, following the request reader
 * but with two more fields. The stream is buffered and decoded against a schema loaded once when
 * the class initialises. Headers become a String map, the payload a String, and the status an enum
 * constant.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FlowResponseVoAvroReader implements IFlowResponseVoReader {
    private static final Logger logger = LoggerFactory.getLogger(FlowResponseVoAvroReader.class);

    /**
     * This is null after a failed load, which makes every read throw.
     */
    private static final Schema FLOW_RESPONSE_AVRO_SCHEMA = AvroSchemaReader.INSTANCE.readSchema("META-INF/avro/FlowResponse.avsc.json");

    @Override
    public FlowResponse read(InputStream inputStream) throws IOException {

        if (FLOW_RESPONSE_AVRO_SCHEMA == null) {
            throw new IOException("Fail to read flow request schema.");
        }

        final byte[] contentByteArray = IOUtils.toByteArray(inputStream);
        logger.debug("The flow response byte content(avro): " + new String(contentByteArray));

        logger.debug("Begin to decode the flow response byte array.");

        final Decoder decoder = DecoderFactory.get().binaryDecoder(contentByteArray, null);
        final DatumReader<GenericRecord> avroReader = new GenericDatumReader<>(FLOW_RESPONSE_AVRO_SCHEMA);
        final GenericRecord genericResult = avroReader.read(null, decoder);

        final FlowResponse flowResponse = new FlowResponse();
        final Map<?, ?> headerMap = (Map) genericResult.get("extensionHeaders");

        final Map<String, String> gsrResponseExtensionHeaderMap = new HashMap<>();
        // Keys and values arrive as Avro Utf8 objects, so each one is converted with toString.
        headerMap.forEach((key, value) -> {
            gsrResponseExtensionHeaderMap.put(key.toString(), value.toString());
        });

        final CharSequence payload = (CharSequence) genericResult.get("payload");
        // Kept as Object because only its text is used, whatever Avro type the schema gives it.
        final Object status = genericResult.get("status");

        final CharSequence errorMessage = (CharSequence) genericResult.get("errorMessage");
        flowResponse.setExtensionHeaders(gsrResponseExtensionHeaderMap);

        if (payload != null) {
            flowResponse.setPayload(payload.toString());
        }

        // Status defaults to SUCCESS when the record carries none.
        flowResponse.setStatus(FlowResponse.Status.SUCCESS);

        if (status != null) {
            // The text must match a Status constant name exactly, as the writer's name() produces
            // it. For example, SUCCESS maps back to Status.SUCCESS, while an unknown name makes
            // valueOf throw IllegalArgumentException.
            flowResponse.setStatus(FlowResponse.Status.valueOf(status.toString()));
        }

        // A missing error message becomes an empty string, so this field is never set to null
        // here.
        flowResponse.setErrorMessage(Optional.ofNullable(errorMessage).orElse("").toString());


        logger.debug("Success to decode the flow request byte array.");

        return flowResponse;
    }
}
