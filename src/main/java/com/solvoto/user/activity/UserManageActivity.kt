/*
 * Account management screen that shows the stored user's phone number and whether WeChat and Yzb
 * are bound, and lets the user change the phone number, change the password, bind WeChat, or
 * unbind either one. initView loads the user from UserInfoManager into userInfo, registers
 * LoginWXReceiver for WeChat authorization codes, and wires the click handlers, which send
 * requests through viewModel. The observers set in initListener handle each response: on success
 * they update the matching flag in userInfo, save it back to UserInfoManager as JSON, and call
 * loadUserInfo to refresh the views. cancelBinding is set by the unbind click and read by the
 * observer, so the observer knows which flag to clear.
 */
package com.solvoto.user.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.Utils.wechat.WRKShareUtil
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.UserBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.solvoto.user.R
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.vm.MyScoreViewModel
import kotlinx.android.synthetic.main.activity_user_manage.*

class UserManageActivity : BaseActivity() {
    // Created on first access through MyInfoViewModelFactory. The same instance takes the requests
    // fired by clicks and the receiver, and feeds the observers set in initListener.
    val viewModel: MyScoreViewModel by lazy {
        ViewModelProvider(this, MyInfoViewModelFactory()).get(MyScoreViewModel::class.java)
    }
    // Local snapshot of the stored user, refreshed by loadUserInfo. Its isBindWx and isBindYzb
    // flags decide whether a click binds or unbinds.
    private var userInfo: UserBean? = null
    // Holds 1 for WeChat or 2 for Yzb. It stays at the last value used until the next unbind click
    // changes it.
    private var cancelBinding = 1//解绑1 微信 2云账本
    private var commonTipsDialog: CommonTipsDialog? = null


    override fun getTitleStr(): String {
        return "账号管理"
    }

