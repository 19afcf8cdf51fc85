package com.zalbenex.beans.message

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 评论,回复,艾特，点赞点踩实体
 */
data class MessageCommentDTO(
    val content: String,
    val contentId: Int,
    val createTime: String,
    val headPortrait: String,
    val id: Int,
    val nickName: String,
    val type: Int, //1是点赞 2是点踩
    val title: String,//被点赞方标题
    val cover: String,//被点赞方的图片
    val userId: Int,//点赞人
    val loginId: Int = 0,
    var readType: Int = 0, //0是未读 1是已读 都默认0
) : MultiItemEntity {
    override fun getItemType(): Int = 5
}
