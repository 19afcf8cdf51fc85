/*
 * Hosts the app's five-tab main screen: a TabLayout switches cached fragments inside one
 * container, while tab 2 never shows a fragment and instead runs a login check, a permission
 * request and then a publishing screen. Tab titles and icons come first from local arrays, then
 * from a ResultTabBean cached in SpUtil, then from a live queryAppPage result that can switch the
 * icons to Glide-loaded URLs. initView builds the tabs, shows the first fragment, starts the
 * update, notice and invitation checks, registers for EventBus and push broadcasts, and wires two
 * message-count observers to one badge. onResume refreshes user data when logged in, and getOaid
 * with onSupport fetches an advertising identifier and caches it so later launches skip the
 * lookup.
 */
package com.priderex.intelligence_education.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.dalrizo.live.ui.AnchorV3Activity

import com.alibaba.android.arouter.launcher.ARouter
import com.anji.appsp.sdk.AppSpConfig
import com.anji.plus.ajpushlibrary.model.NotificationMessageModel
import com.anji.plus.ajpushlibrary.util.CommonUtil
import com.bumptech.glide.Glide
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.priderex.common.DuanJu.DuanJuFragment
import com.priderex.common.DuanJu.JuChangFragment
import com.priderex.common.DuanJu.XiaoShiPinFragment
import com.priderex.common.Utils.DeviceUtil
import com.priderex.common.Utils.DownLoaderNewManager
import com.priderex.common.Utils.LocationUtils
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.bean.ResultTabBean
import com.priderex.common.bean.UiConfig
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.contract.UtilContract
import com.priderex.intelligence_education.http.CheckInvitation
import com.priderex.intelligence_education.http.CheckNotice
import com.priderex.intelligence_education.http.CheckUpdate
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.present.UtilPresent
import com.priderex.intelligence_education.ui.fragment.HomeNewFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.BaiDuMessageFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.LiveHomeFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.MineNewFragment
import com.priderex.intelligence_education.utils.DemoHelper
import com.priderex.intelligence_education.utils.SoundUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.telnevel.message.MessageFragment
import com.telnevel.message.vm.MainVM
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.DownloadBean
import com.zalbenex.beans.message.MessageHomeBean
import com.umeng.analytics.MobclickAgent
import com.solvoto.book.ui.fragment.BokHomeFragment

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements IBaseViewT<DownloadBean> with empty success and failure bodies, and
 * IIdentifierListener so the identifier SDK can report back through onSupport.
 */
class MainActivity : BaseActivity(), IBaseViewT<DownloadBean>, IIdentifierListener {

    /**
     * Each view below is looked up once, on first access, and the result is kept for later reads.
     */
    val mTabLayout by lazy { findViewById<TabLayout>(R.id.tab_home) }
    private val mLlFragmentContainer by lazy { findViewById<LinearLayout>(R.id.ll_fragment_container) }
    private val mTvHolder by lazy { findViewById<TextView>(R.id.tv_holder) }
    /**
     * Festive background behind the tab bar, left visible only in the new-year branch of initData
     * and made invisible otherwise.
     */
    private val mImgTabNewTearBg by lazy { findViewById<ImageView>(R.id.img_new_year_bg) }

    /**
     * Time of the last back press that showed the exit toast; at 0 the first press is always more
     * than 2000 ms after it.
     */
    private var calExit: Long = 0
    /**
     * Index of the tab whose fragment is shown; the tab listener only assigns 0, 1, 3 or 4, since
     * tab 2 opens a flow instead of a page.
     */
    private var mCurrentTabIndex = 0
    /**
     * Fragments are cached per tab: showFragment creates each on first show and afterwards only
     * hides and shows the same instance. The ones with no case in showFragment are only read by
     * hideOthers, which skips them while they are null.
     */
    private var mHomeNewFragment: HomeNewFragment? = null
    private var mLiveHomeFragment: LiveHomeFragment? = null
    private var mDuanJuFragment: DuanJuFragment? = null
    private var mXiaoShiPinFragment: XiaoShiPinFragment? = null
    private var mJuChangFragment: JuChangFragment? = null
    private var mMessageHomeFragment: MessageFragment? = null
    private var mBokHomeFragment: BokHomeFragment? = null
    private var mBaiDuMessageFragment: BaiDuMessageFragment? = null
    private var mMineNewFragment: MineNewFragment? = null
    private val lazyFragmentManager: FragmentManager by lazy { supportFragmentManager }
    /**
     * Live room data that jumpPage and initLocation pass on as JSON; it is set from outside
     * through the setter, and initLocation requires it to be non-null.
     */
    private var liveRoomInfoV3Bean: LiveRoomInfoV3Bean? = null

    fun getLiveRoomInfoV3Bean(): LiveRoomInfoV3Bean? {
        return liveRoomInfoV3Bean
    }

    fun setLiveRoomInfoV3Bean(liveRoomInfoV3Bean: LiveRoomInfoV3Bean?) {
        this.liveRoomInfoV3Bean = liveRoomInfoV3Bean
    }

    /**
     * Presenters are created on first use and get this activity as lifecycle owner in initData.
     */
    public val mLivePresent: LivePresent by lazy { LivePresent(this) }
    private val mUtilPresent: UtilContract.IUtilPresent by lazy { UtilPresent(this) }
    /**
     * Activity-scoped view model whose two LiveData streams drive the message badge set up in
     * initView.
     */
    private val mMessageViewModel: MainVM by lazy { ViewModelProvider(this).get(MainVM::class.java) }
    private val mPersonalPresent: PersonalContract.IPersonalPresent by lazy { PersonalPresent(PersonalViewCallback()) }

    private var mMessageReceiver: MessageReceiver? = null
    /**
     * Titles by tab position; index 2 stays empty because the centre tab shows only an icon, and
     * setTitle and queryAppPage overwrite the other four with cloud values.
     */
    private var titles = arrayListOf("首 页", "作 品", "", "书 目", "我 的")

