package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View

import com.google.gson.Gson
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean

/**
 * MainActivity's look-up of the user's live room: an open room (activeFlag 0) goes on to the
 * publish permissions for the given type; a room under review, frozen or banned is told in a
 * dialog; a rejected one, or none (20002), is offered a new application.
 */
class MyLiveCallback(private val activity: MainActivity, private val type: Int) : IBaseViewT<Any> {

    override fun onfailed(msg: String) {
        activity.finishLoading()
        activity.toast(msg)
    }

    override fun onsucess(obj: Any) {
        activity.finishLoading()
        val response = obj as ResponseBean<*>
        when (response.code) {
            200 -> {
                val bean = Gson().fromJson(Gson().toJson(response.data), LiveRoomInfoV3Bean::class.java)
                activity.setLiveRoomInfoV3Bean(bean)
                when (bean.activeFlag) {
                    0 -> activity.checkPublishPermission(type)
                    1 -> tips("直播间审核中\n审核完毕即可进入", false)
                    2 -> tips("您的直播间申请被驳回\n是否重新申请？", true)
                    3 -> tips("您的直播间已经被冻结", false)
                    5 -> tips("您的直播间已经被封禁", false)
                    else -> activity.toast("直播间尚未开放")
                }
            }
            20002 -> tips("直播间尚未开放\n您是否要申请开通直播间", true)
            else -> activity.toast(response.msg)
        }
    }

    /** A dialog with the content; with apply, its right button opens LiveApplyActivity. */
    private fun tips(content: String, apply: Boolean) {
        val dialog = CommonTipsDialog(activity)
        dialog.showTips()
            .setTitle("提示")
            .setTipsContent(content)
            .setLeftButtonVisiable(if (apply) View.VISIBLE else View.GONE)
            .setRightButtonVisiable(View.VISIBLE)
            .setLeftButtonText("取消")
            .setRightButtonText(if (apply) "去申请" else "确定")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onRightClick() {
                    if (dialog.isShowing) dialog.dismiss()
                    if (apply) activity.startActivity(Intent(activity, LiveApplyActivity::class.java))
                }

                override fun onLeftClick() {
                    if (dialog.isShowing) dialog.dismiss()
                }
            })
    }
}
