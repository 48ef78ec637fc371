/*
 * Reads a flow response from JSON by buffering the whole stream, logging it, and binding it to
 * FlowResponse with the shared mapper from ObjectMapperHolder.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.util.json.ObjectMapperHolder;
import com.talrolin.microservice.common.vo.FlowResponse;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FlowResponseVoJsonReader implements IFlowResponseVoReader {
    private static final Logger logger = LoggerFactory.getLogger(FlowResponseVoJsonReader.class);

    @Override
    public FlowResponse read(InputStream inputStream) throws IOException {
        // The stream is read to its end but not closed, and the log decodes the bytes with the
        // platform default charset.
        final byte[] contentByteArray = IOUtils.toByteArray(inputStream);
        logger.debug("The flow response byte content(json): " + new String(contentByteArray));
        return ObjectMapperHolder.INSTANCE.getObjectMapper().readValue(contentByteArray, FlowResponse.class);
    }
}
