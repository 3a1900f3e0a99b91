// Stand-in for the JBY pay SDK (billing service, not rebuilt): the order that FWPay.pay takes, with chained setters.
package com.fanwei.jubaosdk.shell;

public class PayOrder {

    private String amount, goodsName, payId, playerId;

    public PayOrder setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public PayOrder setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public PayOrder setPayId(String payId) {
        this.payId = payId;
        return this;
    }

    public PayOrder setPlayerId(String playerId) {
        this.playerId = playerId;
        return this;
    }

    String getPayId() {
        return payId;
    }

    @Override
    public String toString() {
        return "payId=" + payId + ", amount=" + amount + ", goodsName=" + goodsName + ", playerId=" + playerId;
    }
}
