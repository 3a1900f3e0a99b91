/*
 * Asks the platform server for a JBY pay order. The caller sets the order fields, then post runs
 * request on a new thread, which form-posts them to the static url and parses the JSON reply. The
 * outcome goes back to the caller's Handler as a message, to be handled on that Handler's thread.
 * url is shared by every instance.
 */
package com.weldatra.paysdk.http.process;

import android.os.Handler;

import com.weldatra.paysdk.entity.JbyPayOrder;
import com.weldatra.paysdk.utils.MCLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/***
 * 向平台服务器请求 JBY 支付订单
 *
 */
public class JBYPayProcess {

    private static final String TAG = "JBYPayProcess";

    // 平台服务器下单地址，由游戏在支付前设置
    public static String url;

    private String goodsName, goodsPrice, remark, extend, payType, serverName, roleName;

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    // 在子线程中下单：成功回 67 与 JbyPayOrder，失败回 23 与提示
    public void post(final Handler handler) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(request());
                    // A missing or non-numeric status reads as 0, so only status 1 counts as
                    // success. A refused order, such as one with no price, gives 23 with the
                    // server's msg text.
                    if (json.optInt("status") == 1) {
                        // appid defaults to null when absent, and the other fields default to an
                        // empty string.
                        JbyPayOrder order = new JbyPayOrder(json.optString("appid", null), json.optString("amount"),
                                json.optString("goodsname"), json.optString("payid"), json.optString("playerid"));
                        handler.obtainMessage(67, order).sendToTarget();
                    } else {
                        handler.obtainMessage(23, json.optString("msg", "下单失败")).sendToTarget();
                    }
                } catch (Exception e) {
                    MCLog.e(TAG, "request fail: " + e);
                    handler.obtainMessage(23, "网络连接失败，请稍后再试").sendToTarget();
                }
            }
        }).start();
    }

    private String request() throws Exception {
        String body = "goodsname=" + encode(goodsName) + "&goodsprice=" + encode(goodsPrice)
                + "&remark=" + encode(remark) + "&extend=" + encode(extend) + "&paytype=" + encode(payType)
                + "&serverName=" + encode(serverName) + "&roleName=" + encode(roleName);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each wait at most 10 s, so a dead server gives 23 instead of blocking
        // the thread.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try {
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            // Decoding once, after all chunks are in, keeps UTF-8 characters that a 1024-byte read
            // splits intact.
            return reply.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }
}
