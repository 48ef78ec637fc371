/*
 * Describes a reconcile request with the same fields and accessors as the play request, plus a
 * pending status string and a jackpot-win flag. Scalar values are set and read independently, and
 * none of the setters check or derive anything. The action list is the only collection that grows,
 * filled through the add methods and exposed as the same list. hasJackpot and jackpotWin are
 * separate flags with no link in this code, so setting one leaves the other as it was.
 */
package com.talrolin.microservice.common.vo.ws.recon;

import com.talrolin.microservice.common.vo.ws.WSRequest;
import com.talrolin.microservice.common.vo.ws.WagerDTO;
import com.talrolin.microservice.common.vo.ws.XTNotificationTypeEnum;
import com.talrolin.microservice.common.vo.ws.XTRGSAction;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ReconcileWSRequest extends WSRequest {
    private long gameTxnId;
    private boolean isFinished;
    /**
     * Allocated once with the object and never replaced, so a request built with no added actions
     * still returns an empty list rather than null.
     */
    private List<XTRGSAction> rgsActions = new LinkedList<XTRGSAction>();
    /**
     * The explicit false is the same value a boolean field gets by default.
     */
    private boolean hasJackpot = false;
    private boolean isAutoComplete;
    private WagerDTO lotteryTransactionInfo;
    private Date txnStartTime;
    /**
     * Protected so subclasses can use it directly.
     */
    protected XTNotificationTypeEnum notificationType;
    private BigDecimal totalStake;
    private boolean isPartialPayout;
    /**
     * A free-form string with no checks, which stays null until setPendingStatus is called.
     */
    private String pendingStatus;
    private boolean jackpotWin;

    

    public boolean isPartialPayout() {
        return isPartialPayout;
    }

    public void setPartialPayout(boolean isPartialPayout) {
        this.isPartialPayout = isPartialPayout;
    }

    public long getGameTxnId() {
        return gameTxnId;
    }

    public void setGameTxnId(long gameTxnId) {
        this.gameTxnId = gameTxnId;
    }

    public boolean isFinished() {
        return this.isFinished;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public List<XTRGSAction> getRgsActions() {
        return rgsActions;
    }

    /**
     * Appends all elements after the current ones; a null argument throws NullPointerException,
     * and an empty list changes nothing.
     */
    public void addRgsActions(List<XTRGSAction> rgsActions) {
        this.rgsActions.addAll(rgsActions);
    }

    public void addRgsAction(XTRGSAction rgsAction) {
        this.rgsActions.add(rgsAction);
    }

    /**
     * JavaBeans introspection reads this pair as a property named "hasJackpot", and isJackpotWin
     * with setJackpotWin as "jackpotWin".
     */
    public boolean isHasJackpot() {
        return hasJackpot;
    }

    public void setHasJackpot(boolean hasJackpot) {
        this.hasJackpot = hasJackpot;
    }

    public boolean isAutoComplete() {
        return isAutoComplete;
    }

    public void setAutoComplete(boolean autoComplete) {
        // Assigns without this. because the parameter name differs from the field name, so there
        // is no shadowing.
        isAutoComplete = autoComplete;
    }

    public WagerDTO getLotteryTransactionInfo() {
        return lotteryTransactionInfo;
    }

    public void setLotteryTransactionInfo(WagerDTO lotteryTransactionInfo) {
        this.lotteryTransactionInfo = lotteryTransactionInfo;
    }

    public Date getTxnStartTime() {
        return txnStartTime;
    }

    public void setTxnStartTime(Date txnStartTime) {
        this.txnStartTime = txnStartTime;
    }

    public XTNotificationTypeEnum getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(XTNotificationTypeEnum notificationType) {
        this.notificationType = notificationType;
    }

    public BigDecimal getTotalStake() {
        return totalStake;
    }

    public void setTotalStake(BigDecimal totalStake) {
        this.totalStake = totalStake;
    }

    public String getPendingStatus() {
        return pendingStatus;
    }

    public boolean isJackpotWin() {
        return jackpotWin;
    }

    public void setPendingStatus(String pendingStatus) {
        this.pendingStatus = pendingStatus;
    }

    public void setJackpotWin(boolean jackpotWin) {
        this.jackpotWin = jackpotWin;
    }  

}
