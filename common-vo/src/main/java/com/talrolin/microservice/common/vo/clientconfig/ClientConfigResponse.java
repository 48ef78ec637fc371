/*
 * Answers a client configuration lookup with one flag saying whether free spin play applies; it is
 * false until set.
 */
package com.talrolin.microservice.common.vo.clientconfig;

public class ClientConfigResponse {

	private boolean isFreespin;

	public ClientConfigResponse() {
	}

	public boolean isFreespin() {
		return isFreespin;
	}

	public void setFreespin(boolean isFreespin) {
		this.isFreespin = isFreespin;
	}

}
