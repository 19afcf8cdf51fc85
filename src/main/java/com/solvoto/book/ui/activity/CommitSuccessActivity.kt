/*
 * Confirms a submitted report and offers a link to the platform-building page. initData builds a
 * sentence whose bracketed segment is both clickable and coloured. The confirm button and that
 * link are the only ways out, because the back key is intercepted.
 */
package com.solvoto.book.ui.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R

class CommitSuccessActivity : BaseActivity() {
    override fun getLayoutId(): Int {
    return R.layout.report_commit_success_layout
}

    override fun initView() {
        findViewById<Button>(R.id.btn_i_get_it).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        val builder = SpannableStringBuilder()
        builder.append("在[我的]-[平台共建]中查询举报进度")
        // Range 7 to 11 covers the four characters 平台共建 inside the brackets. Tapping them closes
        // this screen and routes to "/book/PlatformBuildActivity" through ARouter.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                finish()
                ARouter.getInstance()
                    .build("/book/PlatformBuildActivity")
                    .navigation()
            }
        }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.txt_platform_build).text = builder
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#2696FF")), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod lets the ClickableSpan receive taps.
        findViewById<TextView>(R.id.txt_platform_build).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.txt_platform_build).text = builder
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back returns false without calling super, so the base Activity back handling does not
        // run for this key.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    override fun getBackType(): Int {
        return 1
    }

    override fun getTitleStr(): String {
        return "提交成功"
    }

    override fun hasTitle(): Boolean {
        return true
    }
}
