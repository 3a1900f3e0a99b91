/*
 * Lets the user pick WeChat (type id 3) or Alipay (type id 4) and pays through sdk.pay.PayUtil,
 * using order data passed as a serialized JFTOrderinfoEntity under the extra "jft". onCreate binds
 * the widgets before initData, because initData writes into the name and price views. initData
 * must run before PayUtil is built, since it supplies APPID, KEY, VECTOR and SYSTEM_NAME. Pressing
 * submit shows a progress dialog, requests a token with a signed TokenParam and the chosen type
 * id, and sets isPaying. When the activity later resumes with isPaying set, it asks PayUtil for
 * the payment status, toasts the result and finishes.
 */
package com.weldatra.paysdk.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatra.paysdk.adapter.JFTPayTypeAdapter;
import com.weldatra.paysdk.bean.FlagControl;
import com.weldatra.paysdk.entity.JFTOrderinfoEntity;

import java.util.ArrayList;
import java.util.List;

import sdk.pay.PayUtil;
import sdk.pay.listener.PayGetPayStatusListener;
import sdk.pay.listener.PayUtilCallBack;
import sdk.pay.model.PayTypeModel;
import sdk.pay.model.TokenParam;
import sdk.pay.utils.PayMD5Util;

/***
 * 竣付通支付方式界面
 *
 */
public class MCJFTPayActivity extends MCBaseActivity implements PayUtilCallBack {

    private static final String TAG = "MCJFTPayActivity";

    // 支付渠道列表
    private ListView mPayList;
    // 选中的支付渠道
    private ImageView mOldCheckedView;
    private Toast mToast;
    // 支付点击索引
    private int mPosition;
    // 提交支付
    private Button mPaySubmit;
    private TextView mPayName, mPayPrice;
    /**
     * Set when a token request is sent and cleared after a status reply, so onResume polls the
     * status only after a payment attempt.
     */
    private boolean isPaying;
    protected Dialog mProgressDialog;

    private PayUtil mPayUtil;
    /**
     * Order credentials copied from the intent by initData; they stay null until it runs.
     */
    private String CODE, APPID;
    private String COM_KEY, KEY, VECTOR;
    private String RETURN_URL, NOTICE_URL, SYSTEM_NAME;
    private String OUT_TRADE_NO;
    private String ORDER_TIME;

    private JFTOrderinfoEntity jftOrderInfo;

