/*
 * Mutable value object whose four fields all start null; each setter stores exactly what it is
 * given.
 */
package com.talrolin.microservice.common.vo;

import java.util.Map;

/**
 * Response value object holding a string payload, its extension headers, a status and an error
 * message.
 */
public class FlowResponse {

	/**
	 * Only two values exist, so a response whose status was never set holds null instead.
	 */
	public enum Status {
		SUCCESS, FAILURE
	}

	/**
	 * The setter keeps the caller's own map, so later changes to that map show through here.
	 */
	private Map<String, String> extensionHeaders;

	private String payload;

	private Status status;

	private String errorMessage;

	public Map<String, String> getExtensionHeaders() {
		return extensionHeaders;
	}

	public void setExtensionHeaders(Map<String, String> extensionHeaders) {
		this.extensionHeaders = extensionHeaders;
	}

	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