    /**
     * Starts as a default ResultTabBean and is replaced when queryAppPage succeeds; an updateState
     * of 1 switches all tab rendering to the cloud titles and icon URLs.
     */
    var mServiceAppBean = ResultTabBean()

    /**
     * True after queryAppPage succeeded and false after it failed; nothing in this class reads it.
     */
    var searchTab = false

    /**
     * Last known coordinates as strings; they stay "0" until initLocation gets a fix and keep the
     * previous fix when a later lookup returns null.
     */
    var Longitude: String? = "0"
    var latitude: String? = "0";

    /**
     * Shared debounce clock for jumpPage types 1 and 2, so a call of either type within 2000 ms of
     * the last accepted one is dropped.
     */
    var lastClickTime: Long? = 0;

    private var PERMISSION_REQUEST_CAMERA_AUDIOREC = 1

    /**
     * Creates a new receiver on each call and registers it for the push library's action, with
     * priority 1000 so it ranks ahead of lower-priority receivers when the broadcast is ordered.
     */
    private fun register() {
        mMessageReceiver = MessageReceiver()
        val filter = IntentFilter()
        filter.priority = 1000
        filter.addAction("com.anji.plus.ajpushlibrary.PushMessageReceiver")
        registerReceiver(mMessageReceiver, filter)
    }


    /**
     * Calls the default body from IBaseViewT explicitly; the qualified super selects that
     * supertype.
     */
    override fun onFinish() {
        super<IBaseViewT>.onFinish()
    }

    override fun getBackType(): Int {
        return BACKTYPE_NULL
    }

    /**
     * EventBus subscriber, delivered on the main thread, for any posted Bundle. Both keys are
     * checked independently, so one bundle can refresh the live list and also open the credits
     * page; a missing key reads as 0 and does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bundle: Bundle) {

        val refreshProduct = bundle.getInt("refreshProduct", 0)
        LogUtils.e("refreshProduct  $refreshProduct")
        if (refreshProduct != 0) {
            // Refreshes only when the fragment exists and reports itself shown, so a hidden or
            // never-created list is left alone.
            if (mLiveHomeFragment != null) {
                if (mLiveHomeFragment!!.isShow()) {
                    mLiveHomeFragment!!.refreshData()
                }
            }
        }

        val model = bundle.getInt("creditsBuy", 0)
        LogUtils.e("creditsBuy  $model")
        // Opens the credits purchase page in the web view and passes the current user id and token
        // so the page can act as that user; it reads userInfo directly, so user info has to be
        // loaded by then.
        if (model > 0) {
            startActivity(Intent(this, X5WebViewActivity::class.java).apply {
                putExtra("title", "购课获学分活动")
                putExtra("weburl", IntelligenceEduUrlConstant.BASE_COURSE_REWARD_H5)
                putExtra("activity", true)
                putExtra("userId", UserInfoManager.getIns().userInfo.userId)
                putExtra("token", UserInfoManager.getIns().token)
            })
        }
    }

    /**
     * Badge TextView inside tab 3's custom view. It is lateinit and first set in setupTabIcons, so
     * the observers below and onResume must not touch it before that runs.
     */
    private lateinit var mTvNumDot: TextView

    /**
     * The order matters here: initNav sizes the status-bar spacer, setTitle loads cached titles
     * before the tabs are created with them, and setupTabIcons runs after all five addTab calls
     * because it replaces each tab's view by index and binds mTvNumDot.
     */
    override fun initView(savedInstanceState: Bundle?) {
        var time = System.currentTimeMillis()


        Log.d(TAG, "initView: time:" + time)
        initNav()

        setTitle()

        // Tabs are added in position order; the icon given here is replaced by the custom views
        // from setupTabIcons.
        mTabLayout.addTab(
            mTabLayout.newTab().setText(titles.get(0))
                .setIcon(R.mipmap.icon_home_new)
        )

        mTabLayout.addTab(
            mTabLayout.newTab().setText(titles.get(1))
                .setIcon(R.mipmap.icon_video_new)
        )

        // Centre tab at position 2, which has an icon and no text.
        mTabLayout.addTab(
            mTabLayout.newTab()
                .setIcon(R.mipmap.icon_main_select_live)
        )

        mTabLayout.addTab(
            mTabLayout.newTab().setText(titles.get(3))
                .setIcon(R.mipmap.icon_book_new)
        )

        mTabLayout.addTab(
            mTabLayout.newTab().setText(titles.get(4))
                .setIcon(R.mipmap.icon_mine_new)
        )

        setupTabIcons()
        // mCurrentTabIndex is still 0 here, so the first fragment shown is HomeNewFragment.
        showFragment()

        var macAddress = DeviceUtil.getMac(IntellApplication.getApp())
        LogUtils.e("设备mac地址" + macAddress)

        CheckUpdate.getInstance().checkUpdate(this@MainActivity, false)
        // The receiver here is the checkNotice property, a CheckNotice instance, not this class's
        // private checkNotice() function, so the delayed CheckNoticeRunnable is not posted from here.
        checkNotice.checkNotice(this@MainActivity)
        CheckInvitation().checkInvitation(this@MainActivity)

        Log.d(TAG, "initView: time:" + (System.currentTimeMillis() - time))

        // Resets both cached medal lists to empty strings each time this screen is created.
        SpUtil.getIns().putContent("medalList_General", "")
        SpUtil.getIns().putContent("medalList_Up", "");

        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // between the two.
        EventBus.getDefault().register(this)

        // Both queries are asynchronous; their callbacks later replace mServiceAppBean and
        // mUiConfig and redraw what depends on them.
        queryAppPage()
        queryUiConfig()
        getOaid()

        // Badge from the home statistics total: hidden when the total is 0 or less, otherwise
        // shown with the formatted count. A formatted string longer than two characters gets the
        // smaller size 9 so it fits the dot.
        mMessageViewModel.R_HOME_STATISTICS.observe(this, Observer<MessageHomeBean> { bean ->

            if (bean.totalCount > 0) {
                mTvNumDot.visibility = View.VISIBLE
                val countStr: String = TextUtilsHelper.getDotNumStr(bean.totalCount)
                mTvNumDot.setText(countStr)
                if (countStr.length > 2) {
                    mTvNumDot.setTextSize(9f)
                } else {
                    mTvNumDot.setTextSize(11f)
                }

            } else {
                mTvNumDot.visibility = View.GONE
            }
        })

        // Second source for the same badge: code -1, and any code other than 200, leave the badge
        // as it is, while 200 replaces it with the sum of the unread counts.
        mMessageViewModel.r_UnReadArray.observe(this) { responseBean: ResponseBean<Any>?
            ->
            if (responseBean!!.code == -1) {
            } else if (responseBean.code == 200) {
                // The payload must hold at least eight numbers; entries 0 to 7 are summed and any
                // further ones are ignored. For example, [1, 0, 2, 0, 0, 0, 0, 0] gives 3, so the
                // badge shows the formatted 3, at size 11 if that string has at most two
                // characters.
                val data: List<Number> = responseBean.data as ArrayList<Number>
                val totalCount: Int =
                    data.get(0).toInt() + data.get(1).toInt() + data.get(2)
                        .toInt() + data.get(3).toInt() + data.get(4)
                        .toInt() + data.get(5).toInt() + data.get(6)
                        .toInt() + data.get(7).toInt()

                if (totalCount > 0) {
                    mTvNumDot.visibility = View.VISIBLE

                    val countStr: String = TextUtilsHelper.getDotNumStr(totalCount)
                    mTvNumDot.setText(countStr)
                    if (countStr.length > 2) {
                        mTvNumDot.setTextSize(9f)
                    } else {
                        mTvNumDot.setTextSize(11f)
                    }
                } else {
                    mTvNumDot.visibility = View.GONE
                }
            }
        }

        register()
    }

