package com.priderex.common.DuanJu

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener

/**
 * The drama pages' unlock handling: each unlock opens [unlockSet] episodes; the unlock events are
 * passed on to [listener] when the page gives one.
 */
class DefaultDramaUnlockListener(
    val unlockSet: Int,
    val listener: IDJXDramaUnlockListener?
) : IDJXDramaUnlockListener()
