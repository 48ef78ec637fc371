/*
 * Init request that adds a player campaign and a list of active PFS session campaign names to
 * WSRequest.
 */
package com.talrolin.microservice.common.vo.ws.init;

import com.talrolin.microservice.common.vo.campaign.Campaign;
import com.talrolin.microservice.common.vo.ws.WSRequest;

import java.util.List;

public class InitWSRequest extends WSRequest {


	public InitWSRequest() {
	}


	private Campaign playerCampin;

	/**
	 * Null until set; the setter keeps the given list, not a copy.
	 */
	private List<String> activePFSSessionCampaigns;
	
	
	public Campaign getPlayerCampin() {
		return playerCampin;
	}

	public void setPlayerCampin(Campaign playerCampin) {
		this.playerCampin = playerCampin;
	}

	public List<String> getActivePFSSessionCampaigns() {
		return activePFSSessionCampaigns;
	}

	public void setActivePFSSessionCampaigns(List<String> activePFSSessionCampaigns) {
		this.activePFSSessionCampaigns = activePFSSessionCampaigns;
	}}
