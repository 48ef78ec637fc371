/*
 * Maps each outcome a web-service reply can carry to a fixed, human-readable description string,
 * grouped by operation: balance, authorize, loss limit, fund, game, heartbeat, XT bridge and CAP.
 * Callers choose a constant and read its text through getDescription. The text is fixed when the
 * constant is built, and nothing in the enum changes it afterwards.
 */
package com.talrolin.microservice.common.vo.ws;

public enum WSErrorEnum {
	/*Common Errors*/
	SUCCESS("101: Success"),
	
	/*Balance Transfer Errors*/
	BALANCE_INTERNAL_ERROR("200: Unexpected/Internal error"),
	BALANCE_INVALID_SECURE_TOKEN("201: Invalid token"),
	BALANCE_SESSION_EXPIRED("202: Session expired"),
	/**
	 * The same description text appears under several prefixes; for example,
	 * BALANCE_SESSION_EXPIRED and AUTH_SESSION_EXPIRED both read "202: Session expired". A lookup
	 * by description therefore cannot tell the groups apart, so compare constants, not strings.
	 */
	BALANCE_NS_SPECIFIC_ERROR("300+: NS specific Error"),
	
	/*Authorize Errors*/
	AUTH_INTERNAL_ERROR("200: Unexpected/Internal error"),
	AUTH_INVALID_SECURE_TOKEN("201: Invalid token"),
	AUTH_SESSION_EXPIRED("202: Session expired"),
	AUTH_NS_SPECIFIC_ERROR("300+: NS specific Error"),

	/*Loss Limit Errors*/
	LOSS_LIMIT_INTERNAL_ERROR("200: Unexpected/Internal error"),
	LOSS_LIMIT_SECURE_TOKEN("201: Invalid token"),
	LOSS_LIMIT_SESSION_EXPIRED("202: Session expired"),
	LOSS_LIMIT_NS_SPECIFIC_ERROR("300+: NS specific Error"),
	
	/*Fund Transfer Errors*/
	FUND_INTERNAL_ERROR("200: Unexpected/Internal error"),
	FUND_INVALID_SECURE_TOKEN("201: Invalid token"),
	FUND_SESSION_EXPIRED("202: Session expired"),
	/**
	 * Most entries use a "NNN: text" form, but this entry and GAME_DUPLICATE_TXN_ID start with
	 * "103 - SUCCESS:". Splitting these descriptions on the first colon yields "103 - SUCCESS"
	 * rather than a bare number.
	 */
	FUND_DUPLICATE_FUND_TXN_ID("103 - SUCCESS: Duplicate fund Transaction ID"),
	FUND_INSUFFICIENT_FUND("251: Insufficient funds transfer"),
	FUND_INVALID_AMOUNT("252: Invalid amount for transfer transaction"),
	FUND_INVALID_UNIQUEID("253: Player not found"),
	FUND_INVALID_TRASFERTYPE("254: Invalid Transfer type"),
	FUND_NS_SPECIFIC_ERROR("300+: NS specific Error"),
	
	/*Game Transaction Errors*/
	GAME_DUPLICATE_TXN_ID("103 - SUCCESS: Duplicate game transaction id"),
	GAME_INTERNAL_ERROR("200: Unexpected/Internal error"),
	GAME_INVALID_SECURE_TOKEN("201: Invalid token"),
	GAME_SESSION_EXPIRED("202: Session expired"),
	GAME_INVALID_UNIQUEID("253: Player not found"),
	GAME_NEGATIVE_WAGER_AMOUNT("267: Wager amounts cannot be negative"),
	GAME_INVALID_GAME_TXN_ID_FOR_UPDATE("272: The game transaction can not be found for this update"),
	GAME_MISSING_GAME_TXN_ID("273: The game transaction ID is required"),
	GAME_NS_SPECIFIC_ERROR("300+: NS specific Error"),
	
	/*Heart Beat Errors*/
	NO_HEARTBEAT("No Heart Beat received from the Native System."),
	
	/* XT Bridge Errors*/
	XT_FAILURE("1002: The request operation failed on the Native System"),
	XT_REJECTED("1003: The requested action has been rejected"),
	XT_NOT_FOUND("1004: Transaction not found in Native system"),
	XT_SETTLED("1005: Transaction action has been settled"),
	XT_SESSION_EXPIRED("1006: The casino session expired"),
	XT_INSUFFICIENT_FUNDS("1007: Insufficient funds to fulfill the transaction"),
	XT_FREESPIN_TOKEN_EXPIRED("1008: Your free spins have expired."),
	XT_FREESPIN_INVALID_CFG("1009: This free spin configuration is not supported for this game."),
	XT_FREESPIN_NO_REMAINING("1010: You have no remaining free spins."),
	XT_ERROR_WITH_CAP_PENDING("1011: PAM error, complete transaction with CAP pending."),
	
	/* XT Cap Related*/
	CAP_PENDING("CAP pending"),
	CAP_NON_PENDING("CAP non-pending");
	
	/**
	 * Only the constructor assigns this, and no setter exists, so each constant keeps its declared
	 * description.
	 */
	private String mDescription;
	
	private WSErrorEnum(String description) {
		this.mDescription = description;
	}
	
	public String getDescription() {
		return mDescription;
	}

}
