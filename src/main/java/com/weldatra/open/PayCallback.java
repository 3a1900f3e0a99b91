package com.weldatra.open;

/***
 * 支付结果回调，由游戏实现
 *
 */
public interface PayCallback {

    /**
     * @param code "0" 支付成功，"-1" 支付失败
     * @param msg  支付 SDK 给出的说明
     */
    void onResult(String code, String msg);
}
