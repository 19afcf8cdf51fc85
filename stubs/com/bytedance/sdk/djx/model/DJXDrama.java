/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): a drama series. */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
}
