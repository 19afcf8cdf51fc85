package com.solvoto.user.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.solvoto.user.databinding.SignInRuleDialogBinding

// 签到规则说明弹窗
class SignInRuleDialog(mContext: Context, theme: Int) : Dialog(mContext, theme) {

    private val binding = SignInRuleDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // fully transparent white background, like the sign-in success dialog
        window!!.decorView.setBackgroundColor(0x00FFFFFF)
        window!!.setWindowAnimations(com.priderex.common.R.style.dialog_anim)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.CENTER)
        binding.btnIGet.setOnClickListener { dismiss() }
    }

    fun showTips(): SignInRuleDialog {
        show()
        return this
    }
}
