/*
 * Confirms a successful recommendation submission. Callers may pass a "msg" extra to replace the
 * tip text. The only action on the page is a button that closes the screen, and back handling uses
 * the base class BACKTYPE_NULL setting.
 */
package com.solvoto.book.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView

import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R

class GoBooksRecmmendSucActivity: BaseActivity() {
    companion object {
        fun turnTo(context: Context) {
            context.startActivity(Intent(context, GoBooksRecmmendSucActivity::class.java))
        }

        /**
         * The supplied intent keeps its extras, such as "msg"; only its target class is replaced.
         */
        fun turnTo ( context: Context,  intent: Intent) {
            intent.setClass(context, GoBooksRecmmendSucActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_gobooksrecmendsuc1
    }

    override fun initView() {
        // The button closes the screen without opening anything else.
        findViewById<Button>(R.id.btn_gorec).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // A missing "msg" leaves the tip untouched. Any exception here is swallowed, so the screen still
        // opens with the layout's text.
        try {
            val msg = intent.getStringExtra("msg")
            if (msg != null) findViewById<TextView>(R.id.tv_tips).text = msg
        }catch (e : Exception) {}
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "提交成功"
    }


    override fun getBackType(): Int {
        return BACKTYPE_NULL
    }
}
