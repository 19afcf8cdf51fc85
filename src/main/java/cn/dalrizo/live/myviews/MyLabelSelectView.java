package cn.dalrizo.live.myviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrizo.live.R;

import com.priderex.common.bean.LiveLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * A chip for one chosen label, "#name" with a delete icon that reports the label to the callback.
 */
public class MyLabelSelectView extends LinearLayout {

    public LiveLabelBean.SimpleLabel mLabel;

    public onLabelDeleteCallback mCallback;

    public MyLabelSelectView(Context context, LiveLabelBean.SimpleLabel label, onLabelDeleteCallback call) {
        super(context);
        this.mLabel = label;
        this.mCallback = call;
        View view = LayoutInflater.from(context).inflate(R.layout.live_select_label_chip, this);
        TextView name = view.findViewById(R.id.txt_label_name);
        name.setText("#" + label.labelName);
        ImageView delete = view.findViewById(R.id.img_delete_label);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onItemDeleteCallBack(MyLabelSelectView.this, mLabel);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface onLabelDeleteCallback {
        void onItemDeleteCallBack(MyLabelSelectView view, LiveLabelBean.SimpleLabel label);
    }
}
