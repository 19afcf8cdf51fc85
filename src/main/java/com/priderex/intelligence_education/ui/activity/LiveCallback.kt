/*
 * Handles the server reply to a live-room check started from MainActivity. Every outcome first
 * ends the activity's loading state. Code 200 parses the room info, stores it on the activity, and
 * branches on activeFlag: flag 0 continues to the publish-permission check, and the other listed
 * flags show a tips dialog. Code 20002 offers to apply for a room. Any other code, or a failed
 * request, shows a toast with the message. The type given at construction is only forwarded to
 * checkPublishPermission.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean

/**
 * activeFlag
 * 0正常，检查开播权限
 * 1直播间审核中
 * 2直播间申请被驳回
 * 3直播间已被冻结
 * 5直播间已被封禁
 */
class LiveCallback(
    private val activity: MainActivity,
    private val type: Int
) : IBaseViewT<Any> {

    /**
     * finishLoading runs before any branching, so the loading indicator is cleared whichever
     * dialog or toast follows.
     */
    override fun onsucess(obj: Any) {
        activity.finishLoading()
        // Precondition: the success object must be a ResponseBean; any other type makes this cast
        // throw.
        val responseBean = obj as ResponseBean<*>
        when (responseBean.code) {
            200 -> {
                // The untyped data is serialized to JSON and parsed back with Gson, which turns it
                // into a LiveRoomInfoV3Bean whatever form it arrived in.
                activity.setLiveRoomInfoV3Bean(Gson().fromJson(
                    Gson().toJson(responseBean.data),
                    LiveRoomInfoV3Bean::class.java
                ))

                // Flags match the class comment. A flag outside 0, 1, 2, 3 and 5, such as 4, falls
                // through to a toast of the reply message.
                when (activity.getLiveRoomInfoV3Bean()!!.activeFlag) {
                    0 -> activity.checkPublishPermission(type)

                    3 -> {
                        // The dialog is assigned before the builder chain runs, so the listener
                        // created inside it captures a non-null reference to dismiss.
                        var mCommonTipsDialog: CommonTipsDialog? = null
                        mCommonTipsDialog = CommonTipsDialog(activity)
                        // Frozen room: only the confirm button is shown, and it simply closes the
                        // dialog.
                        mCommonTipsDialog.showTips()
                            .setTitle("提示")
                            .setTipsContent("您的直播间已经被冻结")
                            .setRightButtonVisiable(View.VISIBLE)
                            .setLeftButtonVisiable(View.GONE)
                            .setRightButtonText("确定")
                            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onRightClick() {
                                    // The isShowing check avoids dismissing a dialog that is
                                    // already closed.
                                    if (mCommonTipsDialog?.isShowing == true) {
                                        mCommonTipsDialog?.dismiss()
                                    }
                                }

                                override fun onLeftClick() {
                                    if (mCommonTipsDialog?.isShowing == true) {
                                        mCommonTipsDialog?.dismiss()
                                    }
                                }

                            })


                    }

                    // Banned room: same single-button layout as the frozen case.
                    5 -> {
                        var mCommonTipsDialog: CommonTipsDialog? = null
                        mCommonTipsDialog = CommonTipsDialog(activity)
                        mCommonTipsDialog.showTips()
                            .setTitle("提示")
                            .setTipsContent("您的直播间已经被封禁")
                            .setRightButtonVisiable(View.VISIBLE)
                            .setLeftButtonVisiable(View.GONE)
                            .setRightButtonText("确定")
                            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onRightClick() {
                                    if (mCommonTipsDialog?.isShowing == true) {
                                        mCommonTipsDialog?.dismiss()
                                    }
                                }

                                override fun onLeftClick() {
                                    if (mCommonTipsDialog?.isShowing == true) {
                                        mCommonTipsDialog?.dismiss()
                                    }
                                }

                            })
                    }
                    // Rejected application: cancel only closes the dialog, while confirm closes it
                    // and opens LiveApplyActivity so the user can apply again.
                    2 -> {
                        var mCommonTipsDialog: CommonTipsDialog? = null
                        mCommonTipsDialog = CommonTipsDialog(activity)
                        mCommonTipsDialog.showTips()
                            .setTitle("提示")
                            .setTipsContent("您的直播间申请被驳回\n是否重新申请？")
                            .setLeftButtonVisiable(View.VISIBLE)
                            .setRightButtonVisiable(View.VISIBLE)
                            .setLeftButtonText("取消")
                            .setRightButtonText("确定")
                            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onRightClick() {
                                    if (mCommonTipsDialog?.isShowing == true) {
                                        mCommonTipsDialog?.dismiss()
                                    }

                                    // The dialog is dismissed first, so it is no longer showing
                                    // when the user returns from the application screen.
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            LiveApplyActivity::class.java
                                        )
                                    )
                                }

                                override fun onLeftClick() {
                                    if (mCommonTipsDialog?.isShowing == true) {
                                        mCommonTipsDialog?.dismiss()
                                    }
                                }

                            })
                    }
                    // Under review: the dialog is informational only, and confirming just closes
                    // it.
                    1 -> {
                        var mCommonTipsDialog: CommonTipsDialog? = null
                        mCommonTipsDialog = CommonTipsDialog(activity)
                        mCommonTipsDialog.showTips()
                            .setTitle("提示")
                            .setTipsContent("直播间审核中\n审核完毕即可进入")
                            .setLeftButtonVisiable(View.GONE)
                            .setRightButtonVisiable(View.VISIBLE)
                            .setRightButtonText("确定")
                            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onRightClick() {
                                    if (mCommonTipsDialog?.isShowing == true) {
                                        mCommonTipsDialog?.dismiss()
                                    }
                                }

                                override fun onLeftClick() {
                                    if (mCommonTipsDialog?.isShowing == true) {
                                        mCommonTipsDialog?.dismiss()
                                    }
                                }

                            })
                    }

                    else -> activity.toast(responseBean.msg)
                }
            }

            // Code 20002 means no live room exists yet. The user can cancel or choose "去申请", which
            // closes the dialog and opens LiveApplyActivity, the same path as a rejected
            // application.
            20002 -> {
                var mCommonTipsDialog: CommonTipsDialog? = null
                mCommonTipsDialog = CommonTipsDialog(activity)
                mCommonTipsDialog.showTips()
                    .setTitle("提示")
                    .setTipsContent("直播间尚未开放\n您是否要申请开通直播间")
                    .setLeftButtonVisiable(View.VISIBLE)
                    .setRightButtonVisiable(View.VISIBLE)
                    .setLeftButtonText("取消")
                    .setRightButtonText("去申请")
                    .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onRightClick() {
                            if (mCommonTipsDialog?.isShowing == true) {
                                mCommonTipsDialog?.dismiss()
                            }

                            activity.startActivity(
                                Intent(
                                    activity,
                                    LiveApplyActivity::class.java
                                )
                            )
                        }

                        override fun onLeftClick() {
                            if (mCommonTipsDialog?.isShowing == true) {
                                mCommonTipsDialog?.dismiss()
                            }
                        }

                    })

            }

            // Code 500 and the fallback branch behave the same, showing the server message as a
            // toast.
            500 -> {
                activity.toast(responseBean.msg)
            }

            else -> activity.toast(responseBean.msg)
        }
    }

    /**
     * A request that never produced a reply still clears loading, then shows the failure text.
     */
    override fun onfailed(msg: String) {
        activity.finishLoading()
        activity.toast(msg)
    }

}
