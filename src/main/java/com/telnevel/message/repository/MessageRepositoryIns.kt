/*
 * Gathers message data access behind one singleton. The suspend methods forward to MessageApi and
 * return its ResponseBean unchanged. The plain methods delegate to the shared CacheManager.ins
 * store to read, write, trim and delete cached lists and to refresh counts. No message data is
 * held here, so callers decide when fetched lists are written into the cache, trimmed or counted.
 * Praise, comment and live attention calls take a login id, while the system hint, operation
 * inform, complaint feedback and subscription calls take none.
 */
package com.telnevel.message.repository

import com.priderex.common.Utils.CacheManager
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.http.OkhttpHelper
import com.telnevel.message.bean.NewMessageBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.message.MessageBean
import com.zalbenex.beans.message.MessageCommentDTO
import com.zalbenex.beans.message.MessageComplainFeedbackDTO
import com.zalbenex.beans.message.MessageHomeBean
import com.zalbenex.beans.message.MessageLiveAttentionDTO
import com.zalbenex.beans.message.MessageOperationInformDTO
import com.zalbenex.beans.message.MessagePraiseDTO
import com.zalbenex.beans.message.MessageSubscriptionDTO
import com.zalbenex.beans.message.MessageSystemHintDTO

object MessageRepositoryIns {

    /**
     * This is the helper built once in init; only its service field is read afterwards.
     */
    private var messageRequestService: OkhttpHelper<MessageApi>
    private val messageApi: MessageApi

    /**
     * Runs once, on the first access to the object, and must assign the val messageApi before it
     * finishes.
     */
    init {
        messageRequestService = OkhttpFactory.create("release", MessageApi::class.java)
        messageApi = messageRequestService.mLuxgenApiServiceV2
    }

    /**
     * The network calls catch nothing, so a failed request surfaces as an exception in the calling
     * coroutine.
     */
    suspend fun getAllMessages(): ResponseBean<MessageBean> {
        return messageApi.getAllMessages()
    }

    suspend fun getUnReadMessages(): ResponseBean<Any> {
        return messageApi.getUnReadMessages()
    }

    suspend fun getUnReadPraiseMessage(): ResponseBean<List<NewMessageBean>> {
        return messageApi.getPraiseMessages()
    }

    /**
     * The Int id is sent as its decimal string, so 105 requests .../praise/105 through the paging
     * endpoint.
     */
    suspend fun getMorePraiseMessage(id: Int): ResponseBean<List<NewMessageBean>> {
        return messageApi.getNextPraiseMessages(id.toString())
    }

    suspend fun getUnReadCommentMessage(): ResponseBean<List<NewMessageBean>> {
        return messageApi.getCommentMessages()
    }

    suspend fun getMoreCommentMessage(id: Int): ResponseBean<List<NewMessageBean>> {
        return messageApi.getNextCommentMessages(id.toString())
    }

    suspend fun getUnReadLiveAttentionMessage(): ResponseBean<List<NewMessageBean>> {
        return messageApi.getLiveAttentionMessages()
    }

    suspend fun getMoreLiveAttentionMessage(id: Int): ResponseBean<List<NewMessageBean>> {
        return messageApi.getNextLiveAttentionMessages(id.toString())
    }

    /**
     * 获取本地缓存
     */
    fun getHomeMsgData(loginId: Int): MessageHomeBean {
        // Builds a new bean on each call from the three counts cached for loginId. bottomList is
        // always a new empty list here, so the caller must fill that part.
        val dao: MessageHomeBean = MessageHomeBean()
        dao.praiseCount = CacheManager.ins.getPraiseMsgsCount(loginId)
        dao.commentCount = CacheManager.ins.getCommentMsgsCount(loginId)
        dao.liveCount = CacheManager.ins.getLiveMsgsCount(loginId)
        dao.bottomList = ArrayList()
        return dao
    }

    fun insertOrUpdateAllMsg(messageBean: MessageBean) {
        // Passes the seven lists of the bean positionally, in the order praise, comment, live
        // attention, system hint, operation inform, complaint feedback, subscription.
        CacheManager.ins.addAllNewMessage( messageBean.messagePraiseDTOList,
            messageBean.messageCommentDTOList,
            messageBean.messageLiveAttentionDTOList,
            messageBean.messageSystemHintDTOList,
            messageBean.messageOperationInformDTOList,
            messageBean.messageComplainFeedbackDTOList,
            messageBean.messageSubscriptionDTOList)
    }

    fun insertPraiseMessageDao(praiseList: List<MessagePraiseDTO>) {
        CacheManager.ins.addPraiseListMessage(praiseList)
    }

    /**
     * Forwards num and loginId unchanged and in the same order to the cache method of the same
     * name; the comment and live attention versions below follow the same pattern.
     */
    fun deleteBeyondPraiseMsgsByNum(num: Int,loginId: Int) {
        CacheManager.ins.deleteBeyondPraiseMsgsByNum(num,loginId)
    }

