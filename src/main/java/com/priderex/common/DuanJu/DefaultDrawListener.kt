package com.priderex.common.DuanJu

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/** The drama feed's events, passed on to [listener] when the page gives one. */
class DefaultDrawListener(val listener: IDJXDrawListener? = null) : IDJXDrawListener()
