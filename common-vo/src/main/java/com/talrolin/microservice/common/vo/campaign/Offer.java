/*
 * Holds one campaign offer as an amount, a free spin count and a bet amount, all in boxed types so
 * that null marks a value not given.
 */
package com.talrolin.microservice.common.vo.campaign;

public class Offer {
	private Double offerAmount;
	private Integer freeSpinNum;
	private Double betAmount;

	public Integer getFreeSpinNum() {
		return freeSpinNum;
	}

	public void setFreeSpinNum(Integer freeSpinNum) {
		this.freeSpinNum = freeSpinNum;
	}

	public Double getOfferAmount() {
		return offerAmount;
	}

	public void setOfferAmount(Double offerAmount) {
		this.offerAmount = offerAmount;
	}

	public Double getBetAmount() {
		return betAmount;
	}

	public void setBetAmount(Double betAmount) {
		this.betAmount = betAmount;
	}

}