    /**
     * Restores the titles saved by the last queryAppPage result that had a mineTab; when nothing
     * is cached, the hard-coded titles stay. Index 2 is reset to empty so the centre tab keeps no
     * text.
     */
    fun setTitle() {
        var cloudData = SpUtil.getIns().getContent("sp_ResultTabBean")
        LogUtils.e("整体的结果" + cloudData)
        if (TextUtils.isEmpty(cloudData)) {

        } else {
            var gson = Gson()
            val serviceAppBean = gson.fromJson(cloudData, ResultTabBean::class.java)

            // The null check covers a cached string that Gson parses to null.
            if (serviceAppBean != null) {
                titles.set(0, serviceAppBean.homePageTab.titleStr)
                titles.set(1, serviceAppBean.videosTab.titleStr)
                titles.set(2, "")
                titles.set(3, serviceAppBean.booksTab.titleStr)
                titles.set(4, serviceAppBean.mineTab.titleStr)
            }
        }
    }

    /**
     * Asks the util presenter for version data and hands a successful DownloadBean to
     * DownLoaderNewManager, with this activity as context; a failure is ignored.
     */
    private fun checkAppVersion() {

        mUtilPresent.getVersionInfo(object : IBaseViewT<DownloadBean> {

            override fun onFinish() {
                super<IBaseViewT>.onFinish()
            }

            override fun onsucess(downloadBean: DownloadBean) {
                DownLoaderNewManager.checkUpdate(downloadBean, this@MainActivity)
            }

            override fun onfailed(msg: String) {
            }

        })
    }

    /**
     * Page id "1", the same id that updBuryPoint reports for tab 0.
     */
    override fun getPageId(): String? {
        return "1"
    }

