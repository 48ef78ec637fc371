package com.talrolin.microservice.common.vo.campaign;

/**
 * A player's campaign: its id, its status and the offer it makes; every field stays null until
 * set.
 */
public class Campaign {
	private String campaignId;
	private CampaignStatus status;
	private Offer offer;

	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public CampaignStatus getStatus() {
		return status;
	}

	public void setStatus(CampaignStatus status) {
		this.status = status;
	}

	public Offer getOffer() {
		return offer;
	}

	public void setOffer(Offer offer) {
		this.offer = offer;
	}

}
