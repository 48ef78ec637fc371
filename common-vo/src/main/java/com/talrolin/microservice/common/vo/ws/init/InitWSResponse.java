/*
 * Init reply telling whether the player must pick a play mode, plus the player's campaign.
 */
package com.talrolin.microservice.common.vo.ws.init;

import com.talrolin.microservice.common.vo.campaign.Campaign;
import com.talrolin.microservice.common.vo.ws.WSResponse;

public class InitWSResponse extends WSResponse {

	public InitWSResponse() {
	}
	
	/**
	 * False by default, so the field has to be set explicitly to require a choice.
	 */
	private boolean needSelectPlayMode;
	private Campaign playerCampin;
	

	
	public boolean isNeedSelectPlayMode() {
		return needSelectPlayMode;
	}

	public void setNeedSelectPlayMode(boolean needSelectPlayMode) {
		this.needSelectPlayMode = needSelectPlayMode;
	}

	public Campaign getPlayerCampin() {
		return playerCampin;
	}

	public void setPlayerCampin(Campaign playerCampin) {
		this.playerCampin = playerCampin;
	}


}
