/* Stand-in for VasSonic (com.tencent.sonic.sdk, not on Maven Central): a session's connection to the
 * page's server; the app subclasses it. The stand-in's sessions never open one. */
package com.tencent.sonic.sdk;

import android.content.Intent;

public abstract class SonicSessionConnection {
    protected final SonicSession session;
    protected final Intent intent;

    public SonicSessionConnection(SonicSession session, Intent intent) {
        this.session = session;
        this.intent = intent;
    }
}
