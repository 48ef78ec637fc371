/*
 * Contract for writing a FlowRequest to a stream the caller owns, in some wire format.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowRequest;

import java.io.IOException;
import java.io.OutputStream;

public interface IFlowRequestVoWriter {
    void write(final FlowRequest flowRequest, final OutputStream outputStream) throws IOException;
}
