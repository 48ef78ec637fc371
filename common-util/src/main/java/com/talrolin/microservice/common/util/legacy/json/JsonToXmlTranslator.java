package com.talrolin.microservice.common.util.legacy.json;

import net.sf.json.JSONObject;

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Node;
import nu.xom.Nodes;
import nu.xom.ParentNode;
import nu.xom.Text;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class JsonToXmlTranslator implements IJsonToXmlTranslator {

	private static final Logger logger = LoggerFactory.getLogger(JsonToXmlTranslator.class);
	
	@Override
	public String jsonToXml(String json) {

		// Stays null for blank input.
		String response = null;

		try {
			if (StringUtils.isNotBlank(json)) {
				XMLSerializer xmlSerialiser = new XMLSerializer();

				JSONObject jsonObject = JSONObject.fromObject(json);
				
				xmlSerialiser.setTypeHintsEnabled(false);

				String[] expandableProperties = { "Wager", "Hold", "Pick" };
				xmlSerialiser.setExpandableProperties(expandableProperties);
								
				// look for lottery JSON input in the request object
				JSONObject lotteryJsonInput = getLotteryJsonInput(jsonObject);
				
				// The JSONInput content is held back as a JSON string and the object emptied, so
				// the serializer writes an empty JSONInput element instead of turning its fields
				// into XML. The string is put back as text after parsing.
				String lotteryJsonInputCopy = null;
				
				if(lotteryJsonInput != null){
					// make a copy of the Lottery JSON input object						
					lotteryJsonInputCopy = lotteryJsonInput.toString();
					
					// clear out the Lottery Json Input in the object to be translated to xml
					lotteryJsonInput.clear();
				} 
							
				String xmlString = xmlSerialiser.write(jsonObject);

				// parse the serialized xml so the emptied JSONInput tag can be filled again
				Builder parser = new Builder();
				Document doc = parser.build(xmlString, null);

				Element element = doc.getRootElement();

				// make sure the message is valid
				if (element.getChildCount() != 1) {
					String exMsg = "Garbled message";
					logger.error(exMsg);
					throw new Exception(exMsg);
				}
							
				if(lotteryJsonInputCopy != null){					
					// add a child JSONInput populated with Lottery JSON input to the GameLogicRequest node
					addLotteryJSONInputToGameLogicRequest(element.getChild(0), lotteryJsonInputCopy);
				}
			
				// Output omits the serializer's root element and starts at its single child.
				response = element.getChild(0).toXML();
			}
		} catch (Exception e) {
		    logger.error("Failed to translate the request:" + json, e);
			throw new InvalidInputDataException();
		}

		return response;
	}
	
	private JSONObject getLotteryJsonInput(JSONObject gameLogicRequestJsonObj){
		// Expects a GameLogicRequest object at the top level; JSONInput, when present, must be an
		// object.
		return (JSONObject)((JSONObject)gameLogicRequestJsonObj.get("GameLogicRequest")).get("JSONInput");		
	}
	
	private void addLotteryJSONInputToGameLogicRequest(Node gameLogicRequestNode, String lotteryJSONInput){	
		Nodes jsonInputNodes = gameLogicRequestNode.query("JSONInput");
		
		// With no JSONInput element in the XML, the held-back JSON is dropped.
		if(jsonInputNodes.size() > 0){
			ParentNode jsonInputNode = (ParentNode)jsonInputNodes.get(0);
			// As a Text node the JSON is escaped when written, so characters like < and & do not
			// break the XML.
			Text jsonInputStringNode = new Text(lotteryJSONInput);
			jsonInputNode.appendChild(jsonInputStringNode);
		}		
	}

}
