package com.telnevel.message.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.priderex.common.Utils.UserInfoManager
import com.telnevel.message.bean.NewMessageBean
import com.telnevel.message.repository.MessageRepositoryIns
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.message.MessageCommentDTO
import com.zalbenex.beans.message.MessageHomeBean
import com.zalbenex.beans.message.MessageLiveAttentionDTO
import com.zalbenex.beans.message.MessagePraiseDTO
import kotlinx.coroutines.launch

class MainVM : BaseViewModel() {
    val R_HOME_STATISTICS: MutableLiveData<MessageHomeBean> = MutableLiveData()
    val R_MSG_LIST_BYTYPE: MutableLiveData<List<MultiItemEntity>> = MutableLiveData()
    val adater_home_statistics = MessageHomeBean()
    val adater_msg_list = ArrayList<MultiItemEntity>()
    val r_UnReadArray: MutableLiveData<ResponseBean<Any>> = MutableLiveData()
    val r_UnReadList: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    val R_PRAISE: MutableLiveData<ResponseBean<List<NewMessageBean>>> = MutableLiveData()
    val R_COMMENT: MutableLiveData<ResponseBean<List<NewMessageBean>>> = MutableLiveData()
    val R_LIVEATTENTION: MutableLiveData<ResponseBean<List<NewMessageBean>>> = MutableLiveData()
    /**
     * Stores the server's messages in the local cache, then reads the unread count of each kind (eight, in the
     * BOTTOMTYPE_* order) for the badge, and the four tiles' (praise, comment, live, platform) from them.
     */
    fun getUnreadMessages() {
        getAllMessages(UserInfoManager.getIns().userInfo.userId)
        getCoroutineScope().launch {
            try {
                val bean = MessageRepositoryIns.getUnReadMessages()
                r_UnReadArray.value = bean
                val counts = bean.data as List<Number>
                r_UnReadList.value = arrayListOf(counts[BOTTOMTYPE_PRAISE].toInt(), counts[BOTTOMTYPE_COMMENT].toInt(),
                    counts[BOTTOMTYPE_LIVE].toInt(), counts[BOTTOMTYPE_PLAT].toInt())
            } catch (e: Exception) {
                r_UnReadArray.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    /**
     * Signed out: the cached kinds that belong to no login go (praise, comment and live are kept per login id).
     */
    fun deleteAllMsg() {
        MessageRepositoryIns.deleteSystemMsgs()
        MessageRepositoryIns.deleteOperationInformMsgs()
        MessageRepositoryIns.deleteComplainFeedbackMsgs()
        MessageRepositoryIns.deleteSubscriptionMsgs()
    }
    fun getAllMessages(loginId: Int) {
        getCoroutineScope().launch {
            try {
                // The server copy is stored before home statistics are read, so the counts reflect
                // the new data. Any failure only prints the stack trace and publishes nothing.
                val bean = MessageRepositoryIns.getAllMessages();
                val data = bean.data
                MessageRepositoryIns.insertOrUpdateAllMsg(data)
                getHomeMsgData(loginId = loginId)
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun getUnReadPraiseMessage(){
        getCoroutineScope().launch {
            try {
                val bean = MessageRepositoryIns.getUnReadPraiseMessage()
                // Assigning value requires the main thread, so this scope must dispatch there.
                R_PRAISE.value=bean;

            }
            catch (e:Exception){
                Log.e("TAG", "getUnReadPraiseMessage: "+e.toString() )
                e.printStackTrace()
            }
        }
    }


    fun getUnReadCommentMessage(){
        getCoroutineScope().launch {
            try {
                val bean = MessageRepositoryIns.getUnReadCommentMessage()
                R_COMMENT.value=bean;

            }
            catch (e:Exception){
                Log.e("TAG", "getUnReadPraiseMessage: "+e.toString() )
                e.printStackTrace()
            }
        }
    }

    fun getUnReadLiveAttentionMessage(){
        getCoroutineScope().launch {
            try {
                val bean = MessageRepositoryIns.getUnReadLiveAttentionMessage()
                R_LIVEATTENTION.value=bean;
            }
            catch (e:Exception){
                Log.e("TAG", "getUnReadPraiseMessage: "+e.toString() )
                e.printStackTrace()
            }
        }
    }
    fun getHomeMsgData(loginId: Int) {
        R_HOME_STATISTICS.value = MessageRepositoryIns.getHomeMsgData(loginId)
    }

    /**
     * An unknown position changes no count but still refreshes the home statistics.
     */
    fun clearStatus(position: Int, loginId: Int) {
        when(position){
            BOTTOMTYPE_SYSTEM->{
                MessageRepositoryIns.updateSystemMsgsCount()
            }
            BOTTOMTYPE_OPERATION->{
                MessageRepositoryIns.updateOperationInformMsgsCount()
            }
            BOTTOMTYPE_FEEDBACK->{
                MessageRepositoryIns.updateComplainFeedbackMsgsCount()
            }
            BOTTOMTYPE_SUB->{
                MessageRepositoryIns.updateSubscriptionMsgsCount()
            }
            BOTTOMTYPE_PRAISE->{
                MessageRepositoryIns.updatePraiseMsgsCount(loginId)
            }
            BOTTOMTYPE_COMMENT->{
                MessageRepositoryIns.updateCommentMsgsCount(loginId)
            }
            BOTTOMTYPE_LIVE->{
                MessageRepositoryIns.updateLiveMsgsCount(loginId)
            }

        }
        // Counts were just reset, so the home statistics are re-read to push new totals to
        // observers.
        getHomeMsgData(loginId)
    }

    /**
     * 清除所有未读消息
     */
    fun clearAllStatus(loginId: Int) {
        // Praise, comment and live counts are per login id; the other four types are not.
        MessageRepositoryIns.updatePraiseMsgsCount(loginId)
        MessageRepositoryIns.updateCommentMsgsCount(loginId)
        MessageRepositoryIns.updateLiveMsgsCount(loginId)
        MessageRepositoryIns.updateSystemMsgsCount()
        MessageRepositoryIns.updateOperationInformMsgsCount()
        MessageRepositoryIns.updateComplainFeedbackMsgsCount()
        MessageRepositoryIns.updateSubscriptionMsgsCount()
        getHomeMsgData(loginId)
    }

    /**
     * 删除某个类型下的所有消息
     */
    fun deleteMsgByType(type: Int, loginId: Int) {
        when (type) {
            BOTTOMTYPE_SYSTEM -> {
                MessageRepositoryIns.deleteSystemMsgs()
            }
            BOTTOMTYPE_OPERATION -> {
                MessageRepositoryIns.deleteOperationInformMsgs()
            }
            BOTTOMTYPE_FEEDBACK -> {
                MessageRepositoryIns.deleteComplainFeedbackMsgs()
            }
            BOTTOMTYPE_SUB -> {
                MessageRepositoryIns.deleteSubscriptionMsgs()
            }
            BOTTOMTYPE_PRAISE -> {
                MessageRepositoryIns.deletePraiseMsgs(loginId)
            }
            BOTTOMTYPE_COMMENT -> {
                MessageRepositoryIns.deleteCommentMsgs(loginId)
            }
            BOTTOMTYPE_LIVE -> {
                MessageRepositoryIns.deleteLiveMsgs(loginId)
            }
        }
        // Removing a whole type changes the home counts, so they are reloaded.
        getHomeMsgData(loginId)
    }

    /**
     * 删除单条消息
     */
    fun deleteMsgById(type: Int, id: Int, loginId: Int) {
        // Unlike deleteMsgByType this does not reload home statistics, so R_HOME_STATISTICS keeps
        // its old counts until refreshed elsewhere.
        when (type) {
            BOTTOMTYPE_SYSTEM -> {
                MessageRepositoryIns.deleteSystemMsgsById(id)
            }
            BOTTOMTYPE_OPERATION -> {
                MessageRepositoryIns.deleteOperationInformMsgsById(id)
            }
            BOTTOMTYPE_FEEDBACK -> {
                MessageRepositoryIns.deleteComplainFeedbackMsgsById(id)
            }
            BOTTOMTYPE_SUB -> {
                MessageRepositoryIns.deleteSubscriptionMsgsById(id)
            }
            BOTTOMTYPE_PRAISE -> {
                MessageRepositoryIns.deletePraiseMsgsById(id, loginId)
            }
            BOTTOMTYPE_COMMENT -> {
                MessageRepositoryIns.deleteCommentMsgsById(id, loginId)
            }
            BOTTOMTYPE_LIVE -> {
                MessageRepositoryIns.deleteLiveMsgsById(id, loginId)
            }
        }
    }

    /**
     * 根据消息类型获取该类型所有消息
     */
    fun getMsgByType(msgPgType: Int, loginId: Int) {
        // Praise, comment and live lists are filtered by login id; system, operation, feedback and
        // subscription are shared.
        when (msgPgType) {
            BOTTOMTYPE_SYSTEM -> {
                R_MSG_LIST_BYTYPE.value =
                    MessageRepositoryIns.getSystemMsgs()
            }
            BOTTOMTYPE_OPERATION -> {
                R_MSG_LIST_BYTYPE.value =
                    MessageRepositoryIns.getOperationInformMsgs()
            }
            BOTTOMTYPE_FEEDBACK -> {
                R_MSG_LIST_BYTYPE.value =
                    MessageRepositoryIns.getComplainFeedbackMsgs()
            }
            BOTTOMTYPE_SUB -> {
                R_MSG_LIST_BYTYPE.value =
                    MessageRepositoryIns.getSubscriptionMsgs()
            }
            BOTTOMTYPE_PRAISE -> {
                R_MSG_LIST_BYTYPE.value =
                    MessageRepositoryIns.getPraiseMsgs(loginId)
            }
            BOTTOMTYPE_COMMENT -> {
                R_MSG_LIST_BYTYPE.value =
                    MessageRepositoryIns.getCommentMsgs(loginId)
            }
            BOTTOMTYPE_LIVE -> {
                R_MSG_LIST_BYTYPE.value =
                    MessageRepositoryIns.getLiveMsgs(loginId)
            }
            // Platform leaves R_MSG_LIST_BYTYPE untouched, while unknown types publish an empty
            // list.
            BOTTOMTYPE_PLAT -> {}
            else -> {
                R_MSG_LIST_BYTYPE.value = emptyList()
            }
        }
    }


    fun <T> parseContent(content: String, clazz: Class<T>): T? {
        val gson = Gson()
        return try {
            gson.fromJson(content, clazz)
        } catch (e: JsonParseException) {
            try {
                gson.fromJson(gson.fromJson("\"" + content + "\"", String::class.java), clazz)
            } catch (e: JsonParseException) {
                null
            }
        }
    }

    /**
     * 根据底部tab的类型里面的最后一项item
     * 为其分页
     * 且需要将其转换为数组类型
     * 单独方法处理
     * @param msgPgType 页码类型
     * @param entity 某个底部tab下最后一项实体
     */
    suspend fun loadMoreById(msgPgType: Int, entity: MultiItemEntity?) {
        // The entity must be the last item of the tab's list and of that tab's DTO type; a null or
        // other type fails the cast and throws, and since this method catches nothing the caller's
        // coroutine gets the exception.
        if (msgPgType == BOTTOMTYPE_PRAISE) {
            val temp: ArrayList<MultiItemEntity> = ArrayList();
            // Paging is keyed on the last item's id, so the repository returns the messages that
            // follow it.
            val bean = MessageRepositoryIns.getMorePraiseMessage((entity as MessagePraiseDTO).id)
            val data: ArrayList<NewMessageBean>

            // Any code other than 200 still publishes an empty list, so the observer always
            // receives a value for each load.
            if (bean.code == 200) {
                // The cast needs an ArrayList: null data or another List type throws here.
                data = bean.data as ArrayList<NewMessageBean>;
                for (index in 0 until data.size) {
                    // Each content field is JSON, as it is or with its quotes escaped once more;
                    // one that reads neither way is skipped. Null content throws.
                    val tempBean = parseContent<MessagePraiseDTO>(
                        data[index].content!!,
                        MessagePraiseDTO::class.java
                    ) ?: continue
                    // The id comes from the outer NewMessageBean, not the parsed content, and the
                    // user id is the current logged-in user's; a missing avatar becomes a single
                    // space.
                    temp.add(
                        MessagePraiseDTO(
                            tempBean.cover,
                            tempBean.createTime,
                            tempBean.headPortrait ?: " ",
                            data[index].id!!,
                            tempBean.nickName,
                            tempBean.userId,
                            UserInfoManager.getIns().userInfo.userId,
                            tempBean.videoId,
                            tempBean.readType
                        )
                    );
                }
                R_MSG_LIST_BYTYPE.value = temp;

            } else {
                R_MSG_LIST_BYTYPE.value = temp
            }
        } else if (msgPgType == BOTTOMTYPE_COMMENT) {
            val temp: ArrayList<MultiItemEntity> = ArrayList();
            val bean = MessageRepositoryIns.getMoreCommentMessage((entity as MessageCommentDTO).id)
            val data: ArrayList<NewMessageBean>
            if (bean.code == 200) {
                data = bean.data as ArrayList<NewMessageBean>;
                for (index in 0 until data.size) {
                    // The target class is the runtime class of the passed entity, not
                    // MessageCommentDTO itself.
                    val tempBean = parseContent<MessageCommentDTO>(
                        data[index].content!!,
                        entity.javaClass
                    ) ?: continue
                    temp.add(
                        MessageCommentDTO(
                            tempBean.content,
                            tempBean.contentId,
                            tempBean.createTime,
                            tempBean.headPortrait ?: " ",
                            data[index].id!!,
                            tempBean.nickName,
                            tempBean.type,
                            tempBean.title,
                            tempBean.cover,
                            tempBean.userId,
                            UserInfoManager.getIns().userInfo.userId,
                            tempBean.readType
                        )
                    );
                }
                R_MSG_LIST_BYTYPE.value = temp;

            } else {
                R_MSG_LIST_BYTYPE.value = temp
            }
        } else if (msgPgType == BOTTOMTYPE_LIVE) {
            val temp: ArrayList<MultiItemEntity> = ArrayList();
            val bean =
                MessageRepositoryIns.getMoreLiveAttentionMessage((entity as MessageLiveAttentionDTO).id)
            val data: ArrayList<NewMessageBean>;
            if (bean.code == 200) {
                data = bean.data as ArrayList<NewMessageBean>;
                for (index in 0 until data.size) {
                    val tempBean = parseContent<MessageLiveAttentionDTO>(
                        data[index].content!!,
                        MessageLiveAttentionDTO::class.java
                    ) ?: continue
                    temp.add(
                        MessageLiveAttentionDTO(
                            tempBean.createTime,
                            data[index].id!!,
                            tempBean.liveTitle,
                            tempBean.nickName,
                            tempBean.videoId,
                            UserInfoManager.getIns().userInfo.userId,
                            tempBean.readType
                        )
                    );
                }
                R_MSG_LIST_BYTYPE.value = temp;

            } else {
                R_MSG_LIST_BYTYPE.value = temp
            }
        } else if (msgPgType == BOTTOMTYPE_PLAT) {
        } else {
            R_MSG_LIST_BYTYPE.value = emptyList()
        }
    }

    /**
     * Tab type ids 0 to 7 used by every when above; values must stay unique because each picks one
     * branch.
     */
    companion object {
        const val BOTTOMTYPE_SYSTEM = 0
        const val BOTTOMTYPE_FEEDBACK = 2
        const val BOTTOMTYPE_PRAISE = 4
        const val BOTTOMTYPE_COMMENT = 5
        const val BOTTOMTYPE_LIVE = 6
        const val BOTTOMTYPE_PLAT = 7
        const val BOTTOMTYPE_OPERATION = 1
        const val BOTTOMTYPE_SUB = 3
    }
}
