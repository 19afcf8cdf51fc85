/*
 * Declares the Retrofit GET endpoints for the message module; each returns a ResponseBean through
 * a suspend call. Praise, comment and live attention messages each have two calls: a first-page
 * query, and a follow-up query that puts a message id into the URL path.
 */
package com.telnevel.message.repository

import com.telnevel.message.bean.NewMessageBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.message.MessageBean
import retrofit2.http.GET
import retrofit2.http.Path

interface MessageApi {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path; the
     * slash-prefixed paths below resolve from the host root.
     */
    @GET("v2/user/manage/message/hint")
    suspend fun getAllMessages(): ResponseBean<MessageBean>

    @GET("/v2/message/consumer/query/queryMessageState")
    suspend fun getUnReadMessages(): ResponseBean<Any>

    @GET("/v2/message/consumer/query/message/praise")
    suspend fun getPraiseMessages(): ResponseBean<List<NewMessageBean>>

    /**
     * The messageId value fills the {messageId} segment, for example "42" gives .../praise/42.
     */
    @GET("/v2/message/consumer/query/message/praise/{messageId}")
    suspend fun getNextPraiseMessages(@Path("messageId") messageId: String): ResponseBean<List<NewMessageBean>>

    @GET("/v2/message/consumer/query/message/comment")
    suspend fun getCommentMessages(): ResponseBean<List<NewMessageBean>>

    @GET("/v2/message/consumer/query/message/comment/{messageId}")
    suspend fun getNextCommentMessages(@Path("messageId") messageId: String): ResponseBean<List<NewMessageBean>>

    @GET("/v2/message/consumer/query/message/liveAttention")
    suspend fun getLiveAttentionMessages(): ResponseBean<List<NewMessageBean>>

    @GET("/v2/message/consumer/query/message/liveAttention/{messageId}")
    suspend fun getNextLiveAttentionMessages(@Path("messageId") messageId: String): ResponseBean<List<NewMessageBean>>

}
