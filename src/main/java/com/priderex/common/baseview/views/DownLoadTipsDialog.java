/*
 * Shows a download/update prompt dialog. onCreate runs on the first show, loads the layout and
 * binds the views through initView. All later setters return this for chaining and write to those
 * bound views, so they only work after onCreate has run. The caller switches between the confirm
 * button and a progress row with showProgress and showInstallButton, and reports progress with
 * setProgress. Close and confirm clicks go to an optional TipsClickListener. When the current
 * download's update type is 10, the back key sends the user to the home screen instead of closing
 * the dialog.
 */
package com.priderex.common.baseview.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priderex.common.R;
import com.priderex.common.Utils.DownLoaderNewManager;
import com.priderex.common.Utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;

/**
 * @describe （下载时   提示弹窗 dialog）
 */
public class DownLoadTipsDialog extends Dialog {

    private Context mContext; //上下文
    private Window mWindow; //窗口
    private View mContentView; //界面布局
    private TextView mTvTipsContent; //升级内容文字
    private ImageView mImageClose; //关闭icon
    private TextView mTvConfirm; //确认按钮
    private TextView mTvPacksize; //包大小
    private RoundAngleImageView mImgBottom; //底部图
    private ImageView mImgTop; //顶部图
    /**
     * May stay null. Both click handlers check for null before calling it.
     */
    private TipsClickListener mClickListener;
    private LinearLayout mLlProgress;
    private TextView mTvProgress;
    private ProgressBar mPbRemainder;

    public interface TipsClickListener {
        void onCloseDialog();
        void onConfirm();
    }

    public static final class TIPSMODE {
        public static final int NORMAL = 0;
        public static final int PROGRESS = 1;
    }

