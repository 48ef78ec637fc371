/*
 * Static access point that forwards every call to one ICustomNsData, which is set once through
 * prepareInstance. Each accessor first runs checkInstance, so any use before preparation throws
 * RuntimeException.
 */
package com.talrolin.microservice.customer.shareddata;

import com.talrolin.microservice.customer.shareddata.model.ICustomNsData;

import java.util.Map;

import org.w3c.dom.NodeList;

public class CustomNsData {
    
    /**
     * The single delegate, shared by all threads; it stays null until prepareInstance.
     */
    private static ICustomNsData instance;

    /**
     * A second call throws, so the delegate cannot be swapped once it is set.
     */
    public static void prepareInstance(ICustomNsData instance) {
        if (CustomNsData.instance != null) {
            throw new RuntimeException("CustomNsData.instance has already been initialized.");
        }
        CustomNsData.instance = instance;
    }

    private static void checkInstance() {
        if (instance == null) {
            throw new RuntimeException("CustomNsData.instance has not been initialized.");
        }
    }

    public static Map<String, String[]> getRGSParams() {
        checkInstance();
        return instance.getRGSParams();
    }

    /**
     * Null or empty maps are ignored, so previously stored params stay; the other setters pass
     * null through unchanged.
     */
    public static void setRGSParams(Map<String, String[]> params) {
        checkInstance();
        if (params == null || params.isEmpty())
            return;
        instance.setRGSParams(params);
    }

    public static Map<String, String[]> getInCustomData() {
        checkInstance();
        return instance.getInCustomData();
    }

    public static void setInCustomData(Map<String, String[]> params) {
        checkInstance();
        instance.setInCustomData(params);
    }

    public static NodeList getOutCustomData() {
        checkInstance();
        return instance.getOutCustomData();
    }

    public static void setOutCustomData(NodeList params) {
        checkInstance();
        instance.setOutCustomData(params);
    }

    public static Map<String, String> getErrorCode() {
        checkInstance();
        return instance.getErrorCode();
    }

    public static void setErrorCode(Map<String, String> errorCode) {
        checkInstance();
        instance.setErrorCode(errorCode);
    }

    /**
     * Only the delegate's data is cleared; the delegate itself stays in place, so prepareInstance
     * still cannot be called again.
     */
    public static void clear() {
        checkInstance();
        instance.clear();
    }
}
