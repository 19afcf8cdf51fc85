/*
 * Handles the result of the request for the user's live room. The result arrives as Any and is
 * cast to ResponseBean. Both callbacks first end the fragment's loading state; a failure then only
 * shows a toast with the message. A success branches on the response code and then on the room's
 * activeFlag. It either routes to the room screen or shows a CommonTipsDialog, whose own listener
 * closes it, and two of those dialogs can lead to LiveApplyActivity.
 */
package com.priderex.intelligence_education.ui.fragment

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.ui.activity.LiveApplyActivity
import com.zalbenex.beans.ResponseBean

class MyLiveCallback(private val fragment: HomeNewFragment) :
    IBaseViewT<Any> {

    override fun onfailed(msg: String) {
        fragment.finishLoading()
        fragment.toast(msg)
    }

    override fun onsucess(obj: Any) {
        fragment.finishLoading()
        // The payload type is a star projection, so data is untyped at this point; a result that
        // is not a ResponseBean makes this cast throw.
        val responseBean = obj as ResponseBean<*>
        // Only 200 and 20002 have their own branches; any other code, for example 500, just shows
        // a toast saying the room is not open.
        when (responseBean.code) {
            200 -> {
                // data has no concrete type, so it is serialized back to JSON and parsed as
                // LiveRoomInfoV3Bean; the bean is stored on the fragment, and the flag check below
                // relies on it.
                fragment.liveRoomInfoV3Bean =
                    Gson().fromJson(
                        Gson().toJson(responseBean.data),
                        LiveRoomInfoV3Bean::class.java
                    )
                // activeFlag: 0 open, 1 under review, 2 rejected, 3 frozen, 5 banned
                when (fragment.liveRoomInfoV3Bean!!.activeFlag) {
                    // The whole bean is passed as a JSON string extra under the key
                    // LiveRoomInfoV3Bean, so the target screen has to parse it back.
                    0 -> ARouter.getInstance()
                        .build("/livemodule/MyLiveRoomActivity")
                        .withString(
                            "LiveRoomInfoV3Bean",
                            Gson().toJson(fragment.liveRoomInfoV3Bean)
                        )
                        .navigation()
                    // Under review: a notice that the room can be entered once review finishes,
                    // with only the right button shown and no further action.
                    1 -> {
                        val dialog = CommonTipsDialog(fragment.context)
                        // showTips() returns a nullable value, so every setter is chained with ?.
                        // and the whole setup is skipped if it returns null.
                        dialog.showTips()?.setTitle("提示")
                            ?.setTipsContent("直播间审核中\n审核完毕即可进入")
                            ?.setLeftButtonVisiable(View.GONE)
                            ?.setRightButtonVisiable(View.VISIBLE)
                            ?.setRightButtonText("确定")
                            ?.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onRightClick() {
                                    // The isShowing check keeps dismiss from running on a dialog
                                    // that is already closed.
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }

                                // The left button is hidden (GONE) here, but the listener still
                                // closes the dialog if it fires.
                                override fun onLeftClick() {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            })
                    }
                    // Rejected: asks whether to apply again; the confirm button opens the
                    // application screen and cancel only closes the dialog.
                    2 -> {
                        val dialog = CommonTipsDialog(fragment.context)
                        dialog.showTips()?.setTitle("提示")
                            ?.setTipsContent("您的直播间申请被驳回\n是否重新申请？")
                            ?.setLeftButtonVisiable(View.VISIBLE)
                            ?.setRightButtonVisiable(View.VISIBLE)
                            ?.setLeftButtonText("取消")
                            ?.setRightButtonText("确定")
                            ?.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onRightClick() {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // The dialog is closed first, then LiveApplyActivity is
                                    // started with the fragment's context.
                                    fragment.startActivity(
                                        Intent(
                                            fragment.context,
                                            LiveApplyActivity::class.java
                                        )
                                    )
                                }

                                override fun onLeftClick() {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            })
                    }
                    // Frozen: a single-button notice with no follow-up action.
                    3 -> {
                        val dialog = CommonTipsDialog(fragment.context)
                        dialog.showTips()?.setTitle("提示")
                            ?.setTipsContent("您的直播间已经被冻结")
                            ?.setLeftButtonVisiable(View.GONE)
                            ?.setRightButtonVisiable(View.VISIBLE)
                            ?.setRightButtonText("确定")
                            ?.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onRightClick() {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }

                                override fun onLeftClick() {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            })
                    }
                    // Banned: the same single-button notice as the frozen case; flag 4, or any
                    // value not listed, falls to the else branch and only shows a toast.
                    5 -> {
                        val dialog = CommonTipsDialog(fragment.context)
                        dialog.showTips()?.setTitle("提示")
                            ?.setTipsContent("您的直播间已经被封禁")
                            ?.setLeftButtonVisiable(View.GONE)
                            ?.setRightButtonVisiable(View.VISIBLE)
                            ?.setRightButtonText("确定")
                            ?.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onRightClick() {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }

                                override fun onLeftClick() {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            })
                    }
                    else -> fragment.toast("直播间尚未开放")
                }
            }
            // Code 20002 means there is no open room yet; the dialog offers to apply, and the
            // right button opens LiveApplyActivity just as in the rejected case.
            20002 -> {
                val dialog = CommonTipsDialog(fragment.context)
                dialog.showTips()?.setTitle("提示")
                    ?.setTipsContent("直播间尚未开放\n您是否要申请开通直播间")
                    ?.setLeftButtonVisiable(View.VISIBLE)
                    ?.setRightButtonVisiable(View.VISIBLE)
                    ?.setLeftButtonText("取消")
                    ?.setRightButtonText("去申请")
                    ?.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onRightClick() {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            fragment.startActivity(
                                Intent(
                                    fragment.context,
                                    LiveApplyActivity::class.java
                                )
                            )
                        }

                        override fun onLeftClick() {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                    })
            }
            else -> fragment.toast("直播间尚未开放")
        }
    }

}
