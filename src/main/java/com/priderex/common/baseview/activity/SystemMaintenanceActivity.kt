/*
 * Shows a maintenance notice passed in the "systemMaintenceContent" extra, rendered as HTML with
 * clickable links, under a titled bar with an extra header button. Pressing back sends the user to
 * the home screen instead of closing this screen.
 */
package com.priderex.common.baseview.activity

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.priderex.common.R

class SystemMaintenanceActivity : BaseActivity() {

    private var mSystemMaintenanceContent = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_sys_maintenance
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_complete).text = "管理员登录"
        findViewById<TextView>(R.id.tv_complete).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_complete).setTextColor(resources.getColor(R.color.common_color_999999))
        findViewById<TextView>(R.id.tv_complete).setOnClickListener { }
        // Empty content shows blank text; anything else is parsed as HTML.
        findViewById<TextView>(R.id.tv_sys_maintenance_content).text = if (TextUtils.isEmpty(mSystemMaintenanceContent)) "" else Html.fromHtml(mSystemMaintenanceContent)
        // Lets links inside the parsed HTML respond to taps.
        findViewById<TextView>(R.id.tv_sys_maintenance_content).movementMethod = LinkMovementMethod.getInstance()

    }

    override fun initData() {
        // A missing extra gives empty text.
        mSystemMaintenanceContent = intent.getStringExtra("systemMaintenceContent") ?: ""
    }

    /**
     * super is not called, so this screen stays on its task while the home screen is brought
     * forward.
     */
    override fun onBackPressed() {
        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    override fun getBackType() = BACKTYPE_NULL

    override fun getTitleStr() = "系统温馨提示"

    override fun hasTitle() = true
}
