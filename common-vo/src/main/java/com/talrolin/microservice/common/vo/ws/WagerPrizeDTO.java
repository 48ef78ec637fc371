/*
 * Serializable description of one prize tier for a wager: its division, cash prize, bonus amount,
 * non-cash prize, prize type id, text description and progressive flag. Every field is boxed, so
 * null means not supplied, and the accessors only read and write fields.
 */
package com.talrolin.microservice.common.vo.ws;

import java.io.Serializable;

public class WagerPrizeDTO implements Serializable{
	/**
	 * Declared as -1L; this value must stay unchanged across builds for previously serialized
	 * instances to remain readable.
	 */
	private static final long serialVersionUID = -1L;
	private Integer division;
	private Long prize;
	private Long bonusAmount;
	private Long prizeNonCash;
	private Integer prizeTypeId;
	private String description;
	private Boolean progressive;

	public Integer getDivision() {
		return division;
	}
	public void setDivision(Integer division) {
		this.division = division;
	}
	public Long getPrize() {
		return prize;
	}
	public void setPrize(Long prize) {
		this.prize = prize;
	}
	public Long getBonusAmount() {
		return bonusAmount;
	}
	public void setBonusAmount(Long bonusAmount) {
		this.bonusAmount = bonusAmount;
	}
	public Long getPrizeNonCash() {
		return prizeNonCash;
	}
	public void setPrizeNonCash(Long prizeNonCash) {
		this.prizeNonCash = prizeNonCash;
	}
	public Integer getPrizeTypeId() {
		return prizeTypeId;
	}
	public void setPrizeTypeId(Integer prizeTypeId) {
		this.prizeTypeId = prizeTypeId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Boolean getProgressive() {
		return progressive;
	}
	public void setProgressive(Boolean progressive) {
		this.progressive = progressive;
	}

}
