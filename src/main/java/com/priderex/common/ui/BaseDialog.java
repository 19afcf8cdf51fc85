/*
 * Template for dialogs. onCreate inflates the layout from getLayouId, then calls initData before
 * initView, so subclasses can look up their views in initView.
 */
package com.priderex.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.priderex.common.R;

abstract class BaseDialog extends Dialog {


    protected BaseDialog(Context context) {
        this(context, 0);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The cancelable constructor keeps the platform's default dialog theme. This constructor
     * applies R.style.dialog.
     */
    protected BaseDialog(Context context, int themeResId) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayouId());
        initData();
        initView();
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int getLayouId();
}
