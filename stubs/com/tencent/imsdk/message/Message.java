/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): the body of a message: its kind
 * (one-to-one or group), sender, the sender's nickname and face URL as they were when it was sent, the send time and
 * its elements. The service fills in the sender fields when the message is sent. */
package com.tencent.imsdk.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Message {
    public static final int MESSAGE_TYPE_C2C = 1;
    public static final int MESSAGE_TYPE_GROUP = 2;

    private int messageType;
    private String senderUserID;
    private String nickName;
    private String faceUrl;
    private long clientTime;
    private final List<MessageBaseElement> elements = new ArrayList<>();

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public void setSenderUserID(String senderUserID) {
        this.senderUserID = senderUserID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /** Send time, in seconds since the epoch. */
    public long getClientTime() {
        return clientTime;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    public List<MessageBaseElement> getMessageBaseElements() {
        return Collections.unmodifiableList(elements);
    }

    public void addElement(MessageBaseElement element) {
        elements.add(element);
    }
}
