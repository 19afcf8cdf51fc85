/*
 * Routes the adapter's row actions. Delete asks for confirmation through a CommonTipsDialog whose
 * buttons DeleteVideoClickListener handles. Start live asks for a screen orientation and hands the
 * row to StartLiveOrientationCallback. The two status actions show the loading dialog and call
 * changeVideoStatus with the activity's shared ChangeStatusCallback.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.common.Utils.UIUtils
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.ui.adapter.new2adapter.LiveMyOpenCourseAdapter
import com.priderex.intelligence_education.ui.uihelper.LiveScreenOrientationHelper
import com.zalbenex.beans.MyVideoSingleBean

class LiveOperatListener(private val activity: MyOpenCourseActivity) : LiveMyOpenCourseAdapter.MyLiveAndVideoOperatLisener {
    override fun onDeleteVideo(recordMyOCB: MyVideoSingleBean) {
        var tipsDialog: CommonTipsDialog = CommonTipsDialog(activity)
        var showTips = tipsDialog.showTips()
        // The left button cancels and the right button confirms; the listener gets the same dialog
        // so that it can dismiss it.
        showTips.setTitle("提示").setTipsContent("是否确认删除?").setLeftButtonText("取消").setRightButtonText("确定")
                .setOnClickListener(DeleteVideoClickListener(activity, tipsDialog, recordMyOCB))
    }

    override fun onStartLive(recordMyOCB: MyVideoSingleBean) {
        val liveScreenOrientationHelper = LiveScreenOrientationHelper()
        liveScreenOrientationHelper.showPanDialog(activity, StartLiveOrientationCallback(activity, recordMyOCB))
    }

    override fun onCancleVideo(recordMyOCB: MyVideoSingleBean) {
        UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
        // Cancel sends status 2 and start-using sends status 1 for the same courseId, and both
        // results go through one callback.
        activity.livePresent!!.changeVideoStatus(recordMyOCB.courseId.toString(), 2, activity.changeStatusCallback)
    }

    override fun onStartUsingVideo(recordMyOCB: MyVideoSingleBean) {
        UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
        activity.livePresent!!.changeVideoStatus(recordMyOCB.courseId.toString(), 1, activity.changeStatusCallback)
    }
}
