package cn.dalrizo.live.dialog;

import android.content.Context;
import android.os.Bundle;

import com.priderex.common.bean.LiveLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The label chooser fed with a list of label groups: it offers every group's ordinary and activity
 * labels and reports the choice as text ("#a #b") with the chosen labels.
 */
public class LiveLabelDialog extends LiveRoomSelectLabelDialog {

    private final List<LiveLabelBean.SimpleLabel> mOrdinary = new ArrayList<>();
    private final List<LiveLabelBean.SimpleLabel> mActivity = new ArrayList<>();

    public LiveLabelDialog(Context context, List<LiveLabelBean> groups) {
        super(context);
        if (groups != null) {
            for (LiveLabelBean group : groups) {
                mOrdinary.addAll(group.ordinary);
                mActivity.addAll(group.activity);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDialog(mOrdinary, mActivity);
    }

    public void setDeviceFilterListener(final OnClickListener listener) {
        setOnClickListener(new LiveRoomOkClickListener() {
            @Override
            public void onRightClick(List<LiveLabelBean.SimpleLabel> labels) {
                StringBuilder text = new StringBuilder();
                for (LiveLabelBean.SimpleLabel label : labels) {
                    text.append(text.length() == 0 ? "#" : " #").append(label.labelName);
                }
                listener.onLabelSelect(text.toString(), labels);
            }
        });
    }

    public interface OnClickListener {
        void onLabelSelect(String label, List<LiveLabelBean.SimpleLabel> labels);
    }
}
