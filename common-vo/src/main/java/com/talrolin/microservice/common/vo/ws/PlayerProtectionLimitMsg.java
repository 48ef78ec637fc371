/*
 * Holds one player protection message made of readable text, a type string and a list of actions,
 * each built from an action type and an optional map of string parameters.
 */
package com.talrolin.microservice.common.vo.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerProtectionLimitMsg implements Serializable {
	private static final long serialVersionUID = 2308772733460594409L;
	// Human readable info
	private String massage;
	// Description type
	private String type;
	// Actions
	private List<PlayerProtectionLimitAction> actions = new ArrayList<PlayerProtectionLimitAction>();

	public String getMassage() {
		return massage;
	}

	public void setMassage(String massage) {
		this.massage = massage;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<PlayerProtectionLimitAction> getActions() {
		return actions;
	}

	// Without parameters
	public void addAction(PlayerProtectionLimitAction.ActionType actionType) {
		// Delegates with null parameters, so actions added this way carry no parameter map.
		addAction(actionType, null);
	}

	public void addAction(PlayerProtectionLimitAction.ActionType actionType, Map<String, String> parameters) {
		// A new action object is made on every call and appended, so adding the same type twice
		// gives two entries in the list.
		PlayerProtectionLimitAction action = new PlayerProtectionLimitAction();
		action.setType(actionType);
		action.setParameters(parameters);
		actions.add(action);
	}

}
