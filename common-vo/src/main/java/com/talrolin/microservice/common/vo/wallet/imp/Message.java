/*
 * Carries the six string identifiers shared by messages in this package, with plain getters and
 * setters and no validation. ImportWalletRequest inherits them, so they are set on the same object
 * as the wallet data.
 */
package com.talrolin.microservice.common.vo.wallet.imp;

public class Message {

	private String refId;
	private String operatorCode;
	private String skinCode;
	private String campaignId;
	private String uniqueId;
	private String actionId;

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	public String getSkinCode() {
		return skinCode;
	}

	public void setSkinCode(String skinCode) {
		this.skinCode = skinCode;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

}
