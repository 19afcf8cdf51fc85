/*
 * Handles the ad configuration response by passing it to LogUtils.e, as Gson JSON on success or as
 * the message on failure. Nothing else is done with the result.
 */
package com.priderex.intelligence_education.ui.fragment

import com.google.gson.Gson
import com.priderex.common.bean.AdConfigBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.utils.LogUtils

internal class AdConfigCallback : IBaseViewT<AdConfigBean> {
    override fun onsucess(obj: AdConfigBean) {
        LogUtils.e("新接口请求质点广告后台配置 广告的返回 " + Gson().toJson(obj))
    }

    override fun onfailed(msg: String) {
        LogUtils.e("新接口请求质点广告后台配置  返回失败 " + msg)
    }
}
