/*
 * Abstract request base holding the fields every web-service request shares: user data, a uid, a
 * custom-data cache id, the invokeNss flag and the freespin integration variant. All of these are
 * plain get/set pairs with no validation or defaults beyond Java's.
 */
package com.talrolin.microservice.common.vo.ws;

public abstract class WSRequest{
	
	public static enum FreespinIntegrationType{
		V1,
		V2;
	}
	
	/**
	 * This is null until set; nothing here defaults it to V1 or V2, so readers must handle null.
	 */
	private FreespinIntegrationType freespinIntegrationType;
	private boolean invokeNss;
	private String uid;
	private String customDataCacheId;
	private UserInfo userData;

	public UserInfo getUserData() {
	    return userData;
	  }

	  public void setUserData(UserInfo userData) {
	    this.userData = userData;
	  }
	
	public  FreespinIntegrationType getFreespinIntegrationType() {
		return freespinIntegrationType;
	}
	
	public void setFreespinIntegrationType(FreespinIntegrationType freespinIntegrationType) {
		this.freespinIntegrationType = freespinIntegrationType;
	}
	
	public boolean isInvokeNss() {
	    return invokeNss;
	}
	
	public void setInvokeNss(boolean invokeNss){
	    this.invokeNss = invokeNss;
	}
	
	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}

	public String getCustomDataCacheId() {
		return customDataCacheId;
	}

	public void setCustomDataCacheId(String customDataCacheId) {
		this.customDataCacheId = customDataCacheId;
	}
}
