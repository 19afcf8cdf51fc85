/*
 * Drives the personal tab of the main screen. It shows the signed-in user's profile header,
 * counters, medal row, level badge and certification label, plus a floating promo button and a
 * server-driven list of service entries, and it routes each tap to another screen, a web page or
 * an ad flow. dealData creates the two presenters and dealView binds every view, so presenter
 * calls need the first and any view update needs the second. Data comes from the UserInfoManager
 * singleton and from JSON kept in SpUtil, which is user info, "<userId>_medalinfo" and
 * "ServiceAppBean". A pull-to-refresh, a re-show of the tab or a resume on tab 4 fires the
 * per-user requests, and their callbacks write the results straight into the bound views.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dalrizo.live.ui.AnchorV3Activity

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.AD.GroMoreADUtilKT.InterstitialFullAdListener
import com.priderex.common.AD.GroMoreADUtilKT.RewardAdListener
import com.priderex.common.AD.GroMoreADUtilKT.groMore_LookAD_Reward_ADID
import com.priderex.common.Utils.LocationUtils
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.bean.ServiceAppBean
import com.priderex.common.bean.UnReadProductMessageBean
import com.priderex.common.bean.UserGrowthValueBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.SelfDefineTextView
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.http.CheckFeedBack
import com.priderex.intelligence_education.http.CheckUpdate
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.activity.CreatorCenterActivity
import com.priderex.intelligence_education.ui.activity.IdentifyHistoryActivity
import com.priderex.intelligence_education.ui.activity.LoginActivity
import com.priderex.intelligence_education.ui.activity.MainActivity
import com.priderex.intelligence_education.ui.activity.MessageActivity
import com.priderex.intelligence_education.ui.activity.MyFansActivity
import com.priderex.intelligence_education.ui.activity.MyFocusActivity
import com.priderex.intelligence_education.ui.activity.MyInfoActivity
import com.priderex.intelligence_education.ui.activity.MyOpenCourseActivity
import com.priderex.intelligence_education.ui.activity.MySubActivity
import com.priderex.intelligence_education.ui.activity.ProductMessageActivity
import com.priderex.intelligence_education.ui.activity.ProductionCenterActivity
import com.priderex.intelligence_education.ui.activity.SettingActivity
import com.priderex.intelligence_education.ui.activity.TaoBaoX5WebViewActivity
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity
import com.priderex.intelligence_education.ui.adapter.MineServiceAdapter
import com.priderex.intelligence_education.ui.views.FloatingView
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.MedalBean
import com.zalbenex.beans.kotlin.ExchangeNedDatBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.book.ui.activity.PlatformBuildActivity
import com.solvoto.setting.QAActivity
import com.solvoto.user.activity.MyScoreActivity
import com.solvoto.user.activity.RealNameActivity
import com.solvoto.video.activity.MyCoursesActivity
import com.solvoto.video.activity.MyOrdersActivity

import java.util.ArrayList
import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for the header views wired in dealView, and as the presenter's
 * personal view, so user info fetched by PersonalPresent comes back through onsucess and onfailed
 * below.
 */
