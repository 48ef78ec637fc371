package com.talrolin.microservice.common.vo.ws;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.List;

/**
 * One action in an XT request. fundTypes is never null after construction, while the object fields
 * stay null until set.
 */
public class XTRGSAction {

	private XTActionEnum action;
	private String id;
	private BigDecimal amount;
	private String status;
	private String actionRef;
	private boolean isForce = false;
	private List<XTFundType> fundTypes;
	private boolean jackpotUpdate = false;
	private boolean rejected = false;

	public XTRGSAction(){
		// A list is created here so the add methods never meet a null list.
		fundTypes = new LinkedList<XTFundType>();
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return  possible object is
	 *     {@link String }
	 *     
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Gets the value of the action property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XTActionEnum }
	 *     
	 */

	public XTActionEnum getAction() {
		return action;
	}

	/**
	 * Sets the value of the action property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XTActionEnum }
	 *     
	 */
	public void setAction(XTActionEnum value) {
		this.action = value;
	}

	/**
	 * Gets the value of the amount property, rounded half-up to two decimal places.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigDecimal }
	 *     
	 */
	public BigDecimal getAmount() {
		// Throws NullPointerException if setAmount was never called. Rounds half-up to two places
		// on every read, while the stored value keeps full precision. For example, 1.005 reads as
		// 1.01, 1.004 as 1.00, and 2.5 as 2.50.
		return this.amount.setScale(2, RoundingMode.HALF_UP);
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigDecimal }
	 *     
	 */
	public void setAmount(BigDecimal value) {
		this.amount = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Returns the live list, so a caller's edits change this action.
	 */
	public List<XTFundType> getFundTypes() {
		return fundTypes;
	}

	/**
	 * Appends in the given order and keeps duplicates. Throws NullPointerException when the
	 * argument list is null.
	 */
	public void addFundTypes(List<XTFundType> fundType) {
		this.fundTypes.addAll(fundType);
	}

	/**
	 * Appends as given, keeping duplicates and null.
	 */
	public void addFundType(XTFundType fundType) {
		this.fundTypes.add(fundType);
	}

	/**
	 * @return the actionRef
	 */
	public String getActionRef() {
		return actionRef;
	}
	/**
	 * @param actionRef the actionRef to set
	 */
	public void setActionRef(String actionRef) {
		this.actionRef = actionRef;
	}

	/**
	 * Gets the value of the isForce property.
	 * 
	 */
	public boolean isForce() {
		// The bean property is "force", although the field is named isForce.
		return isForce;
	}

	/**
	 * Sets the value of the isForce property.
	 * 
	 */
	public void setForce(boolean value) {
		this.isForce = value;
	}

	public boolean isJackpotUpdate() {
		return jackpotUpdate;
	}

	public void setJackpotUpdate(boolean jackpotUpdate) {
		this.jackpotUpdate = jackpotUpdate;
	}

	public boolean isRejected() {
		return rejected;
	}

	public void setRejected(boolean rejected) {
		this.rejected = rejected;
	}
	
}
