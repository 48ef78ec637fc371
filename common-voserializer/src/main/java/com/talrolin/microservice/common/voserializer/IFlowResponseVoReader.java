/*
 * Contract for turning a stream of bytes in some wire format into a FlowResponse.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowResponse;

import java.io.IOException;
import java.io.InputStream;

public interface IFlowResponseVoReader {
    FlowResponse read(final InputStream inputStream) throws IOException;
}
