/*
 * Holds the state of one player's game session in a single mutable bean: identity and session
 * fields, skin and game choice, channel and integration mode, and free spin details with an
 * optional Summary. Every field goes through an unchecked getter and setter, so primitives read as
 * false or zero and objects as null until set. A few accessors are named apart from their field,
 * as noted below.
 */
package com.talrolin.microservice.common.vo.ws;

import java.math.BigDecimal;

public class UserInfo {

	private SubGameInd subGameInd;

	/**
	 * May be null; ChannelEnum.getDefaultIfNull turns null into INT for callers that need a value.
	 */
	private ChannelEnum channel;

	/**
	 * Read and written through getPresentationType and setPresentationType, so the bean property
	 * is presentationType, not presentation.
	 */
	private String presentation;

	private String technology;

	/**
	 * The accessors are isFreespin and setFreespin, giving the bean property freespin; false until
	 * set.
	 */
	private boolean isFreespin;

	/**
	 * Primitive, so zero reads the same whether it was never set or set to zero; freespinCount
	 * behaves the same way.
	 */
	private int freespinLines;

	/**
	 * A BigDecimal, so the bet per line is held exactly rather than as a double; null until set.
	 */
	private BigDecimal freespinBetPerLine;

	private String freespinTokenID;

	private String freespinExternalCampaignId;

	private int freespinCount;

	/**
	 * Spin count and total win for a run of spins; null until set.
	 */
	private Summary pfsV2summary;

	private String uniqueId;

	private String language;

	/**
	 * Reached through getCurrencyCode and setCurrencyCode, so the bean property is currencyCode.
	 */
	private String currency;

	/**
	 * Primitive long, so a session that was never set reads as 0.
	 */
	private long sessionId;

	private String secureToken;

	private String skinCode;

	private String skinName;

	private String softwareId;

	private String gameName;

	private String xtAffiliate;

	private String countryCode;

	private String xtToken;

	/**
	 * The accessors isTryModePlay and setTryModePlay give the bean property tryModePlay.
	 */
	private boolean isTryModePlay;

	/**
	 * Null until set, so calling isXT on the getter's result needs a null check first.
	 */
	private IntegrationModeEnum integrationMode;

	private BigDecimal denomAmount;

	/**
	 * Stored as the enum; GameTypeEnum.getString turns it into its one-letter code and returns
	 * null for null.
	 */
	private GameTypeEnum gameType;
	
	/**
	 * Capitalised field name; the setter takes nSCode and assigns without this, which works
	 * because the two names differ in case.
	 */
	private String NSCode;
	
	/**
	 * Boxed Longs, so null can be told apart from any id, unlike sessionId which defaults to 0.
	 */
	private Long gipTxnId;
	private Long gipTxnidOrgSessionId;

	/**
	 * One of FREESPIN, WAGER or GIP, or null when no choice was set.
	 */
	private PFSV2PlayModeOptions playModeChoice;
	
	private String gameOutcomeId;

	public PFSV2PlayModeOptions getPlayModeChoice() {
		return playModeChoice;
	}

	public void setPlayModeChoice(PFSV2PlayModeOptions playModeChoice) {
		this.playModeChoice = playModeChoice;
	}

	public SubGameInd getSubGameInd() {
		return subGameInd;
	}

	public void setSubGameInd(SubGameInd subGameInd) {
		this.subGameInd = subGameInd;
	}

	public ChannelEnum getChannel() {
		return channel;
	}

	public void setChannel(ChannelEnum channel) {
		this.channel = channel;
	}

	public String getPresentationType() {
		return presentation;
	}

	public void setPresentationType(String presentation) {
		this.presentation = presentation;
	}

	public String getTechnology() {
		return technology;
	}

	public void setTechnology(String technology) {
		this.technology = technology;
	}

	public boolean isFreespin() {
		return isFreespin;
	}

