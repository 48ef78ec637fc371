/*
 * Carries the result of a reconcile call: the same id, actions, finished flag, transaction id,
 * wager and cap status as the play response, plus an operator action. The action list is created
 * per instance and grows only through the add methods. The static factory gives callers a separate
 * empty list of the same kind, which they can fill and then pass to addRgsActions.
 */
package com.talrolin.microservice.common.vo.ws.recon;

import com.talrolin.microservice.common.vo.ws.WSErrorEnum;
import com.talrolin.microservice.common.vo.ws.WSResponse;
import com.talrolin.microservice.common.vo.ws.WagerDTO;
import com.talrolin.microservice.common.vo.ws.XTOperatorActionEnum;
import com.talrolin.microservice.common.vo.ws.XTRGSAction;

import java.util.LinkedList;
import java.util.List;

public class ReconcileWSResponse extends WSResponse {
    private String id;
    private List<XTRGSAction> rgsActions = new LinkedList<XTRGSAction>();
    private XTOperatorActionEnum action;
    private boolean isFinished;
    /**
     * Boxed so it can stay null until a value is set; unboxing a null value throws
     * NullPointerException.
     */
    private Long gameTxnId;
    private WagerDTO lotteryTransactionInfo;
    private WSErrorEnum capStatus;
    
    /**
     * Each call returns a new, empty LinkedList that is not tied to any response; its elements
     * become part of a response only when they are copied in through addRgsActions.
     */
    public static List<XTRGSAction> rgsActionsFactory() {
        return new LinkedList<XTRGSAction>();
    }

    public List<XTRGSAction> getRgsActions() {
        return rgsActions;
    }

    /**
     * Copies the elements, not the list itself, so later changes to the argument do not reach this
     * response.
     */
    public void addRgsActions(List<XTRGSAction> rgsActions) {
        this.rgsActions.addAll(rgsActions);
    }

    public void addRgsAction(XTRGSAction rgsAction) {
        this.rgsActions.add(rgsAction);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public XTOperatorActionEnum getAction() {
        return action;
    }

    public void setAction(XTOperatorActionEnum action) {
        this.action = action;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public Long getGameTxnId() {
        return gameTxnId;
    }

    public void setGameTxnId(Long gameTxnId) {
        this.gameTxnId = gameTxnId;
    }

    public WagerDTO getLotteryTransactionInfo() {
        return lotteryTransactionInfo;
    }

    public void setLotteryTransactionInfo(WagerDTO transactionInfo) {
        this.lotteryTransactionInfo = transactionInfo;
    }

    public WSErrorEnum getCapStatus() {
        return capStatus;
    }

    public void setCapStatus(WSErrorEnum capStatus) {
        this.capStatus = capStatus;
    }
}
