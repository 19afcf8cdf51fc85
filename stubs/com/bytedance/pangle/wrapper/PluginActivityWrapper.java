/* Stand-in for the Pangle plugin runtime (com.bytedance.pangle, not on Maven Central): the Activity wrapper a plugin
 * sees, holding the host's original Activity. Nothing in this build creates one. */
package com.bytedance.pangle.wrapper;

import android.app.Activity;

public class PluginActivityWrapper extends Activity {
    public Activity mOriginActivity;
}
