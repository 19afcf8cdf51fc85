/*
 * Shows a static page under a fixed title and its layout, with no view setup or data loading of
 * its own.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R

class LiveProtocolActivity:BaseActivity() {
    override fun getTitleStr(): String {
           return  "智慧教育直播行为规范"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initView() {

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_liveprotocal
    }
    override fun initData() {
    }

}
