/* Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not on Maven Central): a drama widget. */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
