/*
 * Shows the shared empty layout with a centred message saying the identity was issued by the
 * system and has no submitted information, under the title "已获得".
 */
package com.priderex.intelligence_education.ui.activity

import android.view.Gravity
import android.widget.TextView
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R

/**
 * 系统发放标识
 */
class IdentityLogSystemAwardActivity : BaseActivity() {
    override fun initView() {
        findViewById<TextView>(R.id.tv_empty_hint).text = "当前为系统发放标识\n无提交信息"
        findViewById<TextView>(R.id.tv_empty_hint).gravity = Gravity.CENTER
    }

    override fun initData() {}

    override fun getLayoutId() = R.layout.layout_empty

    override fun getTitleStr() = "已获得"

    override fun hasTitle() = true
}
