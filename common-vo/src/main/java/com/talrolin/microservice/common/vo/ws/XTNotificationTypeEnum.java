package com.talrolin.microservice.common.vo.ws;

/**
 * The type of an XT notification.
 */
public enum XTNotificationTypeEnum {
    UNFINISHED_GAME_PENDING
}
