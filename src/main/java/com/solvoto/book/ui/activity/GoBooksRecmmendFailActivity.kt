/*
 * Reports a failed recommendation submission. initData puts the code from the "errorCode" extra
 * into a formatted string resource. Depending on the "type" extra, the feedback button either
 * reopens the recommendation form or just closes the screen.
 */
package com.solvoto.book.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView

import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R

class GoBooksRecmmendFailActivity: BaseActivity() {
    companion object {
        fun turnTo(context: Context, intent: Intent) {
            intent.setClass(context, GoBooksRecmmendFailActivity::class.java)
            context.startActivity(intent)
        }

        fun turnTo(context: Context) {
            context.startActivity(Intent(context, GoBooksRecmmendFailActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gobooksrecmendfail2
    }

    override fun initView() {

    }

    override fun initData() {
        val errorCode = intent.getStringExtra("errorCode")
        val type =  intent.getIntExtra("type", 0)
        // With no code, tv_tips_fail keeps the layout's text.
        if(!TextUtils.isEmpty(errorCode)) {
            findViewById<TextView>(R.id.tv_tips_fail).text = String.format(getResources().getString(R.string.intelliedu_str_errorcode),errorCode)

        }
        findViewById<Button>(R.id.btn_gofeedback).setOnClickListener {
            // A type of 0, the default when the extra is missing, opens GoBooksRecmmendActivity
            // again before finishing; any other value only finishes.
            if(type == 0) {
                GoBooksRecmmendActivity.Companion.turnTo(this@GoBooksRecmmendFailActivity)
            }
            finish()
        }
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "提交失败"
    }


}
