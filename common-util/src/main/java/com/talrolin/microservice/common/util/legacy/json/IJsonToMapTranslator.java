/*
 * Turns JSON text into a map of String keys to String values.
 */
package com.talrolin.microservice.common.util.legacy.json;

import java.util.Map;

public interface IJsonToMapTranslator {

	public abstract Map<String, String> jsonToMap(String jsonString);

}
