/*
 * Presents an app-update prompt that downloads the package, draws progress by resizing a view,
 * saves progress in shared preferences and installs the downloaded file. downStatus drives the
 * update button: 0 or 2 asks for storage permission and then downloads, 1 cancels and shows the
 * paused state, and 3 installs. setDownUrlAndTipsContent touches views created in onCreate, so it
 * must run after show. It restores an earlier state by comparing the saved URL and percent with
 * the current ones. Dismissing clears the CheckUpdate showing flag, so that method must have set
 * checkUpdate first.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anji.plus.ajpushlibrary.util.SPUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.priderex.common.Utils.DownLoaderNewManager;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UIUtils;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.http.CheckUpdate;
import com.priderex.intelligence_education.http.DownLoadObserver;
import com.priderex.intelligence_education.http.DownloadInfo;
import com.priderex.intelligence_education.http.DownloadManager;
import com.priderex.intelligence_education.http.IOUtil;
import com.priderex.intelligence_education.utils.ToastHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class UpdateDialog extends Dialog implements View.OnClickListener{

    private Context mContext;

    private Window mWindow;
    private TextView mTvTipsContent;
    private ImageView mIvClose;
    private ImageView mIvRocket;
    private Button mBtnUpdate;

    private TextView mTvWifiTrips;
    private LinearLayout mLayoutWifiUpdate;
    private View mProgressBar;
    private CheckUpdate checkUpdate;

    private String downloadUrl = null;
    /**
     * Bounds of the progress view in px, computed in initData from 233dp and 44dp.
     */
    private int progressViewMaxWidth = 0;
    private int progressViewMaxHeight = 0;
    /**
     * Current progress view width in px, the max width scaled by the download fraction.
     */
    private int progressStartWidth = 0;
    /**
     * Download fraction from 0 to 1, kept at five decimal places during progress.
     */
    private BigDecimal downPercent = BigDecimal.ZERO;
    private int downStatus = 0;//0 初始状态/失败状态    1 开始状态   2 停止状态   3 完成状态

    private String wifiTrips = "现在安装可为您省%dMB流量";

    public UpdateDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.dialog_update);
        //去除边框
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//使背景全透明
        // initData must precede any progress drawing, since the max width starts as 0.
        initData();
        initView(mWindow);
        initClick();
    }

    protected void initData()  {
        progressViewMaxWidth = UIUtils.dip2px(mContext,233);
        progressViewMaxHeight = UIUtils.dip2px(mContext,44);
    }

    protected void initView(Window window) {
        mTvTipsContent = window.findViewById(R.id.tv_tips_content);
        mLayoutWifiUpdate = window.findViewById(R.id.layout_wifi_update);

        mIvRocket = window.findViewById(R.id.iv_rocket);
        mIvClose = window.findViewById(R.id.iv_close);
        mBtnUpdate = window.findViewById(R.id.btn_update);

        mProgressBar = window.findViewById(R.id.view_progress);
        mTvWifiTrips = window.findViewById(R.id.tv_wifi_trips);
    }

    protected void initClick() {
        mIvClose.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_update:
                if (downStatus == 0 || downStatus == 2){
                    checkPer();
                }else if (downStatus == 1){
                    // Cancels the transfer for this URL and then switches the UI to the paused
                    // state, so the next tap goes through checkPer again.
                    DownloadManager.getInstance().cancel(downloadUrl);
                    pauseDown();
                }else if (downStatus == 3){
                    installApp();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    @Override
    public void dismiss() {
        //通知已经不展示
        checkUpdate.setDialogIsShowIng(false);
        super.dismiss();
    }

    public void checkPer(){
        // The download starts only when every requested permission is granted; a partial grant
        // shows a failure toast instead.
        XXPermissions.with(mContext)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            startDown();
                        }else {
                            ToastHelper.Companion.toastShort("权限未授予，下载失败");
                        }

                    }

                });
    }

    private void startDown(){
        try {
            // The text is cleared until the first progress update writes the percentage.
            mBtnUpdate.setText("");
            mBtnUpdate.setTextColor(Color.parseColor("#cccccc"));
            downStatus = 1;
            mProgressBar.setBackgroundResource(R.drawable.update_text_pb_blue);
            // The catch covers exceptions raised while the download is being started and resets
            // downStatus to 0, so the next tap retries.
            DownloadManager.getInstance().download(downloadUrl, new DownLoadObserver() {
                @Override
                public void onNext(DownloadInfo downloadInfo) {
                    super.onNext(downloadInfo);

                    // Skips updates with an unknown total, no bytes yet, or a finished transfer,
                    // so the fraction here stays strictly between 0 and 1; completion is handled
                    // in onComplete.
                    if (downloadInfo.getTotal() <= 0 || downloadInfo.getProgress() <= 0 || downloadInfo.getTotal() <= downloadInfo.getProgress()) {
                        return;
                    }
                    // Example: 2,500,000 of 10,000,000 bytes gives 0.25000. With a max width of
                    // 699 px the bar becomes 174 px wide, and the text reads 25.0%.
                    downPercent = new BigDecimal(downloadInfo.getProgress()).divide(new BigDecimal(downloadInfo.getTotal()),5, RoundingMode.HALF_UP);
                    // The fraction and URL are saved on every update so a reopened dialog can show
                    // the paused state.
                    SPUtil.put(mContext, IOUtil.downPercent, downPercent.toString());
                    SPUtil.put(mContext, IOUtil.downComplete, downloadUrl);
                    progressStartWidth = new BigDecimal(progressViewMaxWidth).multiply(downPercent).intValue();
                    mBtnUpdate.setText("已下载：" + downPercent.multiply(new BigDecimal(100)).setScale(1,RoundingMode.HALF_UP) + "%");
                    ViewGroup.LayoutParams params = mProgressBar.getLayoutParams();
                    params.width = progressStartWidth;
                    // Height is twice the width until it reaches the max height, e.g. width 20
                    // gives height 40, while 174 px is capped at 132.
                    if (progressStartWidth * 2 < progressViewMaxHeight){
                        params.height = progressStartWidth *2;
                    }else {
                        params.height = progressViewMaxHeight;
                    }
                    mProgressBar.setLayoutParams(params);
                }

                @Override
                public void onComplete() {
                    // downloadInfo is not declared in this anonymous class or in the dialog, so it
                    // comes from DownLoadObserver.
                    if (downloadInfo != null){
                        SPUtil.put(mContext, IOUtil.downFileSize, downloadInfo.getTotal());
                        SPUtil.put(mContext, IOUtil.downComplete, downloadUrl);
                        SPUtil.put(mContext, IOUtil.downFileName, downloadInfo.getFileName());
                        // Storing "1" marks completion; the later check uses compareTo, which
                        // ignores scale, so it equals BigDecimal.ONE.
                        SPUtil.put(mContext, IOUtil.downPercent, "1");
                        //完成
                        downComplete();
                        // installApp reads the file name that was stored just above.
                        installApp();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.Companion.toastShort("下载异常，请稍后再试！");
            mBtnUpdate.setText("下载异常，请稍后再试");
            mBtnUpdate.setTextColor(Color.parseColor("#3583F9"));
            downStatus = 0;
            mProgressBar.setBackgroundResource(R.drawable.update_bg_shape);
        }
    }

    private void pauseDown(){
            downStatus = 2;
            mProgressBar.setBackgroundResource(R.drawable.update_text_pb_yelow);
            mBtnUpdate.setText("更新暂停，点击继续更新");
            mBtnUpdate.setTextColor(Color.parseColor("#cccccc"));
    }

    private void installApp(){
        String fileName = SPUtil.get(mContext, IOUtil.downFileName,"").toString();
        final File file = new File(IOUtil.getDownloadDir(), fileName);
        // If the stored name does not resolve to a regular file, the download starts over instead
        // of installing.
        if (file.isFile()) {
            DownLoaderNewManager.Companion.installApp(mContext,file);
        } else {
            //重新下载
            startDown();
        }
    }

    private void downComplete(){
        downStatus = 3;
        downPercent = BigDecimal.ONE;
        // Only the width is set to full here; the height keeps its last value.
        progressStartWidth = progressViewMaxWidth;
        mBtnUpdate.setText("立即安装");
        mBtnUpdate.setTextColor(Color.parseColor("#FFFFFF"));
        ViewGroup.LayoutParams params = mProgressBar.getLayoutParams();
        params.width = progressStartWidth;
        mProgressBar.setLayoutParams(params);
    }

    /**
     * 流量更新弹窗
     */
    private void freeDataUsage(){
        // State 3 makes the next button tap install.
        downStatus = 3;
        mBtnUpdate.setText("");
        // The cast needs a Long in preferences, which onComplete stores from getTotal. For
        // example, 52,428,800 bytes / 1,048,576 gives 50 MB, and the int cast truncates 1.9 to 1.
        long mSize = (long) SPUtil.get(mContext,IOUtil.downFileSize,0L);
        double mb = 1024.00 * 1024.00;
        int sizeMB = (int) (mSize/mb);
        mTvWifiTrips.setText(String.format(wifiTrips,sizeMB));
        mIvRocket.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.update_free_rocket));
        mLayoutWifiUpdate.setVisibility(View.VISIBLE);
    }


    public UpdateDialog setDownUrlAndTipsContent(int type,CheckUpdate checkUpdate,String downUrl, String content) {
        // The showing flag is set before anything else, and dismiss clears it again.
        checkUpdate.setDialogIsShowIng(true);
        // Type 40 hides the close icon, which is the only path to dismiss, and showDialog blocks
        // back and outside taps.
        if (type == 40){
            mIvClose.setVisibility(View.GONE);
            mIvRocket.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.update_must_rocket));
        }
        this.checkUpdate = checkUpdate;
        downloadUrl = downUrl;
        content = content.replace("【","<h4>【").replace("】","】</h4>");
        content = content.replaceAll("\n", "<br>");
        // Uses the same bracket-to-heading and newline-to-break conversion as the notice dialog.
        mTvTipsContent.setText(getClickableHtml(content));
        //判断下载完成和下载暂停的状态
        String downLoading = SPUtil.get(mContext, IOUtil.downPercent,"0").toString();
        BigDecimal percent = new BigDecimal(downLoading);

        String downComplete = SPUtil.get(mContext, IOUtil.downComplete, "").toString();
        String downFileName = SPUtil.get(mContext, IOUtil.downFileName, "").toString();
        // The Wi-Fi flag defaults to true when nothing has been saved.
        Boolean mIsWiFi = SpUtil.Companion.getIns().getBoolContent("sp_downloadinfo_wifi_key",true);
        // A completed download of the same URL is restored only if the file still exists;
        // otherwise the dialog stays in state 0.
        if (downUrl.equals(downComplete) && percent.compareTo(BigDecimal.ONE) == 0){
            final File file = new File(IOUtil.getDownloadDir(), downFileName);
            if (file.isFile()) {
                if (mIsWiFi){
                    freeDataUsage();
                }else {
                    //展示已下载完成：立即安装
                    downComplete();
                }
            }
        }else if (downUrl.equals(downComplete) && percent.compareTo(BigDecimal.ZERO)>0){
                //展示继续下载状态
            pauseDown();
            // Redraws the saved partial progress, e.g. 0.4 of 699 px gives width 279 and height
            // capped at the maximum.
            progressStartWidth = new BigDecimal(progressViewMaxWidth).multiply(percent).intValue();
            ViewGroup.LayoutParams params = mProgressBar.getLayoutParams();
            params.width = progressStartWidth;
            if (progressStartWidth * 2 < progressViewMaxHeight){
                params.height = progressStartWidth *2;
            }else {
                params.height = progressViewMaxHeight;
            }
            mProgressBar.setLayoutParams(params);
        }

        return this;
    }


    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        return new SpannableStringBuilder(spannedHtml);
    }

    /**
     * 显示dialog
     */
    public UpdateDialog showDialog() {
        // Back key and outside taps are disabled, so closing relies on the close icon.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        show();
        // Sizing follows show because mWindow is set in onCreate.
        setSize();
        return this;
    }

    /**
     * 设置Dialog大小
     */
    private void setSize() {
        // 设置dialog宽度为284dp
        WindowManager.LayoutParams attr = mWindow.getAttributes();
        attr.width =  UIUtils.dip2px(mContext,284);
        mWindow.setAttributes(attr);
    }

}
