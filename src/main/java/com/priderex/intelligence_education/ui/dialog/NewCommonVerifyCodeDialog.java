/*
 * Hosts a slider captcha whose background is picked at random from four bundled images, and
 * reports results through TipsClickListener. On success the captcha is reset, the dialog closes
 * and onSuccess is called. Each failed attempt swaps in a random image and resets the slider.
 * Reaching the captcha's failure limit closes the dialog and calls onFailMax. Closing with the
 * icon or detaching from the window also re-randomizes the image, so the next display starts
 * fresh.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.priderex.common.Utils.ToastHelper;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.captcha.Captcha;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Random;

/**
 * 滑块验证码的弹窗
 */
public class NewCommonVerifyCodeDialog extends Dialog {

    private Context mContext;

    private Captcha mCaptCha;
    private ImageView mImgClose;

    private TipsClickListener mClickListener;
    private Window mWindow;
    /**
     * Pool of captcha backgrounds; both initView and changeCode choose an index from it.
     */
    private int imageResIds[] = {R.mipmap.vercode1, R.mipmap.vercode2, R.mipmap.vercode3, R.mipmap.vercode4};

    public interface TipsClickListener {
        void onSuccess();

        void onFail();

        void onFailMax();
    }

    protected void initData() {

    }

    public NewCommonVerifyCodeDialog(Context context) {
        super(context);
        mContext = context;
    }

    protected int getLayouId() {
        return R.layout.new_common_dialog_verifycode_tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();//获取window
        mWindow.setContentView(R.layout.new_common_dialog_verifycode_tips);//设置布局文件
        initView(mWindow);
    }


    protected void initView(Window dialogView) {
        mCaptCha = dialogView.findViewById(R.id.captCha);
        mImgClose = (ImageView) dialogView.findViewById(R.id.img_close);
        //随机产生验证图片
        int i = new Random().nextInt(imageResIds.length);
        // nextInt(length) yields 0 to 3 here, so the index always falls inside the array.
        mCaptCha.setBitmap(imageResIds[i]);
        Log.e("加载的图片", i + "");

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets before dismissing; no listener method is called for a manual close.
                resetInputAndImagePanel();
                NewCommonVerifyCodeDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mCaptCha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                // Resets, closes, then notifies. Without a listener, success only closes the
                // dialog.
                resetInputAndImagePanel();
                NewCommonVerifyCodeDialog.this.dismiss();
                if (mClickListener != null) {
                    mClickListener.onSuccess();
                }
                return "";
            }

            @Override
            public String onFailed(int count) {
                // The failure count is not used here; the new image is random and can match the
                // previous one.
                changeCode();
                ToastHelper.Companion.toastMultiShortCenter("验证失败");
                return null;
            }

            @Override
            public String onMaxFailed() {

                // Closes before notifying, so the listener runs with the dialog already dismissed.
                NewCommonVerifyCodeDialog.this.dismiss();
                if (mClickListener != null) {
                    mClickListener.onFailMax();
                }
                ToastHelper.Companion.toastMultiShortCenter("失败次数过多，稍后再来试试吧");
                return null;
            }
        });

    }


    private void changeCode() {
        int i = new Random().nextInt(imageResIds.length);
        mCaptCha.setBitmap(imageResIds[i]);
        // The slider is reset after the image swap, so the next attempt starts from the new
        // background.
        mCaptCha.reset(false);
    }

    /**
     * Returns this for chaining; the listener is read when each captcha callback fires.
     */
    public NewCommonVerifyCodeDialog setOnClickListener(TipsClickListener listener) {
        mClickListener = listener;
        return this;
    }

    /**
     * Shows at the default width. Dialogs are cancelable by default, so a back press can close
     * this one without any listener callback.
     */
    public NewCommonVerifyCodeDialog showTips() {
        show();//显示dialog
        return this;
    }

    private void setSize() {
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = mWindow.getAttributes();  //获取dialog布局属性
        // Example: a 1000-pixel-wide screen gives 850 pixels; mContext must be an Activity.
        params.width = (int) (display.getWidth() * 0.85);
        mWindow.setAttributes(params);
    }

    //重置滑动输入框和图形面板
    public void resetInputAndImagePanel() {
        //重置图形面板（随机生成背景图）
        changeCode();
    }

    @Override
    public void onDetachedFromWindow() {
        // Runs after the dialog leaves the screen and re-randomizes the image, so a later show
        // starts from a new background.
        resetInputAndImagePanel();
        super.onDetachedFromWindow();
    }


}
