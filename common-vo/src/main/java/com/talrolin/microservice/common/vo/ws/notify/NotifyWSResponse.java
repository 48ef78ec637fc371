/*
 * Notify reply that carries a SUCCESS or FAILURE status.
 */
package com.talrolin.microservice.common.vo.ws.notify;

import com.talrolin.microservice.common.vo.ws.WSResponse;

public class NotifyWSResponse extends WSResponse {

	public XTNotifyResponseStatus getStatus() {
		return status;
	}

	public void setStatus(XTNotifyResponseStatus status) {
		this.status = status;
	}

	/**
	 * Null until set, meaning neither outcome.
	 */
	private XTNotifyResponseStatus status;

}
