/*
 * A debug screen for testers. It shows the stored login token, the OAID and a release UUID, and
 * lets the tester replace the token. It can also open a typed URL in one of two web view screens,
 * trigger a test crash, load a reward ad by its id, and switch the server between test and
 * production, which restarts the app. initView finds the views, fills them and attaches every
 * listener, and initData attaches the presenter and syncs the radio buttons to the saved flag.
 * State is shared through the SpUtil keys "SP_TEST_URL_KEY" and "SP_USE_TEST_URL_KEY" and through
 * the token held by UserInfoManager.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.anji.plus.ajpushlibrary.util.PhoneUtil
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.DeviceUtil
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.http.IntelligenceEduHostConstant
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.AppUtils
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.tencent.bugly.crashreport.CrashReport
import java.util.UUID

/**
 * The presenter for the base class is a PersonalPresent, created in initData. The verify-code and
 * success/failure callbacks are implemented here with empty bodies.
 */
class TestTokenH5Activity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.IVerifyCodeCallBack {

    companion object {
        private const val TAG = "FoundPwdActivity"
    }

    /**
     * These view references stay null until initView assigns them. Every listener dereferences
     * them with !!, so they must not run before initView.
     */
    private var mTxtCurrentToken: TextView? = null
    private var mTxtCurrentOaid: TextView? = null
    private var mTxtReleaseUuid: TextView? = null
    private var mEtNewToken: EditText? = null
    private var mBtnUpdateToken: Button? = null
    private var mEtH5Url: EditText? = null
    private var mBtnJumpH5: Button? = null
    private var mEtTaobaoH5Url: EditText? = null
    private var mBtnJumpTaobaoH5: Button? = null
    private var mBtnJumpGromoreTool: Button? = null
    private var mBtnTestBugly: Button? = null
    private var mEtRewardADId: EditText? = null
    private var mBtnLookRewardAD: Button? = null

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_token_h5
    }

    override fun getTitleStr(): String {
        return "测试Token和H5"
    }

    override fun initView() {
        mTxtCurrentToken = findViewById(R.id.txt_current_token)
        mTxtCurrentOaid = findViewById(R.id.txt_current_oaid)
        mTxtReleaseUuid = findViewById(R.id.txt_release_uuid)
        mEtNewToken = findViewById(R.id.et_new_token)
        mBtnUpdateToken = findViewById(R.id.btn_update_token)
        mEtH5Url = findViewById(R.id.et_h5_url)
        mBtnJumpH5 = findViewById(R.id.btn_jump_h5)
        mEtTaobaoH5Url = findViewById(R.id.et_taobao_h5_url)
        mBtnJumpTaobaoH5 = findViewById(R.id.btn_jump_taobao_h5)
        mBtnJumpGromoreTool = findViewById(R.id.btn_jump_gromore_tool)
        mBtnTestBugly = findViewById(R.id.btn_test_bugly)
        mEtRewardADId = findViewById(R.id.et_rewardAD_ID)
        mBtnLookRewardAD = findViewById(R.id.btn_look_rewardAD)

        mTxtCurrentToken!!.text = UserInfoManager.getIns().token
        // The ad id field is prefilled with the app's default reward ad id, so the tester only has
        // to type an id to try a different one.
        mEtRewardADId!!.setText(GroMoreADUtilKT.groMore_LookAD_Reward_ADID.toString())

        // The OAID is read from the "sp_oaid" preference. If it is null or empty, a retry hint is
        // shown instead of a blank value.
        if(TextUtils.isEmpty(SpUtil.getIns().getContent("sp_oaid"))){
            mTxtCurrentOaid!!.text = "当前设备的OAID获取失败，请重新打开app尝试"
        }else{
            mTxtCurrentOaid!!.text = SpUtil.getIns().getContent("sp_oaid")
        }
        //当前应用APP_id或包名
        val appPackageName = AppUtils.getAppPackageName(this)
        // The package name and the version name together are the inputs to
        // PhoneUtil.getReleaseUUID.
        val versionName = DeviceUtil.getVersionName(IntellApplication.getApp())
        //当前应用的UUID
        val releaseUUID = PhoneUtil.getReleaseUUID(appPackageName, versionName)
        mTxtReleaseUuid!!.text = releaseUUID

        // The current token is copied to the clipboard every time the view is built, so the tester
        // can paste it elsewhere without selecting it.
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("Label", UserInfoManager.getIns().token))

        // The URL field shows the last URL saved by the H5 button. If nothing has been saved yet,
        // it falls back to the release host.
        if (TextUtils.isEmpty(SpUtil.getIns().getContent("SP_TEST_URL_KEY"))) {
            mEtH5Url!!.setText(IntelligenceEduHostConstant.getHost("release"))
        } else {
            mEtH5Url!!.setText(SpUtil.getIns().getContent("SP_TEST_URL_KEY"))
        }

        mBtnUpdateToken!!.setOnClickListener {
            // The emptiness check uses the space-stripped text, so input that is only spaces is
            // rejected. The value stored on the next line is the raw text as typed.
            if (TextUtils.isEmpty(TextUtilsHelper.getStrWithoutSpace(mEtNewToken!!))) {
                ToastHelper.toastMultiShortCenter("新的token不能为空")
            } else {
                UserInfoManager.getIns().putToken(mEtNewToken!!.text.toString())
                // The label is refreshed by reading the token back from UserInfoManager, not from
                // the input field, so it shows what was actually stored.
                mTxtCurrentToken!!.text = UserInfoManager.getIns().token
            }
        }

        mBtnJumpH5!!.setOnClickListener {
            if (TextUtils.isEmpty(TextUtilsHelper.getStrWithoutSpace(mEtH5Url!!))) {
                ToastHelper.toastMultiShortCenter("H5地址不能为空")
            } else {
                // The URL is saved before the launch so that the field is prefilled with it the
                // next time this screen opens.
                SpUtil.getIns().putContent("SP_TEST_URL_KEY", TextUtilsHelper.getStrWithoutSpace(mEtH5Url!!))
                // The web view receives the stripped URL, a fixed title, "hasTitle" set to true
                // and "changeAPI" set to false as extras.
                val intent = Intent(this, X5WebViewActivity::class.java)
                intent.putExtra("weburl", TextUtilsHelper.getStrWithoutSpace(mEtH5Url!!))
                intent.putExtra("title", "测试H5地址")
                intent.putExtra("hasTitle", true)
                intent.putExtra("changeAPI", false)
                startActivity(intent)
            }
        }

        mBtnJumpTaobaoH5!!.setOnClickListener {
            if (TextUtils.isEmpty(TextUtilsHelper.getStrWithoutSpace(mEtTaobaoH5Url!!))) {
                ToastHelper.toastMultiShortCenter("淘宝H5地址不能为空")
            } else {
                // Unlike the plain H5 button, this URL is not saved, and only "weburl" is passed.
                val intent = Intent(this, TaoBaoX5WebViewActivity::class.java)
                intent.putExtra("weburl", TextUtilsHelper.getStrWithoutSpace(mEtTaobaoH5Url!!))
                startActivity(intent)
            }
        }

        mBtnJumpGromoreTool!!.setOnClickListener {
            ToastHelper.toastMultiShortCenter("测试工具不可用")
        }

        mBtnTestBugly!!.setOnClickListener {
            // CrashReport.testJavaCrash deliberately crashes the app, which gives the crash
            // reporter something to report.
            CrashReport.testJavaCrash();
        }

        mBtnLookRewardAD!!.setOnClickListener {
            if(TextUtils.isEmpty(TextUtilsHelper.getStrWithoutSpace(mEtRewardADId!!))){
                ToastHelper.toastMultiShortCenter("激励广告id不能为空")
            }else{

                // A new random user id is generated for each ad request, so requests never share
                // one.
                val userId = UUID.randomUUID().toString()

                // The loading indicator stays up until the first primary ad callback calls
                // finishLoading. The _second callbacks leave it alone. For example, a load
                // followed by a show calls finishLoading twice.
                showLoading(false,false)
                // The ad id passed here is the raw field text, not the stripped text, and the
                // current time in milliseconds is sent as a string.
                GroMoreADUtilKT.RewardAD(
                    this,"看广告","",
                    mEtRewardADId!!.text.toString(),"激励视频","智能教育_ad_激励视频_看广告",System.currentTimeMillis().toString(),userId,
                    object : GroMoreADUtilKT.RewardAdListener {
                        override fun onRewardVideoAdLoad() {
                            finishLoading()
                        }

                        override fun onRewardVideoCached() {
                            finishLoading()
                        }

                        override fun onAdShow_second() {
                        }

                        override fun onAdShow() {
                            finishLoading()
                        }

                        override fun onAdVideoBarClick() {
                            finishLoading()
                        }

                        override fun onAdClose() {
                            finishLoading()
                        }

                        override fun onAdClose_second() {
                        }

                        override fun onVideoComplete() {
                            finishLoading()
                        }

                        // Both error paths, onVideoError and onError, hide the loading indicator
                        // and show the same toast.
                        override fun onVideoError() {
                            finishLoading()
                            toast("广告偷偷溜走了，等会再来看看吧~~")
                        }

                        override fun onRewardArrived() {
                            finishLoading()
                        }

                        override fun onVideoError_second() {
                        }

                        override fun onRewardArrived_second() {
                        }

                        override fun onSkippedVideo() {
                            finishLoading()
                        }

                        override fun onAdVideoBarClick_second() {
                        }

                        override fun onVideoComplete_second() {
                        }

                        override fun onSkippedVideo_second() {
                        }

                        override fun onError(code: Int, message: String?) {
                            finishLoading()
                            toast("广告偷偷溜走了，等会再来看看吧~~")
                        }

                    })

            }
        }

        // Programmatic changes to isChecked also fire this listener. Each branch opens a dialog
        // only when the saved flag disagrees with the button just checked, so a programmatic sync
        // or a reverted choice does nothing.
        findViewById<RadioGroup>(R.id.radio_group_change_url).setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {

                // The test branch prompts only while the flag is false. If the flag is already
                // true, choosing test has no effect.
                R.id.rb_test -> {
                    //改成测试环境
                    if( SpUtil.getIns().getBoolContent("SP_USE_TEST_URL_KEY",false)){

                    }else{

                        var dialog = CommonTipsDialog(this)//显示大弹窗
                        dialog.showTips()
                            .setTitle("切换服务器")
                            .setTitleVisiable(false!!)
                            .setTipsContent("是否切换到测试服务器，并重启应用？")
                            .setContentVisiable(true!!)
                            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onLeftClick() {
                                    //取消按钮的点击事件
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }

                                    // Cancel re-checks production. That fires the listener again
                                    // under rb_pro with the flag still false, so no second dialog
                                    // opens.
                                    findViewById<RadioButton>(R.id.rb_pro).isChecked = true

                                }

                                override fun onRightClick() {
                                    //确认按钮的点击事件
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // The flag is saved and the user is logged out before
                                    // restartApp. restartApp ends the process, so any step placed
                                    // after it would never run.
                                    SpUtil.getIns().putBoolContent("SP_USE_TEST_URL_KEY",true)

                                    UserInfoManager.getIns().logout()

                                    restartApp()

                                }

                            })

                    }


                }

                // This branch mirrors the test branch: it prompts only while the flag is true,
                // meaning the app is currently on the test server.
                R.id.rb_pro -> {

                    //改成正式环境
                    if( SpUtil.getIns().getBoolContent("SP_USE_TEST_URL_KEY",false)){

                        var dialog = CommonTipsDialog(this)//显示大弹窗
                        dialog.showTips()
                            .setTitle("切换服务器")
                            .setTitleVisiable(false!!)
                            .setTipsContent("是否切换到正式服务器，并重启应用？")
                            .setContentVisiable(true!!)
                            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                                override fun onLeftClick() {
                                    //取消按钮的点击事件
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // Cancel re-checks test. The flag is still true, so the
                                    // rb_test branch does nothing.
                                    findViewById<RadioButton>(R.id.rb_test).isChecked = true

                                }

                                override fun onRightClick() {
                                    //确认按钮的点击事件
                                    if (dialog != null && dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // The flag is cleared, which selects production, and then the
                                    // same logout and restart order as the test branch follows.
                                    SpUtil.getIns().putBoolContent("SP_USE_TEST_URL_KEY",false)

                                    UserInfoManager.getIns().logout()

                                    restartApp()

                                }

                            })

                    }

                }

            }
        }
    }

    override fun onAccountFrozen() {
        // The qualified super call picks IVerifyCodeCallBack's default implementation by name.
        super<PersonalContract.IVerifyCodeCallBack>.onAccountFrozen()
    }



    override fun initData() {

        var mPersonalPresent = PersonalPresent(this)
        // The presenter is created with this activity and handed to the base class through
        // setBasePresent.
        setBasePresent(mPersonalPresent)

        // Both buttons are derived from the same flag, so exactly one of them ends up checked. If
        // the listener is already attached, these assignments land in the no-op branches described
        // above.
        findViewById<RadioButton>(R.id.rb_test).isChecked = SpUtil.getIns().getBoolContent("SP_USE_TEST_URL_KEY",false)

        findViewById<RadioButton>(R.id.rb_pro).isChecked = !SpUtil.getIns().getBoolContent("SP_USE_TEST_URL_KEY",false)


    }


    override fun onsucess(obj: Any) {

    }

    override fun onfailed(msg: String) {

    }

    /**
     * Starts the app's launch intent with FLAG_ACTIVITY_CLEAR_TOP, then ends the process with exit
     * code 0. The !! assumes the package always has a launch intent, and it throws if it does not.
     */
    fun restartApp() {
        val intent: Intent = baseContext.packageManager
            .getLaunchIntentForPackage(baseContext.packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        Runtime.getRuntime().exit(0)
    }

    /****************验证码 start***********************/

    override fun getVerifyCodeSuccess(msg: String) {
    }

    override fun getVerifyCodeFailed(code: Int, msg: String) {
    }

    /****************验证码 end***********************/

    override fun getPageId(): String? {
        return "0.2"
    }

}
