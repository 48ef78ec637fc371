/*
 * Holds the data for a play request as a mutable bean: a transaction id, completion, jackpot,
 * auto-complete and partial-payout flags, an optional wager, a start time, a notification type, a
 * total stake and an ordered list of actions. Each scalar field has a plain getter and setter with
 * no checks. The action list has no setter and grows only through the two add methods, so callers
 * append actions in the order they should be read back. getRgsActions returns that same list, so
 * changes made through it show up in the request.
 */
package com.talrolin.microservice.common.vo.ws.play;

import com.talrolin.microservice.common.vo.ws.WSRequest;
import com.talrolin.microservice.common.vo.ws.WagerDTO;
import com.talrolin.microservice.common.vo.ws.XTNotificationTypeEnum;
import com.talrolin.microservice.common.vo.ws.XTRGSAction;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Request body for a play call. Unset fields keep Java defaults: false for the flags, 0 for
 * gameTxnId and null for the object fields but rgsActions, which starts as an empty list.
 */
public class PlayWSRequest extends WSRequest {
    private long gameTxnId;
    private boolean isFinished;
    private boolean hasJackpot = false;
    private boolean isAutoComplete;
    private WagerDTO lotteryTransactionInfo;
    /**
     * Created once per instance and never replaced, so both add methods add to it and repeated
     * calls keep adding rather than overwrite.
     */
    private List<XTRGSAction> rgsActions = new LinkedList<XTRGSAction>();
    private Date txnStartTime;
    /**
     * Protected rather than private, so subclasses can read and set it directly without going
     * through the accessors.
     */
    protected XTNotificationTypeEnum notificationType;
    private BigDecimal totalStake;
    private boolean isPartialPayout;
    public boolean isPartialPayout() {
        return isPartialPayout;
    }

    public void setPartialPayout(boolean isPartialPayout) {
        this.isPartialPayout = isPartialPayout;
    }

    public boolean isFinished() {
        return this.isFinished;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public long getGameTxnId() {
        return gameTxnId;
    }

    public void setGameTxnId(long gameTxnId) {
        this.gameTxnId = gameTxnId;
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds to or clears the returned list
     * changes this request.
     */
    public List<XTRGSAction> getRgsActions() {
        return rgsActions;
    }

    /**
     * Appends every element of the argument in its iteration order after any existing actions. A
     * null argument throws NullPointerException from addAll, and an empty one leaves the list
     * unchanged; adding [a, b] and then [c] gives [a, b, c].
     */
    public void addRgsActions(List<XTRGSAction> rgsActions) {
        this.rgsActions.addAll(rgsActions);
    }

    /**
     * Appends a single action at the end; a null element is accepted because LinkedList permits
     * nulls.
     */
    public void addRgsAction(XTRGSAction rgsAction) {
        this.rgsActions.add(rgsAction);
    }

    public boolean isAutoComplete() {
        return isAutoComplete;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.isAutoComplete = autoComplete;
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

    /**
     * The getter keeps the is prefix in front of the field name, so JavaBeans introspection pairs
     * it with setHasJackpot as a property named "hasJackpot".
     */
    public boolean isHasJackpot() {
        return hasJackpot;
    }

    public void setHasJackpot(boolean hasJackpot) {
        this.hasJackpot = hasJackpot;
    }
}
