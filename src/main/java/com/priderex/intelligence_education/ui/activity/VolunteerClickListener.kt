package com.priderex.intelligence_education.ui.activity

import android.view.View

import com.priderex.common.Utils.UIUtils

/**
 * The volunteer badge's apply button: asks for the open volunteer campaign (type 1), then
 * VolunteerAuthCallback opens the application.
 */
class VolunteerClickListener(val activity: IdentityAuthHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
        activity.basePresent!!.identityPreInit(1, VolunteerAuthCallback(this))
    }
}
