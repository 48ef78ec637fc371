package com.talrolin.microservice.extdb.storage.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * One stored value with its concrete key and the time it was saved. Serializable, since Hazelcast
 * serializes map values.
 */
public class RGSExtendDBStorageRecordVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String key;
	private final String value;
	private final Date saved;

	public RGSExtendDBStorageRecordVo(String key, String value, Date saved) {
		this.key = key;
		this.value = value;
		this.saved = saved;
	}

	public String getValue() {
		return value;
	}
}