    /**
     * Tab 2 never becomes the current tab: a user who is not logged in is sent to LoginActivity,
     * and a logged-in one goes through showSelectLiveDialog, so mCurrentTabIndex and the shown
     * fragment stay unchanged. Any other tab is shown, restyled and reported to the tracking
     * helper, in that order.
     */
    override fun initListener() {
        mTabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<Tab> {
            override fun onTabSelected(tab: Tab) {
                if (tab.position == 2) {
                    if (!UserInfoManager.getIns().isLogin) {
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                        return
                    }
                }

                if (tab.position == 2) {
                    showSelectLiveDialog()

                } else {
                    // Must be set before showFragment and setCustomeView, because both read it.
                    mCurrentTabIndex = tab.position
                    showFragment()
                    setCustomeView()
                    updBuryPoint(mCurrentTabIndex)
                }


            }

            override fun onTabUnselected(tab: Tab) {

            }

            // Reselecting does nothing except on tab 2, where the same login check and publishing
            // flow run again, so repeated taps on the centre tab reopen the flow.
            override fun onTabReselected(tab: Tab) {
                if (tab.position == 2) {
                    if (!UserInfoManager.getIns().isLogin) {
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                        return
                    }
                }

                if (tab.position == 2) {
                    showSelectLiveDialog()
                }

            }
        })
    }

    /**
     * Shows no dialog; it runs the permission request with type 99, and a full grant opens
     * ReleaseVideoActivity.
     */
    private fun showSelectLiveDialog() {
        checkPublishPermission(99)
    }

    /**
     * Shows the loading indicator and asks the live presenter for the user's live data;
     * LiveCallback receives this activity and the type.
     */
    private fun myLive(type: Int) {
        showLoading(true, true)
        mLivePresent.getSelUserLive(LiveCallback(this,type))
    }


    /**
     * Builds one transaction per call: hideOthers hides every cached fragment, the target fragment
     * is created and added to the container on first use, and then it is shown, so only that
     * fragment ends up visible. Synchronized on the activity, so two calls cannot interleave their
     * setup. An index with no case, such as 2, commits an empty transaction and leaves the current
     * fragment visible.
     */
    @Synchronized
    fun showFragment() {
        LogUtils.e("showFragment mCurrentTabIndex:$mCurrentTabIndex")
        val beginTransaction = lazyFragmentManager.beginTransaction()

        when (mCurrentTabIndex) {
            0 -> {
                hideOthers(beginTransaction)
                if (mHomeNewFragment == null) {
                    mHomeNewFragment = HomeNewFragment()
                    if (!supportFragmentManager.fragments.contains(mHomeNewFragment)) {
                        beginTransaction.add(R.id.ll_fragment_container, mHomeNewFragment!!)
                    }
                }
                beginTransaction.show(mHomeNewFragment!!)
            }

            1 -> {
                hideOthers(beginTransaction)
                if (mLiveHomeFragment == null) {
                    mLiveHomeFragment = LiveHomeFragment()
                    if (!supportFragmentManager.fragments.contains(mLiveHomeFragment)) {
                        beginTransaction.add(R.id.ll_fragment_container, mLiveHomeFragment!!)
                    }
                }
                beginTransaction.show(mLiveHomeFragment!!)
            }
            3 -> {

                hideOthers(beginTransaction)
                if (SpUtil.getIns().getBoolContent("SP_USE_TEST_URL_KEY", false)) {
                    if (mDuanJuFragment == null) {
                        mDuanJuFragment = DuanJuFragment()
                        if (!supportFragmentManager.fragments.contains(mDuanJuFragment)) {
                            beginTransaction.add(R.id.ll_fragment_container, mDuanJuFragment!!)
                        }
                    }
                    beginTransaction.show(mDuanJuFragment!!)
                } else {
                    if (mDuanJuFragment == null) {
                        mDuanJuFragment = DuanJuFragment()
                        if (!supportFragmentManager.fragments.contains(mDuanJuFragment)) {
                            beginTransaction.add(R.id.ll_fragment_container, mDuanJuFragment!!)
                        }
                    }
                    beginTransaction.show(mDuanJuFragment!!)
                }

            }
            4 -> {
                hideOthers(beginTransaction)
                if (mMineNewFragment == null) {
                    mMineNewFragment = MineNewFragment()
                    if (!supportFragmentManager.fragments.contains(mMineNewFragment)) {
                        beginTransaction.add(R.id.ll_fragment_container, mMineNewFragment!!)
                    }
                }
                beginTransaction.show(mMineNewFragment!!)
            }

        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, where commit would throw; such a change may be lost if the activity is later
        // restored.
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides every fragment that exists, including the one about to be shown; the show call later
     * in the same transaction makes that one visible again.
     */
    private fun hideOthers(beginTransaction: FragmentTransaction) {
        mHomeNewFragment?.let { beginTransaction.hide(it) }
        mLiveHomeFragment?.let { beginTransaction.hide(it) }
        mBokHomeFragment?.let { beginTransaction.hide(it) }
        mBaiDuMessageFragment?.let { beginTransaction.hide(it) }
        mMineNewFragment?.let { beginTransaction.hide(it) }
        mMessageHomeFragment?.let { beginTransaction.hide(it) }
        mJuChangFragment?.let { beginTransaction.hide(it) }
        mXiaoShiPinFragment?.let { beginTransaction.hide(it) }
        mDuanJuFragment?.let { beginTransaction.hide(it) }
    }

    /**
     * Ties the presenters to this activity's lifecycle. During the new-year period it swaps the
     * shared icon arrays; otherwise it hides the festive tab background.
     */
    override fun initData() {

        mLivePresent.setLifeCycleOwner(this)
        mPersonalPresent.setLifeCycleOwner(this)
        mUtilPresent.setLifeCycleOwner(this)


        val judgeIsNewYear = TextUtilsHelper.judgeIsNewYear()
        if (judgeIsNewYear) {
            dealOxYearConfigure()
        } else {
            mImgTabNewTearBg.setVisibility(View.INVISIBLE)
        }

    }

    /**
     * Writes into the companion arrays, so the change applies to every later tab render for the
     * life of the process. Only positions 0 to 3 change, position 4 keeps its normal icons, and
     * each tab uses the same image for its selected and unselected states.
     */
    private fun dealOxYearConfigure() {
        tabIcons[0] = R.mipmap.icon_new_year_1
        tabIcons[1] = R.mipmap.icon_new_year_2
        tabIcons[2] = R.mipmap.icon_new_year_3
        tabIcons[3] = R.mipmap.icon_new_year_4
        tabIconsUnselected[0] = R.mipmap.icon_new_year_1
        tabIconsUnselected[1] = R.mipmap.icon_new_year_2
        tabIconsUnselected[2] = R.mipmap.icon_new_year_3
        tabIconsUnselected[3] = R.mipmap.icon_new_year_4
    }

    /**
     * Lets content draw under a transparent status bar and sizes mTvHolder to the status-bar
     * height, so the layout below starts where the bar ends. Before Lollipop the bar is only made
     * translucent.
     */
    private fun initNav() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setFitSystemWindow(false)
        // Runs after the block above and replaces the whole system UI flag set with light status
        // bar plus layout fullscreen, so the LAYOUT_STABLE flag set above is dropped.
        setAndroidNativeLightStatusBar(this, true)
        mTvHolder.height = (ScreenHelper.getStatusBarHeight(this))
        mTvHolder.visibility = View.VISIBLE
    }


    /**
     * Maps a tab index to a tracking page id equal to the index plus one, as a string; index 4 has
     * no case, so selecting it keeps the previous page id.
     */
    private fun updBuryPoint(tabIndex: Int) {
        when (tabIndex) {
            0 -> BuryingPointHelper.updPageId(this, "1")
            1 -> BuryingPointHelper.updPageId(this, "2")
            2 -> BuryingPointHelper.updPageId(this, "3")
            3 -> BuryingPointHelper.updPageId(this, "4")
        }
    }

    /**
     * Gives each tab a custom view: tab 2 uses the separate live layout, and tab 3's view supplies
     * the badge TextView. Every getTabAt result is forced non-null, so all five tabs must already
     * be added.
     */
    private fun setupTabIcons() {
        mTabLayout.getTabAt(0)!!.customView = getTabView(0)
        mTabLayout.getTabAt(1)!!.setCustomView(getTabView(1))
        // Double-tap detector on tab 1, active only while the live list is the current tab. Two
        // presses less than 400 ms apart reset tapTime to 0; otherwise the press time is stored.
        // For example, presses at 1000 and 1300 ms are 300 apart, so tapTime becomes 0 and a third
        // press starts a new pair. Returning false leaves the touch to the TabLayout's normal
        // selection.
        mTabLayout.getTabAt(1)!!.getCustomView()!!.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (mLiveHomeFragment != null && mCurrentTabIndex == 1) {
                    Log.d(
                        TAG,
                        "setupTabIcons: " + (System.currentTimeMillis() - tapTime)
                    )
                    if (System.currentTimeMillis() - tapTime < 400) {
                        tapTime = 0
                    } else {
                        tapTime = System.currentTimeMillis()
                    }
                }
            }
            false
        })
        mTabLayout.getTabAt(2)!!.customView = getLiveTabView(2)
        mTabLayout.getTabAt(3)!!.customView = getTabView(3)

        val customView = mTabLayout.getTabAt(3)!!.customView
        mTvNumDot = customView!!.findViewById<View>(R.id.tv_num) as TextView

        mTabLayout.getTabAt(4)!!.customView = getTabView(4)
    }

    private var tapTime: Long = 0

    /**
     * Redraws the title and icon of every tab to match mCurrentTabIndex and does nothing when that
     * index is 2. The tab views must already exist from setupTabIcons.
     */
    private fun setCustomeView() {

        if (mCurrentTabIndex == 2) {

        } else {
            for (i in 0 until 5) {
                var customView = mTabLayout.getTabAt(i)!!.customView
                val tv_title: TextView = customView!!.findViewById(com.micknow.edu.R.id.tv_title)
                val img_icon: ImageView = customView.findViewById(R.id.img_icon)


                tv_title.setText(titles[i])


                if (i == mCurrentTabIndex) {

                    // With cloud icons enabled, Glide loads the URL and the local selected icon
                    // shows as placeholder until the image arrives.
                    if (mServiceAppBean.updateState == 1) {
                        Glide.with(this).load(getSelectTabIconFormCloud(i))
                            .placeholder(tabIcons[i])
                            .fitCenter()
                            .into(img_icon)
                        LogUtils.e("选中状态下-》${getSelectTabIconFormCloud(i)}")
                    } else {
                        img_icon.setImageResource(tabIcons[i])
                    }

                    tv_title.setTextColor(resources.getColor(R.color.common_color_theme_blue))

                    // The new-year red replaces the theme colour set just before.
                    if (TextUtilsHelper.judgeIsNewYear()) {
                        tv_title.setTextColor(Color.parseColor("#FF001D"))
                    }
                } else {
                    tv_title.setTextColor(resources.getColor(R.color.common_color_hometab_unselect))
                    if (mServiceAppBean.updateState == 1) {
                        Glide.with(this).load(getTabIconFormCloud(i))
                            .placeholder(tabIconsUnselected[i])
                            .fitCenter()
                            .into(img_icon)
                        LogUtils.e("未选中状态下-》${getTabIconFormCloud(i)}")
                    } else {
                        img_icon.setImageResource(tabIconsUnselected[i])
                    }


                }

            }
        }

    }

    /**
     * Forwards only request code 1282, and only when LiveHomeFragment exists; the fragment
     * receives the result through this call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1282) {
            if (mLiveHomeFragment != null) {
                mLiveHomeFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Runs on every return to the screen. A logged-in user gets a user-info refresh, a
     * token-duration report and a watch-video query; for a user who is not logged in and has no
     * visible badge, all messages in the view model are deleted.
     */
    override fun onResume() {
        Log.d("MaiActivity", "onResume: before")
        super.onResume()
        Log.d("MaiActivity", "onResume: after")
        if (UserInfoManager.getIns().isLogin) {
            freshUserInfo()
            addTokenDuration()
            searchWatchVideo()
        } else {
            if (mTvNumDot.getVisibility() != View.VISIBLE) {
                mMessageViewModel.deleteAllMsg()
            }
        }
    }


    /**
     * Internal, so other classes in the module can start the query; SearchWatchVideoCallback
     * receives this activity.
     */
    internal fun searchWatchVideo() {
        LogUtils.e("开始查询数据")
        mLivePresent.getWatchVideo(SearchWatchVideoCallback(this))
    }

    private fun freshUserInfo() {
        mPersonalPresent.getUserInfoV5()
    }

    /**
     * The result arrives as an untyped object, so it is turned into JSON and parsed back into a
     * ResultTabBean. The raw JSON is cached for setTitle only when mineTab is present, and titles
     * and tab views are refreshed only when updateState is 1.
     */
    private fun queryAppPage() {
        mPersonalPresent.queryAppPage("1", object : IBaseViewT<Any> {
            override fun onFinish() {
                super<IBaseViewT>.onFinish()
            }

            override fun onsucess(obj: Any) {

                searchTab = true
                val gson = Gson()
                mServiceAppBean = gson.fromJson(gson.toJson(obj), ResultTabBean::class.java)

                if (mServiceAppBean.mineTab != null) {
                    SpUtil.getIns().putContent(
                        "sp_ResultTabBean", gson.toJson(obj)
                    )

                }
                if (mServiceAppBean.updateState == 1) {
                    titles.set(0, mServiceAppBean.homePageTab.titleStr)
                    titles.set(1, mServiceAppBean.videosTab.titleStr)
                    titles.set(2, "")
                    titles.set(3, mServiceAppBean.booksTab.titleStr)
                    titles.set(4, mServiceAppBean.mineTab.titleStr)

                    setCustomeView()

                }


            }

            override fun onfailed(msg: String) {
                searchTab = false
            }

        })
    }

    /**
     * Stores the UI configuration in the shared companion field, then tells the home and mine
     * fragments, if already created, to update their floating buttons. A failure is only logged
     * and the previous config stays.
     */
    private fun queryUiConfig() {
        mPersonalPresent.queryUiConfig(object : IBaseViewT<Any> {
            override fun onFinish() {
                super<IBaseViewT>.onFinish()
            }

            override fun onsucess(obj: Any) {
                val gson = Gson()

                mUiConfig = gson.fromJson(gson.toJson(obj), UiConfig::class.java)
                LogUtils.e("查询Uiconfig成功" + mUiConfig.toString())
                if (mHomeNewFragment != null) {
                    mHomeNewFragment!!.showFloatBtn()
                }
                if (mMineNewFragment != null) {
                    mMineNewFragment!!.showFloatBtn()
                }


            }

            override fun onfailed(msg: String) {
                LogUtils.e("查询Uiconfig失败")
            }

        })
    }


    /**
     * Inflates one tab view without a parent, so the TabLayout supplies its layout params. When
     * updateState is 1 it uses the cloud title and unselected icon; the current tab is then
     * restyled with its selected icon and colour, and with the new-year red when that applies.
     */
    private fun getTabView(position: Int): View {
        LogUtils.e("getTabView  " + position)

        val view: View =
            LayoutInflater.from(this).inflate(R.layout.layout_tab_item, null)
        val tv_title = view.findViewById<TextView>(com.micknow.edu.R.id.tv_title)
        val img_icon = view.findViewById<ImageView>(R.id.img_icon)


        if (mServiceAppBean.updateState == 1) {
            tv_title.text = getTabTitleFormCloud(position)

            Glide.with(this).load(getTabIconFormCloud(position))
                .placeholder(tabIconsUnselected[position])
                .fitCenter()
                .into(img_icon)
            LogUtils.e(getTabTitleFormCloud(position).toString() + "  " + getTabIconFormCloud(position))
        } else {
            tv_title.text = titles[position]
            img_icon.setImageResource(tabIconsUnselected[position])
        }


        if (position == mCurrentTabIndex) {
            tv_title.setTextColor(resources.getColor(R.color.common_color_btn_login))
            if (mServiceAppBean.updateState == 1) {
                Glide.with(this).load(getSelectTabIconFormCloud(position))
                    .placeholder(tabIcons[position])
                    .fitCenter()
                    .into(img_icon)
            } else {
                img_icon.setImageResource(tabIcons[position])
            }

            if (TextUtilsHelper.judgeIsNewYear()) {
                tv_title.setTextColor(Color.parseColor("#FF001D"))
            }
        }

        return view
    }

    /**
     * Falls back to the local title when the cloud title is empty; for example, an empty booksTab
     * title at position 3 gives titles[3]. Positions outside 0 to 4 return a single space.
     */
    private fun getTabTitleFormCloud(position: Int): String {
        when (position) {
            0 -> return if (mServiceAppBean!!.homePageTab.titleStr.isEmpty()) {
                titles[position]
            } else {
                mServiceAppBean!!.homePageTab.titleStr
            }
            1 -> return if (mServiceAppBean!!.videosTab.titleStr.isEmpty()) {
                titles[position]
            } else {
                mServiceAppBean!!.videosTab.titleStr
            }
            2 -> return if (mServiceAppBean!!.liveTab.titleStr.isEmpty()) {
                titles[position]
            } else {
                mServiceAppBean!!.liveTab.titleStr
            }
            3 -> return if (mServiceAppBean!!.booksTab.titleStr.isEmpty()) {
                titles[position]
            } else {
                mServiceAppBean!!.booksTab.titleStr
            }
            4 -> return if (mServiceAppBean!!.mineTab.titleStr.isEmpty()) {
                titles[position]
            } else {
                mServiceAppBean!!.mineTab.titleStr
            }

        }
        return " "
    }

    /**
     * Cloud URLs of the unselected icons by position, while the next function returns the selected
     * ones; an unknown position gives a single space.
     */
    private fun getTabIconFormCloud(position: Int): String {
        when (position) {
            0 -> return mServiceAppBean!!.homePageTab.iconUrl
            1 -> return mServiceAppBean!!.videosTab.iconUrl
            2 -> return mServiceAppBean!!.liveTab.iconUrl
            3 -> return mServiceAppBean!!.booksTab.iconUrl
            4 -> return mServiceAppBean!!.mineTab.iconUrl
        }
        return " "
    }

    private fun getSelectTabIconFormCloud(position: Int): String {
        when (position) {
            0 -> return mServiceAppBean!!.homePageTab.iconSUrl
            1 -> return mServiceAppBean!!.videosTab.iconSUrl
            2 -> return mServiceAppBean!!.liveTab.iconSUrl
            3 -> return mServiceAppBean!!.booksTab.iconSUrl
            4 -> return mServiceAppBean!!.mineTab.iconSUrl
        }
        return " "
    }


    /**
     * Unlike the title lookup above, this has no fallback, and position 2 has no case, so it
     * returns a single space.
     */
    private fun getSelectTabTitleFormCloud(position: Int): String {
        when (position) {
            0 -> return mServiceAppBean!!.homePageTab.titleStr
            1 -> return mServiceAppBean!!.videosTab.titleStr
            3 -> return mServiceAppBean!!.booksTab.titleStr
            4 -> return mServiceAppBean!!.mineTab.titleStr
        }
        return " "
    }

    /**
     * Builds the centre tab's view from its own layout, always with the local empty title and the
     * local icon and never with cloud values.
     */
    private fun getLiveTabView(position: Int): View {
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.layout_tab_live_item, null)
        val tv_title = view.findViewById<TextView>(com.micknow.edu.R.id.tv_title)
        val img_icon = view.findViewById<ImageView>(R.id.img_icon)

        tv_title.text = titles[position]
        img_icon.setImageResource(tabIconsUnselected[position])

        return view
    }

    override fun getTextDarkAble(): Boolean {
        return true
    }

    override fun getTitleBarColor(): Int {
        return R.color.common_color_white
    }

    /**
     * The no-argument initView from BaseActivity stays empty; setup happens in the overload that
     * takes the saved state.
     */
    protected override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * backToDesk handles every back press; other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (backToDesk(keyCode)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // A second back press within 2 seconds sends the app to the home screen
    private fun backToDesk(keyCode: Int): Boolean {
        // Example: with calExit at 0, a press at 10000 ms records 10000 and shows the toast; a
        // press at 11500 ms is 1500 later, so the analytics agent is told the process is ending
        // and the home screen is launched. The activity is not finished, and true is returned
        // either way, so the default back behaviour never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - calExit > 2000) {
                calExit = System.currentTimeMillis()
                ToastHelper.toastMultiShortCenter("再按一次退出应用")
            } else {
                MobclickAgent.onKillProcess(this@MainActivity)
                val intent = Intent(Intent.ACTION_MAIN)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
            }
            return true
        }
        return false
    }


    /**
     * Reports the token duration only when a token is present; an empty or missing token skips the
     * call.
     */
    private fun addTokenDuration() {
        if (!TextUtils.isEmpty(UserInfoManager.getIns().token)) {
            val token = UserInfoManager.getIns().token
            mPersonalPresent.addTokenDuration(token, AddTokenDurationCallback())
        }
    }

    /**
     * Requests camera, microphone, phone state, fine location and external-storage management
     * together. If any of them is missing, an explanatory toast comes first; the request runs
     * either way, and only a full grant reaches jumpPage. A permanent denial opens the system
     * permission page for the denied permissions.
     */
    @SuppressLint("CheckResult")
    fun checkPublishPermission(type: Int) {
        val permissionGroup = ArrayList<String>()
        permissionGroup.add(Manifest.permission.CAMERA)
        permissionGroup.add(Manifest.permission.RECORD_AUDIO)
        permissionGroup.add(Manifest.permission.READ_PHONE_STATE)
        permissionGroup.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissionGroup.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        if (!XXPermissions.isGranted(this, permissionGroup)) {
            ToastHelper.toastMultiShortTop("创建视频权限使用说明:判断是否是本机机主，用于了解发布位置，用于拍照与拍摄视领，选择手机内照片与视频，录取声音内容但不拍摄视频等场景")
        }

        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.RECORD_AUDIO)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    LogUtils.e("onGranted")

                    if (all) {
                        jumpPage(type)
                    } else {
                        toast("部分权限未授予")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    LogUtils.e("onDenied")
                    if (never) {
                        toast("被永久拒绝授权，请手动授予相关权限")
                        XXPermissions.startPermissionActivity(this@MainActivity, permissions)
                    } else {
                        toast("获取相关权限失败")
                    }
                }
            })

    }

    /**
     * Routes by type: 0 and 2 open live-module screens through ARouter paths with the live room as
     * JSON, 1 opens the anchor screen through initLocation, and 99 opens ReleaseVideoActivity. Any
     * other type does nothing.
     */
    fun jumpPage(type: Int) {
        when (type) {
            0 -> {
                ARouter.getInstance()
                    .build("/livemodule/MyLiveRoomActivity")
                    .withString("LiveRoomInfoV3Bean", Gson().toJson(liveRoomInfoV3Bean))
                    .navigation()
            }
            1 -> {
                val nowTime = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first call always passes; a second call within
                // 2000 ms returns early and does not update the time.
                if (nowTime - lastClickTime!! <= 2000) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                initLocation()
            }
            2 -> {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastClickTime!! <= 2000) {
                    return
                }
                lastClickTime = System.currentTimeMillis()

                ARouter.getInstance()
                    .build("/livemodule/LiveAppointmentActivity")
                    .withString("LiveRoomInfoV3Bean", Gson().toJson(liveRoomInfoV3Bean))
                    .navigation()
            }
            99 -> {
                startActivity(Intent(this@MainActivity, ReleaseVideoActivity::class.java))
            }
        }
    }

    /**
     * Takes the current location if one is available and starts the anchor screen either way. The
     * address extra puts longitude first: latitude 31.2 and longitude 121.5 give "121.5,31.2".
     * liveRoomInfoV3Bean must be set, or the forced non-null access throws.
     */
    private fun initLocation() {
        var mLocation: Location? = LocationUtils.getInstance(this).showLocation()

        if (mLocation != null) {
            latitude = mLocation.getLatitude().toString()
            Longitude = mLocation.getLongitude().toString()
            val dizhi = "纬度：" + mLocation.getLatitude()
                .toString() + "经度：" + mLocation.getLongitude()
            LogUtils.e("FLY.LocationUtils  $dizhi")
        }
        startActivity(Intent(this, AnchorV3Activity::class.java).also {
            it.putExtra("LiveRoomInfoV3Bean", Gson().toJson(liveRoomInfoV3Bean!!))

            it.putExtra("address", Longitude + "," + latitude)
        })
    }

    @Throws(IOException::class)
    private fun getAddress(latitude: String, longitude: String) {
        val geocoder = Geocoder(this@MainActivity)
        val addresses = geocoder.getFromLocation(
            latitude.toDouble(),
            longitude.toDouble(),
            5
        )
        if (addresses != null && addresses.size > 0) {
            LogUtils.e(
                Gson().toJson(addresses).toString() + "  " + addresses!![0].getAddressLine(0)
            )
        }
    }

    /**
     * Queries the version service through AppSpConfig, with a CheckVersionCallback bound to this
     * activity.
     */
    private fun checkVersion() {
        AppSpConfig.getInstance().getVersion(CheckVersionCallback(this))
    }

    /**
     * CheckNotice instance used by initView; the function of the same name posts
     * CheckNoticeRunnable after 2000 ms on a Handler bound to the calling thread's looper.
     */
    private var checkNotice = CheckNotice()
    private fun checkNotice() {
        Handler().postDelayed(CheckNoticeRunnable(this),2000)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Returns at once when an identifier is already cached under sp_oaid. Otherwise it initialises
     * the identifier SDK with this activity as listener; an Error thrown during init is caught and
     * leaves ret at 0, which falls to the unknown-code branch.
     */
    fun getOaid() {
        if (!TextUtils.isEmpty(SpUtil.getIns().getContent("sp_oaid"))) {
            return;
        }
        var ret = 0;

        try {
            ret = MdidSdkHelper.InitSdk(this, true, true, true, true, this);
        } catch (e: Error) {
            e.printStackTrace();
        } finally {
            var diff = DemoHelper.endTimeMillis - DemoHelper.startTimeMillis
            Log.d("DemoHelper", "Time Consume:" + diff);
        }

        // For the codes logged as errors or as unsupported, onSupport gets a newly made
        // IdSupplierImpl. For the asynchronous code nothing more happens here, and any result
        // comes through the listener passed to InitSdk.
        val idSupplier = IdSupplierImpl();
        if (ret == 1008614) {
            Log.i("DemoHelper", "result delay (async)");
            return;
        } else if (ret == 1008615) {
            Log.w("DemoHelper", "sdk call error");
            onSupport(idSupplier);
            return;
        } else if (ret == 1008612) {
            Log.w("DemoHelper", "device not supported");
            onSupport(idSupplier);
            return;
        } else if (ret == 1008613) {
            Log.w("DemoHelper", "failed to load config file");
            onSupport(idSupplier);
            return;
        } else if (ret == 1008611) {
            Log.w("DemoHelper", "manufacturer not supported");
            onSupport(idSupplier);
            return;
        } else if (ret == 1008616) {
            Log.w("DemoHelper", "cert not init or check not pass");
            onSupport(idSupplier);
            return;
        } else if (ret == 1008610) {
            Log.i("DemoHelper", "result ok (sync)");
            return;
        } else {
            Log.w("DemoHelper", "getDeviceIds: unknown code: $ret");
        }
    }

    /**
     * Listener for the identifier SDK, also called directly by getOaid. A null supplier is
     * ignored. The elapsed time is divided by 1000000 for the millisecond log line together with
     * the three ids, and only a non-empty OAID is cached, which makes later getOaid calls return
     * early.
     */
    override fun onSupport(supplier: IdSupplier?) {
        if (null == supplier) {
            Log.w("DemoHelper", "onSupport: supplier is null")
            return;
        }
        DemoHelper.endTimeMillis = System.nanoTime();

        val isSupported = supplier.isSupported
        val isLimited = supplier.isLimited
        val oaid: String = supplier.oaid
        val vaid: String = supplier.vaid
        val aaid: String = supplier.aaid
        val timeConsume = (DemoHelper.endTimeMillis - DemoHelper.startTimeMillis) / 1000000f
        val ids = """
                    support: ${if (isSupported) "true" else "false"}
                    limit: ${if (isLimited) "true" else "false"}
                    OAID: $oaid
                    VAID: $vaid
                    AAID: $aaid
                    Time Consume: ${timeConsume}ms
                    
                    """.trimIndent()

        if (!TextUtils.isEmpty(oaid)) {
            SpUtil.getIns().putContent("sp_oaid", oaid)
        }
        Log.d("DemoHelper", "onSupport: ids: \n" + ids)
    }

    /**
     * The activity's own IBaseViewT<DownloadBean> callbacks; both are empty.
     */
    override fun onsucess(downloadBean: DownloadBean) {
    }

    override fun onfailed(msg: String) {
    }

    /**
     * Inner receiver, so it can reach the activity. For the push action it reads the serialized
     * NotificationMessageModel from the extras and builds a text of the content plus any extras.
     * Any exception, such as missing extras or a model of another type, is caught and logged.
     */
    inner class MessageReceiver : BroadcastReceiver() {
         override fun onReceive(context: Context?, intent: Intent?) {
            try {
                LogUtils.e("intent!!.action:" + intent!!.action)

                if ("com.anji.plus.ajpushlibrary.PushMessageReceiver" == intent.action) {
                    val bundle = intent.extras
                    val notificationMessageModel: NotificationMessageModel =
                        bundle!!.getSerializable("notificationMessage") as (NotificationMessageModel)
                    LogUtils.e("notificationMessageModel-->" + Gson().toJson(notificationMessageModel))

                    val title: String? = notificationMessageModel.title
                    val content: String? = notificationMessageModel.content
                    val extras: String? = notificationMessageModel.notificationExtras
                    val messageString = StringBuilder()
                    messageString.append(content + "\n")

                    if (!CommonUtil.isEmpty(extras)) {
                        messageString.append("extras:" + extras + "\n")
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("广播得到推送出错" + e.toString())
            }
        }


        /**
         * Reads the "sound" key from the extras JSON and plays sound 1 when its value is "hua",
         * otherwise sound 2. Malformed JSON or a missing key leaves sound empty, so sound 2 plays.
         */
        private fun soundPlay(extras: String) {
            var sound = ""
            try {
                val obj = JSONObject(extras)
                val it: Iterator<*> = obj.keys()
                while (it.hasNext()) {
                    val key = it.next() as String
                    if (key.equals("sound")) {
                        sound = obj[key].toString()
                    }
                }
            } catch (ignore: Exception) {
            }
            when (sound) {
                "hua" -> SoundUtils.play(1)
                else -> SoundUtils.play(2)
            }
        }

    }

    /**
     * mUiConfig and the icon arrays are static, so every MainActivity instance shares them and
     * they outlive it. tabIcons holds the selected icons and tabIconsUnselected the unselected
     * ones, both indexed by tab position; position 2 uses the same live icon in both.
     */
    companion object {
        var mUiConfig: UiConfig = UiConfig()
        private var TAG = "MainActivity"

        val tabIcons = intArrayOf(
            R.mipmap.icon_home_click_new,
            R.mipmap.icon_video_click_new,
            R.mipmap.icon_main_select_live,
            R.mipmap.icon_book_click_new,
            R.mipmap.icon_mine_click_new
        )
        val tabIconsUnselected = intArrayOf(
            R.mipmap.icon_home_new,
            R.mipmap.icon_video_new,
            R.mipmap.icon_main_select_live,
            R.mipmap.icon_book_new,
            R.mipmap.icon_mine_new
        )

        /**
         * Replaces the whole system UI flag set instead of adding to it. A dark value of true sets
         * the light-status-bar flag, which draws dark status icons, together with layout
         * fullscreen; false sets layout fullscreen plus stable.
         */
        private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
            val window: Window = activity.getWindow()
            val decorView: View = window.getDecorView()
            if (dark) {
                decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            } else {
                decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
            }
        }
    }


}
