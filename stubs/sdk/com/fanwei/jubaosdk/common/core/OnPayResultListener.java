// Stand-in for the JBY pay SDK (billing service, not rebuilt): the result listener that the game's pay screen implements.
package com.fanwei.jubaosdk.common.core;

public interface OnPayResultListener {

    void onSuccess(Integer code, String msg, String orderNum);

    void onFailed(Integer code, String msg, String orderNum);
}
