package com.talrolin.microservice.common.vo.ws;

/**
 * The fund types an XTRGSAction moves, the same as a wallet's fund types.
 */
public enum XTFundType {
    CASH,
    BONUS,
    FREESPIN
}
