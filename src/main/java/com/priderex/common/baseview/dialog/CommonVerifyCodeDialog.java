/*
 * Shows a dialog with an image code: the Code singleton draws a bitmap of its current code at the
 * image view's size. When confirm is tapped, the typed text is checked against Code's current
 * code. Tapping the image or the change label draws a new bitmap. Cancel and a correct entry both
 * dismiss the dialog and reset the input and image, and only a match reaches the registered
 * TipsClickListener.
 */
package com.priderex.common.baseview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderex.common.R;
import com.priderex.common.Utils.Code;
import com.priderex.common.Utils.OnDelayClickListener;
import com.priderex.common.Utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommonVerifyCodeDialog extends Dialog {

    private Context mContext;
    private Window mWindow;
    private ImageView mImgCode;
    private TextView mTvCancle;
    private TextView mTvChangecode;
    private EditText mEtVerifycode;
    private TextView mTvConfirm;
    /**
     * Set through setOnClickListener and may stay null, so its one use is null-checked.
     */
    private TipsClickListener mClickListener;

    public CommonVerifyCodeDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set on the window before initView runs, so every findViewById lookup in
        // initView resolves against it.
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_dialog_verifycode_tips);
        initView(mWindow);
    }

    protected void initView(Window mWindow) {
        mImgCode = mWindow.findViewById(R.id.img_imgcode);
        // Posted so it runs after layout; before that, getWidth and getHeight return 0 and the
        // bitmap would be requested at zero size.
        mImgCode.post(new Runnable() {
            @Override
            public void run() {
                Code.getInstance();
                Code.setDefaultCodeLength(4);//设置验证码长度
                mImgCode.setImageBitmap(
                        Code.getInstance().createBitmap(
                                mImgCode.getWidth(),
                                mImgCode.getHeight()));
            }
        });
        mImgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCode();
                // Passes the clicked view to the Sensors Data SDK for click analytics after the
                // image has been redrawn.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvCancle = mWindow.findViewById(R.id.tv_cancle);
        mTvChangecode = mWindow.findViewById(R.id.tv_changecode);
        mTvChangecode.setOnClickListener(v-> {
            changeCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mEtVerifycode = mWindow.findViewById(R.id.et_verifycode);
        mTvConfirm = mWindow.findViewById(R.id.tv_confirm);

        // Dismisses and then resets, so the next show starts with empty input and a freshly drawn
        // image.
        mTvCancle.setOnClickListener(v-> {
            dismiss();
            resetInputAndImagePanel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvConfirm.setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onMultiClick(View v) {
                String inputCode = mEtVerifycode.getText().toString();
                // The comparison ignores case, so typing "ab3d" matches a code "AB3D".
                if (Code.getInstance().getCode().equalsIgnoreCase(inputCode)) {
                    dismiss();
                    if (mClickListener != null) {
                        // The listener runs after dismiss but before the reset, so the input still
                        // holds the accepted text while it runs.
                        mClickListener.onSuccess();
                    }
                    resetInputAndImagePanel();
                } else {
                    // On a mismatch the dialog stays open, and neither the input nor the image
                    // changes.
                    ToastHelper.Companion.toastMultiShortCenter("验证码错误");

                }
            }
        });

    }

    /**
     * Uses the view's current width and height, so a call made before the view is laid out passes
     * zero sizes.
     */
    private void changeCode(){
        mImgCode.setImageBitmap(
                Code.getInstance().createBitmap(
                        mImgCode.getWidth(),
                        mImgCode.getHeight()));
    }

    /**
     * 设置布局
     */
    protected int getLayouId() {
        return R.layout.common_dialog_verifycode_tips;
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * Returns this so it can be chained with showTips().
     */
    public CommonVerifyCodeDialog setOnClickListener(TipsClickListener listener) {
        mClickListener = listener;
        return this;
    }


    public CommonVerifyCodeDialog showTips() {
        show();
        return this;
    }

    private void setSize() {
        Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = (int)(display.getWidth()*0.85);
        mWindow.setAttributes(layoutParams);
    }


    /**
     * 重置自定义View：输入验证码和图形验证码
     */
    public void resetInputAndImagePanel() {
        // mEtVerifycode is only assigned in initView, so it is null until onCreate has run.
        if (mEtVerifycode != null) {
            mEtVerifycode.setText("");
        }
        changeCode();
    }

    public interface TipsClickListener {
        void onSuccess();
        void onFail();
    }
}
