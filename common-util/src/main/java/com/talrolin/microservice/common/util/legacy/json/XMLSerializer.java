package com.talrolin.microservice.common.util.legacy.json;

import java.io.StringReader;

import net.sf.json.JSON;
import net.sf.json.JSONArray;
import net.sf.json.JSONException;
import net.sf.json.JSONObject;

import nu.xom.Builder;
import nu.xom.Element;
import nu.xom.Elements;

/**
 * json-lib's serializer, which also records the root element name of what it reads and can keep
 * the name of repeated elements that json-lib reads as a bare array.
 */
class XMLSerializer extends net.sf.json.xml.XMLSerializer {

	private boolean keepArrayName;

	/**
	 * When on, an element whose child elements all share one name reads as {name: [..]} instead of
	 * a bare array, so the JSON keeps the shape that the XML had.
	 */
	public void setKeepArrayName(boolean keepArrayName) {
		this.keepArrayName = keepArrayName;
	}

	/**
	 * Reads the xml as json-lib does; afterwards getRootName() returns its root element name.
	 */
	@Override
	public JSON read(String xml) {
		Element root;
		try {
			root = new Builder().build(new StringReader(xml)).getRootElement();
		} catch (Exception e) {
			throw new JSONException(e);
		}
		setRootName(root.getQualifiedName());
		JSON json = super.read(xml);
		return keepArrayName ? (JSON) keepArrayName(root, json) : json;
	}

	/**
	 * Walks the element beside the value json-lib read from it and names the arrays it made.
	 */
	private Object keepArrayName(Element element, Object value) {
		Elements children = element.getChildElements();
		if (value instanceof JSONArray && children.size() > 0) {
			JSONArray array = (JSONArray) value;
			String childName = children.get(0).getQualifiedName();
			for (int i = 0; i < children.size(); i++) {
				array.set(i, keepArrayName(children.get(i), array.get(i)));
			}
			return new JSONObject().element(childName, array);
		}
		if (value instanceof JSONObject && !((JSONObject) value).isNullObject()) {
			JSONObject object = (JSONObject) value;
			for (int i = 0; i < children.size(); i++) {
				String name = children.get(i).getQualifiedName();
				Elements sameName = element.getChildElements(children.get(i).getLocalName(), children.get(i).getNamespaceURI());
				Object child = object.get(name);
				if (sameName.size() == 1) {
					object.element(name, keepArrayName(children.get(i), child));
				} else if (sameName.get(0) == children.get(i) && child instanceof JSONArray) {
					JSONArray array = (JSONArray) child;
					for (int j = 0; j < sameName.size(); j++) {
						array.set(j, keepArrayName(sameName.get(j), array.get(j)));
					}
				}
			}
		}
		return value;
	}
}
