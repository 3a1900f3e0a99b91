/*
 * Feeds a list view from a list of JFT pay types. Each row inflates item_jft from the host package
 * and shows the type's name and tips, with its views also found by name at run time.
 */
package com.weldatra.paysdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import sdk.pay.model.PayTypeModel;

/***
 * 竣付通支付渠道列表
 *
 */
public class JFTPayTypeAdapter extends BaseAdapter {

    private List<PayTypeModel> mPayTypes;
    private Context mContext;

    public JFTPayTypeAdapter(List<PayTypeModel> payTypes, Context context) {
        mPayTypes = payTypes;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mPayTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return mPayTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id; no id from the pay type is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled row to reuse. Passing parent with
        // attachToRoot false applies its layout params without adding the row to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getResource("item_jft", "layout"), parent, false);
        }
        PayTypeModel payType = mPayTypes.get(position);
        ((TextView) convertView.findViewById(getResource("TextView_junpay_type_name", "id"))).setText(payType.getName());
        ((TextView) convertView.findViewById(getResource("TextView_junpay_type_tips", "id"))).setText(payType.getTips());
        return convertView;
    }

    private int getResource(String name, String type) {
        return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
    }
}
