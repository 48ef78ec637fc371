/*
 * Names the three client channels and converts them to and from strings, with getDefaultIfNull
 * falling back to INT whenever a value is missing or unrecognised.
 */
package com.talrolin.microservice.common.vo.ws;

public enum ChannelEnum {
	INT,TAB,MOB;

	public static ChannelEnum fromString(String channel) {
        try {
        	// valueOf is exact and case-sensitive; null throws NullPointerException and unknown
        	// text throws IllegalArgumentException, both caught here, so "MOB" gives MOB but "mob"
        	// or null gives null.
        	return valueOf(channel);
        } catch (Exception e) {
            return null;
        }
    }

	public static String getString(ChannelEnum channel) {
		try {
			if (null == channel) {
				return null;
			} else {
				return channel.toString();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static ChannelEnum getDefaultIfNull(ChannelEnum channel) {
		// getString returns null only for a null channel, so this yields INT for null and the
		// given channel otherwise.
		String dbCode = getString(channel);
		if (null == dbCode) {
			return ChannelEnum.INT;
		} else {
			return channel;
		}
	}
	
	public static ChannelEnum getDefaultIfNull(String channel) {
		// Example: "TAB" gives TAB, while "tab", "WEB" or null all give INT.
		ChannelEnum chnlEnum = ChannelEnum.fromString(channel);
		if (null == chnlEnum) {
			return ChannelEnum.INT;
		} else {
			return chnlEnum;
		}
	}
}
