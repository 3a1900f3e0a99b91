package com.weldatra.open;

/***
 * 游戏设置的回调
 *
 */
public class ApiCallback {

    // JBY 支付结果回调，游戏在支付前设置
    public static PayCallback mJBYPayCallback;
}