    // 返回按钮点击
    View.OnClickListener backClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout("activty_mch_jft_pay"));
        initWidgets();
        initData();
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        // Built only after initData, so APPID, KEY, VECTOR and SYSTEM_NAME already hold the
        // order's values.
        mPayUtil = new PayUtil(this, APPID, KEY, VECTOR, SYSTEM_NAME, this, true);
        initViews();
    }

    private void initData() {
        FlagControl.flag = true;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Requires extras carrying a JFTOrderinfoEntity under "jft"; without extras, this line
        // throws a NullPointerException.
        jftOrderInfo = (JFTOrderinfoEntity) bundle.getSerializable("jft");

        mPayName.setText(jftOrderInfo.getGoods_name());
        mPayPrice.setText(jftOrderInfo.getMoney());
        Log.e(TAG, jftOrderInfo.toString());

        CODE = jftOrderInfo.getPartner();
        APPID = jftOrderInfo.getAppid();
        COM_KEY = jftOrderInfo.getCom_key();
        KEY = jftOrderInfo.getKey();
        VECTOR = jftOrderInfo.getVector();
        RETURN_URL = jftOrderInfo.getReturnurl();
        NOTICE_URL = jftOrderInfo.getNotifyurl();
        OUT_TRADE_NO = jftOrderInfo.getOut_trade_no();
        ORDER_TIME = jftOrderInfo.getOrdertime();
        // Unlike the other values, the system name is fixed here rather than taken from the order.
        SYSTEM_NAME = "jft";
    }

    private void initViews() {
        List<PayTypeModel> payTypeModels = new ArrayList<PayTypeModel>();
        // The second constructor argument is the type id that the submit handler later passes to
        // getToken.
        payTypeModels.add(new PayTypeModel("微信", 3, "微信"));
        payTypeModels.add(new PayTypeModel("支付宝", 4, "支付宝"));
        JFTPayTypeAdapter adapter = new JFTPayTypeAdapter(payTypeModels, MCJFTPayActivity.this);
        mPayList.setAdapter(adapter);

        // Posted so it runs after the list has laid out its rows, because getChildAt(0) returns
        // null before layout. It checks the first row to match mPosition's initial value of 0.
        mPayList.post(new Runnable() {

            @Override
            public void run() {
                mOldCheckedView = (ImageView) mPayList.getChildAt(0).findViewById(getId("ImageButton_junpay_type_Checked"));
                mOldCheckedView.setImageResource(getDrawable("image_icon_radiobutton_yes"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any status other than 1 counts as a failure, and both outcomes finish the activity.
        if (mPayUtil != null && isPaying) {
            mPayUtil.getPayStatus(new PayGetPayStatusListener() {

                @Override
                public void onPayStatus(int status) {
                    if (status == 1) {
                        showToast("支付成功");
                        finish();
                    } else {
                        showToast("支付失败");
                        finish();
                    }
                    isPaying = false;
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the progress dialog whenever the screen is left, for example while another app
        // handles the payment.
        dismiss();
    }

    /**
     * Signs usercode, order, money, returnurl, notifyurl and ordertime joined with "&", with the
     * company key appended directly after the time and no separator. The result is MD5-hashed and
     * uppercased. For example, code A, order B, money 1, urls r and n, time t and key K give the
     * signed text "A&B&1&r&n&tK".
     */
    private TokenParam getTokenParam() {

        String CompKey = COM_KEY;
        String p1_usercode = CODE;
        String p2_order = OUT_TRADE_NO;
        // The amount comes from the price view, which initData filled from the order's money
        // field.
        String p3_money = mPayPrice.getText().toString();
        String p4_returnurl = RETURN_URL;
        String p5_notifyurl = NOTICE_URL;
        String p6_ordertime = ORDER_TIME;
        Log.e(TAG, p6_ordertime);

        StringBuilder signString = new StringBuilder();
        signString.append(p1_usercode);
        signString.append("&");
        signString.append(p2_order);
        signString.append("&");
        signString.append(p3_money);
        signString.append("&");
        signString.append(p4_returnurl);
        signString.append("&");
        signString.append(p5_notifyurl);
        signString.append("&");
        signString.append(p6_ordertime);
        signString.append(CompKey);

        String p7_sign = PayMD5Util.getMD5(signString.toString()).toUpperCase();
        TokenParam tokenParam = new TokenParam();
        tokenParam.setP1_usercode(p1_usercode);
        tokenParam.setP2_order(p2_order);
        tokenParam.setP3_money(p3_money);
        tokenParam.setP4_returnurl(p4_returnurl);
        tokenParam.setP5_notifyurl(p5_notifyurl);
        tokenParam.setP6_ordertime(p6_ordertime);
        tokenParam.setP7_sign(p7_sign);
        return tokenParam;
    }

    private void initWidgets() {
        TextView txtTitle = (TextView) findViewById(getId("tv_mch_header_title"));
        txtTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        txtTitle.setText("竣付通支付");
        // 返回按钮
        ImageView ivBack = (ImageView) findViewById(getId("iv_mch_header_back"));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(backClick);

        mPayName = (TextView) findViewById(getId("junpay_TextView_name"));
        mPayPrice = (TextView) findViewById(getId("junpay_TextView_price"));
        mPayList = (ListView) findViewById(getId("junpay_listview"));
        mPaySubmit = (Button) findViewById(getId("junpay_button_submit"));
        mPaySubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MCJFTPayActivity.this.mProgressDialog = ProgressDialog.show(MCJFTPayActivity.this, "", "获取支付信息...",
                        false, true, null);
                // mPosition comes from the item click listener, or is 0 if no row was tapped.
                int typeid = ((PayTypeModel) mPayList.getAdapter().getItem(mPosition)).getTypeid();
                mPayUtil.getToken(getTokenParam(), typeid);
                // Set after the token request, so the next onResume checks the payment status.
                isPaying = true;
            }
        });

        mPayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                // Unchecks the previously selected row before checking the tapped one, so only one
                // row shows as selected at a time.
                mOldCheckedView.setImageResource(getDrawable("image_icon_radiobutton_no"));
                mOldCheckedView = (ImageView) view.findViewById(getId("ImageButton_junpay_type_Checked"));
                mOldCheckedView.setImageResource(getDrawable("image_icon_radiobutton_yes"));
            }
        });
    }

    private void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Posts to the UI thread so it can be called from other threads. The single reused Toast makes
     * each new message replace the last.
     */
    private void showToast(final String text) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mToast.setText(text);
                mToast.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases PayUtil before the activity is torn down.
        if (mPayUtil != null) {
            mPayUtil.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPayException(String message) {
        // Only closes the progress dialog; the message itself is not shown.
        dismiss();
    }

}
