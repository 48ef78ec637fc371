/*
 * Converts an XML fragment into a single JSON object. The fragment is wrapped in a
 * GameServiceResult element and parsed with XOM. Each top-level element is then converted on its
 * own by the serializer and stored under the root name the serializer reports. A CustomData child
 * is detached before conversion, and its child elements' raw XML is added back as one string
 * field, so it is not converted. Blank input yields "{}", and any failure is logged and rethrown
 * as InvalidInputDataException.
 */
package com.talrolin.microservice.common.util.legacy.json;

import javax.xml.parsers.SAXParserFactory;

import net.sf.json.JSON;
import net.sf.json.JSONObject;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Elements;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.XMLReader;

/**
 * Util class to convert xml to json
 */
class XmlToJsonTranslator implements IXmlToJsonTranslator {
    private static final String CUSTOMDATA_KEY = "CustomData";
    private static final String WRAPPER_HEAD = "<GameServiceResult>";
    private static final String WRAPPER_TAIL = "</GameServiceResult>";
    private static final Logger logger = LoggerFactory.getLogger(XmlToJsonTranslator.class);

    @Override
    public String xmlToJson(String result) {
        try {
            JSONObject responseObject = new JSONObject();
            if (StringUtils.isNotBlank(result)) {
                XMLSerializer xmlSerializer = new XMLSerializer();

                // Wrapping lets several sibling elements, such as <A/><B/>, parse as one document,
                // so each sibling becomes its own key.
                result = wrap(result);

                xmlSerializer.setKeepArrayName(true);
                // The input is wrapped in a single top-level element; each sub-element is
                // converted on its own and stored in the response under its root name.
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
                // With external entities off, the parser does not load content that the input's
                // DTD refers to outside the string.
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                Builder parser = new Builder(xmlReader);
                Document doc = parser.build(result, null);

                Element root = doc.getRootElement();

                // get all sub-elements
                Elements children = root.getChildElements();

                for (int i = 0; i < children.size(); i++) {
                    Element child = children.get(i);
                    // Only the first CustomData child is removed; any further ones stay and are
                    // converted with the rest of the element.
                    Elements customDataElem = child.getChildElements(CUSTOMDATA_KEY);
                    Element customDataElemNode = null;
                    if (customDataElem != null && customDataElem.size() > 0) {
                        customDataElemNode = customDataElem.get(0);
                        child.removeChild(customDataElemNode);
                        logger.debug("Got " + CUSTOMDATA_KEY + " node in response [{}]",
                                customDataElemNode.toXML());
                    }

                    String xml = child.toXML();
                    logger.debug("Convert sub element [{}] with content [{}].", i, xml);

                    xmlSerializer.setTypeHintsEnabled(false);

                    JSON remoteObject = xmlSerializer.read(xml);

                    String rootName = xmlSerializer.getRootName();

                    if (customDataElemNode != null) {
                        StringBuilder customDataVal = new StringBuilder();
                        Elements customDataChildren = customDataElemNode.getChildElements();
                        for (int j = 0; j < customDataChildren.size(); j++) {
                            customDataVal.append(customDataChildren.get(j).toXML());
                        }
                        // If CustomData held only text and no child elements, this string stays
                        // empty, no CustomData key is added, and that text is lost.
                        if (StringUtils.isNotBlank(customDataVal.toString())) {
                            logger.debug("Set " + CUSTOMDATA_KEY + " in response [{}], [{}]",
                                    CUSTOMDATA_KEY, customDataVal);
                            // The cast expects the converted element to be a JSON object; anything
                            // else fails here and ends in the catch block.
                            remoteObject =
                                    ((JSONObject) remoteObject).element(CUSTOMDATA_KEY,
                                            customDataVal.toString());
                        }
                    }

                    responseObject.element(rootName, remoteObject);
                }
            }
            return responseObject.toString();
        } catch (Exception e) {
            // Here result may already be in its wrapped form, so the logged text can include the
            // GameServiceResult tags.
            logger.error("Failed to translate the xml." + result, e);
            throw new InvalidInputDataException();
        }
    }

    /**
     * Returns an empty string for blank input instead of an empty wrapper; for example, "<a/>"
     * becomes "<GameServiceResult><a/></GameServiceResult>".
     */
    public String wrap(String result) {
        StringBuilder bf = new StringBuilder();
        if (StringUtils.isNotBlank(result)) {
            bf.append(WRAPPER_HEAD).append(result).append(WRAPPER_TAIL);
        }

        return bf.toString();
    }
}
