/*
 * Lists session states, each tied to a one-letter flag returned by getStatusFlag, for example
 * ACTIVE with "A".
 */
package com.talrolin.microservice.common.vo.ws;

public enum SessionStatus {
	ACTIVE("A"), EXPIRED("E"), PEND("P"), TIMED_OUT("T"), FAILED("F"), OVERWRITTEN("O"), LOGGED_OUT("L"), TERMINATED("X");

	private SessionStatus(String flag) {
		mFlag = flag;
	}

	private String mFlag;

	public String getStatusFlag() {
		return mFlag;
	}

}
