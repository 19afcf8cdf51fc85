package com.priderex.intelligence_education.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R
import com.telnevel.message.MessageFragment
import com.telnevel.message.vm.MainVM

/**
 * The message centre opened from the Mine page: the message module's page (MessageFragment) under
 * the title bar.
 */
class MessageActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_message

    override fun initData() {
    }

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.fl_message_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_message_container, MessageFragment())
                .commitNow()
        }
    }

    // the page is shown: its unread counts are asked for, as MessageFragment asks when a tab shows it
    override fun onResume() {
        super.onResume()
        ViewModelProvider(this).get(MainVM::class.java).getUnreadMessages()
    }

    override fun hasTitle(): Boolean = true

    override fun getTitleStr(): String = "消息"

    override fun getBackType(): Int = BACKTYPE_BACK
}
