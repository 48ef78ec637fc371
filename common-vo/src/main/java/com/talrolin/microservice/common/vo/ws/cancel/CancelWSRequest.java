/*
 * Holds the state of a cancel for one game transaction: admin id, reason, start time, stake,
 * flags, process type and a growing list of RGS actions. The same object also carries a response
 * action and a response error code, so it can be filled in step by step as the cancel is handled.
 * Actions are only appended, through the add methods or the live list returned by the getter.
 */
package com.talrolin.microservice.common.vo.ws.cancel;

import com.talrolin.microservice.common.vo.ws.WSErrorEnum;
import com.talrolin.microservice.common.vo.ws.WSRequest;
import com.talrolin.microservice.common.vo.ws.XTOperatorActionEnum;
import com.talrolin.microservice.common.vo.ws.XTRGSAction;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CancelWSRequest extends WSRequest {
	
	/**
	 * Tells which kind of processing started the cancel; it stays null until setProcessType is
	 * called.
	 */
	public enum ProcessType{
		
		/**
		 * Process type For status Reconcile	 
		 */
		RECONCILE,
		
		/**
		 * Process Type for play
		 */
		PLAY,
		
		/**
		 * Process Type For INIT-V1
		 */
		INIT_V1
	}
		
	
	/**
	 * All fields start at their defaults: numbers are 0, flags are false and references are null,
	 * but for rgsActions, which starts as an empty list.
	 */
	public CancelWSRequest(){
		
	}
	

	
	private long gameTxnId;
	private String adminId;
	private String reason;
	
	/**
	 * Created when the object is built and has no setter, so the add methods never need a null
	 * check and any earlier entries are kept.
	 */
	private List<XTRGSAction> rgsActions = new LinkedList<XTRGSAction>();
	
	private Date txnStartTime;
	
	private XTOperatorActionEnum responseAction;
	
	/**
	 * Stays false unless setPartialPayout(true) is called; the getter is isPartialPayout.
	 */
	private boolean isPartialPayout; 
		
	
	private WSErrorEnum responseErrorCode;
	
	private ProcessType processType;
	
	/**
	 * Null until set; BigDecimal keeps the stake's exact decimal scale.
	 */
	private BigDecimal totalStake;
	
	private boolean isFinished;
	private boolean isAutoComplete;
	

	
	
	
	
	public long getGameTxnId() {
		return gameTxnId;
	}

	public void setGameTxnId(long gameTxnId) {
		this.gameTxnId = gameTxnId;
	}
	
	

	public boolean isFinished() {
		return isFinished;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}

	/**
	 * Returns the live list, not a copy, so changes made by a caller show up in this request.
	 */
	public List<XTRGSAction> getRgsActions() {
		return rgsActions;
	}

	/**
	 * Appends in the given order after any existing actions; a null list makes LinkedList.addAll
	 * throw NullPointerException.
	 */
	public void addRgsActions(List<XTRGSAction> rgsActions) {
		this.rgsActions.addAll(rgsActions);
	}

	/**
	 * LinkedList accepts a null element here, so a null action is stored as is.
	 */
	public void addRgsAction(XTRGSAction rgsAction) {
		this.rgsActions.add(rgsAction);
	}

	public String getAdminId() {
		return adminId;
	}

	public void setAdminId(String adminId) {
		this.adminId = adminId;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}


	public boolean isAutoComplete() {
		return isAutoComplete;
	}

	public void setAutoComplete(boolean isAutoComplete) {
		this.isAutoComplete = isAutoComplete;
	}

	public Date getTxnStartTime() {
		return txnStartTime;
	}

	public void setTxnStartTime(Date txnStartTime) {
		this.txnStartTime = txnStartTime;
	}

	public XTOperatorActionEnum getResponseAction() {
		return responseAction;
	}
	
	

	public boolean isPartialPayout() {
		return isPartialPayout;
	}

	public WSErrorEnum getResponseErrorCode() {
		return responseErrorCode;
	}

	public void setResponseAction(XTOperatorActionEnum responseAction) {
		this.responseAction = responseAction;
	}

	public void setPartialPayout(boolean isPartialPayout) {
		this.isPartialPayout = isPartialPayout;
	}

	public void setResponseErrorCode(WSErrorEnum responseErrorCode) {
		this.responseErrorCode = responseErrorCode;
	}

	public ProcessType getProcessType() {
		return processType;
	}

	public void setProcessType(ProcessType processType) {
		this.processType = processType;
	}

	public BigDecimal getTotalStake() {
		return totalStake;
	}

	public void setTotalStake(BigDecimal totalStake) {
		this.totalStake = totalStake;
	}

	
	
	
}
