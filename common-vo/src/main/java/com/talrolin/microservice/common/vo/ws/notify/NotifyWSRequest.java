/*
 * Notify request carrying the reality-check type.
 */
package com.talrolin.microservice.common.vo.ws.notify;

import com.talrolin.microservice.common.vo.ws.WSRequest;

public class NotifyWSRequest extends WSRequest{
	
	/**
	 * Null until set; it takes one of the three XTRealityCheckTypes values.
	 */
	private XTRealityCheckTypes realityCheckType;

	public XTRealityCheckTypes getRealityCheckType() {
		return realityCheckType;
	}

	public void setRealityCheckType(XTRealityCheckTypes realityCheckType) {
		this.realityCheckType = realityCheckType;
	}

}
