package com.priderex.common.DuanJu

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/** The events of the ads inside the drama pages, passed on to [listener] when the page gives one. */
class DefaultAdListener(val listener: IDJXAdListener? = null) : IDJXAdListener()
