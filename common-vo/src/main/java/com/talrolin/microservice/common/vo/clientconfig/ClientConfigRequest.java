/*
 * Gathers the values a client configuration lookup is keyed on: software, skin and player
 * identifiers plus channel, currency, presentation, technology and nSCode. Each field is a string
 * that stays null until its setter is called, and none is checked.
 */
package com.talrolin.microservice.common.vo.clientconfig;

public class ClientConfigRequest {

	private String softwareId;
	private String skinCode;
	private String uniqueId;

	private String channel;
	private String currency;
	private String presentation;
	private String technology;
	/**
	 * The accessors for this field are getNSCode and setNSCode; under JavaBeans naming the first
	 * two capitals keep the property name as NSCode rather than nSCode, which matters to anything
	 * that maps by property name.
	 */
	private String nSCode;

	public String getSoftwareId() {
		return softwareId;
	}

	public String getSkinCode() {
		return skinCode;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String getChannel() {
		return channel;
	}

	public String getCurrency() {
		return currency;
	}

	public String getPresentation() {
		return presentation;
	}

	public String getTechnology() {
		return technology;
	}

	public String getNSCode() {
		return nSCode;
	}

	public void setSoftwareId(String softwareId) {
		this.softwareId = softwareId;
	}

	public void setSkinCode(String skinCode) {
		this.skinCode = skinCode;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setPresentation(String presentation) {
		this.presentation = presentation;
	}

	public void setTechnology(String technology) {
		this.technology = technology;
	}

	public void setNSCode(String nSCode) {
		this.nSCode = nSCode;
	}

}
