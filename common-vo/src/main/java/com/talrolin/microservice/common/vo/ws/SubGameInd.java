/*
 * Pairs yes and no with the one-letter statuses "Y" and "N".
 */
package com.talrolin.microservice.common.vo.ws;

public enum SubGameInd {
	
	YES("Y"),
	NO("N");
	
	private SubGameInd(String status){
		this.mStatus = status;
	}
	private String mStatus;
	
	public String getStatus(){
		return this.mStatus;
	}
}
