/*
 * Shows HTML text passed in the "breifinfo" extra and sets a heading from the "type" extra. The
 * base title bar shows getTitleStr, while tv_title in the layout carries the heading; a type other
 * than 0 or 1 leaves tv_title unchanged.
 */
package com.solvoto.book.ui.activity

import android.text.Html
import android.text.TextUtils
import android.widget.TextView

import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R

class BokDeatailsDBriefInfoActivity: BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_briefinfo
    }

    override fun initView() {
        val tv_breifinfo_tv = findViewById<TextView>(R.id.tv_breifinfo)
        // A missing or empty extra is replaced by "", so Html.fromHtml always gets a non-null
        // string.
        tv_breifinfo_tv.setText(Html.fromHtml(if(TextUtils.isEmpty(intent.getStringExtra("breifinfo"))) "" else intent.getStringExtra("breifinfo")))
        val type = intent.getIntExtra("type", 0)
        if(type == 1) {
            findViewById<TextView>(R.id.tv_title).setText("教材目录")
        }else if(type == 0) {
            findViewById<TextView>(R.id.tv_title).setText("内容简介")
        }

    }

    override fun initData() {
    }

    override fun getTitleStr(): String {
        return "简介"
    }

    override fun hasTitle(): Boolean {
        return true
    }

}
