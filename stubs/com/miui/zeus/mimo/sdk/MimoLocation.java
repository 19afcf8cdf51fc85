/* Stand-in for the Xiaomi Mimo ads SDK (com.miui.zeus.mimo.sdk, not on Maven Central): a location the app may hand the SDK. */
package com.miui.zeus.mimo.sdk;

public class MimoLocation {
}
