package com.zalbenex.beans.message

/**
 * 消息首页总集合
 */
class MessageHomeBean {

    private var praiseCount: Int = 0//	赞和点踩的全部数量
    private var commentCount: Int = 0//	评论、@、回复的全部数量
    private var liveCount: Int = 0//	直播关注的全部数量
    private var platCount: Int = 0//	平台消息的全部数量
    private var bottomList: MutableList<MsgBottomIntroBean> = mutableListOf()
    private var totalCount: Int = 0 //	全部未读数

    fun getTotalCount(): Int {
        return praiseCount + commentCount + liveCount + platCount + bottomListCount()
    }

    fun setTotalCount(count: Int) {
        totalCount = count
    }

    fun getBottomList(): MutableList<MsgBottomIntroBean> {
        return bottomList
    }

    fun setBottomList(list: MutableList<MsgBottomIntroBean>) {
        this.bottomList = list
    }

    private fun bottomListCount(): Int {
        var count = 0
        bottomList.forEach {
            count += it.count
        }
        return count
    }

    fun getCommentCount(): Int {
        return commentCount
    }

    fun setCommentCount(count: Int) {
        commentCount = count
    }

    fun getLiveCount(): Int {
        return liveCount
    }

    fun setLiveCount(count: Int) {
        liveCount = count
    }

    fun getPlatCount(): Int {
        return platCount
    }

    fun setPlatCount(count: Int) {
        platCount = count
    }

    fun getPraiseCount(): Int {
        return praiseCount
    }

    fun setPraiseCount(count: Int) {
        praiseCount = count
    }
}
