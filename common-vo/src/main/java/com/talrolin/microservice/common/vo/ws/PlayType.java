package com.talrolin.microservice.common.vo.ws;

/**
 * Try or money-wager play; the constants carry no codes.
 */
public enum PlayType {
    /**
     * try
     */
    TRY, 
  
    /**
     * Buy (money wager)
     */
    BUY;
}
