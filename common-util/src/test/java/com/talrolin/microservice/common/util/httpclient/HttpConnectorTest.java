/*
 * Starts one loopback echo server for the whole class and drives a shared connector against it.
 * The server replies with the method, the query string, the X-Game header, the Cookie header and
 * the body it received, and always sets a session cookie, so each test asserts on that single echo
 * line. The tests cover GET with parameters, headers and cookies, POST bodies sent both ways, and
 * errors for an unsupported method or a bad URL.
 */
package com.talrolin.microservice.common.util.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Runs HttpConnector against an HTTP server on 127.0.0.1 that echoes what it received.
 */
public class HttpConnectorTest {
	private static HttpServer server;
	private static String url;
	private static final HttpConnector connector = new HttpConnector(new HttpConnectorConfiguration());

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the system choose a free port; the real port is read back after start to
		// build the URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			}
			String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()
					+ " header=" + exchange.getRequestHeaders().getFirst("X-Game")
					+ " cookie=" + exchange.getRequestHeaders().getFirst("Cookie")
					+ " body=" + body.toString("UTF-8");
			byte[] response = echo.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Path=/");
			// The exact length goes out as the Content-length header, which the GET test compares
			// with the size of the body.
			exchange.sendResponseHeaders(200, response.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(response);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static HttpConnectorRequest request(String method) {
		HttpConnectorRequest request = new HttpConnectorRequest();
		request.setUrl(url);
		request.setMethod(method);
		return request;
	}

	@Test
	public void getSendsParametersHeadersAndCookiesAndReturnsServerCookies() throws HttpConnectorException {
		// The test expects a lowercase "get" to reach the server as GET.
		HttpConnectorRequest request = request("get");
		request.getParameters().put("line", new String[] { "1", "2" });
		// A parameter whose value array is null is expected to be left out, so the query shows
		// only line=1&line=2.
		request.getParameters().put("ignored", null);
		request.getHeaders().put("X-Game", "slot");
		request.getCookies().put("player", "p1");

		HttpConnectorResponse response = connector.exec(request);

		assertEquals(200, response.getStatusCode());
		assertEquals("GET line=1&line=2 header=slot cookie=player=p1 body=",
				new String(response.getResponseContent(), StandardCharsets.UTF_8));
		// The response cookies are expected to merge the server's session cookie with the player
		// cookie that was sent.
		assertEquals("abc", response.getCookies().get("session"));
		assertEquals("p1", response.getCookies().get("player"));
		assertEquals(String.valueOf(response.getResponseContent().length), response.getHeaders().get("Content-length"));
	}

	@Test
	public void postSendsBodyAsStringOrStream() throws HttpConnectorException {
		// Sends the same POST with asStream off and then on; both must echo the same UTF-8 body,
		// including the non-ASCII euro sign.
		for (boolean asStream : new boolean[] { false, true }) {
			HttpConnectorRequest request = request("POST");
			request.getParameters().put("mode", new String[] { "buy" });
			request.setRequestContent("{\"wager\":\"5 €\"}".getBytes(StandardCharsets.UTF_8));
			request.setAsStream(asStream);

			String echo = new String(connector.exec(request).getResponseContent(), StandardCharsets.UTF_8);

			// No header or cookie was set, so the server's getFirst calls return null, which
			// prints as "null".
			assertEquals("POST mode=buy header=null cookie=null body={\"wager\":\"5 €\"}", echo);
		}
	}

	@Test
	public void otherMethodOrBadUrlThrows() {
		// PUT fails on its method, and GET is given a path containing a space; either way the
		// exception message must name the method.
		for (HttpConnectorRequest request : new HttpConnectorRequest[] { request("PUT"), request("GET") }) {
			if (request.getMethod().equals("GET")) {
				request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/bad path");
			}
			try {
				connector.exec(request);
				fail("expected HttpConnectorException for " + request.getMethod());
			} catch (HttpConnectorException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().contains(request.getMethod()));
			}
		}
	}
}
