package cn.dalrizo.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.dalrizo.live.R;
import cn.dalrizo.live.bean.LiveRoomConfig;

import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.bean.LiveRoomInfoV3Bean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * An anchor's settings for the live about to start: push from OBS instead of the camera, start
 * with the microphone muted, silence all viewers, let viewers link mic, keep a playback. The room's
 * {@code roomAuth} decides what it may do: its lowest bit allows link mic, the next one OBS. An OBS
 * push can be neither muted nor linked. OK hands a new config to the listener.
 */
public class LiveRoomSetingDialog extends Dialog {

    private final LiveRoomInfoV3Bean mRoomInfo;
    private final LiveRoomConfig mConfig;
    private LiveRoomOkClickListener mClickListener;

    private CheckBox mCbObs;
    private CheckBox mCbMute;
    private CheckBox mCbSpeak;
    private CheckBox mCbLinkmic;
    private CheckBox mCbPlayback;

    public LiveRoomSetingDialog(Context context, LiveRoomInfoV3Bean roomInfo, LiveRoomConfig config) {
        super(context, R.style.dialog);
        mRoomInfo = roomInfo;
        mConfig = config == null ? new LiveRoomConfig() : config;
    }

    public LiveRoomSetingDialog setOnClickListener(LiveRoomOkClickListener clickListener) {
        this.mClickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.liveroom_seting_dialog);
        window.setWindowAnimations(R.style.dialog_anim_bottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setBackgroundColor(0x00FFFFFF);
        window.setGravity(Gravity.BOTTOM);
        initView(window);
        setCanceledOnTouchOutside(true);
    }

    private boolean allowsLinkmic() {
        return mRoomInfo != null && (mRoomInfo.roomAuth & 1) != 0;
    }

    private boolean allowsObs() {
        return mRoomInfo != null && (mRoomInfo.roomAuth & 2) != 0;
    }

    protected void initView(Window window) {
        mCbObs = window.findViewById(R.id.cb_select_obs);
        mCbMute = window.findViewById(R.id.rb_mute);
        mCbSpeak = window.findViewById(R.id.rb_speak);
        mCbLinkmic = window.findViewById(R.id.rb_linkmic);
        mCbPlayback = window.findViewById(R.id.rb_playback);
        mCbObs.setChecked(mConfig.getEquipment() == 1);
        mCbMute.setChecked(mConfig.isMute());
        mCbSpeak.setChecked(mConfig.isSpeak());
        mCbLinkmic.setChecked(mConfig.getLinkMic());
        mCbPlayback.setChecked(mConfig.isPlayback());
        mCbLinkmic.setVisibility(allowsLinkmic() ? View.VISIBLE : View.GONE);
        mCbObs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                if (!allowsObs()) {
                    ToastHelper.Companion.toastMultiShortCenter("该直播间暂不支持OBS直播");
                    mCbObs.setChecked(false);
                    return;
                }
                mCbMute.setChecked(false);
                mCbLinkmic.setChecked(false);
            }
        });
        mCbMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && mCbObs.isChecked()) {
                    ToastHelper.Companion.toastMultiShortCenter("OBS直播间暂不支持静音");
                    mCbMute.setChecked(false);
                }
            }
        });
        mCbLinkmic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                if (!allowsLinkmic()) {
                    ToastHelper.Companion.toastMultiShortCenter("该直播间暂不支持连麦");
                    mCbLinkmic.setChecked(false);
                } else if (mCbObs.isChecked()) {
                    ToastHelper.Companion.toastMultiShortCenter("OBS直播间暂不支持连麦");
                    mCbLinkmic.setChecked(false);
                }
            }
        });
        window.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Button ok = window.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomConfig config = new LiveRoomConfig();
                config.setEquipment(mCbObs.isChecked() ? 1 : 2);
                config.setMute(mCbMute.isChecked());
                config.setSpeak(mCbSpeak.isChecked());
                config.setLinkMic(mCbLinkmic.isChecked());
                config.setPlayback(mCbPlayback.isChecked());
                if (mClickListener != null) {
                    mClickListener.onRightClick(config);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface LiveRoomOkClickListener {
        void onRightClick(LiveRoomConfig config);
    }
}
