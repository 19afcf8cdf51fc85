/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: the old player's settings. */
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean enableMessage;

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
