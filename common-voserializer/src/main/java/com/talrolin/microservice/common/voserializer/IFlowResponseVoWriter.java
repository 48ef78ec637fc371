/*
 * Contract for writing a FlowResponse to a stream the caller owns, in some wire format.
 */
package com.talrolin.microservice.common.voserializer;

import com.talrolin.microservice.common.vo.FlowResponse;

import java.io.IOException;
import java.io.OutputStream;

public interface IFlowResponseVoWriter {
    void write(final FlowResponse flowResponse, final OutputStream outputStream) throws IOException;
}
