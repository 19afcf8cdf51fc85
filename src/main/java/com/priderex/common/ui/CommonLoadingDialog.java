/*
 * Loading dialog built on BaseDialog's template: it inflates the loading layout and binds the
 * status text in initView. setTipsContent does nothing until show() has created the dialog. A null
 * message is shown as empty text instead of failing.
 */
package com.priderex.common.ui;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.priderex.common.R;

public class CommonLoadingDialog extends BaseDialog {
    private TextView mTextView;


    public CommonLoadingDialog(Context context) {
        super(context);
    }

    public CommonLoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Window window = getWindow();
        mTextView = window.findViewById(R.id.tv_status);
    }

    @Override
    protected int getLayouId() {
        return R.layout.common_dialog_loading;
    }

    public void setTipsContent(String strTips) {
        if (mTextView != null) {
            mTextView.setText(strTips == null ? "" : strTips);
        }
    }
}
