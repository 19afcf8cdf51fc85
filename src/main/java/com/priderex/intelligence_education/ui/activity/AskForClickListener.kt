package com.priderex.intelligence_education.ui.activity

import android.view.View

import com.priderex.common.Utils.UIUtils

/**
 * The teacher badge's apply button: asks for the open teacher campaign (type 2), then
 * TeacherAuthCallback opens the application.
 */
class AskForClickListener(val activity: IdentityAuthHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
        activity.basePresent!!.identityPreInit(2, TeacherAuthCallback(this))
    }
}
