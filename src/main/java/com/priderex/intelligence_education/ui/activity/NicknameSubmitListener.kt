package com.priderex.intelligence_education.ui.activity

import android.text.TextUtils
import android.view.View

import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.intelligence_education.utils.ToastHelper
import kotlinx.android.synthetic.main.activity_modifynickname.*

/**
 * The "确定" of the nickname / signature screen: sends the field being edited (an empty nickname is
 * refused; an empty signature clears it).
 */
class NicknameSubmitListener(private val activity: ModifyNicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val token = UserInfoManager.getIns().token
        if (activity.modifyNic) {
            val nickName = activity.et_nickname.text.toString().trim()
            if (TextUtils.isEmpty(nickName)) {
                ToastHelper.toastMultiShortCenter("昵称不能为空")
                return
            }
            UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
            activity.basePresent!!.updSecurityMsgV5(null, null, null, nickName, null, -1, token, ModifyNicSubmitCallback(activity))
        } else {
            UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
            activity.basePresent!!.updSecurityMsgV5(null, null, null, null, activity.et_sign.text.toString(), -1, token, ModifyNicSubmitCallback(activity))
        }
    }
}
