/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: return codes. */
package com.tencent.live2;

public class V2TXLiveCode {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_FAILED = -1;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
}
