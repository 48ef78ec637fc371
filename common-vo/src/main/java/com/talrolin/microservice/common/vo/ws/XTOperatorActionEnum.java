/*
 * Three operator action values: complete, cancel or none.
 */
package com.talrolin.microservice.common.vo.ws;

public enum XTOperatorActionEnum {
    COMPLETE,
    CANCEL,
    NONE
}
