/*
 * Carries the result of one HttpConnector call: the status code, header and cookie maps, and the
 * full body bytes.
 */
package com.talrolin.microservice.common.util.httpclient;

import java.util.Collections;
import java.util.Map;

public class HttpConnectorResponse {
	private final Map<String, String> headers;
	private final Map<String, String> cookies;
	private final byte[] responseContent;

	private final int statusCode;

	public HttpConnectorResponse(int statusCode, Map<String, String> headers,
			Map<String, String> cookies, byte[] responseContent) {
		// unmodifiableMap gives a read-only view, so later changes to the caller's map still show
		// through; a null map throws NullPointerException.
		this.headers = Collections.unmodifiableMap(headers);
		this.responseContent = responseContent;
		this.cookies = Collections.unmodifiableMap(cookies);
		this.statusCode = statusCode;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public Map<String, String> getCookies() {
		return cookies;
	}

	/**
	 * The array is returned as stored, so every caller shares it and can change it.
	 */
	public byte[] getResponseContent() {
		return responseContent;
	}

	public int getStatusCode() {
		return statusCode;
	}

}
