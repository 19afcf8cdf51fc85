package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

import com.priderex.common.Utils.LogUtils

/**
 * Result of leaving the room's IM group when the audience leaves; it is only logged, the screen is
 * closing.
 */
class AudienceActivityUnInitChatCallback : V2IMMessageMgr.Callback {
    override fun onError(code: Int, errInfo: String?) {
        LogUtils.e("quit group failure[$code:$errInfo]")
    }

    override fun onSuccess(vararg args: Any?) {
        LogUtils.e("quit group success")
    }
}
