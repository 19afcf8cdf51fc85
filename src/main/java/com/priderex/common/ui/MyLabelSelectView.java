/*
 * Inflates a selected-label chip that shows the label's tagName and a delete icon. Tapping the
 * icon reports this view and its label to the delete callback. The value passed as flags decides
 * whether the icon shows: 3 hides it, and any other value keeps it visible.
 */
package com.priderex.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderex.common.R;
import com.priderex.common.Utils.LogUtils;
import com.priderex.common.bean.ProductionLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MyLabelSelectView extends LinearLayout {

    public Context mContext;
    /**
     * 标签内容
     */
    public ProductionLabelBean.SimpleProductionLabel mTextStr;
    //我的标签
    private TextView mTxtMyLabelName;

    private ImageView mImgDeleteMyLabel;

    private TextView  mTxtPrefix;

    private LinearLayout  llBg;


    public onLabelDeleteCallback mCallback;
    /**
     * 当前标签的类型
     */
    private  int   type=1;

    public MyLabelSelectView(Context context, ProductionLabelBean.SimpleProductionLabel textStr,int flags,  onLabelDeleteCallback call) {
        super(context);
        this.mContext = context;
        this.mTextStr = textStr;
        this.mCallback = call;
        this.type=flags;
        initView();
    }


    private void initView() {


        View view= LayoutInflater.from(getContext()).inflate(R.layout.new_live_my_select_label_item, this);
        mTxtMyLabelName = view.findViewById(R.id.txt_label_name);
        mTxtPrefix = view.findViewById(R.id.txt_prefix);
        mImgDeleteMyLabel = view.findViewById(R.id.img_delete_label);
        llBg =view.findViewById(R.id.new_ll_bg);


        mTxtMyLabelName.setText(mTextStr.tagName);
        // Logs once for each chip created, with its type.
        LogUtils.Companion.e("一个标签被加载了"+type);
        // Only the icon is hidden. Its click listener is still attached below but cannot be tapped
        // while the icon is GONE.
        if(type==3){
            mImgDeleteMyLabel.setVisibility(GONE);
        }


        mImgDeleteMyLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so a non-null callback must be passed whenever the
                // icon is visible.
                mCallback.onItemDeleteCallBack(MyLabelSelectView.this,mTextStr);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * 用来点击的回调
     */
    public interface onLabelDeleteCallback {

        public void onItemDeleteCallBack(MyLabelSelectView view, ProductionLabelBean.SimpleProductionLabel label);
    }


}
