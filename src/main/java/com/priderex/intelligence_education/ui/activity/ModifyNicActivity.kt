/*
 * Edits either the user's nickname or their personal signature on one screen, depending on the
 * "modifytype" intent extra. initView prefills both fields from UserInfoManager's cached user
 * info, shows only the matching container, retitles the page and caps the input length. It records
 * the choice in modifyNic, which getPageId reads later. Submitting is handed to
 * NicknameSubmitListener through the title bar's complete button.
 */
package com.priderex.intelligence_education.ui.activity

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import kotlinx.android.synthetic.main.activity_modifynickname.*

class ModifyNicActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>() {
override fun initData() {
basePresent = PersonalPresent(null)
}

override fun initView() {
findViewById<TextView>(R.id.tv_complete).visibility = View.VISIBLE
findViewById<TextView>(R.id.tv_complete).setTextColor(resources!!.getColor(R.color.common_color_333333))
findViewById<TextView>(R.id.tv_complete).text = "确定"
findViewById<TextView>(R.id.tv_complete).setOnClickListener(NicknameSubmitListener(this))
if (!TextUtils.isEmpty(UserInfoManager.getIns().userInfo.nickName)) {
et_nickname.setText(UserInfoManager.getIns().userInfo.nickName)
}
if (!TextUtils.isEmpty(UserInfoManager.getIns().userInfo.selfSignature)) {
et_sign.setText(UserInfoManager.getIns().userInfo.selfSignature)
}

img_clear.setOnClickListener(ClearClickListener(this))
val modifyType = intent.getStringExtra("modifytype")
// If the extra is missing or has any other value, this code shows neither container and modifyNic
// keeps its default of true.
if (!TextUtils.isEmpty(modifyType)) {
if (modifyType == "nickname") {
modifyNic = true
ll_nickname.setVisibility(View.VISIBLE)
findViewById<TextView>(com.micknow.edu.R.id.tv_title).setText("设置昵称")
// Nicknames are capped at 15 characters and signatures at 20, and input in both fields also passes
// through EmojiExcludeFilter.
et_nickname.setFilters(arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(15)))
} else if (modifyType == "sign") {
modifyNic = false
ll_sign.setVisibility(View.VISIBLE)
findViewById<TextView>(com.micknow.edu.R.id.tv_title).setText("设置个性签名")
et_sign.setFilters(arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(20)))
}
}
}

// This is a fixed nickname title; the signature branch in initView replaces the shown text
// afterwards.
override fun getTitleStr(): String =
"设置昵称"

override fun getBackType(): Int =
BaseActivity.BACKTYPE_BACK

override fun getLayoutId(): Int =
R.layout.activity_modifynickname

// The page id comes from the flag set in initView, so a signature page reports "4.9.1" only once
// initView has run.
override fun getPageId(): String =
if (modifyNic) "4.9.0" else "4.9.1"

override fun hasTitle(): Boolean {
return true
}

override fun needCommonLoading(): Boolean {
return true
}

// true 修改昵称，false 修改个性签名
var modifyNic = true

}
