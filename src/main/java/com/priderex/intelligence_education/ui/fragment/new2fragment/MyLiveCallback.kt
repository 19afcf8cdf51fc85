/*
 * Turns the server's answer about the user's own live room into the next UI step in
 * MineNewFragment. Both paths first stop the loading indicator, and a failure only toasts its
 * message. A 200 response is stored on the fragment as a LiveRoomInfoV3Bean and branched on
 * activeFlag. An active room either opens the room page or starts a publish-permission check,
 * depending on type, while the other handled states show a CommonTipsDialog whose listener class
 * closes it. Code 20002 offers an application, and other codes toast the server message.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean

/**
 * type picks the action for an active room: 0 opens the room page and 1 checks publish permission.
 * Any other value does nothing for an active room.
 */
class MyLiveCallback(val fragment: MineNewFragment, private val type: Int ) : IBaseViewT<Any> {
    override fun onfailed(msg: String) {
        fragment.finishLoading()
        fragment.toast(msg)
    }

    override fun onsucess(obj: Any) {
        fragment.finishLoading()
        // The cast throws ClassCastException unless the payload is a ResponseBean, so the raw
        // response object must be passed in.
        val response= obj as ResponseBean<*>
        when(response.code){
            200->{
                // data arrives untyped, so it is serialized and parsed again into a
                // LiveRoomInfoV3Bean, replacing any earlier value on the fragment.
                fragment.liveRoomInfoV3Bean= Gson().fromJson(Gson().toJson(response.data), LiveRoomInfoV3Bean::class.java)
                when(fragment.liveRoomInfoV3Bean!!.activeFlag){
                    0 ->{
                        //正常
                        when(type){
                            0->{
                                // The room page receives the whole bean as a JSON string extra
                                // under the key LiveRoomInfoV3Bean.
                                ARouter.getInstance().build("/livemodule/MyLiveRoomActivity")
                                    .withString(
                                        "LiveRoomInfoV3Bean",
                                        Gson().toJson(
                                            fragment.liveRoomInfoV3Bean
                                        )
                                    ).navigation()
                            }
                            1->{
                                val now=System.currentTimeMillis()
                                // lastClickTime must already be set here, or the !! throws. For
                                // example, a last accepted tap at 10000 ms and now at 11500 ms
                                // gives 1500, which is at most 2000, so the tap is dropped. At
                                // 12100 ms the tap passes and becomes the new reference time.
                                if (now-fragment. lastClickTime !! <=2000){ //2秒内不重复处理点击
                                    return
                                }
                                fragment. lastClickTime=System.currentTimeMillis()
                                fragment.checkPublishPermission()
                            }
                        }

                    }
                    // Each dialog state builds a fresh CommonTipsDialog and gives that same
                    // instance to its listener, so the listener can dismiss it.
                    1 ->{
                        //审核中
                        val dialog = CommonTipsDialog(fragment.context)
                        dialog
                            .showTips()
                            .setTitle("提示")
                            .setTipsContent("直播间审核中\n审核完毕即可进入")
                            .setLeftButtonVisiable(View.GONE)
                            .setRightButtonVisiable(
                                View.VISIBLE
                            )
                            .setRightButtonText("确定")
                            .setOnClickListener(MyLiveReviewListener(dialog))
                    }
                    // Only the rejected state shows both buttons, so the user can cancel or
                    // reapply through MyLiveRetryApplyListener.
                    2 ->{
                        //审核被驳回
                        val dialog = CommonTipsDialog(fragment.context)
                        dialog
                            .showTips()
                            .setTitle("提示")
                            .setTipsContent("您的直播间申请被驳回\n是否重新申请？")
                            .setLeftButtonVisiable(View.VISIBLE)
                            .setRightButtonVisiable(
                                View.VISIBLE
                            )
                            .setLeftButtonText("取消")
                            .setRightButtonText("确定")
                            .setOnClickListener(MyLiveRetryApplyListener(this, dialog))
                    }
                    3 ->{
                        //冻结
                        val dialog = CommonTipsDialog(fragment.context)
                        dialog
                            .showTips()
                            .setTitle("提示")
                            .setTipsContent("您的直播间已经被冻结")
                            .setRightButtonVisiable(
                                View.VISIBLE
                            )
                            .setLeftButtonVisiable(View.GONE)
                            .setRightButtonText("确定")
                            .setOnClickListener(MyLiveFrozenListener(dialog))
                    }
                    5 ->{
                        //封禁
                        val dialog = CommonTipsDialog(fragment.context)
                        dialog
                            .showTips()
                            .setTitle("提示")
                            .setTipsContent("您的直播间已经被封禁")
                            .setRightButtonVisiable(
                                View.VISIBLE
                            )
                            .setLeftButtonVisiable(View.GONE)
                            .setRightButtonText("确定")
                            .setOnClickListener(
                                MyLiveBannedListener(
                                    dialog
                                )
                            )
                    }
                    else->{
                        // Reached for activeFlag 4 or for any value other than the handled 0, 1,
                        // 2, 3 and 5.
                        fragment.toast("直播间尚未开放")
                    }
                }

            }
            // A 500 code and any unlisted code both show the server's msg text unchanged.
            500 ->{
                fragment.toast(response.msg)
            }
            // The right button leads to LiveApplyActivity through MyLiveApplyListener, and the
            // left one only closes the dialog.
            20002 ->{
                //未有直播间
                val dialog = CommonTipsDialog(fragment.context)
                dialog
                    .showTips()
                    .setTitle("提示")
                    .setTipsContent("直播间尚未开放\n您是否要申请开通直播间")
                    .setLeftButtonVisiable(View.VISIBLE)
                    .setRightButtonVisiable(View.VISIBLE)
                    .setLeftButtonText("取消")
                    .setRightButtonText("去申请")
                    .setOnClickListener(MyLiveApplyListener(this, dialog))
            }
            else->{
                fragment.toast(response.msg)
            }
        }
    }

}
