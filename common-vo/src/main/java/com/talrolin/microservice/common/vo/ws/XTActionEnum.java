/*
 * Lists four XT action kinds: stake, win, refund, forced win.
 */
package com.talrolin.microservice.common.vo.ws;

public enum XTActionEnum {
    STAKE,
    WIN,
    REFUND,
    FORCEDWIN
}
