// Stand-in for the OAID helper library bundled in the SDK (dev.sm.oaid): device IDs come from vendor services this JVM lacks.
package com.elvazo.ltsdk.dev.sm.oaid;

/** Told when the OAID lookup has finished (with an empty OAID on a device without one). */
public interface IRegisterCallback {
    void onComplete(String oaid, Exception error);
}
