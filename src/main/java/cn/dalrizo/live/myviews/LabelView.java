package cn.dalrizo.live.myviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrizo.live.R;

import com.priderex.common.bean.LiveLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * One label offered for choice, "#name"; a tap reports the label to the callback.
 */
public class LabelView extends LinearLayout {

    public LiveLabelBean.SimpleLabel mLabel;

    public OnLabelClickCallback mCallback;

    public LabelView(Context context, LiveLabelBean.SimpleLabel label, OnLabelClickCallback call) {
        super(context);
        this.mLabel = label;
        this.mCallback = call;
        View view = LayoutInflater.from(context).inflate(R.layout.live_label_chip, this);
        TextView name = view.findViewById(R.id.txt_label_name);
        name.setText("#" + label.labelName);
        view.findViewById(R.id.ll_item).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onItemClickCallBack(LabelView.this, mLabel);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnLabelClickCallback {
        void onItemClickCallBack(LabelView view, LiveLabelBean.SimpleLabel label);
    }
}
