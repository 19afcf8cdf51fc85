/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, imsdk-plus is not on Maven Central; see V2TIMManager): building and sending messages, and
 * the listeners that hear of new ones. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.TextElement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager owner;
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager owner) {
        this.owner = owner;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        CustomElement element = new CustomElement();
        element.setData(data);
        Message body = new Message();
        body.addElement(element);
        return new V2TIMMessage(body);
    }

    V2TIMMessage createTextMessage(String text) {
        TextElement element = new TextElement();
        element.setTextContent(text);
        Message body = new Message();
        body.addElement(element);
        return new V2TIMMessage(body);
    }

    /**
     * Sends to the group when groupID is not empty, else to the user receiver. A one-to-one message reaches the
     * receiver only while online (nothing is kept for offline users here, whatever onlineUserOnly says).
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return IMService.get().send(owner, message, receiver, groupID, onlineUserOnly, callback);
    }
}
