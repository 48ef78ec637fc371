/*
 * Wraps one pooled Apache HttpClient, built once in the constructor from an
 * HttpConnectorConfiguration, and uses it to send the GET and POST requests described by
 * HttpConnectorRequest. exec turns the request URL and parameters into a URI, picks the method and
 * body, then hands off to concreteExec. concreteExec adds headers, cookies and a Keep-Alive
 * header, runs the call, and copies the status, headers, cookies and whole body into an
 * HttpConnectorResponse. The client and its connection pool are shared by all calls, while each
 * call gets its own cookie store and context.
 */
package com.talrolin.microservice.common.util.httpclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.config.ConnectionConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.config.SocketConfig;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.cookie.ClientCookie;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.ssl.TrustStrategy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpConnector {

	private Logger logger = LoggerFactory.getLogger(HttpConnector.class);

	/**
	 * Created once in the constructor and reused by every exec call; it owns the connection pool,
	 * so one connector should be kept and shared.
	 */
	private CloseableHttpClient httpClient;
	
	private HttpConnectorConfiguration configuration;
	
	/**
	 * Creates the connector.
	 * 
	 * <p>
	 * Create a HttpClient according to the configuration, normally keeps the
	 * HttpClient instance in your program.
	 * </p>
	 * 
	 * @param configuration - the HttpConnectorConfiguration used to build the
	 *               underlying HttpClient.
	 */
	public HttpConnector(HttpConnectorConfiguration configuration) {
		this.configuration = configuration;
		SSLContext sslContext = null;

		// With security off, the SSL context accepts every certificate chain; with it on, the
		// JVM's default SSL context is used.
		if (!configuration.isSecurity()) {
			// TrustStrategy for the HTTPS connection which doesn't care the
			// certificates and hostname.
			TrustStrategy trustStrategy = new TrustStrategy() {

				public boolean isTrusted(X509Certificate[] chain, String authType) throws CertificateException {
					return true;
				}

			};
			try {
				sslContext = SSLContexts.custom().loadTrustMaterial(trustStrategy).build();
			} catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
				logger.error("Fail to create HttpConnector instance", e);
				throw new IllegalStateException("Fail to create HttpConnector[un-security].", e);
			}
		} else {
			try {
				sslContext = SSLContext.getDefault();
			} catch (NoSuchAlgorithmException e) {
				logger.error("Fail to create HttpConnector instance", e);
				throw new IllegalStateException("Fail to create HttpConnector[security].", e);
			}

		}

		// Hostname checking follows the same flag: the default verifier when security is on, the
		// no-op verifier otherwise.
		SSLConnectionSocketFactory sslConnectionSocketFactory = new SSLConnectionSocketFactory(sslContext,
				configuration.isSecurity() ? SSLConnectionSocketFactory.getDefaultHostnameVerifier()
						: NoopHostnameVerifier.INSTANCE);
		// Only the http and https schemes are registered, so a URL with any other scheme cannot
		// get a connection from the pool.
		Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
				.register("https", sslConnectionSocketFactory)
		        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build();

		PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager(
				socketFactoryRegistry);
		// The same limit is used per route and in total, so with the default of 20 a single host
		// can take up the whole pool.
		connectionManager.setDefaultMaxPerRoute(configuration.getMaxConnection());
		connectionManager.setMaxTotal(configuration.getMaxConnection());

		// Redirects are off, so a 3xx status reaches the caller unchanged; both timeouts are in
		// milliseconds.
		RequestConfig requestConfig = RequestConfig.custom().setRedirectsEnabled(false)
				.setConnectTimeout(configuration.getConnectionTimeout()).setSocketTimeout(configuration.getSocketTimeout())
				.setCookieSpec(CookieSpecs.DEFAULT).build();

		ConnectionConfig connectionConfig = ConnectionConfig.custom().setCharset(Charset.forName("UTF-8"))
				.setBufferSize(configuration.getBufferSize()).build();

		SocketConfig socketConfig = SocketConfig.custom().setSoKeepAlive(configuration.isSocketKeepAlive())
				.setSoTimeout(configuration.getSocketTimeout()).build();

		// Use the default ConnectionKeepAliveStrategy
		ConnectionKeepAliveStrategy connectionKeepAliveStrategy = new DefaultConnectionKeepAliveStrategy();
		// The retry handler retries up to retryCount times on I/O failure and, because its second
		// argument is true, also retries requests that were already sent, POST included.
		httpClient = HttpClientBuilder.create().setDefaultHeaders(null).setKeepAliveStrategy(connectionKeepAliveStrategy)
				.setConnectionManager(connectionManager)
				.setRetryHandler(new DefaultHttpRequestRetryHandler(configuration.getRetryCount(), true))
				.setDefaultRequestConfig(requestConfig).setDefaultConnectionConfig(connectionConfig)
				.setDefaultSocketConfig(socketConfig).build();
	}

	/**
	 * Execute the specified request.
	 * 
	 * @param requestInfo - the request information which include the URL,
	 *                    parameters, content, headers and cookies. The method
	 *                    should be the GET or POST. When the method is "GET", we
	 *                    can ignore the content.
	 * @return the response after executed.
	 * @throws HttpConnectorException if the URI is malformed, the method is not
	 *                    supported or the request fails.
	 */
	public HttpConnectorResponse exec(HttpConnectorRequest requestInfo) throws HttpConnectorException {
		URI targetUri = null;

		//Create the URI according to the request
		try {
			// Parameters are appended to any query the URL already has; each value of a
			// multi-valued entry becomes its own pair, so a -> [1, 2] gives ?a=1&a=2.
			URIBuilder uriBuilder = new URIBuilder(requestInfo.getUrl());
			for (Entry<String, String[]> requestParamEntry : requestInfo.getParameters().entrySet()) {
				if (requestParamEntry.getValue() == null) {
					logger.debug("The parameter: " + requestParamEntry.getKey() + " value is null, ignore it.");
					continue;
				}
				for (String value : requestParamEntry.getValue()) {
					uriBuilder.addParameter(requestParamEntry.getKey(), value);
				}
			}
			targetUri = uriBuilder.build();
		} catch (URISyntaxException e) {
			throw new HttpConnectorException("The request uri format is not correct(" + requestInfo.getMethod() + ").",
					e);
		}
		logger.debug("The target url is: " + targetUri);

		//Exec request according to the method. (Based on Apache HttpComponent, HttpRequestBase includes the HttpGet and HttpPost.)
		switch (requestInfo.getMethod().toUpperCase()) {
		case IHttpClientConstant.HTTP_METHOD_GET:
			HttpGet httpClientGetRequest = new HttpGet();
			httpClientGetRequest.setURI(targetUri);

			return concreteExec(requestInfo, httpClientGetRequest);
		case IHttpClientConstant.HTTP_METHOD_POST:
			HttpPost httpClientPostRequest = new HttpPost();
			httpClientPostRequest.setURI(targetUri);
			// With no content the POST goes out without a body.
			if (requestInfo.getRequestContent() != null) {
				if (requestInfo.isAsStream()) {
					ByteArrayInputStream postStream = new ByteArrayInputStream(requestInfo.getRequestContent());
					// The entity is built without a known length (-1), so no Content-Length comes
					// from the entity itself.
					InputStreamEntity postStreamEntity = new InputStreamEntity(postStream);
					httpClientPostRequest.setEntity(postStreamEntity);
				} else {
					// The bytes are decoded and re-encoded as UTF-8, and StringEntity supplies a
					// text/plain; charset=UTF-8 content type, which a caller-supplied Content-Type
					// header takes precedence over.
					StringEntity postBody = new StringEntity(new String(requestInfo.getRequestContent(), Charset.forName("UTF-8")),Charset.forName("UTF-8"));
					httpClientPostRequest.setEntity(postBody);
				}
			}

			return concreteExec(requestInfo, httpClientPostRequest);
		default:
			throw new HttpConnectorException("The request method is not supported by the connector: "
					+ requestInfo.getMethod());
		}
	}

	/**
	 * Runs a prepared GET or POST and converts the Apache response into an HttpConnectorResponse;
	 * the body is read fully into memory before the response is closed.
	 */
	private HttpConnectorResponse concreteExec(HttpConnectorRequest connectorRequestInfo,
			HttpRequestBase httpClientRequest) throws HttpConnectorException {
		for (Entry<String, String> headerEntry : connectorRequestInfo.getHeaders().entrySet()) {
			httpClientRequest.addHeader(headerEntry.getKey(), headerEntry.getValue());
		}

		//Set the cookie into the HttpRequest
		HttpContext context = new BasicHttpContext();
		// A fresh cookie store per call means cookies never carry over from one exec call to the
		// next.
		BasicCookieStore store = new BasicCookieStore();
		for (Entry<String, String> cookieEntry : connectorRequestInfo.getCookies().entrySet()) {
			BasicClientCookie cookie = new BasicClientCookie(cookieEntry.getKey(), cookieEntry.getValue());
			// Each cookie is bound to the target host, and the domain attribute is recorded so the
			// cookie counts as having an explicit domain.
			cookie.setDomain(httpClientRequest.getURI().getHost());
			cookie.setAttribute(ClientCookie.DOMAIN_ATTR, Boolean.TRUE.toString());
			store.addCookie(cookie);
		}
		context.setAttribute(ClientContext.COOKIE_STORE, store);

		HttpConnectorResponse response = null;
		CloseableHttpResponse httpClientResponse = null;
		// This runs after the caller's headers are copied, so setHeader replaces any Keep-Alive
		// header the caller supplied; the value is read from the configuration on each call.
		httpClientRequest.setHeader("Keep-Alive", Long.toString(configuration.getConnectionKeepAlive()));

		try {
			httpClientResponse = httpClient.execute(httpClientRequest, context);
			StatusLine responseStatusLine = httpClientResponse.getStatusLine();
			ByteArrayOutputStream responseOutputStream = new ByteArrayOutputStream();

			try {
				// Responses without a body (e.g. 204) carry no entity
				if (httpClientResponse.getEntity() != null) {
					// A response without an entity leaves the buffer empty, so the content becomes
					// a zero-length array rather than null.
					httpClientResponse.getEntity().writeTo(responseOutputStream);
				}
			} catch (ParseException | IOException e) {
				throw new HttpConnectorException("Fail to parse the http response.", e);
			}
			
			//Copy all headers into the map
			Header[] allHeaders = httpClientResponse.getAllHeaders();
			Map<String, String> headers = new HashMap<>();
			for (Header header : allHeaders) {
				// HashMap put keeps only the last value when a header name repeats, for example
				// two Set-Cookie lines.
				headers.put(header.getName(), header.getValue());
			}
			
			//Copy all cookies into the map
			Map<String, String> cookiesInResponse = new HashMap<>();
			// This is the same store handed to the client through the context, so it holds the
			// request's own cookies plus any the client accepted from the response.
			for (Cookie cookie : store.getCookies()) {
				cookiesInResponse.put(cookie.getName(), cookie.getValue());
			}
			response = new HttpConnectorResponse(responseStatusLine.getStatusCode(), headers, cookiesInResponse, responseOutputStream.toByteArray());

		} catch (IOException e) {
			// An I/O failure left over after the retry handler gives up surfaces here as
			// HttpConnectorException.
			throw new HttpConnectorException("Fail to execute " + httpClientRequest.getMethod() + " request.", e);

		} finally {
			// Closing releases the connection back to the pool; a close failure is only logged, so
			// a response already built is still returned.
			try {
				if (httpClientResponse != null) {
					httpClientResponse.close();
				}
			} catch (IOException e) {
				logger.error("Fail to close http connection because of exception.", e);
			}

		}
		return response;
	}

	/**
	 * Returns the live configuration object; only connectionKeepAlive is reread per request, while
	 * the other settings were fixed into the client at construction.
	 */
	public HttpConnectorConfiguration getConfiguration() {
		return configuration;
	}

}
