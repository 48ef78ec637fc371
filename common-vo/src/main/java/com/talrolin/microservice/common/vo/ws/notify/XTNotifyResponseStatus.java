/*
 * Two outcomes for a notify reply.
 */
package com.talrolin.microservice.common.vo.ws.notify;

public enum XTNotifyResponseStatus {
	SUCCESS,
	FAILURE,
}
