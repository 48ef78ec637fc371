/*
 * Reads a flow request from JSON by buffering the whole stream, logging it, and binding it to
 * FlowRequest with the shared mapper from ObjectMapperHolder.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.util.json.ObjectMapperHolder;
import com.talrolin.microservice.common.vo.FlowRequest;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FlowRequestVoJsonReader implements IFlowRequestVoReader {
    private static final Logger logger = LoggerFactory.getLogger(FlowRequestVoJsonReader.class);

    @Override
    public FlowRequest read(InputStream inputStream) throws IOException {
        // The stream is read to its end but not closed here.
        final byte[] contentByteArray = IOUtils.toByteArray(inputStream);
        logger.debug("The flow request byte content(json): " + new String(contentByteArray));
        return ObjectMapperHolder.INSTANCE.getObjectMapper().readValue(contentByteArray, FlowRequest.class);
    }
}
