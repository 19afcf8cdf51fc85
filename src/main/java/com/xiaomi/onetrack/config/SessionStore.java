package com.xiaomi.onetrack.config;

/** Keeps the session id that the last event was stamped with. */
public class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();
    private volatile String session = "";

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSession() {
        return session;
    }
}