	public void setFreespin(boolean isFreespin) {
		this.isFreespin = isFreespin;
	}

	public int getFreespinLines() {
		return freespinLines;
	}

	public void setFreespinLines(int freespinLines) {
		this.freespinLines = freespinLines;
	}

	public BigDecimal getFreespinBetPerLine() {
		return freespinBetPerLine;
	}

	public void setFreespinBetPerLine(BigDecimal freespinBetPerLine) {
		this.freespinBetPerLine = freespinBetPerLine;
	}

	public String getFreespinTokenID() {
		return freespinTokenID;
	}

	public void setFreespinTokenID(String freespinTokenID) {
		this.freespinTokenID = freespinTokenID;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCurrencyCode() {
		return currency;
	}

	public void setCurrencyCode(String currency) {
		this.currency = currency;
	}

	public long getSessionId() {
		return sessionId;
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	public String getSecureToken() {
		return secureToken;
	}

	public void setSecureToken(String secureToken) {
		this.secureToken = secureToken;
	}

	public String getSkinCode() {
		return skinCode;
	}

	public void setSkinCode(String skinCode) {
		this.skinCode = skinCode;
	}

	public String getSkinName() {
		return skinName;
	}

	public void setSkinName(String skinName) {
		this.skinName = skinName;
	}

	public String getSoftwareId() {
		return softwareId;
	}

	public void setSoftwareId(String softwareId) {
		this.softwareId = softwareId;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getXtAffiliate() {
		return xtAffiliate;
	}

	public void setXtAffiliate(String xtAffiliate) {
		this.xtAffiliate = xtAffiliate;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getXtToken() {
		return xtToken;
	}

	public void setXtToken(String xtToken) {
		this.xtToken = xtToken;
	}

	public boolean isTryModePlay() {
		return isTryModePlay;
	}

	public void setTryModePlay(boolean isTryModePlay) {
		this.isTryModePlay = isTryModePlay;
	}

	public IntegrationModeEnum getIntegrationMode() {
		return integrationMode;
	}

	public void setIntegrationMode(IntegrationModeEnum integrationMode) {
		this.integrationMode = integrationMode;
	}

	public BigDecimal getDenomAmount() {
		return denomAmount;
	}

	public GameTypeEnum getGameType() {
		return gameType;
	}

	public void setDenomAmount(BigDecimal denomAmount) {
		this.denomAmount = denomAmount;
	}

	public void setGameType(GameTypeEnum gameType) {
		this.gameType = gameType;
	}

	public String getNSCode() {
		return NSCode;
	}

	public void setNSCode(String nSCode) {
		NSCode = nSCode;
	}

	public Long getGipTxnId() {
		return gipTxnId;
	}

	public Long getGipTxnidOrgSessionId() {
		return gipTxnidOrgSessionId;
	}

	public void setGipTxnId(Long gipTxnId) {
		this.gipTxnId = gipTxnId;
	}

	public void setGipTxnidOrgSessionId(Long gipTxnidOrgSessionId) {
		this.gipTxnidOrgSessionId = gipTxnidOrgSessionId;
	}

	public Summary getPfsV2summary() {
		return pfsV2summary;
	}

	public void setPfsV2summary(Summary pfsV2summary) {
		this.pfsV2summary = pfsV2summary;
	}

	public String getFreespinExternalCampaignId() {
		return freespinExternalCampaignId;
	}

	public void setFreespinExternalCampaignId(String freespinExternalCampaignId) {
		this.freespinExternalCampaignId = freespinExternalCampaignId;
	}

	public int getFreespinCount() {
		return freespinCount;
	}

	public void setFreespinCount(int freespinCount) {
		this.freespinCount = freespinCount;
	}

	public String getGameOutcomeId() {
		return gameOutcomeId;
	}

	public void setGameOutcomeId(String gameOutcomeId) {
		this.gameOutcomeId = gameOutcomeId;
	}

}
