/*
 * Returns the result of a cancel call: an id, an action string, a finished flag, the game
 * transaction id and RGS actions that are only appended.
 */
package com.talrolin.microservice.common.vo.ws.cancel;

import com.talrolin.microservice.common.vo.ws.WSResponse;
import com.talrolin.microservice.common.vo.ws.XTRGSAction;

import java.util.LinkedList;
import java.util.List;

public class CancelWSResponse extends WSResponse {

	private String id;

	public List<XTRGSAction> getRgsActions() {
		return rgsActions;
	}

	public void addRgsActions(List<XTRGSAction> rgsActions) {
		this.rgsActions.addAll(rgsActions);
	}

	public void addRgsAction(XTRGSAction rgsAction) {
		this.rgsActions.add(rgsAction);
	}

	private String action;

	/**
	 * Built at construction and never replaced, so the add methods and the getter always work on
	 * the same list.
	 */
	private List<XTRGSAction> rgsActions = new LinkedList<XTRGSAction>();

	private boolean isFinished;
	/**
	 * Boxed Long, so unlike the request's long it can be null when no transaction id was set.
	 */
	private Long gameTxnId;

	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public boolean isFinished() {
		return isFinished;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}

	public Long getGameTxnId() {
		return gameTxnId;
	}

	public void setGameTxnId(Long gameTxnId) {
		this.gameTxnId = gameTxnId;
	}

}
