package com.talrolin.microservice.common.vo.ws;

import java.io.Serializable;
import java.util.Map;

/**
 * One choice offered to the player on a PlayerProtectionLimitMsg, with optional parameters.
 */
public class PlayerProtectionLimitAction implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum ActionType {
		CONTINUE, VIEW_ACCOUNT_HISTORY, CLOSE
	}

	private ActionType type;
	// May be null when the action takes no parameters
	private Map<String, String> parameters;

	public ActionType getType() {
		return type;
	}

	public void setType(ActionType type) {
		this.type = type;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}

}
