/*
 * Asks the view model to load more messages of the activity's page type, starting after the
 * current last list item, so the list must be non-empty.
 */
package com.telnevel.message

import com.chad.library.adapter.base.entity.MultiItemEntity

// 以列表最后一条消息为起点加载更多
internal class LoadMoreTask(private val activity: MessageListActivity) {

    suspend fun run() {
        activity.viewModel.loadMoreById(
            activity.msgPgType,
            activity.viewModel.adater_msg_list[activity.viewModel.adater_msg_list.size - 1] as MultiItemEntity
        )
    }
}
