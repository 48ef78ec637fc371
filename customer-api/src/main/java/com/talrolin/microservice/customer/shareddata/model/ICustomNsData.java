/*
 * Contract behind CustomNsData: paired accessors for RGS params and incoming custom data as
 * string-array maps, outgoing data as a DOM NodeList, an error-code map, and clear.
 */
package com.talrolin.microservice.customer.shareddata.model;

import java.util.Map;

import org.w3c.dom.NodeList;

public interface ICustomNsData {
    
    void setRGSParams(Map<String, String[]> params);

    Map<String, String[]> getRGSParams();

    void setInCustomData(Map<String, String[]> params);

    Map<String, String[]> getInCustomData();

    void setOutCustomData(NodeList params);

    NodeList getOutCustomData();

    void setErrorCode(Map<String, String> errorCode);

    Map<String, String> getErrorCode();

    void clear();
}
