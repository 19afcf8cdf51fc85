package com.zalbenex.beans.message;

import java.util.List;

/**
 * Room DAO of the seven message tables. Praise, comment and live-attention messages are kept per
 * login id; system, operation notice, complaint feedback and subscription messages are shared.
 */
public interface MessageDao {
    /** Stores praise and dislike messages; one with the id of a stored message replaces it. */
    void addPraiseMsgs(List<MessagePraiseDTO> list);

    /** The stored praise and dislike messages of loginId, newest (highest id) first. */
    List<MessagePraiseDTO> getPraiseMsgs(int loginId);

    /** How many of them are unread (readType 0). */
    int getPraiseMsgsCount(int loginId);

    /** Marks them all read. */
    void updatePraiseMsgsCount(int loginId);

    void deletePraiseMsgs(int loginId);

    void deletePraiseMsgsById(int id, int loginId);

    /** Keeps only the num newest messages of loginId. */
    void deleteBeyondPraiseMsgsByNum(int num, int loginId);

    /** Deletes the messages stored without a login id, which no user's list shows. */
    void deleteInvalidPraiseMsgs();

    /** Stores comment, reply and mention messages; one with the id of a stored message replaces it. */
    void addCommentMsgs(List<MessageCommentDTO> list);

    /** The stored comment, reply and mention messages of loginId, newest (highest id) first. */
    List<MessageCommentDTO> getCommentMsgs(int loginId);

    /** How many of them are unread (readType 0). */
    int getCommentMsgsCount(int loginId);

    /** Marks them all read. */
    void updateCommentMsgsCount(int loginId);

    void deleteCommentMsgs(int loginId);

    void deleteCommentMsgsById(int id, int loginId);

    /** Keeps only the num newest messages of loginId. */
    void deleteBeyondCommentMsgsByNum(int num, int loginId);

    /** Deletes the messages stored without a login id, which no user's list shows. */
    void deleteInvalidCommentMsgs();

    /** Stores followed-anchor live messages; one with the id of a stored message replaces it. */
    void addLiveMsgs(List<MessageLiveAttentionDTO> list);

    /** The stored followed-anchor live messages of loginId, newest (highest id) first. */
    List<MessageLiveAttentionDTO> getLiveMsgs(int loginId);

    /** How many of them are unread (readType 0). */
    int getLiveMsgsCount(int loginId);

    /** Marks them all read. */
    void updateLiveMsgsCount(int loginId);

    void deleteLiveMsgs(int loginId);

    void deleteLiveMsgsById(int id, int loginId);

    /** Keeps only the num newest messages of loginId. */
    void deleteBeyondLiveMsgsByNum(int num, int loginId);

    /** Deletes the messages stored without a login id, which no user's list shows. */
    void deleteInvalidLiveMsgs();

    /** Stores system messages; one with the id of a stored message replaces it. */
    void addSystemMsgs(List<MessageSystemHintDTO> list);

    /** The stored system messages, newest (highest id) first. */
    List<MessageSystemHintDTO> getSystemMsgs();

    /** How many of them are unread (readType 0). */
    int getSystemMsgsCount();

    /** Marks them all read. */
    void updateSystemMsgsCount();

    void deleteSystemMsgs();

    void deleteSystemMsgsById(int id);

    /** Stores operation notice messages; one with the id of a stored message replaces it. */
    void addOperationInformMsgs(List<MessageOperationInformDTO> list);

    /** The stored operation notice messages, newest (highest id) first. */
    List<MessageOperationInformDTO> getOperationInformMsgs();

    /** How many of them are unread (readType 0). */
    int getOperationInformMsgsCount();

    /** Marks them all read. */
    void updateOperationInformMsgsCount();

    void deleteOperationInformMsgs();

    void deleteOperationInformMsgsById(int id);

    /** Stores complaint feedback messages; one with the id of a stored message replaces it. */
    void addComplainFeedbackMsgs(List<MessageComplainFeedbackDTO> list);

    /** The stored complaint feedback messages, newest (highest id) first. */
    List<MessageComplainFeedbackDTO> getComplainFeedbackMsgs();

    /** How many of them are unread (readType 0). */
    int getComplainFeedbackMsgsCount();

    /** Marks them all read. */
    void updateComplainFeedbackMsgsCount();

    void deleteComplainFeedbackMsgs();

    void deleteComplainFeedbackMsgsById(int id);

    /** Stores live subscription messages; one with the id of a stored message replaces it. */
    void addSubscriptionMsgs(List<MessageSubscriptionDTO> list);

    /** The stored live subscription messages, newest (highest id) first. */
    List<MessageSubscriptionDTO> getSubscriptionMsgs();

    /** How many of them are unread (readType 0). */
    int getSubscriptionMsgsCount();

    /** Marks them all read. */
    void updateSubscriptionMsgsCount();

    void deleteSubscriptionMsgs();

    void deleteSubscriptionMsgsById(int id);
}
