package com.priderex.intelligence_education.ui.activity

import android.view.View

import kotlinx.android.synthetic.main.activity_modifynickname.*

/**
 * Clears the field being edited on the nickname / signature screen.
 */
class ClearClickListener(private val activity: ModifyNicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.modifyNic) activity.et_nickname.setText("") else activity.et_sign.setText("")
    }
}
