package com.priderex.common.baseview.present

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A presenter follows its screen's lifecycle and binds its model's requests to the screen's
 * lifecycle owner.
 */
interface BasePresent : DefaultLifecycleObserver {
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner)
}
