/*
 * Lists the outcomes a campaign operation can report, each pairing a numeric code with a fixed
 * message read through getCode and getMessage.
 */
package com.talrolin.microservice.common.vo.campaign;

public enum CampaignResponseType {
	/**
	 * Only SUCCESS carries 201 and every other constant shares 500, so a caller telling failures
	 * apart must compare the constant or its message, not the code.
	 */
	SUCCESS(201, "the service completed successfully."), FAILED(500, "the service failed."),
	CAMPAIGN_INVALID(500, "The campaign is invalid"),
	CAMPAIGN_NOT_MATCH(500, "The parameters does not match the campaign response."),
	UNIQUEID_NOT_RELATED(500, "The uniqueId is not related to the campaign."),
	PAS_WALLET_INVALID(500, "Getting pas wallet is invalid."), DATE_RANGE_INVALID(500, "The date range is invaild."),
	SKINCODE_INVALID(500, "The skincode is invalid"), STATUS_INVALID(500, "The status is invalid");

	private int code;
	private String message;

	private CampaignResponseType(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

}
