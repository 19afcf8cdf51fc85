/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): listener for the events of a drama player.
 * The stand-in plays no drama, so it raises none of these events. */
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDramaListener {
}
