package com.telnevel.message

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.launch

// 上拉加载更多：以最后一条消息为起点请求下一页
internal class LoadMoreListener(private val activity: MessageListActivity) : OnLoadMoreListener {

    /**
     * Runs LoadMoreTask in the page ViewModel's scope; its answer is appended by the page's observer, which
     * also ends the footer. A failed load (or an empty list, which has no last message) ends the footer here.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.viewModel.getCoroutineScope().launch {
            try {
                LoadMoreTask(activity).run()
            } catch (e: Exception) {
                e.printStackTrace()
                refreshLayout.finishLoadMore(false)
            }
        }
    }
}
