/*
 * Names the two wire formats; fromValue uses valueOf, so it is case-sensitive and throws on
 * unknown names.
 */
package com.talrolin.microservice.common.util.converter;

/**
 * Message Type Enum Class
 */
public enum MessageType {

    JSON, AVRO;

    public String value() {
        return name();
    }

    public static MessageType fromValue(String v) {
        return valueOf(v);
    }
}
