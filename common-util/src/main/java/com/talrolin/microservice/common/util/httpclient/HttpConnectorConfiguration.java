/*
 * Holds the mutable settings HttpConnector reads when it builds its client, with defaults of 20
 * connections, 3 retries, 2000 ms connect and socket timeouts, a 1024-byte buffer, socket
 * keep-alive on, a Keep-Alive value of 1000 and security off.
 */
package com.talrolin.microservice.common.util.httpclient;

public class HttpConnectorConfiguration {
	private int maxConnection;
	private int retryCount;
	private int connectionTimeout;
	private int socketTimeout;
	/**
	 * Set at the field rather than in the constructor; used as the connection buffer size in
	 * bytes.
	 */
	private int bufferSize = 1024;
	private boolean socketKeepAlive;
	private long connectionKeepAlive;
	/**
	 * When false, HttpConnector accepts any server certificate and skips hostname checks.
	 */
	private boolean security;
	private String targetUrl;
	private String category;

	public HttpConnectorConfiguration() {
		this.maxConnection = 20;
		this.retryCount = 3;
		this.connectionTimeout = 2000;
		this.socketTimeout = 2000;
		this.socketKeepAlive = true;
		this.connectionKeepAlive = 1000;
		this.security = false;
	}

	/**
	 * This one value serves as both the per-route and the total pool limit.
	 */
	public void setMaxConnection(int maxConnection) {
		this.maxConnection = maxConnection;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	/**
	 * Milliseconds; used both as the request socket timeout and as the socket SO_TIMEOUT.
	 */
	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

	public void setBufferSize(int bufferSize) {
		this.bufferSize = bufferSize;
	}

	public void setSocketKeepAlive(boolean socketKeepAlive) {
		this.socketKeepAlive = socketKeepAlive;
	}

	/**
	 * Sent as the Keep-Alive request header on every call, so a change here applies to an existing
	 * connector's next request.
	 */
	public void setConnectionKeepAlive(long connectionKeepAlive) {
		this.connectionKeepAlive = connectionKeepAlive;
	}

	public void setSecurity(boolean security) {
		this.security = security;
	}

	public int getMaxConnection() {
		return maxConnection;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	public boolean isSocketKeepAlive() {
		return socketKeepAlive;
	}

	public long getConnectionKeepAlive() {
		return connectionKeepAlive;
	}

	public boolean isSecurity() {
		return security;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

}
