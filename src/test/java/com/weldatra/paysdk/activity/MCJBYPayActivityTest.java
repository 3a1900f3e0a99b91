/*
 * Checks the JBY pay screen against a local platform server. Each test starts a fresh server,
 * points the shared JBYPayProcess.url at it and records the game callback's code and message in
 * result. Then each test polls until a callback or a toast arrives.
 */
package com.weldatra.paysdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.http.process.JBYPayProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MCJBYPayActivityTest {

    private PlatformServer server;
    private String[] result;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer("app-7");
        JBYPayProcess.url = server.url();
        // result stays null until the callback fires, which tests use as their stop condition.
        ApiCallback.mJBYPayCallback = (code, msg) -> result = new String[]{code, msg};
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityController<MCJBYPayActivity> start(String price) {
        Intent intent = new Intent().putExtra("goodsname", "60 gems").putExtra("goodsprice", price)
                .putExtra("roleName", "hero");
        return Robolectric.buildActivity(MCJBYPayActivity.class, intent).setup();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s. Each round idles the main looper so messages
        // posted from the request thread are handled.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void payAnswersUnpaidToTheGame() throws Exception {
        // For a price the server accepts, the expected outcome is code -1 reaching the game and a
        // closing screen.
        MCJBYPayActivity activity = start("6").get();
        waitFor(() -> result != null);
        assertEquals("-1", result[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedOrderShowsTheServerMessage() throws Exception {
        start("");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单缺少价格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerShowsAMessage() throws Exception {
        // Stopping the server first makes the connection fail, which must show the generic network
        // message.
        server.stop();
        start("6");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithoutExtrasFinishes() {
        // With no extras in the Intent, the screen must close during setup.
        MCJBYPayActivity activity = Robolectric.buildActivity(MCJBYPayActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
