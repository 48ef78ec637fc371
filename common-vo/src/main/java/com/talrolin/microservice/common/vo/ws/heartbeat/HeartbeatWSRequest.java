/*
 * Heartbeat call carrying only an operator configuration id; it does not extend WSRequest.
 */
package com.talrolin.microservice.common.vo.ws.heartbeat;

public class HeartbeatWSRequest {
	
	/**
	 * Defaults to 0 until it is set.
	 */
	private int operatorConfigId;

	public int getOperatorConfigId() {
		return operatorConfigId;
	}

	public void setOperatorConfigId(int operatorConfigId) {
		this.operatorConfigId = operatorConfigId;
	}

}
