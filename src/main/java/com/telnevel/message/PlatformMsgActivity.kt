/*
 * Shows one platform message: the title bar uses a fixed string resource, and initView copies the
 * "title" and "content" intent extras into two text views.
 */
package com.telnevel.message

import com.priderex.common.baseview.activity.Base2Activity
import com.telnevel.message.databinding.ActivityPlatformmsgBinding

class PlatformMsgActivity : Base2Activity<ActivityPlatformmsgBinding>() {

    override fun getTitleStr(): String {
        return getString(R.string.str_platmsg)
    }

    override fun initData() {
    }

    override fun initView() {
        //获取数据
        val title: String? = intent.getStringExtra("title")
        val content: String? = intent.getStringExtra("content")
        // A missing extra gives null, which leaves that text view empty.
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
    }

    override fun hasTitle(): Boolean {
        return true
    }

}
