/*
 * Loading dialog with a status line and a percentage, built on BaseDialog's template. initView
 * turns off cancelling by the back key and by touching outside. The code that shows it must
 * therefore also dismiss it.
 */
package com.priderex.common.ui;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.priderex.common.R;

public class CommonLoadingProgressDialog extends BaseDialog {

    private TextView mTextView;
    private TextView mTextViewProgress;

    public CommonLoadingProgressDialog(Context context) {
        super(context);
    }

    public CommonLoadingProgressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonLoadingProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        mTextView = window.findViewById(R.id.tv_status);
        mTextViewProgress = window.findViewById(R.id.tv_loading_progress);
    }

    @Override
    protected int getLayouId() {
        return R.layout.common_dialog_loading_progress;
    }

    /**
     * Does nothing before show() has created the views. A null message becomes empty text.
     */
    public void setTipsContent(String strTips) {
        if (mTextView != null) {
            mTextView.setText(strTips == null ? "" : strTips);
        }
    }
    public void setProgress(String progress){
        if (mTextViewProgress != null){
            // Appends the percent sign, so "42" is shown as "42%". Like setTipsContent, this does
            // nothing before the views exist.
            mTextViewProgress.setText(progress + "%");
        }
    }


}
