/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: the pusher's devices. */
package com.tencent.liteav.device;

public interface TXDeviceManager {
    int switchCamera(boolean frontCamera);
}
