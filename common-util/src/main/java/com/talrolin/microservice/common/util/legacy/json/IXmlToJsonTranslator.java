/*
 * Converts an XML string into JSON text.
 */
package com.talrolin.microservice.common.util.legacy.json;

public interface IXmlToJsonTranslator {
	public abstract String xmlToJson(String xmlString);
}
