/* Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not on Maven Central): a content widget. */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
