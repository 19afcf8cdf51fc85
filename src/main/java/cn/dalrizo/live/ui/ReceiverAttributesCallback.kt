/*
 * Hands the group attributes fetched after a network state change to the receiver's activity
 * through getGroupAttributes; fetch errors are ignored.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

//  网络状态变化后获取群属性的回调
class ReceiverAttributesCallback(var receiver: AudienceV3Activity.NetWorkStateReceiver) : V2IMMessageMgr.AttributesCallback {
    /**
     * 成功回调
     */
    override fun onSuccess(mMap: MutableMap<String, String>?) {
        receiver.activity.getGroupAttributes(mMap!!)
    }

    /**
     * 失败回调
     */
    override fun onError(code: Int, errInfo: String?) {

    }
}
