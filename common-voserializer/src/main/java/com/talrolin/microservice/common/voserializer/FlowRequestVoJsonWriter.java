/*
 * Writes a FlowRequest as JSON to a stream the caller supplies, using the shared mapper from
 * ObjectMapperHolder. A null request fails with an IOException, as it does in the Avro writer.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.util.json.ObjectMapperHolder;
import com.talrolin.microservice.common.vo.FlowRequest;

import java.io.IOException;
import java.io.OutputStream;

class FlowRequestVoJsonWriter implements IFlowRequestVoWriter {

    @Override
    public void write(FlowRequest flowRequest, OutputStream outputStream) throws IOException {

        if (flowRequest == null) {
            throw new IOException("Fail to write flow request to output stream because of flow request is null.");
        }

        ObjectMapperHolder.INSTANCE.getObjectMapper().writeValue(outputStream, flowRequest);
        outputStream.flush();
    }
}
