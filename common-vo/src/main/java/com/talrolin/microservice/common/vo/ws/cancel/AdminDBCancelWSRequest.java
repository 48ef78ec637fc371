/*
 * Carries an administrator's cancel request for one game transaction, with the admin id, a reason
 * and a list of RGS actions. Its user data goes through the inherited WSRequest setter.
 */
package com.talrolin.microservice.common.vo.ws.cancel;

import com.talrolin.microservice.common.vo.ws.UserInfo;
import com.talrolin.microservice.common.vo.ws.WSRequest;
import com.talrolin.microservice.common.vo.ws.XTRGSAction;

import java.util.LinkedList;
import java.util.List;

public class AdminDBCancelWSRequest extends WSRequest {
	
	/**
	 * Leaves rgsActions null, so callers must call setRgsActions before reading the list.
	 */
	public AdminDBCancelWSRequest(){
	
	}
	
	/**
	 * Stores the user through the superclass and starts with an empty action list, so
	 * getRgsActions never returns null after this constructor.
	 */
	public AdminDBCancelWSRequest(UserInfo user){
		super.setUserData(user);
		rgsActions = new LinkedList<XTRGSAction>();
	}
	
	private long gameTxnId;
	private String adminId;

	private String reason;

	public long getGameTxnId() {
		return gameTxnId;
	}

	public void setGameTxnId(long gameTxnId) {
		this.gameTxnId = gameTxnId;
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



	public List<XTRGSAction> getRgsActions() {
		return rgsActions;
	}

	public void setRgsActions(List<XTRGSAction> rgsActions) {
		this.rgsActions = rgsActions;
	}

	private List<XTRGSAction> rgsActions;
}
