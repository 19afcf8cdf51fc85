/*
 * Starts AnchorActivity for one course once an orientation has been picked. It passes the course
 * id as the room id, the course's title and cover, the current user's id, nickname and avatar from
 * UserInfoManager, the activity's mode flag and the chosen orientation string.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent

import cn.dalrizo.live.ui.AnchorActivity

import com.priderex.common.Utils.UserInfoManager
import com.priderex.intelligence_education.ui.uihelper.LiveScreenOrientationHelper
import com.zalbenex.beans.MyVideoSingleBean

class StartLiveOrientationCallback(private val activity: MyOpenCourseActivity, private val recordMyOCB: MyVideoSingleBean) : LiveScreenOrientationHelper.Callback {
    override fun screenOrientation(orientation: String) {
        val intent = Intent(activity, AnchorActivity::class.java)
        intent.putExtra("roomId", recordMyOCB.courseId.toString())
        intent.putExtra("roomTitle", recordMyOCB.title)
        intent.putExtra("roomCover", recordMyOCB.coverUrl)

        /** User Info **/
        val userInfo = UserInfoManager.getIns().userInfo
        intent.putExtra("userId", userInfo.userId.toString())
        intent.putExtra("userName", userInfo.nickName)
        intent.putExtra("userAvatar", userInfo.headPortrait)
        intent.putExtra("myOpenCourseFlag", activity.myOpenCourseFlag)

        intent.putExtra("screenOrientation", orientation)
        // reconnect is true only for rows with status 2 and false for every other status.
        intent.putExtra("reconnect", recordMyOCB.status == 2)

        activity.startActivity(intent)
    }
}
