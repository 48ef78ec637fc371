/*
 * Writes a FlowResponse as JSON to a stream the caller supplies, using the shared mapper from
 * ObjectMapperHolder. A null response fails with an IOException, as it does in the Avro writer.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.util.json.ObjectMapperHolder;
import com.talrolin.microservice.common.vo.FlowResponse;

import java.io.IOException;
import java.io.OutputStream;

class FlowResponseVoJsonWriter implements IFlowResponseVoWriter {
    @Override
    public void write(FlowResponse flowResponse, OutputStream outputStream) throws IOException {
        if (flowResponse == null) {
            throw new IOException("Fail to write flow response to output stream because of flow response is null.");
        }

        ObjectMapperHolder.INSTANCE.getObjectMapper().writeValue(outputStream, flowResponse);
        outputStream.flush();
    }
}
