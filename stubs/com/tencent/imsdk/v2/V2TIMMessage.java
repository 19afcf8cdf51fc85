/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): a message as one user holds it.
 * getUserID() is the other user for a one-to-one message (the receiver on the sender's copy, the sender on the
 * receiver's) and the sender for a group message; getElemType() is the type of the first element. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    private final Message message;
    String msgID;
    String groupID;
    String userID;

    V2TIMMessage(Message message) {
        this.message = message;
    }

    V2TIMMessage copyFor(String userID) {
        V2TIMMessage copy = new V2TIMMessage(message);
        copy.msgID = msgID;
        copy.groupID = groupID;
        copy.userID = userID;
        return copy;
    }

    public Message getMessage() {
        return message;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getUserID() {
        return userID;
    }

    public String getSender() {
        return message.getSenderUserID();
    }

    public int getElemType() {
        return message.getMessageBaseElements().isEmpty()
                ? V2TIM_ELEM_TYPE_NONE : message.getMessageBaseElements().get(0).getElementType();
    }

    public V2TIMCustomElem getCustomElem() {
        for (MessageBaseElement element : message.getMessageBaseElements()) {
            if (element instanceof CustomElement) {
                return new V2TIMCustomElem(((CustomElement) element).getData());
            }
        }
        return null;
    }
}
