package com.priderex.common.DuanJu

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/** The drama player's events, passed on to [listener] when the page gives one. */
class DefaultDramaListener(val listener: IDJXDramaListener? = null) : IDJXDramaListener()
