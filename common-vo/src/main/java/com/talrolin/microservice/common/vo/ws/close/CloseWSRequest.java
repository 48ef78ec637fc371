/*
 * Asks to close a table session, naming the table, the play mode and the session status to end
 * with.
 */
package com.talrolin.microservice.common.vo.ws.close;

import com.talrolin.microservice.common.vo.ws.SessionStatus;
import com.talrolin.microservice.common.vo.ws.WSRequest;

public class CloseWSRequest extends WSRequest {
	private String tableId;
	/**
	 * Integer rather than int, so a missing play mode stays null instead of 0.
	 */
	private Integer gamePlayMode;
	
	/**
	 * Null until set; it holds the session status to apply on close.
	 */
	private SessionStatus terminateSessionStatus;

	public Integer getGamePlayMode() {
		return gamePlayMode;
	}

	public void setGamePlayMode(Integer gamePlayMode) {
		this.gamePlayMode = gamePlayMode;
	}

	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) {
		this.tableId = tableId;
	}

	public SessionStatus getTerminateSessionStatus() {
		return terminateSessionStatus;
	}

	public void setTerminateSessionStatus(SessionStatus terminateSessionStatus) {
		this.terminateSessionStatus = terminateSessionStatus;
	}

}
