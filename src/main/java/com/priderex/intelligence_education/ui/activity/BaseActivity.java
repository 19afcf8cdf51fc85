/*
 * Base for activities that name their layout and a cleanup hook. onCreate sets the returned layout
 * and keeps the soft keyboard hidden. onDestroy runs removeHelper after the superclass teardown.
 */
package com.priderex.intelligence_education.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {


    private static final String TAG = "BaseActivity";

    /**
     * 当前语言
     */
    private String nowLanguange = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(returnLayoutID());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /***
     * 当前Activity利用布局文件
     */
    protected abstract int returnLayoutID();

    /***
     * 初始化控件
     */
    protected abstract void findViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeHelper();
    }

    /***
     * 移除Helper
     */
    protected abstract void removeHelper();


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so it never closes the activity; every other key
        // returns false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return false;
    }

}
