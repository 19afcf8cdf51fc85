/*
 * Static rules screen: the layout supplies all content, the base class draws a title bar with the
 * rules heading, and initView and initData set nothing up.
 */
package com.solvoto.book.ui.activity

import android.content.Context
import android.content.Intent

import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R

class BookEditeRuleActivity: BaseActivity() {
    companion object {
        /**
         * Starts the screen with no extras.
         */
        fun turnTo(context: Context) {
            val intent = Intent(context, BookEditeRuleActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bookrecrule
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "推荐相关规则"
    }
}
