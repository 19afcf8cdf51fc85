package com.zalbenex.beans.message

/**
 * Every message of the user at once, one list per kind, as the server returns them.
 */
data class MessageBean(
    val messagePraiseDTOList: List<MessagePraiseDTO> = emptyList(),
    val messageCommentDTOList: List<MessageCommentDTO> = emptyList(),
    val messageLiveAttentionDTOList: List<MessageLiveAttentionDTO> = emptyList(),
    val messageSystemHintDTOList: List<MessageSystemHintDTO> = emptyList(),
    val messageOperationInformDTOList: List<MessageOperationInformDTO> = emptyList(),
    val messageComplainFeedbackDTOList: List<MessageComplainFeedbackDTO> = emptyList(),
    val messageSubscriptionDTOList: List<MessageSubscriptionDTO> = emptyList(),
)
