/*
 * Serializable carrier for one wager record: reveal ids and name, organization, product, grid and
 * site numbers, amount and played date, play type, channel and sub-channel, currency, client and
 * external transaction ids, reveal status, error code and data, scenario, play result, prize value
 * and division, two WagerPrizeDTO lists, device and session details, spots and a multiplier flag.
 * Every field is a boxed type or reference, so null can mean not supplied. The accessors only read
 * and write fields; none derives or checks a value.
 */
package com.talrolin.microservice.common.vo.ws;

import java.io.Serializable;
import java.util.List;

public class WagerDTO implements Serializable{
	/**
	 * This is declared explicitly so that the stream version does not come from a hash computed
	 * over the class. Changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    private Long revealId;
	private Long revealVersionId;
	private String organizationName;
	private Integer productId;
	private Integer lotteryGridNumber;
	private Integer siteId;
	private String revealName;
	/**
	 * amount and prizeValue are Long rather than BigDecimal, so they hold whole numbers only; this
	 * class applies no scaling or rounding.
	 */
	private Long amount;
	/**
	 * playedDate is kept as a Long rather than a Date, and this class never converts it.
	 */
	private Long playedDate;
	/**
	 * Java serialization writes this referenced object too, so a non-null PlayType value must
	 * itself be serializable for a WagerDTO to serialize.
	 */
	private PlayType wagerType;
	private String channel;
	private String subChannel;
	private String currency;
	private String clientWagerId;
	private String externalTransactionId;
	private String revealStatus;
	private String revealErrorCode;
	private String revealData;
	private String scenario;
	private String playResult;
	private Long prizeValue;
	private Integer prizeDivision;
	/**
	 * Serialization writes both prize lists as objects, so the List implementation and every
	 * element must be serializable; WagerPrizeDTO implements Serializable.
	 */
	private List<WagerPrizeDTO> prizeTable;
	private List<WagerPrizeDTO> prizeStructure;
	private String deviceDetails;
	private String gameSessionId;
	private Long spots;
	/**
	 * This is a boxed Boolean, so getMultiplier can return null; unboxing the result into a
	 * boolean without a check throws NullPointerException.
	 */
	private Boolean multiplier;

	public Long getRevealId() {
		return revealId;
	}
	public void setRevealId(Long revealId) {
		this.revealId = revealId;
	}
	public Long getRevealVersionId() {
		return revealVersionId;
	}
	public void setRevealVersionId(Long revealVersionId) {
		this.revealVersionId = revealVersionId;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public Integer getProductId() {
		return productId;
	}
	public void setProductId(Integer productId) {
		this.productId = productId;
	}
	public Integer getLotteryGridNumber() {
		return lotteryGridNumber;
	}
	public void setLotteryGridNumber(Integer lotteryGridNumber) {
		this.lotteryGridNumber = lotteryGridNumber;
	}
	public Integer getSiteId() {
		return siteId;
	}
	public void setSiteId(Integer siteId) {
		this.siteId = siteId;
	}
	public String getRevealName() {
		return revealName;
	}
	public void setRevealName(String revealName) {
		this.revealName = revealName;
	}
	public Long getAmount() {
		return amount;
	}
	public void setAmount(Long amount) {
		this.amount = amount;
	}
	public Long getPlayedDate() {
		return playedDate;
	}
	public void setPlayedDate(Long playedDate) {
		this.playedDate = playedDate;
	}
	public PlayType getWagerType() {
		return wagerType;
	}
	public void setWagerType(PlayType wagerType) {
		this.wagerType = wagerType;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getSubChannel() {
		return subChannel;
	}
	public void setSubChannel(String subChannel) {
		this.subChannel = subChannel;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getClientWagerId() {
		return clientWagerId;
	}
	public void setClientWagerId(String clientWagerId) {
		this.clientWagerId = clientWagerId;
	}
	public String getExternalTransactionId() {
		return externalTransactionId;
	}
	public void setExternalTransactionId(String externalTransactionId) {
		this.externalTransactionId = externalTransactionId;
	}
	public String getRevealStatus() {
		return revealStatus;
	}
	public void setRevealStatus(String revealStatus) {
		this.revealStatus = revealStatus;
	}
	public String getRevealErrorCode() {
		return revealErrorCode;
	}
	public void setRevealErrorCode(String revealErrorCode) {
		this.revealErrorCode = revealErrorCode;
	}
	public String getRevealData() {
		return revealData;
	}
	public void setRevealData(String revealData) {
		this.revealData = revealData;
	}
	public String getScenario() {
		return scenario;
	}
	public void setScenario(String scenario) {
		this.scenario = scenario;
	}
	public String getPlayResult() {
		return playResult;
	}
	public void setPlayResult(String playResult) {
		this.playResult = playResult;
	}
	public Long getPrizeValue() {
		return prizeValue;
	}
	public void setPrizeValue(Long prizeValue) {
		this.prizeValue = prizeValue;
	}
	public Integer getPrizeDivision() {
		return prizeDivision;
	}
	public void setPrizeDivision(Integer prizeDivision) {
		this.prizeDivision = prizeDivision;
	}

	public List<WagerPrizeDTO> getPrizeTable() {
		return prizeTable;
	}
	/**
	 * The setter keeps the caller's list rather than a copy, so later edits to that list change
	 * this wager's prize table; setPrizeStructure behaves the same way.
	 */
	public void setPrizeTable(List<WagerPrizeDTO> prizeTable) {
		this.prizeTable = prizeTable;
	}

	public String getDeviceDetails() {
		return deviceDetails;
	}
	public void setDeviceDetails(String deviceDetails) {
		this.deviceDetails = deviceDetails;
	}
	public String getGameSessionId() {
		return gameSessionId;
	}
	public void setGameSessionId(String gameSessionId) {
		this.gameSessionId = gameSessionId;
	}
	public Long getSpots() {
		return spots;
	}
	public void setSpots(Long spots) {
		this.spots = spots;
	}
	public Boolean getMultiplier() {
		return multiplier;
	}
	public void setMultiplier(Boolean multiplier) {
		this.multiplier = multiplier;
	}

	public List<WagerPrizeDTO> getPrizeStructure() {
		return this.prizeStructure;
	}

	public void setPrizeStructure(List<WagerPrizeDTO> prizeStructure) {
		this.prizeStructure = prizeStructure;
	}

}
