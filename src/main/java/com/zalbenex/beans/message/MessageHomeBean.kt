package com.zalbenex.beans.message

/**
 * 消息首页总集合
 */
class MessageHomeBean {

    var praiseCount: Int = 0//	赞和点踩的全部数量
    var commentCount: Int = 0//	评论、@、回复的全部数量
    var liveCount: Int = 0//	直播关注的全部数量
    var platCount: Int = 0//	平台消息的全部数量
    var bottomList: MutableList<MsgBottomIntroBean> = mutableListOf()
    var totalCount: Int = 0 //	全部未读数
        get() = praiseCount + commentCount + liveCount + platCount + bottomListCount()

    private fun bottomListCount(): Int {
        var count = 0
        bottomList.forEach {
            count += it.count
        }
        return count
    }
}
