/*
 * Shows the registration protocol page with a title taken from a string resource and a fixed
 * layout, and does no view or data setup in code.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R

class ProtocalActivity: BaseActivity() {
    override fun getTitleStr(): String {
        return this.getString (R.string.intelliedu_str_register_protocal)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_protocal
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initView() {

    }
    override fun initData() {

    }
}
