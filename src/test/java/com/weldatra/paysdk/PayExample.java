/*
 * Runs both pay screens under Robolectric and prints what they do instead of asserting. The JBY
 * part points JBYPayProcess.url at a local platform server and installs a printing callback before
 * ordering once with a price and once without. The JFT part opens the screen with an order, lists
 * its pay types, picks the second, submits, then leaves and returns to read the result.
 */
package com.weldatra.paysdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.obriren.android.ss60s.vivo.R;
import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.activity.MCJBYPayActivity;
import com.weldatra.paysdk.activity.MCJFTPayActivity;
import com.weldatra.paysdk.entity.JFTOrderinfoEntity;
import com.weldatra.paysdk.http.process.JBYPayProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;
import sdk.pay.model.PayTypeModel;

/** The README's example: plays the game's part for both pay screens and prints what they do. */
@RunWith(RobolectricTestRunner.class)
public class PayExample {

    @Test
    public void run() throws Exception {
        PlatformServer server = new PlatformServer("demo-app");
        JBYPayProcess.url = server.url();
        ApiCallback.mJBYPayCallback = (code, msg) -> System.out.println("JBY callback: code=" + code + ", msg=" + msg);
        // The priced order should reach the callback. The empty price is refused by the server, so
        // that run ends in a toast.
        jby("9.99");
        jby("");
        System.out.println("JBY toast for an order without price: " + ShadowToast.getTextOfLatestToast());
        server.stop();

        JFTOrderinfoEntity order = new JFTOrderinfoEntity();
        order.setPartner("10086");
        order.setAppid("demo-jft");
        order.setCom_key("secret");
        order.setOut_trade_no("T20261212001");
        order.setOrdertime("20261212204500");
        order.setReturnurl("http://127.0.0.1/return");
        order.setNotifyurl("http://127.0.0.1/notify");
        order.setGoods_name("月卡");
        order.setMoney("30.00");
        ActivityController<MCJFTPayActivity> jft =
                Robolectric.buildActivity(MCJFTPayActivity.class, new Intent().putExtra("jft", order)).setup();
        // Runs work the screen posted to the main looper during setup, before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        MCJFTPayActivity activity = jft.get();
        System.out.println("JFT name: " + ((TextView) activity.findViewById(R.id.junpay_TextView_name)).getText()
                + ", price: " + ((TextView) activity.findViewById(R.id.junpay_TextView_price)).getText());
        ListView list = activity.findViewById(R.id.junpay_listview);
        for (int i = 0; i < list.getCount(); i++) {
            PayTypeModel type = (PayTypeModel) list.getItemAtPosition(i);
            System.out.println("JFT pay type: " + type.getName() + " (" + type.getTypeid() + ")");
        }
        // Row 1 is the second pay type; clicking it makes it the one that submit uses.
        list.performItemClick(list.getChildAt(1), 1, 1);
        activity.findViewById(R.id.junpay_button_submit).performClick();
        // Reads the first message logged under tag PayUtil, which records the token request the
        // screen made.
        System.out.println("JFT stand-in received: " + ShadowLog.getLogsForTag("PayUtil").get(0).msg);
        // As the JFT tests show, resuming after a submit toasts the outcome and closes the screen.
        jft.pause().resume();
        System.out.println("JFT toast: " + ShadowToast.getTextOfLatestToast() + ", closed: " + activity.isFinishing());
    }

    private static void jby(String price) throws InterruptedException {
        Intent intent = new Intent().putExtra("goodsname", "钻石x60").putExtra("goodsprice", price)
                .putExtra("remark", "").putExtra("extend", "").putExtra("paytype", "1")
                .putExtra("serverName", "S1").putExtra("roleName", "hero");
        MCJBYPayActivity activity = Robolectric.buildActivity(MCJBYPayActivity.class, intent).setup().get();
        // Polls up to 250 times, 20 ms apart, about 5 s, draining the main looper each time so the
        // order thread's handler message is delivered. It stops once the screen finishes or any
        // toast appears.
        for (int i = 0; i < 250 && !activity.isFinishing() && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
