/*
 * Checks the JFT pay screen. It shows the order and marks one pay type with a radio drawable. When
 * submitted, it signs the order for the chosen type. On returning, it reports the pay status and
 * closes. PayUtil's static paid switch decides the reported status, so tearDown resets it after
 * every test.
 */
package com.weldatra.paysdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obriren.android.ss60s.vivo.R;
import com.weldatra.paysdk.entity.JFTOrderinfoEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sdk.pay.PayUtil;
import sdk.pay.utils.PayMD5Util;

@RunWith(RobolectricTestRunner.class)
public class MCJFTPayActivityTest {

    private ActivityController<MCJFTPayActivity> controller;

    @After
    public void tearDown() {
        PayUtil.setPaid(false);
    }

    private MCJFTPayActivity start() {
        JFTOrderinfoEntity order = new JFTOrderinfoEntity();
        order.setPartner("P01");
        order.setAppid("A01");
        order.setCom_key("CK");
        order.setOut_trade_no("T42");
        order.setOrdertime("20261212");
        order.setReturnurl("r");
        order.setNotifyurl("n");
        order.setGoods_name("60 gems");
        order.setMoney("6.00");
        controller = Robolectric.buildActivity(MCJFTPayActivity.class, new Intent().putExtra("jft", order)).setup();
        // Drains main-looper work posted during setup so the list rows exist before tests read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static int radio(ListView list, int row) {
        ImageView mark = list.getChildAt(row).findViewById(R.id.ImageButton_junpay_type_Checked);
        // Tells the radio state by the drawable resource the row's check image was created from.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    private static void submit(MCJFTPayActivity activity) {
        activity.findViewById(R.id.junpay_button_submit).performClick();
    }

    @Test
    public void payShowsOrderSignsChosenTypeAndShowsUnpaidResult() {
        MCJFTPayActivity activity = start();
        assertEquals("60 gems", ((TextView) activity.findViewById(R.id.junpay_TextView_name)).getText().toString());
        ListView list = activity.findViewById(R.id.junpay_listview);
        // Right after start, the first pay type is selected.
        assertEquals(R.drawable.image_icon_radiobutton_yes, radio(list, 0));

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(R.drawable.image_icon_radiobutton_no, radio(list, 0));
        // Clicking row 1 moves the mark: row 0 turns to no and row 1 to yes.
        assertEquals(R.drawable.image_icon_radiobutton_yes, radio(list, 1));

        submit(activity);
        // Expected sign: the upper-case MD5 of partner, trade number, money, return and notify
        // URLs and order time joined by &, with com_key appended right after the time and no
        // separator.
        String sign = PayMD5Util.getMD5("P01&T42&6.00&r&n&20261212CK").toUpperCase();
        // typeid=4 is the type id of the second row, the one just selected.
        assertEquals("getToken order=T42, money=6.00, sign=" + sign + ", typeid=4",
                ShadowLog.getLogsForTag("PayUtil").get(0).msg);

        // Pausing and resuming after a submit must bring the status: unpaid toasts 支付失败 and closes
        // the screen.
        controller.pause().resume();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidStatusShowsSuccess() {
        PayUtil.setPaid(true);
        MCJFTPayActivity activity = start();
        submit(activity);
        controller.pause().resume();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackWithoutSubmitAsksNothing() {
        MCJFTPayActivity activity = start();
        controller.pause().resume();
        // Without a submit, resuming must neither toast nor close the screen.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backButtonCloses() {
        MCJFTPayActivity activity = start();
        // The header's back view closes the screen.
        activity.findViewById(R.id.iv_mch_header_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
