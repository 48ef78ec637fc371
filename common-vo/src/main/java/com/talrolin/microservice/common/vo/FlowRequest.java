/*
 * Carries a string payload together with a map of extra string headers, as a plain mutable holder
 * read and written through getters and setters.
 */
package com.talrolin.microservice.common.vo;

import java.util.HashMap;
import java.util.Map;

public class FlowRequest {

	private Map<String, String> extensionHeaders;

	private String payload;

	public FlowRequest() {
		super();
		// The header map starts empty so callers can put entries without a null check;
		// setExtensionHeaders swaps in the given reference, so passing null brings the null back.
		extensionHeaders = new HashMap<String, String>();
	}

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

}
