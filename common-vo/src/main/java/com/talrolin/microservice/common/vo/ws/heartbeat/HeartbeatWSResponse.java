/*
 * Heartbeat reply holding a SUCCESS or FAILURE status.
 */
package com.talrolin.microservice.common.vo.ws.heartbeat;

public class HeartbeatWSResponse {
	
	public enum HeartbeatStatus {
		SUCCESS,
		FAILURE
	}
	
	/**
	 * Null until set, which is neither of the two enum values.
	 */
	private HeartbeatStatus status;

	public HeartbeatStatus getStatus() {
		return status;
	}

	public void setStatus(HeartbeatStatus status) {
		this.status = status;
	}

}
