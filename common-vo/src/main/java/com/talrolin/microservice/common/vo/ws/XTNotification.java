package com.talrolin.microservice.common.vo.ws;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A notification about an XT transaction. Only type has a non-null default.
 */
public class XTNotification {

	/**
	 * A notification created without setType carries this type, not null.
	 */
	protected XTNotificationTypeEnum type = XTNotificationTypeEnum.UNFINISHED_GAME_PENDING;
	protected Long txnId;
	/**
	 * The setter keeps the caller's mutable Date and the getter returns that same instance.
	 */
	protected Date txnStartTime;
	/**
	 * Returned exactly as set, with none of the rounding XTRGSAction applies.
	 */
	protected BigDecimal wagerAmount;
	/**
	 * Gets the value of the type property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XTNotificationTypeEnum }
	 *     
	 */
	public XTNotificationTypeEnum getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XTNotificationTypeEnum }
	 *     
	 */
	public void setType(XTNotificationTypeEnum value) {
		this.type = value;
	}

	/**
	 * Gets the value of the txnId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getTxnId() {
		return txnId;
	}

	/**
	 * Sets the value of the txnId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setTxnId(Long value) {
		this.txnId = value;
	}

	/**
	 * Gets the value of the txnStartTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Date }
	 *     
	 */
	public Date getTxnStartTime() {
		return txnStartTime;
	}

	/**
	 * Sets the value of the txnStartTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Date }
	 *     
	 */
	public void setTxnStartTime(Date value) {
		this.txnStartTime = value;
	}

	public BigDecimal getWagerAmount() {
		return wagerAmount;
	}

	public void setWagerAmount(BigDecimal wagerAmount) {
		this.wagerAmount = wagerAmount;
	}

}
