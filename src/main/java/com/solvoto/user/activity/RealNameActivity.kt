/*
 * Runs the real-name verification screen, which collects a name and an ID number and checks them
 * locally before sending a request. initView binds the views, clears each error hint as its field
 * is edited, and on commit validates the input, shows a loading indicator, and passes the ID
 * number, stored phone and name to the view model. initListener observes the view model's result,
 * dismisses the loading indicator, and on success sets the stored user's status to 1 and closes
 * the screen. The view model is shared between the click handler that sends the request and the
 * observer that handles the reply.
 */
package com.solvoto.user.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.ResponseBean
import com.solvoto.user.R
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.vm.MyScoreViewModel

class RealNameActivity : BaseActivity() {


    private val viewModel by lazy {
        ViewModelProvider(this, MyInfoViewModelFactory()).get(MyScoreViewModel::class.java)
    }

    /**
     * These views are bound in initView; being lateinit, any access before that throws.
     */
    private lateinit var et_name: EditText
    private lateinit var et_IDcard: EditText
    private lateinit var img_clear_phone: ImageView
    private lateinit var txt_error_name_hint: TextView
    private lateinit var txt_error_idcard_hint: TextView
    private lateinit var btn_commit: Button

    override fun getLayoutId(): Int {
        return R.layout.activity_real_name
    }

    override fun hasTitle(): Boolean {
        return true
    }


    override fun initView() {
        et_name = findViewById(R.id.et_name)
        et_IDcard = findViewById(R.id.et_IDcard)
        img_clear_phone = findViewById(R.id.img_clear_phone)
        txt_error_name_hint = findViewById(R.id.txt_error_name_hint)
        txt_error_idcard_hint = findViewById(R.id.txt_error_idcard_hint)
        btn_commit = findViewById(R.id.btn_commit)

        // Editing the name clears its error hint so a stale message does not stay on screen while
        // the user types.
        et_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                txt_error_name_hint.text = ""
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
            }
        })

        // The ID number field's error hint is cleared on every edit in the same way.
        et_IDcard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s.toString()
                txt_error_idcard_hint.text = ""
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
            }
        })

        img_clear_phone.setOnClickListener {
            et_name.text.clear()
        }

        // The checks run in a fixed order (name not empty, ID not empty, ID passes
        // personIdValidation), and the first failure writes its hint and stops; for example, an
        // empty name with an invalid ID shows only the name hint and sends nothing.
        btn_commit.setOnClickListener {
            if (TextUtils.isEmpty(et_name.text.toString())) {
                txt_error_name_hint.text = "请输入姓名"
                return@setOnClickListener
            }
            txt_error_name_hint.text = ""

            if (TextUtils.isEmpty(et_IDcard.text.toString())) {
                txt_error_idcard_hint.text = "请输入身份证号码"
                return@setOnClickListener
            }
            txt_error_idcard_hint.text = ""

            if (!TextUtilsHelper.personIdValidation(et_IDcard.text.toString())) {
                txt_error_idcard_hint.text = "身份证不合法"
                return@setOnClickListener
            }
            txt_error_idcard_hint.text = ""

            // The loading indicator is dismissed only in the result observer in initListener, so
            // the request must be sent after this call.
            showLoading(false, false)

            LogUtils.e(UserInfoManager.getIns().userInfo.phone.toString())

            // The arguments go in the order ID number, phone, name, with the phone taken from the
            // stored user info rather than from the form.
            viewModel.RealNameAuth(
                et_IDcard.text.toString(),
                UserInfoManager.getIns().userInfo.phone,
                et_name.text.toString()
            )
        }
    }

    override fun initListener() {

        // finishLoading runs first for every outcome; code -1 shows a network error toast, 200
        // updates the stored user, and any other code shows the server message and keeps the
        // screen open.
        viewModel.R_RealNameAuth.observe(this, Observer<ResponseBean<Any>> {
            finishLoading()
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@Observer
            }
            if (it.code == 200) {
                // The whole user object is serialized again with Gson and stored, so later reads
                // from UserInfoManager see status 1.
                val user = UserInfoManager.getIns().userInfo
                user.status = 1
                UserInfoManager.getIns().putUserInfo(Gson().toJson(user))
                toast("认证成功")
                finish()
            } else {
                toast(it.msg)
            }
        })
    }

    /**
     * Nothing to load here; the result is observed in initListener.
     */
    override fun initData() {

    }


    override fun getTitleStr(): String {
        return "实名认证"
    }

}
