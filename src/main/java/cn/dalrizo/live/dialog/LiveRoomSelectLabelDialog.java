package cn.dalrizo.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.dalrizo.live.R;
import cn.dalrizo.live.myviews.XCFlowLayout;

import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.bean.LiveLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for choosing the labels of a live or a work: the chosen ones on top (each can be
 * deleted), then the ordinary and the activity labels the server offers; a tap on an offered label
 * adds it, up to five and no label twice. OK hands the chosen list to the listener.
 */
public class LiveRoomSelectLabelDialog extends Dialog {

    private static final int MAX_LABELS = 5;

    private XCFlowLayout mFlowMySelect;
    private XCFlowLayout mFlowOrdinary;
    private XCFlowLayout mFlowActivity;

    private Context mContext;

    private LiveRoomOkClickListener mClickListener;

    private List<LiveLabelBean.SimpleLabel> mMyLabelLists = new ArrayList<>();

    public LiveRoomSelectLabelDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public LiveRoomSelectLabelDialog setOnClickListener(LiveRoomOkClickListener clickListener) {
        this.mClickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.liveroom_select_label);
        window.setWindowAnimations(R.style.dialog_anim_bottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setBackgroundColor(0x00FFFFFF);
        window.setGravity(Gravity.BOTTOM);
        initView(window);
        setCanceledOnTouchOutside(false);
    }

    protected void initView(Window window) {
        mFlowMySelect = window.findViewById(R.id.flow_my_select);
        mFlowOrdinary = window.findViewById(R.id.flow_ordinary);
        mFlowActivity = window.findViewById(R.id.flow_activity);
        TextView cancel = window.findViewById(R.id.txt_cancel);
        Button ok = window.findViewById(R.id.btn_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onRightClick(new ArrayList<>(mMyLabelLists));
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The labels chosen before; copied, so the caller's list changes only through the listener.
     */
    public void setFlowMySelect(List<LiveLabelBean.SimpleLabel> list) {
        mMyLabelLists = new ArrayList<>();
        if (list != null) {
            mMyLabelLists.addAll(list);
        }
    }

    /**
     * Call after show(): shows the chosen labels and offers the ordinary and activity ones.
     */
    public void showDialog(List<LiveLabelBean.SimpleLabel> ordinary, List<LiveLabelBean.SimpleLabel> activity) {
        mFlowMySelect.setChildView(mMyLabelLists, mContext);
        mFlowMySelect.setAddView(new XCFlowLayout.addViewListener() {
            @Override
            public void OnSelect(LiveLabelBean.SimpleLabel label) {
            }

            @Override
            public void OnDelete(LiveLabelBean.SimpleLabel label) {
                mMyLabelLists.remove(label);
            }
        });
        XCFlowLayout.addViewListener offer = new XCFlowLayout.addViewListener() {
            @Override
            public void OnSelect(LiveLabelBean.SimpleLabel label) {
                addLabel(label);
            }

            @Override
            public void OnDelete(LiveLabelBean.SimpleLabel label) {
            }
        };
        mFlowOrdinary.setAddView(offer);
        mFlowActivity.setAddView(offer);
        mFlowOrdinary.setLabelView(ordinary == null ? new ArrayList<LiveLabelBean.SimpleLabel>() : ordinary, mContext);
        mFlowActivity.setLabelView(activity == null ? new ArrayList<LiveLabelBean.SimpleLabel>() : activity, mContext);
    }

    private void addLabel(LiveLabelBean.SimpleLabel label) {
        for (LiveLabelBean.SimpleLabel chosen : mMyLabelLists) {
            if (chosen.labelId != null && chosen.labelId.equals(label.labelId)) {
                ToastHelper.Companion.toastMultiShortCenter("已存在相同标签");
                return;
            }
        }
        if (mMyLabelLists.size() >= MAX_LABELS) {
            ToastHelper.Companion.toastMultiShortCenter("最多选择5个标签");
            return;
        }
        // XCFlowLayout adds the label to the list it shows, which is mMyLabelLists.
        mFlowMySelect.addView(label);
    }

    public interface LiveRoomOkClickListener {
        void onRightClick(List<LiveLabelBean.SimpleLabel> labels);
    }
}
