package cn.dalrizo.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.dalrizo.live.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 直播间分享弹层: share to a WeChat friend or to Moments, or cancel.
 */
public class LiveRoomshareDialog extends Dialog {

    private LiveRoomOkClickListener mClickListener;

    public LiveRoomshareDialog(Context context) {
        super(context, R.style.dialog);
    }

    public LiveRoomshareDialog setOnClickListener(LiveRoomOkClickListener clickListener) {
        this.mClickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.liveroom_share_dialog);
        window.setWindowAnimations(R.style.dialog_anim_bottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setBackgroundColor(0x00FFFFFF);
        window.setGravity(Gravity.BOTTOM);
        window.findViewById(R.id.img_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onFriendClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        window.findViewById(R.id.img_share_quan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onQuanClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        window.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setCanceledOnTouchOutside(true);
    }

    public interface LiveRoomOkClickListener {
        void onFriendClick();

        void onQuanClick();
    }
}
