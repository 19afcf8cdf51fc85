/* Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not on Maven Central): listener for the events of the
 * content feed. The stand-in shows no content, so it raises none. */
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
}
