/* Stand-in for the AJ push library (com.anji.plus.ajpushlibrary, not on Maven Central): a received push notification. */
package com.anji.plus.ajpushlibrary.model;

import java.io.Serializable;

public class NotificationMessageModel implements Serializable {
    private final String title;
    private final String content;
    private final String notificationExtras;

    public NotificationMessageModel(String title, String content, String notificationExtras) {
        this.title = title;
        this.content = content;
        this.notificationExtras = notificationExtras;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNotificationExtras() {
        return notificationExtras;
    }
}
