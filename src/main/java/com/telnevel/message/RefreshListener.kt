package com.telnevel.message

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.priderex.common.Utils.UserInfoManager

// 下拉刷新：重新读取本页类型的全部消息
internal class RefreshListener(private val activity: MessageListActivity) : OnRefreshListener {

    /**
     * The list page turns pull-to-refresh off, so this only runs if a refresh is started some other way.
     * The answer replaces the list in the page's observer, and the header is closed here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel.getMsgByType(activity.msgPgType, UserInfoManager.getIns().getUserInfo().userId)
        refreshLayout.finishRefresh()
    }
}
