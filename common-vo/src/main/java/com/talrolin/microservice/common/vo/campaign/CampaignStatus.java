/*
 * Names the five lifecycle states a campaign can be in.
 */
package com.talrolin.microservice.common.vo.campaign;

public enum CampaignStatus {
	PENDING, ACTIVE, COMPLETED, CANCELED, PAUSED;

}
