/*
 * Receives the UiConfig request result and only logs it, either the config serialized to JSON with
 * Gson or the failure message.
 */
package com.priderex.intelligence_education.ui.fragment

import com.google.gson.Gson
import com.priderex.common.bean.UiConfig
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.utils.LogUtils

class GetUiConfigCallback : IBaseViewT<UiConfig> {

    override fun onsucess(obj: UiConfig) {
        LogUtils.e("新接口请求质点广告后台配置 广告的返回 ${Gson().toJson(obj)}")
    }

    override fun onfailed(msg: String) {
        LogUtils.e("新接口请求质点广告后台配置  返回失败 $msg")
    }
}
