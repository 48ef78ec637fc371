/*
 * Describes a wallet to be imported and extends Message, so the shared identifiers travel with the
 * wallet data. Nested enums give the wallet's kind, fund type and status, and each has a
 * fromString that never returns null but falls back to a fixed default. Balance is a separate
 * serializable pair of a unit count and a value.
 */
package com.talrolin.microservice.common.vo.wallet.imp;

import java.io.Serializable;
import java.util.List;

public class ImportWalletRequest extends Message {

	private String currency;
	private String walletName;
	private List<String> labels;
	private WalletType walletType;
	private Status status;
	private WalletFundType walletFundType;
	/**
	 * Boxed like minUnit and offer, so null marks a value that was not supplied, unlike the
	 * primitive fields in Balance.
	 */
	private Long expires;
	private Double minUnit;
	private Double offer;

	/**
	 * Holds a unit count and a value side by side; nothing here ties one to the other, so keeping
	 * them consistent is up to the caller.
	 */
	public static class Balance implements Serializable {
		private long units;
		private double value;

		public Balance() {
			super();

		}

		public long getUnits() {
			return units;
		}

		public void setUnits(long units) {
			this.units = units;
		}

		public double getValue() {
			return value;
		}

		public void setValue(double value) {
			this.value = value;
		}
	}

	public enum WalletFundType implements Serializable {
		CASH, BONUS, FREESPIN;

		/**
		 * Matches str against constant names exactly and case-sensitively; null, "cash" or any
		 * unknown text all yield CASH, so bad input cannot be told apart from an explicit CASH.
		 */
		public static WalletFundType fromString(String str) {

			for (WalletFundType v : WalletFundType.values()) {
				if (v.name().equals(str)) {
					return v;
				}
			}
			return CASH;
		}
	}

	public enum WalletType implements Serializable {
		PROXY, LOCAL;

		public static WalletType fromString(String str) {

			for (WalletType v : WalletType.values()) {
				if (v.name().equals(str)) {
					return v;
				}
			}
			// Unmatched or null input defaults to PROXY; for example "local" in lower case gives
			// PROXY rather than LOCAL.
			return PROXY;
		}
	}

	public enum Status implements Serializable {
		PENDING, OPEN, SUSPENDED, EXPIRED, CLOSED;

		public static Status fromString(String str) {

			for (Status v : Status.values()) {
				if (v.name().equals(str)) {
					return v;
				}
			}
			// Unmatched or null input maps to CLOSED, so a misspelt "OPEN" yields a closed status
			// rather than an error.
			return CLOSED;
		}
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public List<String> getLabels() {
		return labels;
	}

	public void setLabels(List<String> labels) {
		this.labels = labels;
	}

	public WalletFundType getWalletFundType() {
		return walletFundType;
	}

	public void setWalletFundType(WalletFundType walletFundType) {
		this.walletFundType = walletFundType;
	}

	public WalletType getWalletType() {
		return walletType;
	}

	public void setWalletType(WalletType walletType) {
		this.walletType = walletType;
	}

	public Long getExpires() {
		return expires;
	}

	public void setExpires(Long expires) {
		this.expires = expires;
	}

	public Double getMinUnit() {
		return minUnit;
	}

	public void setMinUnit(Double minUnit) {
		this.minUnit = minUnit;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public String getWalletName() {
		return walletName;
	}

	public void setWalletName(String walletName) {
		this.walletName = walletName;
	}

	public Double getOffer() {
		return offer;
	}

	public void setOffer(Double offer) {
		this.offer = offer;
	}

}
