/*
 * Flattens the top level of a JSON object into a HashMap of strings, storing each value, nested
 * objects included, as its string form. Blank input gives an empty map, and unparsable input is
 * logged and rethrown as InvalidInputDataException.
 */
package com.talrolin.microservice.common.util.legacy.json;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class JsonToMapTranslator implements IJsonToMapTranslator {

    private static final Logger logger = LoggerFactory.getLogger(JsonToMapTranslator.class);
    
	/**
	 * @return a Map with key and value being String type
	 */
	@Override
	public Map<String, String> jsonToMap(String json) {
		Map<String, String> result = new HashMap<String, String>();

		if(StringUtils.isBlank(json)){
			return result;
		}

		JSONObject jsonObject = null;

		try {
			jsonObject = JSONObject.fromObject(json);
		} catch (Exception e) {
		    logger.error("Failed to translate the request:" + json, e);
			throw new InvalidInputDataException();
		}

		Set<?> jsonKeys = jsonObject.keySet();
		for (Object key : jsonKeys) {
			// Nested values keep their JSON text, so {"a":{"b":1}} maps key a to the string
			// {"b":1}.
			result.put(key.toString(), jsonObject.get(key).toString());
		}
		return result;
	}

}
