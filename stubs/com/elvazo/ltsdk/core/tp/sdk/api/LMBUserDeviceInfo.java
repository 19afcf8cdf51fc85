// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api;

/** Device facts the app supplies instead of letting the SDK read them. */
public final class LMBUserDeviceInfo {
}
