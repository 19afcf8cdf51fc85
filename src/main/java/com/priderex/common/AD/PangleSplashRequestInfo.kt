package com.priderex.common.AD

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/**
 * 穿山甲 平台：开屏广告
 */
class PangleSplashRequestInfo constructor(
    appId: String?,
    codeId: String?,
    adnName: String?,
    extra: String?
) : MediationSplashRequestInfo(
    appId,
    codeId,
    adnName,
    extra
) {

}