    fun updatePraiseMsgsCount(loginId: Int) {
        CacheManager.ins.updatePraiseMsgsCount(loginId)
    }

    fun insertCommentMessageDao(praiseList: List<MessageCommentDTO>) {
        CacheManager.ins.addCommentListMessage(praiseList)
    }

    fun deleteBeyondCommentMsgsByNum(num: Int,loginId: Int) {
        CacheManager.ins.deleteBeyondCommentMsgsByNum(num,loginId)
    }

    fun updateCommentMsgsCount(loginId: Int) {
        CacheManager.ins.updateCommentMsgsCount(loginId)
    }

    fun insertLiveAttentionMessageDao(list: List<MessageLiveAttentionDTO>) {
        CacheManager.ins.addLiveAttentionListMessage(list)
    }

    fun deleteBeyondLiveAttentionMsgsByNum(num: Int,loginId: Int) {
        CacheManager.ins.deleteBeyondLiveAttentionMsgsByNum(num,loginId)
    }

    fun updateLiveMsgsCount(loginId: Int) {
        CacheManager.ins.updateLiveMsgsCount(loginId)
    }

    /**
     * This count refresh and the three after it are called without a login id, unlike the praise,
     * comment and live counterparts.
     */
    fun updateSystemMsgsCount() {
        CacheManager.ins.updateSystemMsgsCount()
    }

    fun updateOperationInformMsgsCount() {
        CacheManager.ins.updateOperationInformMsgsCount()
    }

    fun updateComplainFeedbackMsgsCount() {
        CacheManager.ins.updateComplainFeedbackMsgsCount()
    }

    fun updateSubscriptionMsgsCount() {
        CacheManager.ins.updateSubscriptionMsgsCount()
    }

    fun deletePraiseMsgs(loginId: Int) {
        CacheManager.ins.deletePraiseMsgs(loginId)
    }

    fun deleteCommentMsgs(loginId: Int) {
        CacheManager.ins.deleteCommentMsgs(loginId)
    }

    fun deleteLiveMsgs(loginId: Int) {
        CacheManager.ins.deleteLiveMsgs(loginId)
    }

    fun deleteSystemMsgs() {
        CacheManager.ins.deleteSystemMsgs()
    }

    fun deleteOperationInformMsgs() {
        CacheManager.ins.deleteOperationInformMsgs()
    }

    fun deleteComplainFeedbackMsgs() {
        CacheManager.ins.deleteComplainFeedbackMsgs()
    }

    fun deleteSubscriptionMsgs() {
        CacheManager.ins.deleteSubscriptionMsgs()
    }

    /**
     * Returns whatever list the cache holds for loginId; nothing here filters or sorts it.
     */
    fun getPraiseMsgs(loginId: Int): List<MessagePraiseDTO> {
        return CacheManager.ins.getPraiseMsgs(loginId)
    }

    fun getCommentMsgs(loginId: Int): List<MessageCommentDTO> {
        return CacheManager.ins.getCommentMsgs(loginId)
    }

    fun getLiveMsgs(loginId: Int): List<MessageLiveAttentionDTO> {
        return CacheManager.ins.getLiveMsgs(loginId)
    }

    fun getSystemMsgs(): List<MessageSystemHintDTO> {
        return CacheManager.ins.getSystemMsgs()
    }

    fun getOperationInformMsgs(): List<MessageOperationInformDTO> {
        return CacheManager.ins.getOperationInformMsgs()
    }

    fun getComplainFeedbackMsgs(): List<MessageComplainFeedbackDTO> {
        return CacheManager.ins.getComplainFeedbackMsgs()
    }

    fun getSubscriptionMsgs(): List<MessageSubscriptionDTO> {
        return CacheManager.ins.getSubscriptionMsgs()
    }

    /**
     * The by-id deletes for the four categories without a login scope take only the id.
     */
    fun deleteSystemMsgsById(id: Int) {
        CacheManager.ins.deleteSystemMsgsById(id)
    }

    fun deleteOperationInformMsgsById(id: Int) {
        CacheManager.ins.deleteOperationInformMsgsById(id)
    }

    fun deleteComplainFeedbackMsgsById(id: Int) {
        CacheManager.ins.deleteComplainFeedbackMsgsById(id)
    }

    fun deleteSubscriptionMsgsById(id: Int) {
        CacheManager.ins.deleteSubscriptionMsgsById(id)
    }

    /**
     * The praise, comment and live attention deletes also need loginId alongside the message id.
     */
    fun deletePraiseMsgsById(id: Int,loginId: Int) {
        CacheManager.ins.deletePraiseMsgsById(id,loginId)
    }

    fun deleteCommentMsgsById(id: Int,loginId: Int) {
        CacheManager.ins.deleteCommentMsgsById(id,loginId)
    }

    fun deleteLiveMsgsById(id: Int,loginId: Int) {
        CacheManager.ins.deleteLiveMsgsById(id,loginId)
    }


}
