/*
 * Builds the settings screen, which wires each row to a login check, a confirmation dialog or
 * another screen. initView attaches the click handlers, starts a background cache-size lookup and
 * sets up a hidden tap counter. initData installs the presenter, shows any deep-link query
 * parameters and restores the auto-download switch from preferences. onResume runs on every return
 * to the screen and re-applies the login-dependent rows, the avatar and the red dots. Because of
 * this, a user who logs in through LoginActivity sees the account rows when they come back.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.anji.plus.ajpushlibrary.util.SPUtil
import com.bumptech.glide.Glide
import com.priderex.common.Utils.DeviceUtil
import com.priderex.common.Utils.NetUtils
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.UtilContract
import com.priderex.intelligence_education.http.CheckFeedBack
import com.priderex.intelligence_education.http.CheckUpdate
import com.priderex.intelligence_education.present.UtilPresent
import com.priderex.intelligence_education.ui.views.CircleImageView
import com.priderex.intelligence_education.utils.DataCleanManager
import com.priderex.intelligence_education.utils.FileUtils
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.solvoto.user.activity.RealNameActivity
import com.solvoto.user.activity.UnsubscribeAccountActivity
import com.solvoto.user.activity.UserManageActivity

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 设置界面
 */
class SettingActivity : Base2BasePresentActivity<UtilContract.IUtilPresent>() {
    companion object {
        private const val TAG = "SettingActivity"
    }
    /**
     * Assigned a fresh Handler in initData; nothing else in this class posts to it.
     */
    var mHandler: Handler? = null
    private var mCommonTips: CommonTipsDialog? = null
    /**
     * Shown or hidden in onResume from CheckFeedBack's isShow flag.
     */
    private var suggestion_red_dot: ImageView? = null
    /**
     * Shown or hidden in onResume from CheckUpdate's isHaveNewVersion flag.
     */
    private var appversion_red_dot: ImageView? = null
    /**
     * Time of the previous tap on the hidden label, in milliseconds. It starts at 0, so the first
     * tap is never counted as fast.
     */
    var lastClickTime: Long = 0;

    override fun getLayoutId() = R.layout.activity_setting

    override fun hasTitle() = true

    override fun getBackType() = BACKTYPE_BACK

    override fun getTitleStr() = getString(R.string.intelliedu_str_setting)

