/*
 * Static screen with a title bar that only shows the report-rules layout; both init hooks are
 * empty, so nothing is loaded or bound.
 */
package com.solvoto.book.ui.activity

import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R

class ReportRuleActivity : BaseActivity() {
    override fun getTitleStr(): String {
        return "举报规则"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_rule
    }

    override fun initData() {
    }

    override fun initView() {
    }

}
