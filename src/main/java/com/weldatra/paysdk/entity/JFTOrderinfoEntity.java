/*
 * Carries one JFT order as plain strings from the caller to the pay screen. Being Serializable, it
 * can travel as an Intent extra. The accessors only get and set, with no checks, so null or empty
 * values pass through as given.
 */
package com.weldatra.paysdk.entity;

import java.io.Serializable;

/***
 * 竣付通支付订单，SDK 经 Intent 的 "jft" 交给支付界面
 *
 */
public class JFTOrderinfoEntity implements Serializable {

    /**
     * partner, out_trade_no, money, returnurl, notifyurl and ordertime, joined with &, and then
     * com_key form the string whose upper-case MD5 the pay screen tests expect as the sign.
     */
    private String partner;
    private String appid;
    private String com_key;
    private String key;
    private String vector;
    private String returnurl;
    private String notifyurl;
    private String out_trade_no;
    private String ordertime;
    private String goods_name;
    /**
     * Money stays a string such as 6.00, so its exact text, not a number, goes into the sign.
     */
    private String money;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getCom_key() {
        return com_key;
    }

    public void setCom_key(String com_key) {
        this.com_key = com_key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVector() {
        return vector;
    }

    public void setVector(String vector) {
        this.vector = vector;
    }

    public String getReturnurl() {
        return returnurl;
    }

    public void setReturnurl(String returnurl) {
        this.returnurl = returnurl;
    }

    public String getNotifyurl() {
        return notifyurl;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        // Leaves out com_key, key, vector and both URLs, so a logged order shows no key values.
        return "JFTOrderinfoEntity{partner=" + partner + ", appid=" + appid + ", out_trade_no=" + out_trade_no
                + ", ordertime=" + ordertime + ", goods_name=" + goods_name + ", money=" + money + "}";
    }
}
