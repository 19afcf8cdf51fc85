package com.priderex.intelligence_education.ui.activity

import android.view.View

import com.priderex.common.Utils.UserInfoManager
import com.priderex.intelligence_education.utils.LoginUtls

/**
 * The follow button of a user's page: follows, or unfollows when already following; signed-out
 * users go to log in first.
 */
class FocusClickListener(val activity: PersonCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UserInfoManager.getIns().isLogin) {
            LoginUtls.toLogin(activity)
            return
        }
        if (activity.focusStatus) {
            activity.basePresent!!.unfocusV5(activity.mCusUserId, UnfollowCallback(this))
        } else {
            activity.basePresent!!.focusV5(activity.mCusUserId, FollowCallback(this))
        }
    }
}
