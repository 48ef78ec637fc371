/*
 * Collects player protection limit messages in the order added, exposing the live list and a
 * shortcut to its first entry.
 */
package com.talrolin.microservice.common.vo.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayerProtectionLimitInfo implements Serializable {
	private static final long serialVersionUID = 1200623732112808528L;
	private List<PlayerProtectionLimitMsg> messages = new ArrayList<PlayerProtectionLimitMsg>();

	public List<PlayerProtectionLimitMsg> getMessages() {
		return messages;
	}

	public void addMessages(PlayerProtectionLimitMsg message) {
		messages.add(message);
	}

	public PlayerProtectionLimitMsg getfirstMessage() {
		// Returns null rather than throwing when no message has been added yet.
		return (messages.size() == 0) ? null : messages.get(0);
	}

}
