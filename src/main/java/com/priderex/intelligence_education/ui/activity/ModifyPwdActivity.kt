/*
 * Lets the user change their password by entering the original one and a new one. initView binds
 * the views and enables the commit button only while the original field has text. On commit it
 * checks both fields, then shows the loading dialog and calls the presenter's getModifyPwdV5. The
 * presenter reports back through onsucess or onfailed, which this activity implements as its view.
 * Both close the dialog and toast a message, and success also closes the screen.
 */
package com.priderex.intelligence_education.ui.activity

import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.ui.CommonLoadingDialog
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.micknow.edu.R

/**
 * 修改密码
 */
class ModifyPwdActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.IPersonalView {
override fun initData() {
basePresent = PersonalPresent(this)
}

override fun onsucess(obj: Any) {
UIUtils.dissMissDialog(commonLoadingDialog)
ToastHelper.toastMultiShortCenter("密码修改成功")
// The 300 ms delay lets the success toast show before the screen closes.
Handler().postDelayed({ finish() }, 300)
}

override fun onfailed(msg: String) {
UIUtils.dissMissDialog(commonLoadingDialog)
ToastHelper.toastMultiShortCenter(msg)
}

private var btn_commit: TextView? = null
private var et_newpassword: EditText? = null
private var et_originpassword: EditText? = null
private var img_clear_phone: ImageView? = null
private var commonLoadingDialog: CommonLoadingDialog? = null
override fun getBackType(): Int =
BaseActivity.BACKTYPE_BACK

private fun showDialog() {
// initView already creates a cancelable dialog, so the non-cancelable one here is built only when
// that field is null. The isShowing check stops a repeated commit from showing the dialog twice.
if (commonLoadingDialog == null) {
commonLoadingDialog = CommonLoadingDialog(this)
commonLoadingDialog!!.setCancelable(false)
}
if (!commonLoadingDialog!!.isShowing) {
commonLoadingDialog!!.show()
}
}

override fun initView() {
commonLoadingDialog = CommonLoadingDialog(this)
commonLoadingDialog!!.setCancelable(true)
btn_commit = findViewById(R.id.btn_commit)
et_newpassword = findViewById(com.priderex.intelligence_education.R.id.et_newpassword)
et_originpassword = findViewById(com.priderex.intelligence_education.R.id.et_originpassword)
img_clear_phone = findViewById(com.priderex.intelligence_education.R.id.img_clear_phone)
// The clear icon empties the original password field, and the watcher below then disables the
// commit button.
img_clear_phone!!.setOnClickListener { et_originpassword!!.text.clear() }
et_originpassword!!.addTextChangedListener(object : TextWatcher {
override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
override fun afterTextChanged(editable: Editable?) {
btn_commit!!.isEnabled = !TextUtils.isEmpty(editable.toString())
}
})
btn_commit!!.setOnClickListener {
// The original password only has to be non-empty, while the new one must pass
// TextUtilsHelper.checkPwd. The first check that fails shows a toast and stops before any dialog
// or request.
if (TextUtils.isEmpty(et_originpassword!!.text.toString())) {
ToastHelper.toastMultiShortCenter("请输入原密码")
return@setOnClickListener
}
if (!TextUtilsHelper.checkPwd(et_newpassword!!.text.toString())) {
ToastHelper.toastMultiShortCenter("请输入8-20位数字和字母密码")
return@setOnClickListener
}

showDialog()
basePresent!!.getModifyPwdV5(et_originpassword!!.text.toString(), et_newpassword!!.text.toString())
}
}

override fun getLayoutId(): Int =
com.priderex.intelligence_education.R.layout.activity_modifypwd_new

override fun getTitleStr(): String =
"修改密码"

override fun hasTitle(): Boolean {
return true
}

override fun getPageId(): String =
"4.0.0"
}
