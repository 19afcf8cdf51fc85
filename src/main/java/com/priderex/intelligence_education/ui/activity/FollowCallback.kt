/*
 * Handles a follow request's result: success toasts "followed successfully" and hands the returned
 * status code to the owner's activity via dealFocusStatus; failure toasts the message.
 */
package com.priderex.intelligence_education.ui.activity

import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.utils.ToastHelper

class FollowCallback(private val owner: FocusClickListener) : PersonalContract.IFocusV5Back {
    override fun focusSuccess(fbBean: Int, currentId: String) {
        ToastHelper.toastMultiShortCenterHaveImg("关注成功")
        owner.activity.dealFocusStatus(fbBean)
    }

    override fun focusFailed(msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
    }

}
