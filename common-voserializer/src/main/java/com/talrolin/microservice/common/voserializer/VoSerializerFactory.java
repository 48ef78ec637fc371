/*
 * Hands out reader and writer implementations for flow requests and flow responses in JSON or Avro
 * form. Each of the eight implementations is created once as a static field, and every call for
 * the same format returns that same instance. Callers therefore share these objects, which keep no
 * per-call fields. Any type other than AVRO or JSON, including null, gets an
 * UnsupportedOperationException.
 */
package com.talrolin.microservice.common.voserializer;

public class VoSerializerFactory {
    public static final VoSerializerFactory INSTANCE = new VoSerializerFactory();

    /**
     * These are built eagerly when the factory class loads, which also runs each Avro class's
     * schema load.
     */
    private static final FlowRequestVoAvroReader FLOW_REQUEST_VO_AVRO_READER = new FlowRequestVoAvroReader();
    private static final FlowRequestVoAvroWriter FLOW_REQUEST_VO_AVRO_WRITER = new FlowRequestVoAvroWriter();

    private static final FlowResponseVoAvroReader FLOW_RESPONSE_VO_AVRO_READER = new FlowResponseVoAvroReader();
    private static final FlowResponseVoAvroWriter FLOW_RESPONSE_VO_AVRO_WRITER = new FlowResponseVoAvroWriter();

    private static final FlowRequestVoJsonReader FLOW_REQUEST_VO_JSON_READER = new FlowRequestVoJsonReader();
    private static final FlowRequestVoJsonWriter FLOW_REQUEST_VO_JSON_WRITER = new FlowRequestVoJsonWriter();

    private static final FlowResponseVoJsonReader FLOW_RESPONSE_VO_JSON_READER = new FlowResponseVoJsonReader();
    private static final FlowResponseVoJsonWriter FLOW_RESPONSE_VO_JSON_WRITER = new FlowResponseVoJsonWriter();

    /**
     * The wire formats the factory can choose between.
     */
    public enum VoType {
        JSON,
        AVRO
    }

    private VoSerializerFactory() {}

    /**
     * Compares by identity, which works for enum constants. With a null type neither branch
     * matches, so the exception message ends with "null".
     */
    public IFlowRequestVoReader createFlowRequestVoReader(final VoType type) {
        if (VoType.AVRO == type) {
            return FLOW_REQUEST_VO_AVRO_READER;
        } else if (VoType.JSON == type) {
            return FLOW_REQUEST_VO_JSON_READER;
        } else {
            throw new UnsupportedOperationException("The reader type still not support for " + type);
        }
    }

    public IFlowRequestVoWriter createFlowRequestVoWriter(final VoType type) {
        if (VoType.AVRO == type) {
            return FLOW_REQUEST_VO_AVRO_WRITER;
        } else if (VoType.JSON == type) {
            return FLOW_REQUEST_VO_JSON_WRITER;
        } else {
            throw new UnsupportedOperationException("The writer type still not support for " + type);
        }
    }

    /**
     * The response writer and reader below use the same selection as the request methods above.
     */
    public IFlowResponseVoWriter createFlowResponseVoWriter(final VoType type) {
        if (VoType.AVRO == type) {
            return FLOW_RESPONSE_VO_AVRO_WRITER;
        } else if (VoType.JSON == type) {
            return FLOW_RESPONSE_VO_JSON_WRITER;
        } else {
            throw new UnsupportedOperationException("The writer type still not support for " + type);
        }
    }

    public IFlowResponseVoReader createFlowResponseVoReader(final VoType type) {
        if (VoType.AVRO == type) {
            return FLOW_RESPONSE_VO_AVRO_READER;
        } else if (VoType.JSON == type) {
            return FLOW_RESPONSE_VO_JSON_READER;
        } else {
            throw new UnsupportedOperationException("The reader type still not support for " + type);
        }
    }
}
