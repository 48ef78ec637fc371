/*
 * Abstract response base carrying everything a web-service reply may return: an outcome from
 * WSErrorEnum, player, currency and country codes, session and game identifiers, XT balances,
 * token and error details, a custom node, player-protection limits and freespin state. Every field
 * is a plain get/set pair with no checks or derived values. Some fields are protected, so
 * subclasses can assign them directly and bypass the setters.
 */
package com.talrolin.microservice.common.vo.ws;

import java.math.BigDecimal;
import java.util.Map;

public abstract class WSResponse{

	/**
	 * This starts as null, which is distinct from WSErrorEnum.SUCCESS, so readers must handle a
	 * response whose outcome was never set.
	 */
	protected WSErrorEnum errorCode = null;
	private String nsMessage;
	protected String nsPlayerId;
	protected String currencyCode;
	protected String countryCode;
	private String secureToken;
	private String sessionId;
	private String softwareId;
	private String gameName;
	private String affiliate;
	private String terminalId;
	/**
	 * setXtBalances stores the caller's map reference as given. Later changes to that map show
	 * through getXtBalances, and a null argument stays null.
	 */
	private Map <String, BigDecimal> xtBalances;
	private String xtToken;
	/**
	 * The four xtError strings are independent of errorCode, and setting one never touches the
	 * other. A response can therefore carry an enum outcome, raw XT error details, both or
	 * neither.
	 */
	private String xtErrorCode;
	private String xtErrorMessage;
	private String xtErrorType;
	private String xtErrorClass;
	private CustomCommNode customCommNode;
	private PlayerProtectionLimitInfo playerProtectionLimit;
	/**
	 * The freespin counts are primitive ints, which default to 0 when never set, while the
	 * BigDecimal freespin amounts default to null. Callers must null-check the amounts, but they
	 * cannot tell an unset count from a real zero.
	 */
	protected boolean isFreespin;
	protected String freespinTokenID;
	protected int freespinCount;
	protected BigDecimal freespinTotalWin;
	protected BigDecimal freespinBalanceAmt;
	protected int freespinTotalNum;
	
	public Map<String, BigDecimal> getXtBalances() {
		return xtBalances;
	}

	public void setXtBalances(Map<String, BigDecimal> xtBalances) {
		this.xtBalances = xtBalances;
	}

	public String getAffiliate() {
		return affiliate;
	}

	public void setAffiliate(String affiliate) {
		this.affiliate = affiliate;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getSecureToken() {
		return secureToken;
	}
	public void setSecureToken(String secureToken) {
		this.secureToken = secureToken;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getSoftwareId() {
		return softwareId;
	}
	public void setSoftwareId(String softwareId) {
		this.softwareId = softwareId;
	}
	public String getTerminalId() {
		return terminalId;
	}
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
	/**
	 * The accessors spell NS in capitals while the field is nsPlayerId, so JavaBeans introspection
	 * names this property NSPlayerId, not nsPlayerId.
	 */
	public String getNSPlayerId() {
		return nsPlayerId;
	}
	public void setNSPlayerId(String nsPlayerId) {
		this.nsPlayerId = nsPlayerId;
	}

	public String getXtToken() {
		return xtToken;
	}

	public void setXtToken(String xtToken) {
		this.xtToken = xtToken;
	}

	public WSErrorEnum getErrorCode() {
		return errorCode;
	}

	public String getXtErrorClass() {
		return xtErrorClass;
	}


	public void setXtErrorClass(String xtErrorClass) {
		this.xtErrorClass = xtErrorClass;
	}


	public String getXtErrorCode() {
		return xtErrorCode;
	}


	public void setXtErrorCode(String xtErrorCode) {
		this.xtErrorCode = xtErrorCode;
	}


	public String getXtErrorMessage() {
		return xtErrorMessage;
	}


	public void setXtErrorMessage(String xtErrorMessage) {
		this.xtErrorMessage = xtErrorMessage;
	}


	public String getXtErrorType() {
		return xtErrorType;
	}


	public void setXtErrorType(String xtErrorType) {
		this.xtErrorType = xtErrorType;
	}


	public void setErrorCode(WSErrorEnum err) {
		this.errorCode = err;
	}

	public String getNsMessage() {
		return nsMessage;
	}

	public void setNsMessage(String nsMessage) {
		this.nsMessage = nsMessage;
	}
	public CustomCommNode getCustomCommNode(){
		return this.customCommNode;
	}
	public void setCustomCommNode(CustomCommNode node){
		this.customCommNode = node;
	}

	public PlayerProtectionLimitInfo getPlayerProtectionLimit() {
		return playerProtectionLimit;
	}

	public void setPlayerProtectionLimit(
			PlayerProtectionLimitInfo playerProtectionLimit) {
		this.playerProtectionLimit = playerProtectionLimit;
	}	
	
	public String getFreespinTokenID() {
		return freespinTokenID;
	}

	public void setFreespinTokenID(String freespinTokenID) {
		this.freespinTokenID = freespinTokenID;
	}

	public int getFreespinCount() {
		return freespinCount;
	}

	public void setFreespinCount(int freespinCount) {
		this.freespinCount = freespinCount;
	}

	public BigDecimal getFreespinTotalWin() {
		return freespinTotalWin;
	}

	public void setFreespinTotalWin(BigDecimal freespinTotalWin) {
		this.freespinTotalWin = freespinTotalWin;
	}
	
	/**
	 * The field and the getter share the name isFreespin, while the setter is setFreespin, which
	 * gives the bean property the name freespin.
	 */
	public boolean isFreespin() {
		return isFreespin;
	}

	public void setFreespin(boolean isFreespin) {
		this.isFreespin = isFreespin;
	}

	public BigDecimal getFreespinBalanceAmt() {
		return freespinBalanceAmt;
	}

	public void setFreespinBalanceAmt(BigDecimal freespinBalanceAmt) {
		this.freespinBalanceAmt = freespinBalanceAmt;
	}
	
	public int getFreespinTotalNum() {
		return freespinTotalNum;
	}

	public void setFreespinTotalNum(int freespinTotalNum) {
		this.freespinTotalNum = freespinTotalNum;
	}
}
