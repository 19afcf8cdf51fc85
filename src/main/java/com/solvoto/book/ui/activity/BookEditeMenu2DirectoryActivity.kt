/*
 * Edits one block of text and hands it back to the caller as a result. Callers start it with
 * turnToWithResult and pass "type" and "content" extras. initData keeps the incoming text in
 * content, and initView puts it into the field. Both the complete button and the system back key
 * return the edited text under "content" with result code 100.
 */
package com.solvoto.book.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R

class BookEditeMenu2DirectoryActivity: BaseActivity() {
    /**
     * Holds the "type" value read in initView; 1 or a missing extra selects the 内容简介 heading, and
     * any other value selects 教材目录.
     */
    var intExtra = 1
    var content = ""
    companion object {
        fun turnTo(context: Context) {
            val intent = Intent(context, BookEditeMenu2DirectoryActivity::class.java)
            context.startActivity(intent)
        }

        fun turnTo(context: Context, intent: Intent) {
            intent.setClass(context, BookEditeMenu2DirectoryActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * context must be an Activity, otherwise the cast throws ClassCastException.
         */
        fun turnToWithResult(context: Context, intent: Intent, requestCode: Int) {
            intent.setClass(context, BookEditeMenu2DirectoryActivity::class.java)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_bookeditemenu2directory
    }

    override fun initView() {
        var et_content = findViewById<EditText>(R.id.et_content)
        var emojiFilter = EmojiExcludeFilter()
        // Assigning a new array replaces any filters the layout set, leaving only the emoji
        // filter.
        et_content.filters = arrayOf(emojiFilter)
        findViewById<EditText>(R.id.et_content).requestFocus()
        intExtra = getIntent().getIntExtra("type", 1)
        if(intExtra == 1) {
            findViewById<TextView>(R.id.tv_title).setText("内容简介")
        } else {
            findViewById<TextView>(R.id.tv_title).setText("教材目录")
        }
        findViewById<EditText>(R.id.et_content).setText(content)
        // The back arrow finishes without setting a result, so the caller gets no "content" from
        // this path.
        findViewById<View>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.btn_complete).setOnClickListener {
            val intent = Intent()
            intent.putExtra("content", findViewById<EditText>(R.id.et_content).text.toString())
            setResult(100, intent)
            finish()
        }
    }

    override fun initData() {
        content = (getIntent().getStringExtra("content") as String?).toString()
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("content", findViewById<EditText>(R.id.et_content).text.toString())
        setResult(100, intent)
        finish()
    }
}
