/*
 * Checked exception for connector failures, carrying a message and, optionally, the underlying
 * cause.
 */
package com.talrolin.microservice.common.util.httpclient;

public class HttpConnectorException extends Exception {
	private static final long serialVersionUID = 1L;

	public HttpConnectorException(String message) {
		super(message);
	}

	public HttpConnectorException(String message, Throwable cause) {
		super(message, cause);
	}

}
