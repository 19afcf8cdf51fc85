/*
 * Handles an unfollow request's result: success toasts "unfollowed" and passes the returned status
 * to the owner's activity via dealFocusStatus; failure toasts the message.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.utils.ToastHelper

class UnfollowCallback(private val owner: FocusClickListener) : PersonalContract.IFocusV5Back{
    override fun focusSuccess(fbBean: Int, currentId: String) {
        ToastHelper.toastMultiShortCenterHaveImg("取消关注")
        owner.activity.dealFocusStatus(fbBean)
    }

    override fun focusFailed(msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
    }

}