class MineNewFragment : Base2BasePresentFragment<PersonalContract.IPersonalPresent>(),
    View.OnClickListener,
    PersonalContract.IPersonalView {

    /**
     * Assigned only in loadLocalAppService, and only when a cached service list with at least one
     * personal entry exists, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    internal var refreshLayout: SmartRefreshLayout? = null
    internal var mRcyView: RecyclerView? = null
    /**
     * Built from the cached personal entries in loadLocalAppService; its item clicks end up in
     * selectItem.
     */
    internal var adapter: MineServiceAdapter? = null
    /**
     * The level row and its two labels stay hidden unless getUserGrowth receives a level name that
     * is neither null nor "V0".
     */
    private var mLlUserLevel: LinearLayout? = null
    private var mTxtUserLevel: SelfDefineTextView? = null
    private var mTxtUserLevelItem: TextView? = null
    private var mTvNickName: TextView? = null
    private var mImgHeadicon: ImageView? = null
    private var mTvSubscribecount: TextView? = null
    private var mTvMyfocuscount: TextView? = null
    private var mTvMyfanscount: TextView? = null
    private var mTvMycollectioncount: TextView? = null
    private var mTvMyLikeCount: TextView? = null
    private var mTvMyWatchHistoryCount: TextView? = null
    private var mTvMyCommentCount: TextView? = null
    /**
     * The two value labels are filled by getAicAndCertify; renderUserInfo resets them to zero
     * values when nobody is logged in.
     */
    private var mTvMyAic: TextView? = null
    private var mTvMyStock: TextView? = null
    private var mTvCertification: TextView? = null
    lateinit var mTvSearchMoreMedal: TextView
    /**
     * Red point on the product-message entry, made visible by queryProductMessageCount when the
     * unread count is above zero.
     */
    private var mPointMessage: ImageView? = null
    /**
     * These four medal labels are lateinit and bound in dealView, so controlMedal must not run
     * before dealView has finished binding them.
     */
    lateinit var mTvNoMedal: TextView
    lateinit var mTvPrimaryMedal: TextView
    lateinit var mTvMiddleMedal: TextView
    lateinit var mTvSeniorMedal: TextView
    /**
     * Set only when getUserGrowth shows a level; the ll_level tap serializes it with Gson, which
     * gives the text "null" when it is still unset.
     */
    var userGrowthValueBean: UserGrowthValueBean? = null
    private var PERMISSION_REQUEST_CAMERA_AUDIOREC = 1

    private var score = 0

    var syncStatus = 0

    /**
     * Longitude and latitude start as "0" and are overwritten by initLocation only when a location
     * fix is available, so the anchor screen can receive "0,0".
     */
    var Longitude = "0"


    var latitude = "0"


    /**
     * initLocation force-unwraps this bean, so whatever starts the publish flow must set it before
     * initLocation runs.
     */
    var liveRoomInfoV3Bean: LiveRoomInfoV3Bean? = null

    /**
     * Live presenter used by myLive to fetch the user's own live room; created in dealData.
     */
    private var mLivePresent: LiveContact.ILivePresent? = null

    var lastClickTime: Long? = 0

    /**
     * Draggable floating button whose icon and link come from the first entry of
     * MainActivity.mUiConfig.top_of_app.
     */
    private var rlRootSearch: FloatingView? = null

    private var img_close_float: ImageView? = null

    private var img_float_bg: ImageView? = null

    private var img_red_dot: ImageView? = null

    /**
     * Remembers whether the first top_of_app entry asked to be displayed. onResume and
     * onHiddenChanged make the button visible again whenever this is true, so a close tap hides it
     * only until the next resume or tab switch.
     */
    private var show = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_new
    }


    /**
     * Creates the presenters that every network call below goes through; both must exist before
     * dealView triggers any request.
     */
    override fun dealData() {

        basePresent = PersonalPresent(this)

        // The cast throws when the fragment has no context or its context is not an Activity.
        mLivePresent = LivePresent(context as Activity)
        mLivePresent!!.setLifeCycleOwner(this)

    }

    override fun onAccountFrozen() {
        super.onAccountFrozen()
    }

    override fun onfailed(msg: String) {

    }

    /**
     * Stores the received object as JSON in UserInfoManager and then re-renders, so renderUserInfo
     * reads back the data that just arrived rather than the previous copy.
     */
    override fun onsucess(obj: Any) {
        UserInfoManager.getIns().putUserInfo(Gson().toJson(obj))
        renderUserInfo()
    }

    /**
     * Binds every view, wires the listeners, decides whether the floating button shows, may
     * request an interstitial ad, and finally loads the cached service list and draws the user
     * header from stored data.
     */
    override fun dealView() {
        mPointMessage = mContentView!!.findViewById(R.id.img_point_product_message)
        refreshLayout=mContentView!!.findViewById(R.id.refreshLayout)
        mscroll_view = mContentView!!.findViewById(R.id.scroll_view)
        mTvNickName = mContentView!!.findViewById(R.id.tv_nickname)
        mImgHeadicon = mContentView!!.findViewById(R.id.img_headicon)
        mLlUserLevel = mContentView!!.findViewById(R.id.ll_level)
        mTxtUserLevel = mContentView!!.findViewById(R.id.txt_user_level)
        mTxtUserLevelItem = mContentView!!.findViewById(R.id.txt_user_level_item)
        mTvSubscribecount = mContentView!!.findViewById(R.id.tv_subscribecount)
        mTvMyfocuscount = mContentView!!.findViewById(R.id.tv_myfocuscount)
        mTvMyfanscount = mContentView!!.findViewById(R.id.tv_myfanscount)
        mTvMycollectioncount = mContentView!!.findViewById(R.id.tv_mycollectioncount)
        mTvMyCommentCount = mContentView!!.findViewById(R.id.tv_comment)
        mTvMyWatchHistoryCount = mContentView!!.findViewById(R.id.tv_look_history)
        mTvMyLikeCount = mContentView!!.findViewById(R.id.tv_like)
        mTvCertification = mContentView!!.findViewById(R.id.tv_certification)
        mTvMyAic = mContentView!!.findViewById(R.id.txt_my_aic_value)
        mTvMyStock = mContentView!!.findViewById(R.id.txt_my_stock_value)
        mTvNoMedal = mContentView!!.findViewById(R.id.tv_no_medal)
        mTvSeniorMedal = mContentView!!.findViewById(R.id.tv_senior_medal)
        mTvMiddleMedal = mContentView!!.findViewById(R.id.tv_middle_medal)
        mTvPrimaryMedal = mContentView!!.findViewById(R.id.tv_primary_medal)
        mRcyView = mContentView!!.findViewById(R.id.rcy_view)
        rlRootSearch = mContentView!!.findViewById(R.id.rlRootSearch)
        img_close_float = mContentView!!.findViewById(R.id.img_close_float)
        img_float_bg = mContentView!!.findViewById(R.id.img_float_bg)
        img_red_dot = mContentView!!.findViewById(R.id.img_red_dot)
        // The close tap only hides the button; show stays as it was, so the next resume or tab
        // switch shows it again.
        img_close_float!!.setOnClickListener {
            rlRootSearch!!.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Keeps the dragged button 24dp above the bottom edge, converted to pixels for the current
        // screen density.
        rlRootSearch!!.setScrollBottomMargin(UIUtils.dip2px(context, 24.0))
        // Only onClick does anything; the drag, drop and remove callbacks are left empty.
        rlRootSearch!!.setMagnetViewListener(object : FloatingView.MagnetViewListener {

            override fun onUp(magnetView: FloatingView?) {

            }

            override fun onDown(magnetView: FloatingView?) {

            }

            override fun onRemove(magnetView: FloatingView?) {

            }

            override fun onClick(magnetView: FloatingView?) {

                // A guest is sent to the login screen instead of the promo link.
                if (!UserInfoManager.getIns().isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                    return
                }

                val top_of_app = MainActivity.mUiConfig.top_of_app[0].link

                // Links to the app's own site open in the in-app browser, others in the shop browser
                if (top_of_app.contains("example-edu")) {
                    val intent = Intent(context, X5WebViewActivity::class.java)
                    val top_of_app = MainActivity.mUiConfig.top_of_app[0].link
                    intent.putExtra("weburl", top_of_app)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, TaoBaoX5WebViewActivity::class.java)
                    val top_of_app = MainActivity.mUiConfig.top_of_app[0].link
                    intent.putExtra("weburl", top_of_app)
                    startActivity(intent)
                }

            }

        })
        // When top_of_app is empty neither branch runs, so the button keeps its layout visibility
        // and show stays false.
        if (MainActivity.mUiConfig.top_of_app.size > 0) {
            if (MainActivity.mUiConfig.top_of_app[0].display) {
                rlRootSearch!!.visibility = View.VISIBLE
                // The same local drawable stands in while the icon loads, when the load fails and
                // when the icon URL is null.
                Glide.with(this).load(MainActivity.mUiConfig.top_of_app[0].icon)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_float_bg!!)
                show = true
            } else {
                rlRootSearch!!.visibility = View.GONE
                show = false
            }
        }


        // Every view registered with this goes through onClick below, which first sends guests to
        // the login screen.
        mContentView!!.findViewById<RelativeLayout>(R.id.rl_product_message).setOnClickListener(this)
        mContentView!!.findViewById<ImageView>(R.id.img_sign_in).setOnClickListener(this)
        mContentView!!.findViewById<ImageView>(R.id.img_message).setOnClickListener(this)
        mContentView!!.findViewById<LinearLayout>(R.id.ll_personinfo).setOnClickListener(this)
        mLlUserLevel!!.setOnClickListener(this)
        mContentView!!.findViewById<LinearLayout>(R.id.ll_fans).setOnClickListener(this)
        mContentView!!.findViewById<LinearLayout>(R.id.ll_focus).setOnClickListener(this)
        mContentView!!.findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener(this)
        mContentView!!.findViewById<TextView>(R.id.tv_certification).setOnClickListener(this)
        mContentView!!.findViewById<LinearLayout>(R.id.ll_subscribe).setOnClickListener(this)
        mContentView!!.findViewById<ImageView>(R.id.img_release_live).setOnClickListener(this)
        mContentView!!.findViewById<LinearLayout>(R.id.ll_new_my_medal).setOnClickListener(this)
        mContentView!!.findViewById<TextView>(R.id.txt_search_more_medal).setOnClickListener(this)
        mContentView!!.findViewById<LinearLayout>(R.id.ll_look_history).setOnClickListener(this)
        mContentView!!.findViewById<LinearLayout>(R.id.ll_like).setOnClickListener(this)
        mContentView!!.findViewById<ConstraintLayout>(R.id.ctl_my_aic).setOnClickListener(this)
        mContentView!!.findViewById<ConstraintLayout>(R.id.ctl_my_stock).setOnClickListener(this)
        mContentView!!.findViewById<ConstraintLayout>(R.id.ctl_my_balance).setOnClickListener(this)

        // The service list is refreshed for everyone; the five per-user requests run only for a
        // logged-in user, and a guest gets the logged-out header instead.
        refreshLayout!!.setOnRefreshListener {

            getAppService(true)
            if (UserInfoManager.getIns().isLogin()) {
                freshUserInfo()
                getAicAndCertify()
                refreshMyScoreStatus()
                getUserGrowth()
                queryProductMessageCount()
            } else {
                renderUserInfo()
            }
        }

        // Unlike the views handled by onClick, the Q&A and settings icons open their screens
        // without a login check.
        mContentView!!.findViewById<ImageView>(R.id.img_qa).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent: Intent = Intent(context, QAActivity::class.java)
                startActivity(intent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        mContentView!!.findViewById<ImageView>(R.id.img_setting).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent: Intent = Intent(context, SettingActivity::class.java)
                startActivity(intent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

         // Whether the interstitial ad is requested depends on two stored flags, checked in
         // getAdFlag.
         if (getAdFlag())
             requestInteractTemplateAD()
         else
             LogUtils.e("不需要请求插屏广告")

        // The cached service list is shown first and then the header is drawn from stored user
        // info, so the screen fills before any network reply arrives.
        loadLocalAppService()
        renderUserInfo()
    }

    /**
     * The infix and binds tighter than != in Kotlin, so this is a bitwise AND of the two stored
     * ints compared with zero. For example, 1 and 1 gives 1, so the ad is requested; 1 and 2 gives
     * 0, so it is not; 3 and 2 gives 2, so it is.
     */
    private fun getAdFlag(): Boolean {
        return SpUtil.getIns().getAdFlgIntContent() and SpUtil.getIns()
            .getAdFlgIntContent_2() != 0
    }

    /**
     * Called when the host shows or hides this fragment. The first time it becomes visible the
     * refresh is skipped, because dealView and onResume have already loaded data, and firstShow is
     * then cleared. Every later un-hide runs the same refresh as a pull-to-refresh. Calls with
     * hidden set to true never clear firstShow.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("MineNewFragment onHiddenChanged:" + hidden)

        if (show) {
            rlRootSearch!!.visibility = View.VISIBLE
        }

        if (!firstShow)
            if (!hidden) {
                getAppService(true)
                if (UserInfoManager.getIns().isLogin()) {
                    freshUserInfo()
                    getAicAndCertify()
                    refreshMyScoreStatus()
                    getUserGrowth()
                    queryProductMessageCount()
                } else {
                    renderUserInfo()
                }
            }
        if (!hidden) {
            firstShow = false
        }

        // Runs on every show or hide, so the settings red dot follows the current update and
        // feedback flags.
        checkRedDot()
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        LogUtils.e("onAttachFragment")
    }

    /**
     * True until the first call to onHiddenChanged with hidden false.
     */
    var firstShow = true
    /**
     * Refreshes only when this fragment is not hidden and the host's tab 4 is selected. The cast
     * throws if the host is not MainActivity. Unlike a pull-to-refresh, it does not reload the
     * service list or the score status.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.e("onResume")
        if (!isHidden) {
            if ((activity as MainActivity).mTabLayout.selectedTabPosition == 4) {
                if (UserInfoManager.getIns().isLogin()) {
                    LogUtils.e(Gson().toJson(UserInfoManager.getIns().getUserInfo()))
                    freshUserInfo()
                    getAicAndCertify()
                    getUserGrowth()
                    queryProductMessageCount()
                } else {
                    renderUserInfo()
                }

            }
        }
        if (show) {
            rlRootSearch!!.visibility = View.VISIBLE
        }
        checkRedDot()
    }

    /**
     * The dot shows when either a newer app version or a feedback notice is flagged, and hides
     * only when neither is.
     */
    fun checkRedDot() {
        if (CheckUpdate.getInstance().isHaveNewVersion || CheckFeedBack.getInstance().isShow) {
            img_red_dot!!.visibility = View.VISIBLE
        } else {
            img_red_dot!!.visibility = View.GONE
        }
    }

    /**
     * Requests one interstitial ad. Each listener callback reports the ad id, platform,
     * ANDROID_ID, the per-request UUID and its own event name through uploadGroMore, so all events
     * of one request share the same trace id.
     */
    private fun requestInteractTemplateAD() {
        LogUtils.e("开始请求插屏广告")
        val groMore_Inserted_Full_Screen_ADID = "YOUR_INTERSTITIAL_AD_ID"
        // A fresh UUID per request ties together every callback event of this one ad load.
        val mUUID = UUID.randomUUID().toString()
        GroMoreADUtilKT.InterstitialAD(context as Activity,
            "插屏", "", groMore_Inserted_Full_Screen_ADID, "插屏", "智能教育_ad_插全屏_首页插屏", System.currentTimeMillis()
                .toString(), mUUID, object : InterstitialFullAdListener {
                override fun onError(code: Int, message: String?) {
                    uploadGroMore(
                        groMore_Inserted_Full_Screen_ADID,
                        "Android",
                        Settings.System.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        mUUID,
                        "onError",
                        message!!,
                        System.currentTimeMillis().toString()
                    )
                }

                override fun onFullScreenVideoAdLoad() {
                    uploadGroMore(
                        groMore_Inserted_Full_Screen_ADID,
                        "Android",
                        Settings.System.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        mUUID,
                        "onFullScreenVideoAdLoad",
                        "",
                        System.currentTimeMillis().toString()
                    )
                }

                override fun onFullScreenVideoCached() {
                    uploadGroMore(
                        groMore_Inserted_Full_Screen_ADID,
                        "Android",
                        Settings.System.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        mUUID,
                        "onFullScreenVideoCached",
                        "",
                        System.currentTimeMillis().toString()
                    )
                }

                override fun onAdShow() {
                    uploadGroMore(
                        groMore_Inserted_Full_Screen_ADID,
                        "Android",
                        Settings.System.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        mUUID,
                        "onAdShow",
                        "",
                        System.currentTimeMillis().toString()
                    )
                }

                override fun onAdVideoBarClick() {
                    uploadGroMore(
                        groMore_Inserted_Full_Screen_ADID,
                        "Android",
                        Settings.System.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        mUUID,
                        "onAdVideoBarClick",
                        "",
                        System.currentTimeMillis().toString()
                    )
                }

                override fun onAdClose() {
                    uploadGroMore(
                        groMore_Inserted_Full_Screen_ADID,
                        "Android",
                        Settings.System.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        mUUID,
                        "onAdClose",
                        "",
                        System.currentTimeMillis().toString()
                    )
                }

                override fun onVideoComplete() {
                    uploadGroMore(
                        groMore_Inserted_Full_Screen_ADID,
                        "Android",
                        Settings.System.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        mUUID,
                        "onVideoComplete",
                        "",
                        System.currentTimeMillis().toString()
                    )
                }

                override fun onSkippedVideo() {
                    uploadGroMore(
                        groMore_Inserted_Full_Screen_ADID,
                        "Android",
                        Settings.System.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        mUUID,
                        "onSkippedVideo",
                        "",
                        System.currentTimeMillis().toString()
                    )
                }


            })


    }

    /**
     * MyLiveCallback dismisses the loading dialog and goes by the room's state: for an open room,
     * type 1 starts the publish flow (permissions, location, the anchor screen) and type 0 opens
     * the room; a failure shows the server message.
     */
    private fun myLive(type: Int) {
        // The loading dialog is shown before the live room request goes out, and the callback is
        // expected to dismiss it.
        showLoading(true, true)
        mLivePresent!!.getSelUserLive(MyLiveCallback(this, type))
    }

    /**
     * Draws the header from UserInfoManager alone, without any network call. A guest, or a login
     * flag without stored info, gets zero counters, default avatar, hidden medals, hidden level
     * and hidden message point; otherwise the stored counters are shown and the medal row is
     * rebuilt.
     */
    private fun renderUserInfo() {

        if (!UserInfoManager.getIns().isLogin() || UserInfoManager.getIns().getUserInfo()==null) {
            mTvNickName!!.text = "未登录"
            Glide.with(this).load(R.mipmap.icon_default_headicon)
                .placeholder(R.mipmap.icon_default_headicon).into(mImgHeadicon!!)
            mTvSubscribecount!!.text = "0"
            mTvMyfocuscount!!.text = "0"
            mTvMyfanscount!!.text = "0"
            mTvMycollectioncount!!.text = "0"
            mTvMycollectioncount!!.text = "0"
            mTvMyLikeCount!!.text = "0"
            mTvMyWatchHistoryCount!!.text = "0"
            mTvMyCommentCount!!.text = "0"
            mTvMyAic!!.text = "0"
            mTvMyStock!!.text = "0个证书"
            mTvNoMedal.visibility = View.GONE
            mTvPrimaryMedal.visibility = View.GONE
            mTvMiddleMedal.visibility = View.GONE
            mTvSeniorMedal.visibility = View.GONE
            mLlUserLevel!!.visibility = View.GONE
            mTxtUserLevel!!.visibility = View.GONE
            mPointMessage!!.visibility = View.GONE
        } else {
            mTvNickName!!.text = UserInfoManager.getIns().getUserInfo().nickName

            Glide.with(this).load(UserInfoManager.getIns().getUserInfo().headPortrait)
                .placeholder(getHeadIcon(UserInfoManager.getIns().getUserInfo().userSex)).into(mImgHeadicon!!)
            mTvSubscribecount!!.text =
                UserInfoManager.getIns().getUserInfo().mySubscribe.toString()
            mTvMyfocuscount!!.text =
                UserInfoManager.getIns().getUserInfo().myAttention.toString()
            mTvMyfanscount!!.text = UserInfoManager.getIns().getUserInfo().myFans.toString()
            mTvMycollectioncount!!.text =
                UserInfoManager.getIns().getUserInfo().myCollect.toString()
            mTvMyLikeCount!!.text = UserInfoManager.getIns().getUserInfo().likeOpusCount.toString()
            mTvMyWatchHistoryCount!!.text =
                UserInfoManager.getIns().getUserInfo().watchOpusCount.toString()
            mTvMyCommentCount!!.text =
                UserInfoManager.getIns().getUserInfo().commentOpusCount.toString()

            // Called only in the logged-in branch, because controlMedal builds its storage key
            // from the stored userId.
            controlMedal()
        }



        // This checks the login flag and the stored user info. When both are present, a
        // status of 1 shows the verified label and background.
        if (!UserInfoManager.getIns().isLogin() || UserInfoManager.getIns().getUserInfo()==null) {
            mTvCertification!!.visibility = View.GONE
        } else {
            mTvCertification!!.visibility = View.VISIBLE
            if (UserInfoManager.getIns().getUserInfo().status === 1) {
                mTvCertification!!.text = "已实名"
                mTvCertification!!.background =
                    resources.getDrawable(R.drawable.shape_certificationed_bg)
            } else {
                mTvCertification!!.text = "未实名 >"
                mTvCertification!!.background =
                    resources.getDrawable(R.drawable.shape_un_certification_bg)
            }
        }
    }

    /**
     * Rebuilds the medal row from the JSON stored under "<userId>_medalinfo". All four labels are
     * hidden first, then only the tiers with a positive count are shown. If the stored text parses
     * to null, or every count is zero or below, only the no-medal label shows. For example,
     * primary 2, middle 0 and senior 1 show the primary label as "2" and a blank senior label, and
     * the primary label's start margin becomes 0 because the middle label stays hidden.
     */
    private fun controlMedal() {
        mTvNoMedal.visibility = View.GONE
        mTvPrimaryMedal.visibility = View.GONE
        mTvMiddleMedal.visibility = View.GONE
        mTvSeniorMedal.visibility = View.GONE

        val jsonMedalContent = SpUtil.getIns().getContent(
            UserInfoManager.getIns().userInfo.userId.toString() + "_medalinfo"
        )

        // Gson yields null here when the stored text holds no JSON value, which sends the row to
        // the no-medal branch.
        val medalBean = Gson().fromJson(jsonMedalContent, MedalBean::class.java)

        if (medalBean == null) {
            // 没有一枚勋章
            mTvNoMedal.visibility = View.VISIBLE
            mTvNoMedal.text = ""
        } else {

            if (medalBean.primary.count > 0) {
                mTvPrimaryMedal.visibility = View.VISIBLE
                mTvPrimaryMedal.text = medalBean.primary.count.toString()
            }

            if (medalBean.middle.count > 0) {
                mTvMiddleMedal.visibility = View.VISIBLE
                mTvMiddleMedal.text = medalBean.middle.count.toString()
            }

            if (medalBean.senior.count > 0) {
                mTvSeniorMedal.visibility = View.VISIBLE
                mTvSeniorMedal.text = ""
            }


            if (medalBean.primary.count <= 0 && medalBean.middle.count <= 0 && medalBean.senior.count <= 0) {
                mTvNoMedal.visibility = View.VISIBLE
                mTvNoMedal.text = ""
            }


            // 精细调整间距
            if (mTvMiddleMedal.visibility == View.GONE) {
                if (mTvPrimaryMedal.visibility == View.VISIBLE) {
                    val params: LinearLayout.LayoutParams =
                        mTvPrimaryMedal.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = 0
                    mTvPrimaryMedal.layoutParams = params
                }
            }
            if (mTvMiddleMedal.visibility == View.VISIBLE) {
                if (mTvPrimaryMedal.visibility == View.VISIBLE) {
                    val params: LinearLayout.LayoutParams =
                        mTvPrimaryMedal.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = UIUtils.dip2px(context, 20.0)
                    mTvPrimaryMedal.layoutParams = params
                }
            }
        }
    }


    /**
     * Asks the presenter for fresh user info, which arrives through onsucess above. The medal
     * request uses the userId of the info stored at this moment, so with no stored info it stops
     * after the first request.
     */
    private fun freshUserInfo() {
        basePresent!!.getUserInfoV5()
        if (UserInfoManager.getIns().getUserInfo()==null) {
            return
        }
        // the medal row (controlMedal) and MyMedalActivity read the user's medals kept under "<userId>_medalinfo"
        val userId = UserInfoManager.getIns().userInfo.userId.toString()
        basePresent!!.getMedalInfo(userId, object : IBaseViewT<Any> {
            override fun onsucess(obj: Any) {
                // The raw reply is stored as JSON and controlMedal parses it back as MedalBean, so
                // the row reflects the new medals immediately.
                SpUtil.getIns().putContent(userId + "_medalinfo", Gson().toJson(obj))
                controlMedal()
            }

            override fun onfailed(msg: String) {
            }
        })
    }

    /**
     * Guests are skipped. For a logged-in user a count of 3 shows the red point and 0 hides it,
     * while a failed request leaves the point as it was.
     */
    private fun queryProductMessageCount() {
        if (!UserInfoManager.getIns().isLogin() || UserInfoManager.getIns().getUserInfo()==null) {
            return
        }
        basePresent!!.queryProductMessageCount(object : IBaseViewT<UnReadProductMessageBean> {
            override fun onsucess(obj: UnReadProductMessageBean) {
                if (obj.messageCount > 0) {
                    mPointMessage!!.visibility = View.VISIBLE
                } else {
                    mPointMessage!!.visibility = View.GONE
                }
            }

            override fun onfailed(msg: String) {
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    /**
     * Fills the two value labels from the exchange reply; for example, stockCount 2 becomes
     * "2个证书". On failure the labels keep their previous text.
     */
    private fun getAicAndCertify() {
        if (!UserInfoManager.getIns().isLogin() || UserInfoManager.getIns().getUserInfo()==null) {
            return
        }
        basePresent!!.returnExchangeMsg(object : IBaseViewT<ExchangeNedDatBean> {
            override fun onsucess(obj: ExchangeNedDatBean) {
                mTvMyAic!!.text = obj.aicCount.toString()
                mTvMyStock!!.text = obj.stockCount.toString() + "个证书"
            }

            override fun onfailed(msg: String) {
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    private var mscroll_view: NestedScrollView? = null

    /**
     * Handles the header views registered in dealView. A guest is always sent to login and the tap
     * is tracked before returning. For a logged-in user the chosen screen opens, and the tap is
     * tracked once at the end of the method.
     */
    override fun onClick(view: View?) {
        if (!UserInfoManager.getIns().isLogin()) {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        when (view!!.id) {
            R.id.tv_certification -> if (!UserInfoManager.getIns().isLogin()) {
                val intent = Intent(context, LoginActivity::class.java)
                startActivity(intent)
            } else if (UserInfoManager.getIns().getUserInfo().status === 1) {
                toast("已认证")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            } else {

                startActivity(Intent(activity, RealNameActivity::class.java))
            }

            R.id.ll_fans -> startActivity(Intent(context, MyFansActivity::class.java))

            R.id.ll_focus -> startActivity(Intent(context, MyFocusActivity::class.java))

            R.id.ll_personinfo -> startActivity(Intent(context, MyInfoActivity::class.java))
            R.id.ll_subscribe -> startActivity(Intent(context, MySubActivity::class.java))

            // Opens the sign-in web page through the ARouter path, passing the page URL, title,
            // the activity flag, the user id and the session token as extras.
            R.id.img_sign_in -> ARouter.getInstance()
                .build("/app/x5webinfoactivity")
                .withString("weburl", IntelligenceEduUrlConstant.BASE_SIGN_URL_H5)
                .withString(
                    "title",
                    "签到"
                )
                .withBoolean("activity", true)
                .withInt("userId", UserInfoManager.getIns().userInfo.userId)
                .withString(
                    "token",
                    UserInfoManager.getIns().token
                )
                .navigation()

            R.id.img_message -> startActivity(
                    Intent(
                        context,
                        MessageActivity::class.java
                    )
                )

            // Type 1 asks myLive to start the publish flow for the user's room.
            R.id.img_release_live -> myLive(1)

            // The medal container and the more-medals text open the same medal web page with the
            // same extras.
            R.id.ll_new_my_medal -> {
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra("title", "我的勋章")
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_MY_MEDAL_URL_H5
                )
                intent.putExtra("activity", true)
                intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                intent.putExtra("token", UserInfoManager.getIns().token)
                startActivity(intent)
            }
            R.id.txt_search_more_medal -> {
                // 跳转到勋章界面
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra("title", "我的勋章")
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_MY_MEDAL_URL_H5
                )
                intent.putExtra("activity", true)
                intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                intent.putExtra("token", UserInfoManager.getIns().token)
                startActivity(intent)
            }


            R.id.rl_product_message -> startActivity(
                Intent(
                    context,
                    ProductMessageActivity::class.java
                )
            )

            // Passes the growth data to the growth screen as a JSON string; before getUserGrowth
            // has stored any data, that string is "null".
            R.id.ll_level -> {
                ARouter.getInstance().build("/user/GrowthValueActivity")
                    .withString("UserGrowthValueBean", Gson().toJson(userGrowthValueBean))
                    .navigation()
            }

            R.id.ctl_my_aic -> {
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_MY_SCORE_URL_H5
                )
                intent.putExtra("activity", true)
                intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                intent.putExtra("token", UserInfoManager.getIns().token)
                startActivity(intent)
            }

            // Only the balance page gets the extra changeAPI flag besides the usual title, URL,
            // activity flag, user id and token.
            R.id.ctl_my_balance -> {
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra("title", "账户余额")
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_BALANCE_URL_H5
                )
                intent.putExtra("activity", true)
                intent.putExtra("changeAPI", true)
                intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                intent.putExtra("token", UserInfoManager.getIns().token)
                startActivity(intent)
            }

            R.id.ctl_my_stock -> {
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_SHARE_STOCK_URL_H5
                )
                intent.putExtra("activity", true)
                intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                intent.putExtra("token", UserInfoManager.getIns().token)
                startActivity(intent)
            }

        }
        // Reached for every logged-in tap that does not return early, so each tap is tracked
        // exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * Dispatches a tap on a service list entry by its numeric itemId. Guests go to login first.
     * Ids 100 to 118 open screens, web pages or flows, and any other id shows a not-yet-open
     * toast. For example, itemId 109 with a stored status of 0 only shows a toast, while status 1
     * opens the open-course screen with myOpenCourseFlag true.
     */
    fun selectItem(bean: ServiceAppBean.ServiceItemBean) {
        LogUtils.e("点击了" + bean.itemId);
        if (!UserInfoManager.getIns().isLogin()) {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
            return
        }
        when (bean.itemId) {

            100 -> {
                startActivity(Intent(context, MyCoursesActivity::class.java))
            }
            101 -> {
                startActivity(Intent(context, MyOrdersActivity::class.java))
            }
            102 -> {
                startActivity(Intent(context, MyScoreActivity::class.java))
            }

            103 -> {
                // Type 0 asks myLive to open the user's existing room rather than publish.
                myLive(0)
            }
            104 -> {
                startActivity(Intent(context, CreatorCenterActivity::class.java))
            }

            105 -> {
                startActivity(Intent(context, PlatformBuildActivity::class.java))
            }
            106 -> {
                ARouter.getInstance().build("/book/mymissionsactivity").navigation()
            }
            107 -> {
                toast("该功能暂停开放")
            }
            108 -> {
                startActivity(Intent(context, IdentifyHistoryActivity::class.java))
            }
            109 -> {
                // Ids 109 and 110 open the same screen and differ only in myOpenCourseFlag; both
                // require a stored status of 1.
                if(UserInfoManager.getIns().getUserInfo().getStatus()==1){
                    var intent = Intent(context, MyOpenCourseActivity::class.java)
                    intent.putExtra("myOpenCourseFlag",true)
                    startActivity(intent)
                }else {
                    toast("请先实名或申请标识")
                }

            }
            110 -> {
                if(UserInfoManager.getIns().getUserInfo().getStatus()==1){
                    var intent = Intent(context, MyOpenCourseActivity::class.java)
                    intent.putExtra("myOpenCourseFlag",false)
                    startActivity(intent)
                }else {
                    toast("请先实名或申请标识")

                }
            }
            111 -> {
                val intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra("title", "日常任务")
                intent.putExtra(
                    "weburl",
                    IntelligenceEduUrlConstant.BASE_TASK_CENTER_URL_H5
                )
                intent.putExtra("activity", true)
                intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                intent.putExtra("token", UserInfoManager.getIns().token)
                startActivity(intent)
            }
            112 -> {
                // Each reward ad request gets its own UUID, which is reported with every callback
                // event.
                val mUUID = UUID.randomUUID().toString()


                // Every listener callback calls finishLoading, so the dialog closes on whichever
                // event arrives first.
                showLoading(false,false)
                GroMoreADUtilKT.RewardAD(context as Activity,
                    "看广告",
                    "",
                    groMore_LookAD_Reward_ADID,
                    "激励视频",
                    "智能教育_ad_激励视频_看广告",
                    System.currentTimeMillis().toString(),
                    mUUID,
                    object : RewardAdListener {
                        override fun onError(code: Int, message: String?) {

                            finishLoading()
                            toast("广告偷偷溜走了，等会再来看看吧~~")
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onError",
                                message!!,
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onRewardVideoAdLoad() {

                            finishLoading()
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onRewardVideoAdLoad",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onRewardVideoCached() {

                            finishLoading()
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onRewardVideoCached",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onAdShow() {
                            finishLoading()
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onAdShow",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onAdVideoBarClick() {
                            finishLoading()
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onAdVideoBarClick",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onAdClose() {
                            finishLoading()
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onAdClose",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onSkippedVideo() {
                            finishLoading()
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onSkippedVideo",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onVideoComplete() {
                            finishLoading()
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onVideoComplete",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        override fun onVideoError() {
                            finishLoading()
                            toast("广告偷偷溜走了，等会再来看看吧~~")
                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onVideoError",
                                "",
                                System.currentTimeMillis().toString()
                            )
                        }

                        // When the reward is granted, the task progress is recorded on the server,
                        // a WATCH_ADVERTISEMENTS event is sent to Sensors Analytics and flushed
                        // right away, and the event is reported through uploadGroMore. A
                        // JSONException while building the event only prints a stack trace, so the
                        // reward still counts.
                        override fun onRewardArrived() {
                            finishLoading()
                            //更新任务进度
                            funcRecord()

                            try {
                                val `object` = JSONObject()
                                val userInfo =
                                    UserInfoManager.getIns().userInfo
                                `object`.put("app_user_id", userInfo.userId)
                                `object`.put("event_relation_id", 0)
                                `object`.put("func_usage", 0)
                                SensorsDataAPI.sharedInstance().track("WATCH_ADVERTISEMENTS", `object`)
                                SensorsDataAPI.sharedInstance().flush()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }


                            val UUID = groMore_LookAD_Reward_ADID + System.currentTimeMillis()
                                .toString()

                            uploadGroMore(
                                groMore_LookAD_Reward_ADID,
                                "Android",
                                Settings.System.getString(
                                    context!!.contentResolver,
                                    Settings.Secure.ANDROID_ID
                                ),
                                mUUID,
                                "onRewardArrived",
                                "",
                                System.currentTimeMillis().toString()
                            )


                        }

                        override fun onRewardArrived_second() {
                        }

                        override fun onAdShow_second() {
                        }

                        override fun onSkippedVideo_second() {
                        }

                        override fun onAdVideoBarClick_second() {
                        }

                        override fun onAdClose_second() {
                        }

                        override fun onVideoError_second() {
                        }

                        override fun onVideoComplete_second() {
                        }


                    })
            }
            113 -> {
                ARouter.getInstance().build("/livemodule/MyLiveManager").navigation()
            }
            114 -> {
                startActivity(Intent(context, ProductionCenterActivity::class.java))
            }
            115 -> {
                // Ids 115 to 118 repeat the login check even though selectItem has already checked
                // login at its start.
                if (!UserInfoManager.getIns().isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                } else {
                    // Submissions go through checkOpus, which asks the server before opening the
                    // page.
                    checkOpus(bean.jumpLinkUrl)

                }
            }
            116 -> {
                if (!UserInfoManager.getIns().isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", "评比投票")
                    intent.putExtra("weburl", bean.jumpLinkUrl)
                    intent.putExtra("activity", true)
                    intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token", UserInfoManager.getIns().token)
                    startActivity(intent)
                }
            }
            117 -> {
                if (!UserInfoManager.getIns().isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", "活动赞助")
                    intent.putExtra("weburl", bean.jumpLinkUrl)
                    intent.putExtra("activity", true)
                    intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token", UserInfoManager.getIns().token)
                    startActivity(intent)
                }
            }
            118 -> {
                if (!UserInfoManager.getIns().isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", "排行榜")
                    intent.putExtra("weburl", bean.jumpLinkUrl)
                    intent.putExtra("activity", true)
                    intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token", UserInfoManager.getIns().token)
                    startActivity(intent)
                }

            }

            else -> {
                toast("该功能尚未开放")
            }
        }
    }


    /**
     * Re-checks the feedback notice against the settings red dot, then queries app page "4" and
     * hands the reply, together with the show flag, to AppServiceCallback. loadLocalAppService
     * passes false only when a cached list is already on screen.
     */
    private fun getAppService(show: Boolean) {

        CheckFeedBack.getInstance().checkFeedBack(activity, img_red_dot)


        basePresent!!.queryAppPage("4", AppServiceCallback(this, show))
    }

    /**
     * Opens the submission page only after the server accepts the check for this user; on failure
     * the server message is shown as a toast. The loading dialog is closed in both cases.
     */
    private fun checkOpus(url: String) {
        showLoading(false, false)
        basePresent!!.checkOpus(UserInfoManager.getIns().userInfo.userId,
            object : IBaseViewT<Any> {
                override fun onsucess(obj: Any) {
                    finishLoading()
                    val intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", "作品投稿")
                    intent.putExtra("weburl", url)
                    intent.putExtra("activity", true)
                    intent.putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token", UserInfoManager.getIns().token)
                    startActivity(intent)
                }

                override fun onfailed(msg: String) {
                    finishLoading()
                    toast(msg)
                }

            })
    }

    /**
     * Shows the service list cached under "ServiceAppBean". If nothing parses, or the personal
     * list is empty, no adapter is built and the list is fetched with show true. Otherwise the
     * cached entries are shown at once and the list is fetched again with show false.
     */
    private fun loadLocalAppService() {
        val gson = Gson()
        var list: MutableList<MultiItemEntity> = ArrayList<MultiItemEntity>()
        val serviceAppBean =
            gson.fromJson<ServiceAppBean>(SpUtil.getIns().getContent("ServiceAppBean"), ServiceAppBean::class.java)

        if (serviceAppBean == null) {
            getAppService(true)
        } else {

            if (serviceAppBean.personal.isEmpty()) {

                getAppService(true)
            } else {

                getAppService(false)
                list.addAll(serviceAppBean.personal)

                linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL

                mRcyView!!.layoutManager = linearLayoutManager

                // Each adapter click is forwarded to selectItem with the tapped entry.
                adapter = MineServiceAdapter(list)
                adapter!!.setOnClickListener(object :
                    MineServiceAdapter.OnClickListener {
                    override fun onClick(position: Int, info: ServiceAppBean.ServiceItemBean) {
                        selectItem(info)
                    }

                })
                mRcyView!!.adapter = adapter
                adapter!!.notifyDataSetChanged()
            }
        }

    }

    /**
     * Shows the level badge only for a level name that is neither null nor "V0"; for example "V3"
     * is shown with its sub name, while "V0" hides the row. The returned bean is kept for the
     * ll_level tap, and a failure changes nothing.
     */
    private fun getUserGrowth() {

        // Each caller checks login before calling it; with no stored user info there is no id yet.
        if (UserInfoManager.getIns().getUserInfo()==null) {
            return
        }
        basePresent!!.getUserGrowthValue(UserInfoManager.getIns().userInfo.userId.toString(),
            object : IBaseViewT<UserGrowthValueBean> {
                override fun onsucess(obj: UserGrowthValueBean) {
                    if (obj.levelName != null && !obj.levelName.equals("V0")) {
                        mTxtUserLevel!!.text = obj.levelName
                        userGrowthValueBean = obj
                        mLlUserLevel!!.visibility = View.VISIBLE
                        mTxtUserLevel!!.visibility = View.VISIBLE
                        // 修改字体
                        mTxtUserLevel!!.setFont(R.font.din_bolditalic_)
                        mTxtUserLevelItem!!.text = obj.subName
                    } else {
                        mTxtUserLevel!!.visibility = View.GONE
                        mLlUserLevel!!.visibility = View.GONE
                    }
                }

                override fun onfailed(msg: String) {
                }

                override fun onFinish() {
                    super.onFinish()
                }
            })
    }


    /**
     * Reports one use of the WATCH_ADVERTISEMENTS function for the stored user; the reply, success
     * or failure, is ignored.
     */
    private fun funcRecord() {
        basePresent!!.funcRecord(
            UserInfoManager.getIns().userInfo.userId,
            "WATCH_ADVERTISEMENTS",
            1,
            object : IBaseViewT<Any> {
                override fun onsucess(obj: Any) {
                }

                override fun onfailed(msg: String) {
                }
            }
        )

    }

    /**
     * Request code 200 continues to initLocation whatever the grant results are.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) {
            initLocation()
        }
    }

    /**
     * Reads the last location from LocationUtils, and when there is a fix stores its latitude and
     * longitude as strings. It then opens the anchor screen with the room bean as JSON and an
     * "address" extra in the order longitude then latitude, such as "116.4,39.9", or "0,0" when no
     * fix was ever found.
     */
    private fun initLocation() {
        val location: Location? =
            LocationUtils.getInstance(context as Activity).showLocation()
        if (null != location) {
            latitude = location.latitude.toString()
            Longitude = location.longitude.toString()
            val positon = "纬度：" + location.latitude + "经度：" + location.longitude
            LogUtils.e("FLY.LocationUtils  $positon")
        }
        val intent = Intent(context as Activity, AnchorV3Activity::class.java)
        intent.putExtra("LiveRoomInfoV3Bean", Gson().toJson(liveRoomInfoV3Bean!!))
        intent.putExtra("address", "$Longitude,$latitude")
        startActivity(intent)
    }

    /**
     * Asks for camera, microphone, phone state, fine location and storage management. An
     * explanation toast appears first when any of them is missing. Only a full grant continues to
     * initLocation. A partial grant shows a toast, and a permanent denial opens the system
     * permission page for the denied permissions.
     */
    fun checkPublishPermission() {
        val permissions = arrayListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        if(!XXPermissions.isGranted(context, permissions)) ToastHelper.toastMultiShortTop("创建直播权限使用说明:判断是否是本机机主，用于了解发布位置，用于拍照与拍摄视领，选择手机内照片与视频，录取声音内容但不拍摄视频等场景")

        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.RECORD_AUDIO)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        initLocation()
                    } else {
                        toast("相关权限未开启，不可直播")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if(never) {
                        toast("被永久拒绝授权，请手动授予相关权限")
                        context?.let { XXPermissions.startPermissionActivity(it,permissions) }
                    }else{
                        toast("获取相关权限失败")
                    }
                }
            })


    }

    /**
     * Ad resources are released before the fragment's own teardown.
     */
    override fun onDestroy() {
        GroMoreADUtilKT.destoryAD()
        super.onDestroy()
    }

    /**
     * Repeats the floating-button decision from dealView, so a later call follows the current
     * top_of_app list and updates show to match.
     */
    fun showFloatBtn() {
        if (MainActivity.mUiConfig.top_of_app.size > 0) {
            if (MainActivity.mUiConfig.top_of_app[0].display) {
                rlRootSearch!!.visibility = View.VISIBLE
                Glide.with(this).load(MainActivity.mUiConfig.top_of_app[0].icon)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_float_bg!!)
                show = true
            } else {
                rlRootSearch!!.visibility = View.GONE
                show = false
            }
        }
    }

    /**
     * Picks the default avatar for the stored sex: 1 gives the male icon, 2 the female icon, and
     * any other value, such as 0, the neutral icon.
     */
    private fun getHeadIcon(userSex: Int): Int {
        return when (userSex) {
            1 -> R.mipmap.icon_default_man_headicon
            2 -> R.mipmap.icon_default_woman_headicon
            else -> R.mipmap.icon_default_headicon
        }
    }

    private fun refreshMyScoreStatus() {
    }

    private fun uploadGroMore(
        adId: String,
        osName: String,
        deviceId: String,
        traceId: String,
        adCallbackType: String,
        callbackContent: String,
        timestamp: String
    ) {
    }

}
