// Stand-in for the JBY pay SDK (billing service, not rebuilt): no payment is made;
// pay logs the order and always answers unpaid (onFailed) to the listener.
package com.fanwei.jubaosdk.shell;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fanwei.jubaosdk.common.core.OnPayResultListener;

public class FWPay {

    private static final String TAG = "FWPay";
    private static String appId;

    public static void init(Context context, String appId, boolean debug) {
        FWPay.appId = appId;
    }

    public static void pay(Activity activity, PayOrder order, int type, OnPayResultListener listener) {
        Log.i(TAG, "pay appId=" + appId + ", " + order + ", type=" + type);
        listener.onFailed(-1, "unpaid", order.getPayId());
    }
}
