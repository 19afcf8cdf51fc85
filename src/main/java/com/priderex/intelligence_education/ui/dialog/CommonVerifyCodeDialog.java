/*
 * Shows an image captcha: a bitmap drawn by the shared Code instance, a text field, a change-code
 * link and cancel and confirm buttons. Confirm compares the typed text with the code the Code
 * instance currently holds. On a match it dismisses, calls onSuccess and starts a new code;
 * otherwise it shows a toast and keeps the dialog open. Tapping the image or the change link
 * redraws the code, and cancel dismisses and resets. Listeners are wired in onCreate, so the views
 * exist only after the first show().
 */
package com.priderex.intelligence_education.ui.dialog;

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

import com.priderex.common.Utils.OnDelayClickListener;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.utils.Code;
import com.priderex.intelligence_education.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommonVerifyCodeDialog extends Dialog {
    private Context mContext;
    private Window mWindow;
    private TextView mTvCancle,mTvConfirm,mTvChangecode;
    private EditText mEtVerifycode;
    private ImageView mImgCode;
    private TipsClickListener mClickListener;

    public CommonVerifyCodeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_dialog_verifycode_tips);
        initView(mWindow);
    }

    protected void initView(Window window) {
        mImgCode=(ImageView) window.findViewById(R.id.img_imgcode);
        // Drawing is deferred with post so the image view has been laid out and getWidth/getHeight
        // give its real size rather than 0; the code length is set to 4 before the first bitmap.
        mImgCode.post(new Runnable() {
            @Override
            public void run() {
                Code.getInstance().setDefaultCodeLength(4);
                mImgCode.setImageBitmap(
                        Code.getInstance().createBitmap(mImgCode.getWidth(),mImgCode.getHeight()));
            }
        });
        mImgCode.setOnClickListener((view)-> {
            changeCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvCancle=(TextView) window.findViewById(R.id.tv_cancle);
        mTvChangecode=(TextView) window.findViewById(R.id.tv_changecode);
        mTvChangecode.setOnClickListener((view)-> {
            changeCode();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mEtVerifycode=(EditText) window.findViewById(R.id.et_verifycode);
        mTvConfirm=(TextView) window.findViewById(R.id.tv_confirm);
        mTvCancle.setOnClickListener((view)-> {
            dismiss();
            // Clearing the input and redrawing here means the next show starts with an empty field
            // and a code the user has not seen.
            resetInputAndImagePanel();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvConfirm.setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onMultiClick(View v) {
                String inputCode=mEtVerifycode.getText().toString();
                String imageCode=Code.getInstance().getCode();
                // Comparison ignores case, so typing ab3x accepts a code held as AB3X.
                if(imageCode.equalsIgnoreCase(inputCode)){
                    dismiss();
                    if(mClickListener!=null){
                        mClickListener.onSuccess();
                    }
                    resetInputAndImagePanel();
                } else {
                    ToastHelper.Companion.toastMultiShortCenter("验证码错误");
                }
            }
        });
    }
    /**
     * Each redraw asks Code for a new bitmap at the view's current size. Confirm reads getCode
     * afterwards, so it compares against whatever the Code instance holds after the latest draw.
     */
    private void changeCode(){
        mImgCode.setImageBitmap(
                Code.getInstance().createBitmap(mImgCode.getWidth(),mImgCode.getHeight()));
    }

    public interface TipsClickListener {
        void onSuccess();
        void onFail();
    }
    public CommonVerifyCodeDialog setOnClickListener(TipsClickListener listener) {
        this.mClickListener=listener;
        return this;
    }
    public CommonVerifyCodeDialog showTips() {
        show();
        return this;
    }

    private void setSize() {
        //获取屏幕宽高
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mWindow.getAttributes();
        // Width is 85% of the display width, e.g. 1080 px gives 918 px; the context must be an
        // Activity for the cast.
        p.width = (int) (d.getWidth() * 0.85);
        mWindow.setAttributes(p);
    }

    public void resetInputAndImagePanel(){
        // The field is null until onCreate has run, so the text is cleared only once the views
        // exist.
        if(mEtVerifycode!=null){
            mEtVerifycode.setText("");
        }
        changeCode();
    }

    protected int getLayouId() {
        return R.layout.common_dialog_verifycode_tips;
    }

    protected void initData() {

    }


}
