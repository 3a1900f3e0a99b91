/*
 * Read-only holder for the order fields parsed from the platform server's reply; JBYPayProcess
 * builds it and sends it to its handler with message 67. appId is null when the reply has no
 * appid, and the other fields are then empty strings.
 */
package com.weldatra.paysdk.entity;

/***
 * 平台服务器返回的 JBY 支付订单
 *
 */
public class JbyPayOrder {

    private String appId;
    private String amount;
    private String goodsName;
    private String payId;
    private String playerId;

    public JbyPayOrder(String appId, String amount, String goodsName, String payId, String playerId) {
        this.appId = appId;
        this.amount = amount;
        this.goodsName = goodsName;
        this.payId = payId;
        this.playerId = playerId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPayId() {
        return payId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
