/*
 * Static entry point that sends JSON-to-XML, JSON-to-map and XML-to-JSON conversions to one shared
 * translator instance each, and converts beans to and from JSON through json-lib. When a bean is
 * serialized, properties that are null or empty maps are left out.
 */
package com.talrolin.microservice.common.util.legacy.json;

import java.util.Map;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.PropertyFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonTranslator {
	/**
	 * The translators keep no fields besides a logger, so one instance of each serves all calls.
	 */
	private static IJsonToMapTranslator jsonToMapTranslator = new JsonToMapTranslator();
	private static IXmlToJsonTranslator xmlToJsonTranslator = new XmlToJsonTranslator();
	private static IJsonToXmlTranslator jsonToXmlTranslator = new JsonToXmlTranslator();
	private static final Logger logger = LoggerFactory.getLogger(JsonTranslator.class);

	/**
	 * Blank input gives null here, while xmlToJson gives {} for blank input.
	 */
	public static String jsonToXml(String json) {
		return jsonToXmlTranslator.jsonToXml(json);
	}

	public static Map<String, String> jsonToMap(String body) {
		return jsonToMapTranslator.jsonToMap(body);
	}
	
	public static String xmlToJson(String xml) {
		return xmlToJsonTranslator.xmlToJson(xml);
	}
	
	public static String convertObjectToJsonString(Object obj){
		// Null gives an empty string rather than "{}".
		if (obj == null){
			return "";
		}
		JsonConfig jsonConfig = new JsonConfig();
		
		// The filter returns true for each property to leave out: null values and Maps with no
		// entries. A bean whose only fields are a null name and an empty map therefore comes out
		// as {}.
		jsonConfig.setJsonPropertyFilter(new PropertyFilter() {
		
			@SuppressWarnings("rawtypes")
			public boolean apply(Object source, String name, Object value) {
				if (value == null){
					return true;
				}else if (value instanceof java.util.Map){
					try {
						Map<String, String> map = (Map)value;
						if (map.isEmpty()){
							return true;
						}else{
							return false;
						}
					} catch (Exception e) {
						logger.error(
								"error when cast value to map for field -- " + name, e);
						e.printStackTrace();
						return false;
					}		
				} else {
					return false;
				}
			}
		});
		
		JSONObject jsonObj = JSONObject.fromObject(obj, jsonConfig);
		return jsonObj.toString();
	}

	public static <T> T convertJsonToObject(String json, Class<T> objClass){
		
		// No blank check here; parse and bean-mapping errors reach the caller as thrown by
		// json-lib.
		JSONObject jsonObject = JSONObject.fromObject(json);
		
		// The cast is unchecked; json-lib builds the objClass instance from the object's keys.
		return (T)JSONObject.toBean(jsonObject, objClass);
	}
}
