/*
 * Converts JSON text into an XML string.
 */
package com.talrolin.microservice.common.util.legacy.json;

public interface IJsonToXmlTranslator {
	public abstract String jsonToXml(String jsonString);
}
