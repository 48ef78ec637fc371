/*
 * Contract for turning a stream of bytes in some wire format into a FlowRequest.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowRequest;

import java.io.IOException;
import java.io.InputStream;

public interface IFlowRequestVoReader {
    FlowRequest read(final InputStream inputStream) throws IOException;
}
