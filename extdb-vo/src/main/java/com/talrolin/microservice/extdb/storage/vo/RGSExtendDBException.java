/*
 * A checked exception whose constructors each pass their arguments unchanged to the matching
 * Exception constructor.
 */
package com.talrolin.microservice.extdb.storage.vo;

public class RGSExtendDBException extends Exception {
	private static final long serialVersionUID = 1L;

	public RGSExtendDBException() {
		super();
	}

	/**
	 * Per Throwable, these flags decide whether suppressed exceptions are recorded and whether the
	 * stack trace can be written.
	 */
	public RGSExtendDBException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public RGSExtendDBException(String message, Throwable cause) {
		super(message, cause);
	}

	public RGSExtendDBException(String message) {
		super(message);
	}

	public RGSExtendDBException(Throwable cause) {
		super(cause);
	}

}
