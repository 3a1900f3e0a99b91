/*
 * Starts a payment through the FWPay library from order details passed in the launching intent.
 * onCreate copies the bundle's goods, price, remark, extend, pay type, server and role strings
 * into a JBYPayProcess and posts it with jbypayHandler. The handler receives either an order (what
 * 67) or a failure text (what 23). For an order with an app id, it initializes FWPay, builds a
 * PayOrder and starts payment with this activity as the listener. onSuccess and onFailed pass the
 * outcome on to ApiCallback.mJBYPayCallback as "0" or "-1".
 */
package com.weldatra.paysdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fanwei.jubaosdk.common.core.OnPayResultListener;
import com.fanwei.jubaosdk.shell.FWPay;
import com.fanwei.jubaosdk.shell.PayOrder;
import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.bean.FlagControl;
import com.weldatra.paysdk.entity.JbyPayOrder;
import com.weldatra.paysdk.http.process.JBYPayProcess;
import com.weldatra.paysdk.utils.MCLog;

public class MCJBYPayActivity extends MCBaseActivity implements OnPayResultListener {

    public static final String TAG = "MCJBYPayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        requestJBYPay(bundle);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * With no extras there is nothing to request, so the activity closes at once. Missing keys
     * fall back to empty strings rather than null.
     */
    private void requestJBYPay(Bundle bundle) {
        if (bundle == null) {
            finish();
            return;
        }

        JBYPayProcess jbyPayProcess = new JBYPayProcess();
        jbyPayProcess.setGoodsName(bundle.getString("goodsname", ""));
        jbyPayProcess.setGoodsPrice(bundle.getString("goodsprice", ""));
        jbyPayProcess.setRemark(bundle.getString("remark", ""));
        jbyPayProcess.setExtend(bundle.getString("extend", ""));
        jbyPayProcess.setPayType(bundle.getString("paytype", ""));
        jbyPayProcess.setServerName(bundle.getString("serverName", ""));
        jbyPayProcess.setRoleName(bundle.getString("roleName", ""));
        jbyPayProcess.post(jbypayHandler);

    }

    /**
     * Created without a Looper, so it binds to the looper of the thread that constructs the
     * activity. Messages whose what is neither 67 nor 23 are ignored.
     */
    private Handler jbypayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // pay info received
                case 67:
                    JbyPayOrder jbyPayOrder = (JbyPayOrder) msg.obj;
                    String appid=jbyPayOrder.getAppId();
                    if (appid!=null) {
                        FWPay.init(MCJBYPayActivity.this, appid, false);
                        PayOrder order=new PayOrder();
                        order.setAmount(jbyPayOrder.getAmount()).setGoodsName(jbyPayOrder.getGoodsName()).setPayId(jbyPayOrder.getPayId()).setPlayerId(jbyPayOrder.getPlayerId());
                        FWPay.pay(MCJBYPayActivity.this,order,0,MCJBYPayActivity.this);
                        // The shared static flag is set only after FWPay.pay has been called, not
                        // when the app id is null.
                        FlagControl.flag = true;
                    } else {
                        MCLog.e(TAG, "appid is null");
                    }
                    // finish runs in both branches, so an order with a null app id closes the
                    // screen with only a log entry.
                    finish();
                    break;
                // pay info request failed
                case 23:
                    String fail = (String) msg.obj;
                    // A failed request shows the message, but the activity is not finished here.
                    show(fail);
                    break;
            }
        }
    };

    @Override
    public void onSuccess(Integer code, String msg, String orderNum) {
        MCLog.w(TAG, "onSuccess: ");
        MCLog.w(TAG, "msg: " + msg);
        MCLog.w(TAG, "order_num: " + orderNum);
        // The integer code is not passed on; the callback gets only "0" and the message.
        ApiCallback.mJBYPayCallback.onResult("0", msg);
    }

    @Override
    public void onFailed(Integer code, String msg, String orderNum) {
        MCLog.e(TAG, "jby pay fail");
        MCLog.e(TAG, "s: " + msg);
        MCLog.e(TAG, "s1: " + orderNum);
        ApiCallback.mJBYPayCallback.onResult("-1", msg);
    }
}
