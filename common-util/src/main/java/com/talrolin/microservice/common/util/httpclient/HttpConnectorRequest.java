/*
 * Mutable description of one HTTP call: the target URL, the method name, optional body bytes, a
 * stream flag, and maps of parameters, headers and cookies. The three maps start empty and have no
 * setters, so callers fill them through the live maps that the getters return.
 */
package com.talrolin.microservice.common.util.httpclient;

import java.util.HashMap;
import java.util.Map;

public class HttpConnectorRequest {
	private String url;
	private String method;
	private byte[] requestContent;
	private boolean asStream;
	/**
	 * Each parameter name maps to an array, so one name can carry several values.
	 */
	private Map<String, String[]> parameters = new HashMap<>();
	private Map<String, String> headers = new HashMap<>();
	private Map<String, String> cookies = new HashMap<>();

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public byte[] getRequestContent() {
		return requestContent;
	}

	public void setRequestContent(byte[] requestContent) {
		this.requestContent = requestContent;
	}

	public boolean isAsStream() {
		return asStream;
	}

	public void setAsStream(boolean asStream) {
		this.asStream = asStream;
	}

	public Map<String, String[]> getParameters() {
		return parameters;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public Map<String, String> getCookies() {
		return cookies;
	}

}
