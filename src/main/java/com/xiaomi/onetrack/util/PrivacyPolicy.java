package com.xiaomi.onetrack.util;

/** Whether the user has agreed to the app's privacy policy; each event carries it. */
public class PrivacyPolicy {
    private final boolean agreed;

    public PrivacyPolicy(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean getPrivacy() {
        return agreed;
    }
}
