/*
 * Carries the result of a play call: an id, the returned actions in order, a finished flag, the
 * transaction id, an optional wager and a cap status. As in the request, the action list is
 * created once and grows only through the add methods, and getRgsActions hands out that same list.
 */
package com.talrolin.microservice.common.vo.ws.play;

import com.talrolin.microservice.common.vo.ws.WSErrorEnum;
import com.talrolin.microservice.common.vo.ws.WSResponse;
import com.talrolin.microservice.common.vo.ws.WagerDTO;
import com.talrolin.microservice.common.vo.ws.XTRGSAction;

import java.util.LinkedList;
import java.util.List;

public class PlayWSResponse extends WSResponse {
    private String id;
    private List<XTRGSAction> rgsActions = new LinkedList<XTRGSAction>();
    private boolean isFinished;
    /**
     * Boxed Long, unlike the request's primitive long, so it stays null until set, and unboxing it
     * into a long while it is null throws NullPointerException.
     */
    private Long gameTxnId;
    private WagerDTO lotteryTransactionInfo;
    private WSErrorEnum capStatus;
    public List<XTRGSAction> getRgsActions() {
        return rgsActions;
    }

    /**
     * Appends the argument's elements in its order after the existing ones; a null list throws
     * from addAll.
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
