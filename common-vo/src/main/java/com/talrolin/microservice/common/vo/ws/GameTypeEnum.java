/*
 * Maps each game type to a one-letter code and back, using a static map filled once from the
 * constants at class load.
 */
package com.talrolin.microservice.common.vo.ws;

import java.util.HashMap;
import java.util.Map;

public enum GameTypeEnum {
	SLOT("S"), TABLE("T"), LOTTERY("L"), VIDEO("V"), SKILL("Z");

	private String type;

	GameTypeEnum(String typeStr) {
		this.type = typeStr;
	}

	public String getType() {
		return type;
	}

	/**
	 * Filled in the static block rather than in the constructor because an enum constructor may
	 * not touch this static field; the declaration runs before that block, so the map exists when
	 * it is filled.
	 */
	private static final Map<String, GameTypeEnum> dbMap = new HashMap<String, GameTypeEnum>();

	static {
		for (GameTypeEnum type : values()) {
			dbMap.put(type.getType(), type);
		}
	}

	public static GameTypeEnum fromString(String typeStr) {
		// Looks up by code only: "S" gives SLOT, but "SLOT", an unknown code or null gives null.
		return dbMap.get(typeStr);
	}
	
	public static String getString(GameTypeEnum gameType) {
		return (null==gameType) ? null :  gameType.getType();
	}
	

	/**
	 * The first four lines print the constants found by their codes; the last four pass names
	 * instead of codes and so print null each time.
	 */
	public static void main(String[] args) {
		System.out.println(fromString(SLOT.getType()));
		System.out.println(fromString(TABLE.getType()));
		System.out.println(fromString(LOTTERY.getType()));
		System.out.println(fromString(VIDEO.getType()));

		System.out.println(fromString(SLOT.name()));
		System.out.println(fromString(TABLE.name()));
		System.out.println(fromString(LOTTERY.name()));
		System.out.println(fromString(VIDEO.name()));
	}

}