    override fun initView() {
        loadUserInfo()
        commonTipsDialog = CommonTipsDialog(this)
        //注册微信回调码
        mWXapi = WRKShareUtil.getInstance().getWxApi(this)
        // Listens for the app receiver action that carries the WeChat authorization code.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        WXloginReceiver = LoginWXReceiver()
        intentFilter = IntentFilter()
        intentFilter!!.addAction(WRKShareUtil.getInstance().appReceiver)
        registerReceiver(
            WXloginReceiver,
            intentFilter!!,
            Context.RECEIVER_NOT_EXPORTED
        )
        ll_user_phone.setOnClickListener {
            // Users who are not logged in are sent to the login route, and the click ends there.
            if (!UserInfoManager.getIns().isLogin()) {
                ARouter.getInstance().build("/login/loginactivity").navigation()
                return@setOnClickListener
            }
            val userInfo = UserInfoManager.getIns().userInfo
            // For Yzb-bound accounts, a dialog with only the right button is shown and the phone
            // change screen is never opened.
            if (userInfo.isBindYzb == 1) {
                var commonTipsDialog: CommonTipsDialog? = CommonTipsDialog(this)
                commonTipsDialog!!
                    .showTips()
                    .setTitle("无法修改手机号")
                    .setTipsContent("您当前账户为“云账本”授权登陆，因“云账本”授权机制原因，该手机号不能修改，请谅解")
                    .setLeftButtonVisiable(View.GONE)
                    .setRightButtonText("我明白了")
                    .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onRightClick() {
                            commonTipsDialog!!.dismiss()
                        }

                        override fun onLeftClick() {
                            commonTipsDialog!!.dismiss()
                        }
                    })
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    this,
                    ChangePhoneActivity::class.java
                )
            )
        }
        //修改密码
        ll_change_password.setOnClickListener {
            ARouter.getInstance().build("/main/ModifyPwdActivity").navigation()
        }
        ll_binding_wx.setOnClickListener {
            // When isBindWx is 1, confirming the dialog sends CancelBindIng(1). Otherwise a
            // SendAuth request asks WeChat for an authorization code, which comes back through
            // LoginWXReceiver.
            if (userInfo?.isBindWx == 1) {
                //已绑定时确认解绑微信
                commonTipsDialog!!.showTips()
                commonTipsDialog!!.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onRightClick() {
                        commonTipsDialog!!.dismiss()
                        showLoading(false, false)
                        setCancelBinding(1)
                        viewModel.CancelBindIng(getCancelBinding())
                    }

                    override fun onLeftClick() {
                        commonTipsDialog!!.dismiss()
                    }
                })
            } else {
                //发起微信授权，授权码由LoginWXReceiver接收
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                mWXapi?.sendReq(req)
            }
        }
        ll_binding_yun.setOnClickListener {
            // This handler only unbinds. When isBindYzb is not 1, the click does nothing.
            if (userInfo?.isBindYzb == 1) {
                //已绑定时确认解绑云账本
                commonTipsDialog!!.showTips()
                commonTipsDialog!!.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onRightClick() {
                        commonTipsDialog!!.dismiss()
                        showLoading(false, false)
                        setCancelBinding(2)
                        viewModel.CancelBindIng(getCancelBinding())
                    }

                    override fun onLeftClick() {
                        commonTipsDialog!!.dismiss()
                    }
                })
            }
        }


    }

    override fun initData() {
    }

    override fun hasTitle(): Boolean {
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_user_manage
    }


    override fun initListener() {
        // For all three observers, code -1 means a network error and 200 means success; any other
        // code shows the server's msg. Here a success clears the flag chosen by cancelBinding. For
        // example, with 2, isBindYzb becomes 0, and after the reload the Yzb icon shows
        // binding_fail.
        viewModel.R_Cancel_Binding.observe(this, Observer<ResponseBean<Any>> {
            finishLoading()
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
            } else if (it.code == 200) {
                if (cancelBinding == 1) {
                    userInfo!!.isBindWx = 0
                } else if (cancelBinding == 2) {
                    userInfo!!.isBindYzb = 0
                }

                // Saving first matters because loadUserInfo reads the user back from
                // UserInfoManager and replaces userInfo.
                UserInfoManager.getIns().putUserInfo(Gson().toJson(userInfo))
                loadUserInfo()
            } else {
                toast(it.msg)
            }
        })
        // Reports the result of BindingWeChar, which is called with the code received by
        // LoginWXReceiver. On 200 it sets isBindWx to 1 and saves the user.
        viewModel.R_BindingWeChar.observe(this, Observer<ResponseBean<Any>> {
            finishLoading()
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
            } else if (it.code == 200) {
                ToastHelper.toastMultiShortCenter("绑定微信成功")
                userInfo!!.isBindWx = 1
                UserInfoManager.getIns().putUserInfo(Gson().toJson(userInfo))
                loadUserInfo()
            } else {
                toast(it.msg)
            }
        })

        // Same handling as above, applied to the Yzb flag.
        viewModel.R_BindingYZB.observe(this, Observer<ResponseBean<Any>> {
            finishLoading()
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
            } else if (it.code == 200) {
                ToastHelper.toastMultiShortCenter("绑定云账本成功")
                userInfo!!.isBindYzb = 1
                UserInfoManager.getIns().putUserInfo(Gson().toJson(userInfo))
                loadUserInfo()
            } else {
                toast(it.msg)
            }
        })

    }

    // Re-reads the user from UserInfoManager, then shows the phone number and picks
    // binding_success or binding_fail for each flag. A flag equal to 1 shows success; any other
    // value shows fail.
    private fun loadUserInfo() {
        userInfo = UserInfoManager.getIns().userInfo
        tv_phone.text = userInfo!!.phone
        Glide.with(this)
            .load(if (userInfo!!.isBindWx == 1) R.mipmap.binding_success else R.mipmap.binding_fail)
            .into(img_binding_wx_status!!)
        Glide.with(this)
            .load(if (userInfo!!.isBindYzb == 1) R.mipmap.binding_success else R.mipmap.binding_fail)
            .into(img_binding_yun_status!!)
    }


    /**
     * 微信登录回调
     */
    private var WXloginReceiver: LoginWXReceiver? = null
    private var intentFilter: IntentFilter? = null
    private var mWXapi: IWXAPI? = null

    inner class LoginWXReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the expected action is handled. The "code" extra is forwarded to BindingWeChar,
            // and its response reaches the R_BindingWeChar observer.
            if (intent!!.action!! == WRKShareUtil.getInstance().appReceiver) {
                val code = intent.getStringExtra("code")
                viewModel.BindingWeChar(code!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in initView so it stops getting broadcasts after the
        // activity is destroyed.
        if (WXloginReceiver != null) {
            unregisterReceiver(WXloginReceiver)
        }
    }

    fun getCommonTipsDialog(): CommonTipsDialog? {
        return commonTipsDialog
    }

    fun setCommonTipsDialog(commonTipsDialog: CommonTipsDialog?) {
        this.commonTipsDialog = commonTipsDialog
    }

    fun getCancelBinding(): Int {
        return cancelBinding
    }

    // Has to be set before CancelBindIng is called, because the R_Cancel_Binding observer reads it
    // when the response arrives.
    fun setCancelBinding(cancelBinding: Int) {
        this.cancelBinding = cancelBinding
    }

    fun getUserInfo(): UserBean? {
        return userInfo
    }

    fun setUserInfo(userInfo: UserBean?) {
        this.userInfo = userInfo
    }


}
