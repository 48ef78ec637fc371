/*
 * Checks JsonTranslator's static conversions: request JSON to XML, result XML to JSON, JSON to a
 * flat string map, and beans to and from JSON. Blank input yields null or an empty result, while
 * malformed input, or JSON whose root is not GameLogicRequest, must raise
 * InvalidInputDataException.
 */
package com.talrolin.microservice.common.util.legacy.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.talrolin.microservice.common.util.httpclient.HttpConnectorConfiguration;
import com.talrolin.microservice.common.util.httpclient.HttpConnectorRequest;

public class JsonTranslatorTest {

	/**
	 * Passes only when the call throws InvalidInputDataException; a normal return fails the test,
	 * and any other exception propagates.
	 */
	private static void assertInvalid(Runnable call) {
		try {
			call.run();
			fail("expected InvalidInputDataException");
		} catch (InvalidInputDataException expected) {
		}
	}

	@Test
	public void gameLogicRequestJsonToXml() {
		String xml = JsonTranslator.jsonToXml("{\"GameLogicRequest\":{\"Bet\":\"5\","
				+ "\"Wager\":[{\"Line\":\"1\"},{\"Line\":\"2\"}],\"Hold\":[\"1\",\"3\"],\"Pick\":[\"7\"],"
				+ "\"JSONInput\":{\"note\":\"a<b\"}}}");

		// The expected XML orders children alphabetically, repeats an element once per array
		// entry, and keeps JSONInput as escaped JSON text rather than nested elements.
		assertEquals("<GameLogicRequest><Bet>5</Bet><Hold>1</Hold><Hold>3</Hold>"
				+ "<JSONInput>{\"note\":\"a&lt;b\"}</JSONInput><Pick>7</Pick>"
				+ "<Wager><Line>1</Line></Wager><Wager><Line>2</Line></Wager></GameLogicRequest>", xml);
		assertEquals("<GameLogicRequest><Bet>5</Bet></GameLogicRequest>",
				JsonTranslator.jsonToXml("{\"GameLogicRequest\":{\"Bet\":\"5\"}}"));
	}

	@Test
	public void jsonToXmlBlankAndBadInput() {
		assertNull(JsonTranslator.jsonToXml(" "));
		assertInvalid(() -> JsonTranslator.jsonToXml("{not json"));
		assertInvalid(() -> JsonTranslator.jsonToXml("{\"Other\":{\"Bet\":\"5\"}}"));
	}

	@Test
	public void gameServiceResultXmlToJson() {
		String json = JsonTranslator.xmlToJson("<Outcome><Total>3</Total>"
				+ "<Wagers><Wager><Win>1</Win></Wager><Wager><Win>2</Win></Wager></Wagers>"
				+ "<Hold>1</Hold><Hold>3</Hold>"
				+ "<CustomData><Free spins=\"3\"/><X>y</X></CustomData></Outcome>"
				+ "<Picks><Pick>4</Pick><Pick>9</Pick></Picks>");

		// Repeated Wager and Pick elements become arrays under their parent's key, repeated Hold
		// becomes a bare array, CustomData comes back as its inner XML text, and both top-level
		// elements appear as keys.
		assertEquals("{\"Outcome\":{\"Total\":\"3\",\"Wagers\":{\"Wager\":[{\"Win\":\"1\"},{\"Win\":\"2\"}]},"
				+ "\"Hold\":[\"1\",\"3\"],\"CustomData\":\"<Free spins=\\\"3\\\" /><X>y<\\/X>\"},"
				+ "\"Picks\":{\"Pick\":[\"4\",\"9\"]}}", json);
	}

	@Test
	public void xmlToJsonBlankAndBadInput() {
		assertEquals("{}", JsonTranslator.xmlToJson(""));
		assertInvalid(() -> JsonTranslator.xmlToJson("<Outcome><Total>3</Outcome>"));
	}

	@Test
	public void jsonToMapKeepsNestedValuesAsJsonText() {
		Map<String, String> map = JsonTranslator.jsonToMap("{\"a\":\"1\",\"b\":{\"c\":2},\"d\":[1,2]}");

		assertEquals("1", map.get("a"));
		// Nested objects and arrays come back as compact JSON text, not as parsed values.
		assertEquals("{\"c\":2}", map.get("b"));
		assertEquals("[1,2]", map.get("d"));
		assertTrue(JsonTranslator.jsonToMap(null).isEmpty());
		assertInvalid(() -> JsonTranslator.jsonToMap("[1"));
	}

	@Test
	public void beansToAndFromJson() {
		HttpConnectorRequest request = new HttpConnectorRequest();
		request.setUrl("http://127.0.0.1/");
		request.getHeaders().put("X-Game", "slot");

		// Null fields are left out and the keys come out in alphabetical order, so method,
		// parameters, cookies and requestContent are absent.
		assertEquals("{\"asStream\":false,\"headers\":{\"X-Game\":\"slot\"},\"url\":\"http://127.0.0.1/\"}",
				JsonTranslator.convertObjectToJsonString(request));
		assertEquals("", JsonTranslator.convertObjectToJsonString(null));

		Map<String, Object> empty = new HashMap<>();
		empty.put("left", new HashMap<String, String>());
		// A map that holds only an empty map serialises as "{}", so empty nested maps are dropped
		// too.
		assertEquals("{}", JsonTranslator.convertObjectToJsonString(empty));

		HttpConnectorConfiguration configuration = JsonTranslator.convertJsonToObject(
				"{\"maxConnection\":5,\"category\":\"games\"}", HttpConnectorConfiguration.class);
		assertEquals(5, configuration.getMaxConnection());
		assertEquals("games", configuration.getCategory());
	}
}
