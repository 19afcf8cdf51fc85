/*
 * Result screen shown after an operation finishes: initView reads the title, button text, detail
 * text and a type code from the launching Intent, fills the views, and the type decides what the
 * button does. Type 1 returns to MainActivity, type 2 logs the user out first and then does the
 * same, and the back key is kept from the base handling so the button is the way off this screen.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView

import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 操作成功后的通知页面
 */
class OperationSuccessActivity : BaseNewActivity() {
    private var txt_detail: TextView? = null
    private var btn_ok: Button? = null
    private var title = "结果通知"
    private var Btn_title = "我知道了"
    private var successDetail = ""

    private var type = 1

    override fun getTitleStr(): String {
        return title
    }

    override fun getBackType(): Int {
        return BACKTYPE_LOGIN
    }

    /**
     * For the back key this returns false without calling super.onKeyDown, so only other keys
     * reach the base class handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_operation_success
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        txt_detail = findViewById(R.id.txt_success_detail)
        btn_ok = findViewById(R.id.btn_ok)
        // A missing title, Btn_title or successDetail extra keeps the default value.
        title = intent.getStringExtra("title") ?: title
        Btn_title = intent.getStringExtra("Btn_title") ?: Btn_title
        successDetail = intent.getStringExtra("successDetail") ?: successDetail
        // A missing type extra counts as 1; any value other than 1 or 2 leaves the button doing
        // nothing but the tracking call.
        type = intent.getIntExtra("type", 1)
        txt_detail!!.text = successDetail
        btn_ok!!.setText(Btn_title)
        btn_ok!!.setOnClickListener { v ->
            if (type == 1) {
                startActivity(Intent(this@OperationSuccessActivity, MainActivity::class.java))
                finish()
            } else if (type == 2) {
                UserInfoManager.getIns().logout()
                startActivity(Intent(this@OperationSuccessActivity, MainActivity::class.java))
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