    override fun initView() {
        suggestion_red_dot = findViewById(R.id.suggestion_red_dot)
        appversion_red_dot = findViewById(R.id.appversion_red_dot)
        mCommonTips = CommonTipsDialog(this)
        // Asks the user to confirm before clearing the cache. Only the right button deletes
        // anything; the left button just closes the dialog.
        findViewById<View>(R.id.ll_clearcache).setOnClickListener {
            // 清除缓存
            var dialog = CommonTipsDialog(this)
            dialog.showTips().setTitle("清除缓存?").setTitleVisiable(false).setContentVisiable(true)
                .setTipsContent("清除缓存?")
                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onRightClick() {
                        dialog?.run {
                            if (isShowing) {
                                dialog?.dismiss()
                            }
                        }
                        // The internal and external cache directories are both deleted. The label
                        // is then set to "0M" directly instead of measuring the size again.
                        FileUtils.deleteFile(IntellApplication.getApp().cacheDir)
                        FileUtils.deleteFile(IntellApplication.getApp().externalCacheDir)
                        findViewById<TextView>(R.id.tv_cache).text = "0M"
                        ToastHelper.toastMultiShortCenter("缓存清除成功")
                    }

                    override fun onLeftClick() {
                        dialog?.run {
                            if (isShowing) {
                                dialog?.dismiss()
                            }
                        }
                    }
                })
        }
        // This row and the other account rows below send a logged-out user to LoginActivity
        // instead of the target screen.
        findViewById<View>(com.micknow.edu.R.id.ll_user_info).setOnClickListener {
            if (!UserInfoManager.getIns().isLogin()) {
                val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    this@SettingActivity, MyInfoActivity::class.java
                )
            )
        }
        findViewById<View>(com.micknow.edu.R.id.ll_user_manage).setOnClickListener {

            if (!UserInfoManager.getIns().isLogin()) {
                val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    this@SettingActivity, UserManageActivity::class.java
                )
            )
        }
        findViewById<View>(com.micknow.edu.R.id.ll_realname_auth).setOnClickListener {

            if (!UserInfoManager.getIns().isLogin()) {
                val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            // A status of 1 means real-name verification is already done. In that case a toast
            // replaces the verification screen, matching the "已认证" label set in onResume.
            var userInfo = UserInfoManager.getIns().getUserInfo()
            if (userInfo.status == 1) {
                toast("已认证")
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    this@SettingActivity, RealNameActivity::class.java
                )
            )
        }
        // The web page screen gets its URL, title and display flags through string-keyed extras;
        // the service agreement row below also passes a pageId.
        findViewById<View>(R.id.ll_about_partical).setOnClickListener {
            var intent = Intent(this@SettingActivity, X5WebViewActivity::class.java).apply {
                putExtra("weburl", IntelligenceEduUrlConstant.BASE_ABOUT_MINE_URL_H5)
                putExtra("title", "关于我们")
                putExtra("changeAPI", true)
                putExtra("hasTitle", true)
            }
            startActivity(intent)
        }
        findViewById<View>(R.id.ll_modifypwd).setOnClickListener {
            if (!UserInfoManager.getIns().isLogin()) {
                val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    this@SettingActivity, ModifyPwdActivity::class.java
                )
            )
        }
        findViewById<View>(com.micknow.edu.R.id.ll_privacy).setOnClickListener {
            var mIntent = Intent(this@SettingActivity, PrivacySettingActivity::class.java)
            startActivity(mIntent)
        }

        findViewById<View>(R.id.ll_servicepro).setOnClickListener {

            var intent = Intent(this@SettingActivity, X5WebViewActivity::class.java).apply {
                putExtra("weburl", IntelligenceEduUrlConstant.BASE_SERVER_URL_H5)
                putExtra("title", "服务协议")
                putExtra("hasTitle", true)
                putExtra("changeAPI", true)
                putExtra("pageId","4.0.2")
            }
            startActivity(intent)
        }
        findViewById<View>(com.micknow.edu.R.id.ll_unsubscribe_account).setOnClickListener {
            var intent = Intent(this@SettingActivity, UnsubscribeAccountActivity::class.java)
            startActivity(intent)
        }
        // Logging out only makes sense when logged in, so a logged-out tap just shows a toast. The
        // button itself is hidden in that state by onResume.
        findViewById<View>(com.micknow.edu.R.id.btn_exitlogin).setOnClickListener {
            if (!UserInfoManager.getIns().isLogin()) {
                ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_notlogin))
                return@setOnClickListener
            }
            var dialog = CommonTipsDialog(this)
            dialog.showTips().setTitle("确认退出登录？").setTitleVisiable(false)
                .setTipsContent("确认退出登录？").setContentVisiable(true)
                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    // The dialog is dismissed before the activity finishes. It then clears the
                    // "inviationOld" preference, logs the user out and resets the feedback flag so
                    // the red dot starts fresh.
                    override fun onRightClick() {
                        dialog?.run {
                            if (isShowing) {
                                dialog.dismiss()
                            }
                        }

                        SPUtil.put(this@SettingActivity, "inviationOld", 0)
                        UserInfoManager.getIns().logout()
                        CheckFeedBack.getInstance().resetShow(this@SettingActivity)
                        finish()
                    }

                    override fun onLeftClick() {
                        dialog?.run {
                            if (isShowing) {
                                dialog.dismiss()
                            }
                        }
                    }
                })
        }
        findViewById<LinearLayout>(R.id.ll_gosuggestion).setOnClickListener {
            if (!UserInfoManager.getIns().isLogin()) {
                val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            var intent = Intent(this, SuggestionCreateActivity::class.java)
                .putExtra("suggestionType", "common")
            startActivity(intent)
        }
        // The true argument is handed to CheckUpdate along with this activity for a check the user
        // started by hand.
        findViewById<LinearLayout>(R.id.ll_upd).setOnClickListener {
            CheckUpdate.getInstance().checkUpdate(this, true)
        }
        findViewById<TextView>(R.id.tv_appversion).text = DeviceUtil.getVersionName(this)
        // An executor with one thread and a one-slot queue runs the single cache-size task off the
        // main thread. The result is posted back with runOnUiThread, because views may only be
        // touched on the UI thread.
        val cachedThreadPool = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, ArrayBlockingQueue(1))
        cachedThreadPool.execute { //异步获取缓存
            val totalCacheSize = DataCleanManager.getTotalCacheSize(this)
            runOnUiThread {
                findViewById<TextView>(R.id.tv_cache).text = totalCacheSize
            }
        }
        // shutdown lets the task already submitted finish, then lets the worker thread end, so no
        // pool is left behind for this screen.
        cachedThreadPool.shutdown()

        // Hidden unlock: taps less than a second apart count down from BREAK_THROUGH_TIMES, and a
        // slow tap resets the count. With 7, the first tap only records the time and the next
        // seven fast taps take the count 7 to 0. The eighth tap opens TestTokenH5Activity. After
        // that the counter stays at 0 and further taps do nothing.
        findViewById<TextView>(R.id.txt_click_7).setOnClickListener {
            if (breakthrough > 0) {
                if (isFastClickEachOneSec()) {
                    if ((--breakthrough) == 0) {
                        var intent = Intent(this, TestTokenH5Activity::class.java)
                        startActivity(intent)
                    } else if (breakthrough < BREAK_THROUGH_TIMES) {
                        // Logs how many more fast taps are still needed, for example 6 after the
                        // first counted tap.
                        LogUtils.e("您还需要点击${breakthrough}次才能开放此功能")
                    }
                } else {
                    breakthrough = BREAK_THROUGH_TIMES
                }
            }

        }
        // Saves the Wi-Fi auto-download preference on every change. It only calls checkPer when
        // the switch is turned on while the device is on Wi-Fi.
        findViewById<SwitchCompat>(R.id.switch_auto_down).setOnCheckedChangeListener { it, check ->
            SpUtil.getIns().putBoolContent("sp_downloadinfo_wifi_key", check)
            if (check && NetUtils.isNetWifi(this)) {
                CheckUpdate.getInstance().checkPer(this)
            }
        }


    }

    /**
     * Number of fast taps needed to unlock the hidden screen, and the value the countdown resets
     * to after a slow tap.
     */
    var BREAK_THROUGH_TIMES: Int = 7
    /**
     * Fast taps still needed; it reaches 0 once the hidden screen has been opened.
     */
    var breakthrough = BREAK_THROUGH_TIMES

    /**
     * Returns true when less than 1000 ms have passed since the previous call. It records the
     * current time on every call, so each tap is measured against the one just before it. For
     * example, taps at 0 ms and 800 ms count as fast, but a third tap at 1900 ms does not.
     */
    fun isFastClickEachOneSec(): Boolean {
        var time = System.currentTimeMillis()
        var interval = time - lastClickTime
        if (interval < 1000) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    override fun initData() {

        // The presenter is installed here, before onResume calls getBasePresent.
        setBasePresent(UtilPresent(this))

        mHandler = Handler()
        val intent = getIntent()
        val action = intent.action
        // When the screen is opened from a VIEW intent, its "type" and "id" query parameters are
        // shown in a toast. Other launches skip this step.
        if (Intent.ACTION_VIEW == action ) {
            val uri = intent.data
            if (null != uri) {

                val params = uri.getQueryParameter("type")
                toast("type-->${params}  id-->${uri.getQueryParameter("id")}")
            }
        }
        var switch_auto_down = findViewById<SwitchCompat>(R.id.switch_auto_down)
        // The preference defaults to true, so the switch starts checked until the user turns it
        // off. Setting isChecked fires the change listener if it is already attached and the state
        // changes.
        switch_auto_down.isChecked =
            SpUtil.getIns().getBoolContent("sp_downloadinfo_wifi_key", true)
    }

    override fun onResume() {
        super.onResume()
        // Both red dots are refreshed from the shared flags each time the screen comes back into
        // view.
        if (CheckUpdate.getInstance().isHaveNewVersion) {
            appversion_red_dot!!.visibility = View.VISIBLE
        } else {
            appversion_red_dot!!.visibility = View.GONE
        }
        if (CheckFeedBack.getInstance().isShow) {
            suggestion_red_dot!!.visibility = View.VISIBLE
        } else {
            suggestion_red_dot!!.visibility = View.GONE
        }
        getBasePresent()
        // The header, info, management and real-name rows and the logout button are shown only
        // when logged in, and all of them are hidden otherwise.
        if (UserInfoManager.getIns().isLogin()) {
            findViewById<LinearLayout>(R.id.ll_user_head)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_user_info)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_user_manage)!!.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_realname_auth)!!.visibility = View.VISIBLE
            // The avatar is loaded from headPortrait. Until it arrives, the placeholder comes from
            // getHeadIcon, chosen by userSex.
            Glide
                .with(this)
                .load(UserInfoManager.getIns().getUserInfo()!!.headPortrait)
                .placeholder(getHeadIcon(UserInfoManager.getIns().getUserInfo()!!.userSex))
                .into(findViewById<CircleImageView>(R.id.img_headicon))
            findViewById<TextView>(R.id.tv_realname_auth_status)!!.text =
                if (UserInfoManager.getIns().getUserInfo()!!.status == 1) "已认证" else "未认证"
            findViewById<Button>(R.id.btn_exitlogin)!!.visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btn_exitlogin)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_user_head)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_user_info)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_user_manage)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_realname_auth)!!.visibility = View.GONE
        }
    }

    /**
     * Picks the default avatar: 1 gives the male icon, 2 the female icon, and any other value the
     * neutral icon.
     */
    private fun getHeadIcon(sex: Int): Int {
        return when (sex) {
            1 -> R.mipmap.icon_default_man_headicon
            2 -> R.mipmap.icon_default_woman_headicon
            else -> R.mipmap.icon_default_headicon
        }
    }

}
