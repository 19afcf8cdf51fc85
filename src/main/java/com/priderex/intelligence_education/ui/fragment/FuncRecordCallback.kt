/*
 * Reports the outcome of a click-record request only through LogUtils.e, as Gson JSON on success
 * or as the message on failure.
 */
package com.priderex.intelligence_education.ui.fragment

import com.google.gson.Gson
import com.priderex.common.Utils.LogUtils
import com.priderex.common.contact.IBaseViewT

internal class FuncRecordCallback: IBaseViewT<Any> {
    override fun onsucess(obj: Any) {
        LogUtils.e("用户点击了看广告模块成功：" + Gson().toJson(obj))
    }

    override fun onfailed(msg: String) {
        LogUtils.e("用户点击了看广告模块失败：" + msg)
    }
}
