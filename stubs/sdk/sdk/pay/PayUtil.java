// Stand-in for the JFT pay SDK (billing service, not rebuilt): no network and no payment.
// getToken logs what it was given; getPayStatus answers unpaid (0) unless a test called setPaid(true).
package sdk.pay;

import android.app.Activity;
import android.util.Log;

import sdk.pay.listener.PayGetPayStatusListener;
import sdk.pay.listener.PayUtilCallBack;
import sdk.pay.model.TokenParam;

public class PayUtil {

    private static final String TAG = "PayUtil";
    private static boolean paid;

    private Activity activity;

    public PayUtil(Activity activity, String appId, String key, String vector, String systemName,
                   PayUtilCallBack callBack, boolean debug) {
        this.activity = activity;
    }

    // for tests only: make getPayStatus answer paid
    public static void setPaid(boolean paid) {
        PayUtil.paid = paid;
    }

    public void getToken(TokenParam param, int typeid) {
        Log.i(TAG, "getToken " + param + ", typeid=" + typeid);
    }

    public void getPayStatus(PayGetPayStatusListener listener) {
        if (activity != null) {
            listener.onPayStatus(paid ? 1 : 0);
        }
    }

    public void destroy() {
        activity = null;
    }
}
