/*
 * Hands the group attribute map fetched after a successful IM group join to the audience activity
 * through getGroupAttributes; fetch errors are ignored.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.service.V2IMMessageMgr

//  加入群成功后获取群属性的回调
class JoinGroupAttributesCallback(val callback: JoinGroupCallback) : V2IMMessageMgr.AttributesCallback {
    /**
     * 成功回调
     */
    override fun onSuccess(mMap: MutableMap<String, String>?) {
        callback.activity.getGroupAttributes(mMap!!)
    }

    /**
     * 失败回调
     */
    override fun onError(code: Int, errInfo: String) {

    }
}