    public DownLoadTipsDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_vupddialog_tips);
        // A transparent window background leaves only the layout's own drawables visible around
        // the content.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        initView(mWindow);
    }

    protected void initView(Window window) {
        mTvTipsContent = window.findViewById(R.id.tv_tips_content);
        mTvConfirm = window.findViewById(R.id.tv_confirm);
        mImageClose = window.findViewById(R.id.img_close);
        mTvPacksize = window.findViewById(R.id.tv_packsize);
        mLlProgress= window.findViewById(R.id.ll_progress);
        mTvProgress= window.findViewById(R.id.tv_progress);
        mPbRemainder = window.findViewById(R.id.pb_remainder);
        mImgBottom = window.findViewById(R.id.img_bottom);
        mImgTop = window.findViewById(R.id.img_top);
        // post defers the resize until the view is attached, so its ConstraintLayout params can be
        // read and changed.
        mImgTop.post(new Runnable() {
            @Override
            public void run() {
              ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mImgTop.getLayoutParams();
              // Height is 80% of the screen width divided by the constant, plus 20 px. For
              // example, a width of 1080 gives 864 / 2.6724 ≈ 323, and 323 + 20 = 343 px.
              layoutParams.height = (int) ((UIUtils.getScreenWidth(mContext) * 0.8) / 2.6724138259887695) + 20;
                mImgTop.setLayoutParams(layoutParams);
            }
        });
        mImgBottom.setAnglePosition(false, false, true, true);
        // The close icon dismisses the dialog and notifies the listener through onCloseDialog.
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onCloseDialog();
                }
                // Reports the click to the Sensors Data analytics SDK after the dialog has closed
                // and the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Confirm does not dismiss the dialog; closing it is left to the listener.
        mTvConfirm.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    protected void initData() {
    }

    public DownLoadTipsDialog setOnClickListener(TipsClickListener listener) {
        mClickListener = listener;
        return this;
    }

    /**
     * The progress row and the confirm button are never both shown by these two methods; each one
     * hides the other.
     */
    public DownLoadTipsDialog showProgress() {
        mLlProgress.setVisibility(View.VISIBLE);
        mTvConfirm.setVisibility(View.GONE);
        return this;
    }
    public DownLoadTipsDialog showInstallButton() {
        mLlProgress.setVisibility(View.GONE);
        mTvConfirm.setVisibility(View.VISIBLE);
        return this;
    }

    public DownLoadTipsDialog setProgress(int progress){
        // Values above 100 are ignored and leave the bar and text unchanged. Zero and negative
        // values pass through.
        if(progress>100){
            return this;
        }
        mPbRemainder.setProgress(progress);
        mTvConfirm.setText("已下载 "+progress+"%");
        // The text colour switches at 50. For example, 49 uses color_download_btn_textcolor and 50
        // uses white.
        mTvConfirm.setTextColor(mContext.getResources().getColor(progress<50? R.color.color_download_btn_textcolor:R.color.common_color_white));
        return this;
    }

    public DownLoadTipsDialog showTips() {
        // show must come first: it triggers onCreate, which assigns mWindow, and setSize reads
        // mWindow.
        show();
        setSize();
        return this;
    }

    private void setSize() {
        //设置弹框的宽
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        WindowManager.LayoutParams p = mWindow.getAttributes(); //获取对话框当前的参数值
        // For example, a display width of 1080 px gives a dialog width of 918 px. Only the width
        // is changed; the height keeps its layout value.
        p.width = (int) (d.getWidth() * 0.85); //宽度设置为屏幕的0.85
        mWindow.setAttributes(p);
    }

    /**
     * 设置提示内容
     *
     * @param content 升级的内容 ...
     */
    public DownLoadTipsDialog setTipsContent(String content) {
        mTvTipsContent.setText(content);
        return this;
    }

    /**
     * 设置apk大小
     *
     * @param length apk字节数
     */
    public DownLoadTipsDialog setApkSizeText(Double length) {
        // The pattern "#.00" always prints two decimals but drops a leading zero. For example,
        // 5,242,880 bytes gives "5.00MB" and 524,288 bytes gives ".50MB". A null length throws
        // when it is unboxed.
        DecimalFormat df = new DecimalFormat("#.00");
        mTvPacksize.setText(df.format(length / (1024 * 1024)) + "MB");
        return this;
    }

    /**
     * 设置版本号和大小
     *
     * @param length apk字节数
     * @param version 版本号
     */
    public DownLoadTipsDialog setVersionAndApkSizeText(Double length, String version) {
        DecimalFormat df = new DecimalFormat("#.00");
        // The version and the size are separated by three spaces, for example "v2   5.00MB".
        mTvPacksize.setText(version + "   " + df.format(length / (1024 * 1024)) + "MB");
        return this;
    }

    /**
     * 设置是否强制更新，强制时隐藏关闭按钮且不可取消。
     *
     * @param isForce
     */
    public DownLoadTipsDialog setForceUpdateOrNot(boolean isForce) {
        mImageClose.setVisibility(isForce ? View.GONE : View.VISIBLE);

        // When forced, the back key cannot cancel the dialog, because super.onBackPressed respects
        // this flag.
        setCancelable(!isForce);
        return this;
    }

    public DownLoadTipsDialog setCanceledOnTouchOutside_(boolean isForce) {
        // The flag is passed straight through: true allows an outside touch to cancel the dialog.
        setCanceledOnTouchOutside(isForce);
        return this;
    }

    /**
     * 设置确认按钮文字颜色。
     *
     * @param statuColor
     */
    public DownLoadTipsDialog setRightButtonTextColor(int statuColor) {
        mTvConfirm.setTextColor(statuColor);
        return this;
    }

    /**
     * 设置确认按钮可见性。
     *
     * @param show int
     */
    public DownLoadTipsDialog setRightButtonVisiable(int show) {
        mTvConfirm.setVisibility(show);
        return this;
    }

    /**
     * 设置确认按钮文字。
     *
     * @param text String
     */
    public DownLoadTipsDialog setRightButtonText(String text) {
        mTvConfirm.setText(text);
        return this;
    }

    /**
     * 设置提示文字背景
     *
     * @param text 背景资源id
     */
    public DownLoadTipsDialog setContentBgColorText(int text) {
        mTvTipsContent.setBackgroundResource(text);
        return this;
    }

    /**
     * 设置提示文字是否显示
     *
     * @param show boolean
     */
    public DownLoadTipsDialog setContentVisiable(boolean show) {
        if (show) {
            mTvTipsContent.setVisibility(View.VISIBLE);
        } else {
            mTvTipsContent.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置背景
     *
     */
    public DownLoadTipsDialog setBG(int color) {
        // Looks up ctl_bg in the window on every call; the view is not cached in a field.
        mWindow.findViewById(R.id.ctl_bg).setBackgroundColor(color);
        return this;
    }

    @Override
    public void onBackPressed() {
        // Reads the shared download bean from DownLoaderNewManager. Update type 10 leaves the
        // dialog open and goes to the launcher; any other type, or no bean, falls back to the
        // default back behaviour.
        if(DownLoaderNewManager.Companion.getDownloadBean()!=null&&DownLoaderNewManager.Companion.getDownloadBean().getUpdateType()==10){
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Starts the home-category main activity so the app moves behind the launcher while
            // the dialog stays.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            mContext.startActivity(intent);
        }else {
            super.onBackPressed();
        }
    }
}
