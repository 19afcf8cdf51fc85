/*
 * Inflates a single label item that shows the label's tagName. Taps on its inner item container
 * are reported to the callback given at construction, passing this view and its label.
 */
package com.priderex.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderex.common.R;
import com.priderex.common.bean.ProductionLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LabelView extends LinearLayout {

    public Context mContext;
    /**
     * 标签内容
     */
    public ProductionLabelBean.SimpleProductionLabel mTextStr;

    private LinearLayout mLlItem;

    private TextView mTxtLabelName;

    public OnLabelClickCallback mCallback;

    public LabelView(Context context, ProductionLabelBean.SimpleProductionLabel textStr, OnLabelClickCallback call) {
        super(context);
        this.mContext = context;
        this.mTextStr = textStr;
        this.mCallback = call;
        initView();
    }


    private void initView() {
        // Inflating with this as root attaches the item layout's views as children of this
        // LinearLayout, so the lookups below can search the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_label_item, this);
        mLlItem = view.findViewById(R.id.ll_item);
        mTxtLabelName = view.findViewById(R.id.txt_label_name);
        mTxtLabelName.setText(mTextStr.tagName);
        // The callback is called without a null check, so the constructor must receive a non-null
        // one before any tap.
        mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onItemClickCallBack(LabelView.this,mTextStr);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 用来点击的回调
     */
    public interface OnLabelClickCallback {

        public void onItemClickCallBack(LabelView view, ProductionLabelBean.SimpleProductionLabel textStr);
    }


}
