/*
 * Builds the home screen as one multi-type list: five header slots (banner, function entries,
 * activity entries, series, anchors) and a title entry come first, and recommended videos are
 * appended after them. dealData creates the presenters and adds the header slots once; dealView
 * wires views, adapter and listeners, then fills the slots from local storage through getCacheData
 * and from the network through refreshDat. Every loader reads listBase by fixed index and casts,
 * so the slot order set in dealData must stay as it is. Taps reported by HomeNewAdapter are
 * dispatched by jumpLinkType to activities, in-app web pages, ARouter routes, a live-room lookup
 * or a reward ad. Header data is also written to local storage through mLivePresent, and the ad
 * switch from the page config is split into six stored flags.
 */
package com.priderex.intelligence_education.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.AdConfigBean
import com.priderex.common.bean.GuessEventInfo
import com.priderex.common.bean.HomePageItemBean
import com.priderex.common.bean.HomePageResult
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.bean.UiConfig
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.activity.AcitivityFetchAICListActivity
import com.priderex.intelligence_education.ui.activity.AnnouncementActivity
import com.priderex.intelligence_education.ui.activity.CreatorCenterActivity
import com.priderex.intelligence_education.ui.activity.IdentifyHistoryActivity
import com.priderex.intelligence_education.ui.activity.IdentifyHomeActivity
import com.priderex.intelligence_education.ui.activity.LoginActivity
import com.priderex.intelligence_education.ui.activity.MainActivity
import com.priderex.intelligence_education.ui.activity.MyOpenCourseActivity
import com.priderex.intelligence_education.ui.activity.MySubActivity
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity
import com.priderex.intelligence_education.ui.activity.ProductionCenterActivity
import com.priderex.intelligence_education.ui.activity.TaoBaoX5WebViewActivity
import com.priderex.intelligence_education.ui.activity.VideoPlayerActivity
import com.priderex.intelligence_education.ui.activity.WorldCupActivity
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity
import com.priderex.intelligence_education.ui.adapter.HomeNewAdapter
import com.priderex.intelligence_education.ui.views.BetterGesturesRecyclerView
import com.priderex.intelligence_education.ui.views.FloatingView
import com.priderex.intelligence_education.utils.DemoLog
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.Anchors2SeriesBean
import com.zalbenex.beans.CareChooseVideoListBean
import com.zalbenex.beans.HomeAnchorBeanWrapper
import com.zalbenex.beans.HomeBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.SeriesFirstItemBean
import com.zalbenex.beans.SingleVideoBean
import com.scwang.smartrefresh.header.PhoenixHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvoto.book.present.IBooksRecPresent
import com.solvoto.book.ui.activity.PlatformBuildActivity
import com.solvoto.school.activity.SchoolHomeV2Activity
import com.solvoto.user.activity.MyScoreActivity
import com.solvoto.user.activity.RedeemActivity
import com.solvoto.video.activity.GaoCourseDetailsActivity
import com.solvoto.video.activity.MyCoursesActivity
import com.solvoto.video.activity.MyOrdersActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself with HomeNewAdapter for every kind of tap the adapter reports, and with the
 * refresh layout for pull-to-refresh and load-more, so user actions on the list arrive as the
 * override methods below. The type argument is the presenter interface; dealData assigns a
 * PersonalPresent to basePresent.
 */
class HomeNewFragment : Base2BasePresentFragment<PersonalContract.IPersonalPresent>(), PersonalContract.IPersonalView, BaseQuickAdapter.OnItemClickListener,
    HomeNewAdapter.OnBannerListClickListner, OnRefreshListener, OnLoadMoreListener,
    HomeNewAdapter.OnChangeBatchClickListner, HomeNewAdapter.OnFunctionClickListner,
    HomeNewAdapter.OnRecClickListner, HomeNewAdapter.OnCommonClickListener,
    HomeNewAdapter.OnRecVideoClickListener, HomeNewAdapter.OnUpdateRecVideoClickListener,
    HomeNewAdapter.OnGameProductionListener {


    /**
     * Built in dealView from listBase; the code below changes listBase and then calls
     * notifyDataSetChanged on this adapter, which must already exist when any cache or network
     * callback arrives.
     */
    var mHomeAdapter: HomeNewAdapter? = null


    /**
     * Looked up on first access through mContentView, so it must not be touched before the content
     * view exists; the !! throws if mContentView is still null.
     */
    private val mImgCloseRedeem: ImageView by lazy {
        mContentView!!.findViewById(R.id.img_close_redeem)
    }
    /**
     * Same lazy lookup as mImgCloseRedeem, resolved on first access.
     */
    private val mTvRedeem: TextView by lazy {
        mContentView!!.findViewById(R.id.tv_redeem)
    }
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var mRcyMain: BetterGesturesRecyclerView? = null
    /**
     * The included redeem banner; its visibility is set by the close button, refreshMyScoreStatus
     * and renderScoreStatus, and a tap on it opens the redeem screen.
     */
    private var mInclude: View? = null
    private var mCtlRootRedeem: ConstraintLayout? = null
    /**
     * Floating entry whose icon, visibility and target link come from
     * MainActivity.mUiConfig.top_of_app[0].
     */
    private var rlRootSearch: FloatingView? = null
    private var img_close_float: ImageView? = null
    private var img_float_bg: ImageView? = null
    /**
     * Second presenter, created in dealData with the host Activity; it serves series, anchors,
     * videos and live rooms, and every insert call in this fragment goes through it.
     */
    var mLivePresent: LiveContact.ILivePresent? = null
    /**
     * Obtained from ARouter by interface type; only checkAuthority is used, from onFunctionClick
     * and jumpLinkType 12.
     */
    private var mBooksRecPresent: IBooksRecPresent? = null
    /**
     * Passed to RedeemActivity as the "score" extra and compared against 12 in renderScoreStatus.
     */
    private var score = 0
    var liveRoomInfoV3Bean: LiveRoomInfoV3Bean? = null
    /**
     * Makes the header slots get added only once per fragment instance, so a second dealData call
     * does not duplicate them.
     */
    private var isFirstLoad = true

    var loadBanner = true
    var loadAcitivity = true
    private var loadAnchor = true
    var loadSeries = true
    var loadCareVideo = true

    var loadFunction = true

    /**
     * Advanced by UpdateRecVideosData while the server reports more pages and reset to 1 once the
     * last page is reached.
     */
    private var mCurrentPageIndex = 1//默认第一页
    /**
     * Set from the current and pages values of the last video response.
     */
    private var canLoadMore = true
    /**
     * Stays true until the fragment is first unhidden; onHiddenChanged uses it to skip the refresh
     * on that first show.
     */
    var isFirstShow = true

    /**
     * Calls the IPersonalView implementation explicitly; the super<> qualifier picks which
     * supertype's member runs.
     */
    override fun onAccountFrozen() {
        super<PersonalContract.IPersonalView>.onAccountFrozen()
    }

    /**
     * Sets up what every request needs: the book service, both presenters and the header slots.
     * getCacheData and refreshDat depend on basePresent and on listBase[0..4] being in place.
     */
    override fun dealData() {
        mBooksRecPresent =
            ARouter.getInstance().navigation(IBooksRecPresent::class.java)

        basePresent = PersonalPresent(this)
        // The cast needs the fragment attached to an Activity at this point; a null or
        // non-Activity context throws.
        mLivePresent = LivePresent(context as Activity)
        mLivePresent!!.setLifeCycleOwner(this)

        // The slot order here is a contract: index 0 banner, 1 function entries, 2 activity
        // entries, 3 series (COURTESIES type), 4 anchors, 5 title. Other methods read
        // listBase[0..4] by index and cast to HomePageItemBean, so inserting or reordering entries
        // here breaks them.
        if (isFirstLoad) {
            isFirstLoad = false
            listBase.add(HomePageItemBean(HomeNewAdapter.ITEM_TYPE_BANNER))
            listBase.add(HomePageItemBean(HomeNewAdapter.ITEM_TYPE_FUNCTION_JOIN_INFO))
            listBase.add(HomePageItemBean(HomeNewAdapter.ITEM_TYPE_REC))
            listBase.add(HomePageItemBean(HomeNewAdapter.ITEM_TYPE_COURTESIES))
            listBase.add(HomePageItemBean(HomeNewAdapter.ITEM_TYPE_REC_ANCHOR))
            // A SAM lambda that only reports ITEM_TYPE_TITLE; it is not a HomePageItemBean and
            // holds no data, and the recommended videos are appended after it.
            listBase.add(MultiItemEntity { HomeNewAdapter.ITEM_TYPE_TITLE })
        }

    }

    /**
     * Binds views and listeners, builds the adapter over listBase, then loads cached data followed
     * by fresh data; it relies on dealData having already filled listBase and set basePresent.
     */
    override fun dealView() {
        // These ids come from a different package's R class than the one imported for this module.
        mSmartRefreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        mInclude = mContentView!!.findViewById(R.id.include_redeem)
        mCtlRootRedeem =
            mInclude!!.findViewById(R.id.ctl_root_redeem)
        rlRootSearch = mContentView!!.findViewById(com.micknow.edu.R.id.rlRootSearch)
        img_close_float = mContentView!!.findViewById(com.micknow.edu.R.id.img_close_float)
        img_float_bg = mContentView!!.findViewById(com.micknow.edu.R.id.img_float_bg)

        // Hides the floating entry only until refreshMyScoreStatus runs again, which shows it once
        // more whenever show is true; nothing is persisted.
        img_close_float!!.setOnClickListener {
            rlRootSearch!!.visibility = View.GONE
        }
        // Passes 24 dp, converted to pixels for the current screen with UIUtils.dip2px, as the
        // floating view's bottom margin.
        rlRootSearch!!.setScrollBottomMargin(UIUtils.dip2px(context, 24.0))
        rlRootSearch!!.setMagnetViewListener(object : FloatingView.MagnetViewListener {
            override fun onClick(floatingView: FloatingView) {
                // Logged-out users are sent to LoginActivity and the link is not opened.
                if (!UserInfoManager.getIns().isLogin) {
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivity(intent)
                    return
                }
                // The link decides the web container: a link containing the checked string opens
                // X5WebViewActivity, any other link opens the other web activity imported above;
                // both get the link under "weburl". top_of_app must hold an entry when the view is
                // tapped.
                if (MainActivity.mUiConfig.top_of_app.get(0).link.contains("micknow")) {

                    val intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra(
                        "weburl",
                        MainActivity.mUiConfig.top_of_app.get(0).link
                    )
                    startActivity(intent)
                } else {
                    val intent = Intent(context, TaoBaoX5WebViewActivity::class.java)
                    intent.putExtra(
                        "weburl",
                        MainActivity.mUiConfig.top_of_app.get(0).link
                    )
                    startActivity(intent)
                }
            }

            // Removal, press and release of the floating view need no action.
            override fun onRemove(floatingView: FloatingView) {
            }

            override fun onDown(floatingView: FloatingView) {
            }

            override fun onUp(floatingView: FloatingView) {
            }
        })


        // Hides the redeem banner and stores a per-user flag under "hasCheckHomeScore" plus the
        // user id, e.g. "hasCheckHomeScore42" for user 42; renderScoreStatus reads the same key to
        // keep the banner hidden.
        mImgCloseRedeem.setOnClickListener {
            mInclude!!.visibility = View.GONE
            SpUtil.getIns().putBoolContent("hasCheckHomeScore" + UserInfoManager.getIns().userInfo.userId, true)
        }

        // Logged-out taps go to the login route through ARouter; otherwise the redeem screen opens
        // with the current score.
        mInclude!!.setOnClickListener {
            if (!UserInfoManager.getIns().isLogin) {
                ARouter.getInstance().build("/login/loginactivity").navigation()
                return@setOnClickListener
            }

            startActivity(
                Intent(
                    context, RedeemActivity::class.java
                ).putExtra("score", score)
            )
        }

        mRcyMain = mContentView!!.findViewById(R.id.rcy_main)
        // The adapter is built and attached before getCacheData runs, because every cache and
        // network callback calls notifyDataSetChanged on mHomeAdapter through !!.
        mHomeAdapter = HomeNewAdapter( listBase)
        // Two-column grid; how many columns each view type takes is not set here.
        val layoutManager = GridLayoutManager(activity as Context?, 2)
        mRcyMain!!.setLayoutManager(layoutManager)
        mRcyMain!!.setAdapter(mHomeAdapter)

        // Swipe load-more is off; the onLoadMore listener attached at the end of this method only
        // logs, and the video list changes through UpdateRecVideosData instead.
        mSmartRefreshLayout!!.setEnableLoadMore(false)
        mSmartRefreshLayout!!.setRefreshHeader(PhoenixHeader(context))

        mHomeAdapter!!.setOnItemClickListener(this)
        mSmartRefreshLayout!!.setOnRefreshListener(this)
        mHomeAdapter!!.setOnBannerListClickListner(this)
        // The loading view is the starting empty view; onfailed swaps in the network-error view
        // and onClickNetErrorView swaps the loading view back.
        mHomeAdapter!!.setEmptyView(getLoadingView())
        mHomeAdapter!!.setOnChangeBatchClickListner(this)
        mHomeAdapter!!.setOnFunctionClickListner(this)
        mHomeAdapter!!.setOnRecClickListner(this)
        mHomeAdapter!!.setOnCommonClickListener(this)
        mHomeAdapter!!.setOnRecVideoClickListener(this)
        mHomeAdapter!!.setOnGameProductionListener(this)

        //首次展示先走缓存
        getCacheData()
        // Network requests start right after the cache reads, and both paths write the same slots
        // by clearing and refilling them, so whichever callback arrives last decides what a slot
        // shows.
        refreshDat()

        mSmartRefreshLayout!!.setOnLoadMoreListener(this)
    }
    
    /**
     * Remembers whether the config asked for the floating entry, so refreshMyScoreStatus can show
     * it again after a resume or unhide.
     */
    var show= false
/**
 * Applies top_of_app[0] to the floating entry: display true shows it and loads the icon with one
 * bundled image as placeholder, error and fallback; display false hides it. With an empty
 * top_of_app list nothing changes, not even show. Glide.with(this) ties the icon load to this
 * fragment's lifecycle.
 */
fun showFloatBtn(){
    if (MainActivity.mUiConfig.top_of_app.size>0){
        if (MainActivity.mUiConfig.top_of_app.get(0).display){
            rlRootSearch!!.visibility = View.VISIBLE
            Glide.with(this).load(MainActivity.mUiConfig.top_of_app.get(0).icon).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_float_bg!!)
            show = true
        }else{
            rlRootSearch!!.visibility = View.GONE
            show = false
        }
    }
}


    /**
     * 获取缓存中的数据
     */
    private fun getCacheData(){
        //banner数据
        var itemBean = (listBase.get(0) as HomePageItemBean)
        // Reads stored banner items only when the banner slot is still empty, so it never replaces
        // items already in the list. Key 1 here matches the key used for bannerInfoDtos in
        // getHomePageItemDetail; keys 2 and 3 below match the function and activity lists.
        if (itemBean.itemDetailBean.size==0){
            LogUtils.e("开始请求banner缓存数据")
            basePresent!!.getHomePageItemDetail(1, object : IBaseViewT<List<HomeBean.HomePageItemDetail>>{
                override fun onsucess(obj: List<HomeBean.HomePageItemDetail>) {
                    LogUtils.e("缓存banner 请求成功")
                    // The Gson round trip builds new HomePageItemDetail objects from the returned
                    // list, typed through the TypeToken, before they go into the slot.
                    val homePageItemDetail: List<HomeBean.HomePageItemDetail> = Gson().fromJson(Gson().toJson(obj), object : TypeToken<List<HomeBean.HomePageItemDetail>>() {}.type)
                    //先写入到数据库
                    mLivePresent!!.insertHomePageItemDetail(1,homePageItemDetail)
                    val bannerBean = listBase[0] as HomePageItemBean
                    // Clear then addAll keeps the same itemDetailBean list object inside the slot
                    // and swaps only its contents.
                    bannerBean.itemDetailBean.clear()
                    bannerBean.itemDetailBean.addAll(homePageItemDetail)
                    mHomeAdapter!!.notifyDataSetChanged()
                }

                // A failed cache read leaves the slot empty until the network result arrives.
                override fun onfailed(msg: String) {

                }

            })
        }
        itemBean = (listBase.get(1) as HomePageItemBean)
        // Same cache-first step for the function slot, with key 2 for both the read and the
        // write-back.
        if (itemBean.itemDetailBean.size==0){
            basePresent!!.getHomePageItemDetail(2, object : IBaseViewT<List<HomeBean.HomePageItemDetail>>{
                override fun onsucess(obj: List<HomeBean.HomePageItemDetail>) {
                    val homePageItemDetail: List<HomeBean.HomePageItemDetail> = Gson().fromJson(Gson().toJson(obj), object : TypeToken<List<HomeBean.HomePageItemDetail>>() {}.type)
                    //先写入到数据库
                    mLivePresent!!.insertHomePageItemDetail(2,homePageItemDetail)

                    val functionBean = listBase[1] as HomePageItemBean
                    functionBean.itemDetailBean.clear()
                    functionBean.itemDetailBean.addAll(homePageItemDetail)
                    mHomeAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {

                }

            })
        }
        // CareVideoRunnable gets this fragment and runs on its own thread, apart from the UI
        // thread.
        Thread(CareVideoRunnable(this)).start()

        itemBean = (listBase.get(2) as HomePageItemBean)
        // Same cache step for the activity slot with key 3, except nothing is written back, and
        // the view type is chosen again from the item count.
        if (itemBean.itemDetailBean.size <=0){
            basePresent!!.getHomePageItemDetail(3, object : IBaseViewT<List<HomeBean.HomePageItemDetail>>{
                override fun onsucess(obj: List<HomeBean.HomePageItemDetail>) {
                    val homePageItemDetail: List<HomeBean.HomePageItemDetail> = Gson().fromJson(Gson().toJson(obj), object : TypeToken<List<HomeBean.HomePageItemDetail>>() {}.type)
                    val activityBean = listBase[2] as HomePageItemBean
                    activityBean.itemDetailBean.clear()
                    // Exactly three activity entries switch the slot to view type 8. Any other
                    // count sets it back to 7.
                    if (homePageItemDetail.size == 3) {
                        activityBean.itemType = HomeNewAdapter.ITEM_TYPE_REC_3
                    } else {
                        activityBean.itemType = HomeNewAdapter.ITEM_TYPE_REC
                    }
                    activityBean.itemDetailBean.addAll(homePageItemDetail)
                    mHomeAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {

                }

            })
        }
        Thread(Runnable {
        }).start()
        itemBean = (listBase.get(4) as HomePageItemBean)
        val homeAnchorBeanWrapper :HomeAnchorBeanWrapper = itemBean.homeAnchorBeanWrapper
        homeAnchorBeanWrapper.siftAnchorList.size

        LogUtils.e( "获取缓存 精选视频")
        // The cached series, each with its cached works, fill the empty series row off the main thread.
        Thread(SeriesRunnable(this)).start()
        // A background thread reads the stored anchor list; listBase and the adapter are touched
        // only inside runOnUiThread. If the fragment is detached, activity is null and the update
        // is dropped. A missing or empty stored list leaves the slot as it is, and unlike
        // getAnchors2Series the stored list is not cut to five.
        Thread(Runnable {
            val anchors2Series6BD = mLivePresent!!.anchors2Series6Local
            if (anchors2Series6BD != null && anchors2Series6BD.siftAnchorList.size > 0) {
                activity?.runOnUiThread {
                    val anchorWrapper = (listBase.get(4) as HomePageItemBean).homeAnchorBeanWrapper
                    anchorWrapper.siftAnchorList.clear()
                    anchorWrapper.siftAnchorList.addAll(anchors2Series6BD.siftAnchorList)
                    mHomeAdapter!!.notifyDataSetChanged()
                }
            }
        }).start()

    }
    /**
     * Only ends the pull-to-refresh animation; the data itself arrives through the per-request
     * callbacks.
     */
    override fun onsucess(obj: Any) {
        LogUtils.e("get page  onsucess")
        mSmartRefreshLayout?.finishRefresh()
    }

    /**
     * Ends the refresh animation in every case, toasts the message only while userVisibleHint is
     * true, and swaps in the network-error view only when listBase is null or has no entries.
     */
    override fun onfailed(msg: String) {
        mSmartRefreshLayout?.finishRefresh()
        if (userVisibleHint) {
            ToastHelper.toastMultiShortCenter(msg)
        }
        if (listBase == null || listBase != null && listBase.size <= 0) {
            mHomeAdapter!!.setEmptyView(getNetErrorView())
        }
    }


    /**
     * stopScrollView is skipped through ?. when dealView never built the adapter; destoryAd then
     * runs either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHomeAdapter?.stopScrollView()
        destoryAd()
    }



    companion object {
        /**
         * Tag for the DemoLog and android Log calls in this class.
         */
        private val TAG = HomeNewFragment::class.java.simpleName
    }

    /**
     * Only writes a log entry.
     */
    private fun destoryAd() {
        DemoLog.i(TAG, "destoryAd")
    }

    /**
     * Only logs; swipe load-more is disabled in dealView.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        LogUtils.e("RefreshLayout--》onLoadMore")
    }

    /**
     * Pull-to-refresh reruns the same four requests as the first load. finishRefresh is called
     * from the queryAppPage callbacks.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (basePresent != null) {
            refreshDat()
        }
    }

    /**
     * position indexes the banner slot's itemDetailBean. jumpLinkType picks the action: 1 opens a
     * web page, 2 the video player, 3 a live room, 6 a course replay; 0, 4, 5 and any other value
     * do nothing. Unlike onCommonClickListener, only type 3 checks login.
     */
    override fun onBannerItemClick(position: Int) {
        if (listBase[0] is HomePageItemBean) {
           var homePageItemBean = listBase[0] as HomePageItemBean
            var bean = homePageItemBean.itemDetailBean[position]

            when (bean.jumpLinkType) {
                0 -> {

                }
                1 -> {
                    // The "http" test ignores case, so a link starting with HTTPS passes; an empty
                    // or non-http link ends the method without any feedback.
                    if (!TextUtils.isEmpty(bean.jumpLinkUrl) && bean.jumpLinkUrl.contains("http", true)) {
                        val intent = Intent(context, X5WebViewActivity::class.java)
                        intent.putExtra("title", bean.title)
                        intent.putExtra("weburl", bean.jumpLinkUrl)
                        startActivity(intent)
                    } else {
                        return
                    }
                }
                2 -> {
                    val intent = Intent(context, VideoPlayerActivity::class.java)
                    intent.putExtra("videolink", bean.jumpLinkUrl)
                    startActivity(intent)
                }
                3 -> {
                    // The loading shown here stays up until SearchRoom's callback closes it;
                    // jumpLinkUrl is the room id and must be non-null for the !! to pass.
                    if (UserInfoManager.getIns().isLogin) {
                        showLoading(false, false)
                        SearchRoom(bean.jumpLinkUrl!!)
                    } else {
                        startActivity(Intent(context, LoginActivity::class.java))
                    }
                }

                4 -> {
                }
                5 -> {
                }

                6 -> {
                    // Unlike case 6 in onCommonClickListener, an empty jumpLinkUrl is not rejected
                    // before the replay screen opens.
                    var intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
                    intent.putExtra("courseId",bean.jumpLinkUrl)
                    OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(),intent)
                }
            }
        }
    }

    /**
     * changeBatchRequestFinish drops taps while a batch request is still running; both callbacks
     * in UpdateRecVideosData set it back to true. Only this entry checks the flag.
     */
    override fun OnChangeBatchClick() {
       if (changeBatchRequestFinish){
           changeBatchRequestFinish = false
           UpdateRecVideosData()
       }
    }

    /**
     * checkAuthority runs inside a coroutine on the main dispatcher with a fresh Job per tap;
     * nothing in the fragment cancels that scope. Code 200 opens the book recommendation route
     * with maxRecommend and stores basicAic; any other code shows the server message, and any
     * exception shows a network error toast. Loading is closed on every path.
     */
    override fun onFunctionClick() {
        showLoading(false,true)
        CoroutineScope(Dispatchers.Main + Job()).launch {
            try {
                var authorityResponse = mBooksRecPresent!!.checkAuthority()
                finishLoading()
                if (authorityResponse.code == 200) {
                    ARouter.getInstance().build("/book/bookrec")
                        .withInt(
                            "MountCanRecPerDay",
                            authorityResponse.data.maxRecommend
                        ).navigation()
                    SpUtil.getIns().putIntConent("basicAic", authorityResponse.data.basicAic)

                } else {
                    ToastHelper.toastMultiShortCenter(authorityResponse.msg)
                }
            } catch (e: Exception) {
                finishLoading()
                ToastHelper.toastMultiShortCenter("网络连接错误")
            }
        }


    }



    /**
     * Dispatches a tapped entry by jumpLinkType; position is not used. Most cases follow one of
     * three patterns: a login gate before opening a screen, an in-app web page that receives the
     * user id and token, or a screen opened with no login check (for example 14, 17 and 100 to
     * 108). Type 0 and any unlisted value show the same not-open toast.
     */
    override fun onCommonClickListener(position: Int, homePageItemDetail: HomeBean.HomePageItemDetail) {
        when (homePageItemDetail.jumpLinkType) {
            0 -> {

                toast("该功能尚未开放")
            }
            1 -> {
                // Same http rule as the banner: the link must be non-empty and contain "http" in
                // any case, or the tap is ignored.
                if (!TextUtils.isEmpty(homePageItemDetail.jumpLinkUrl) && homePageItemDetail.jumpLinkUrl.contains("http", true)) {
                    val intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", homePageItemDetail.title)
                    intent.putExtra("weburl", homePageItemDetail.jumpLinkUrl)
                    startActivity(intent)
                } else {
                    return
                }
            }
            2 -> {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                intent.putExtra("videolink", homePageItemDetail.jumpLinkUrl)
                startActivity(intent)
            }
            3 -> {
                if (UserInfoManager.getIns().isLogin) {
                    showLoading(false, false)
                    SearchRoom(homePageItemDetail.jumpLinkUrl!!)
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

            4 -> {
                // Types 4 and 103 both start the live-room flow through myLive.
                myLive()
            }
            5 -> {
                val intent =
                    Intent(context, PersonCenterActivity::class.java)
                // anchorId is converted with toInt() before it becomes the string extra
                // "cusUserId".
                intent.putExtra("cusUserId", homePageItemDetail.anchorId.toInt().toString())
                startActivity(intent)
            }

            6 -> {
                // An empty link shows a toast instead of opening the replay screen.
                if (TextUtils.isEmpty(homePageItemDetail.jumpLinkUrl)){
                    toast("视频地址为空")
                    return
                }
                var intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
                intent.putExtra("courseId",homePageItemDetail.jumpLinkUrl)
                OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(),intent)
            }

            7 -> {

                        // Types 7, 8, 9, 13 and 18 open their screen only for logged-in users and
                        // send others to LoginActivity.
                        if (!UserInfoManager.getIns().isLogin){
                            startActivity(Intent(context,LoginActivity::class.java))
                        }else{
                            var intent = Intent(context,GaoCourseDetailsActivity::class.java)
                            startActivity(intent)
                        }

            }
            8 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{
                    var intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", homePageItemDetail.title)
                    intent.putExtra("weburl", homePageItemDetail.jumpLinkUrl)
                    // Pages opened with activity=true also receive the user's id and token as
                    // extras; the same set appears in cases 15, 18, 111 and 116 to 118, in
                    // onGameProductionListener and in checkOpus.
                    intent.putExtra("activity",true)
                    intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token",UserInfoManager.getIns().token)
                    startActivity(intent)
                }
            }
            9 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{
                    var intent = Intent(context,WorldCupActivity::class.java)
                    // Goes straight to WorldCupActivity with the link as guessEventInfoId; the
                    // status check in getGuessInfo is not part of this path.
                    intent.putExtra("guessEventInfoId",homePageItemDetail.jumpLinkUrl)
                    intent.putExtra("title",homePageItemDetail.title)
                    startActivity(intent)
                }
            }
            10 -> {
                if (UserInfoManager.getIns().isLogin){
                    var intent = Intent(context, X5WebViewActivity::class.java)
                    // The invite page URL is the fixed base followed by "?userId=" and the user
                    // id, so user 42 gets the base plus "?userId=42"; pageId "1.0" and changeAPI
                    // true go along as extras.
                    intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_ABOUT_INVITE_URL_H5 + "?userId=" + UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("pageId", "1.0")
                    intent.putExtra("title", "邀请记录")
                    intent.putExtra("changeAPI", true)
                    LogUtils.d(IntelligenceEduUrlConstant.BASE_ABOUT_INVITE_URL_H5 + "userId=" + UserInfoManager.getIns().userInfo.userId)
                    startActivity(intent)
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }
                
            }
            11 -> {
                if (UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context, IdentifyHomeActivity::class.java))
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }
            }
            12 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{
                    // Same authority check and navigation as onFunctionClick, but only after the
                    // login gate.
                    showLoading(false, true)
                    CoroutineScope(Dispatchers.Main + Job()).launch {
                        try {
                            var authorityResponse = mBooksRecPresent!!.checkAuthority()
                            finishLoading()
                            if (authorityResponse.code == 200) {
                                ARouter.getInstance().build("/book/bookrec")
                                    .withInt(
                                        "MountCanRecPerDay",
                                        authorityResponse.data.maxRecommend
                                    ).navigation()
                                SpUtil.getIns().putIntConent(
                                    "basicAic",
                                    authorityResponse.data.basicAic
                                )

                            } else {
                                ToastHelper.toastMultiShortCenter(authorityResponse.msg)
                            }
                        } catch (e: Exception) {
                            finishLoading()
                            ToastHelper.toastMultiShortCenter("网络连接错误")
                        }
                    }
                }
            }
            13 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{
                    var intent = Intent(context,MySubActivity::class.java)
                    startActivity(intent)
                }

            }
            14 -> {
                // Types 14 and 17 open their screens without any login check.
                var intent = Intent(context, SchoolHomeV2Activity::class.java)
                startActivity(intent)
            }
            15 -> {
                if (UserInfoManager.getIns().isLogin){
                    var intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_SHARE_STOCK_URL_H5)
                    intent.putExtra("activity",true)
                    intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token",UserInfoManager.getIns().token)
                    startActivity(intent)
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }
            }
            16 -> {
                if (UserInfoManager.getIns().isLogin){
                    var intent = Intent(context, AcitivityFetchAICListActivity::class.java)
                    startActivity(intent)
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }
            }

            17 -> {
                var intent = Intent(context, AnnouncementActivity::class.java)
                startActivity(intent)
            }

            18 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{
                    var intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", homePageItemDetail.title)
                    intent.putExtra("weburl", homePageItemDetail.jumpLinkUrl)
                    intent.putExtra("activity",true)
                    intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token",UserInfoManager.getIns().token)
                    startActivity(intent)
                }
            }

            // Types 100 to 108 open their screens or routes directly; this method checks no login
            // for them.
            100 -> {
                startActivity(Intent(context,MyCoursesActivity::class.java))
            }
            101 -> {
                startActivity(Intent(context,MyOrdersActivity::class.java))
            }
            102 -> {
                startActivity(Intent(context,MyScoreActivity::class.java))
            }
            103 -> {
                myLive()
            }
            104 -> {
                startActivity(Intent(context,CreatorCenterActivity::class.java))
            }
            105 -> {
                startActivity(Intent(context,PlatformBuildActivity::class.java))
            }
            106 -> {
               ARouter.getInstance().build("/book/mymissionsactivity").navigation()
            }
            107 -> {
                toast("该功能暂停开放")
            }
            108 -> {
                startActivity(Intent(context,IdentifyHistoryActivity::class.java))
            }
            109->{
                // Types 109 and 110 need userInfo.status equal to 1 and differ only in the
                // myOpenCourseFlag extra, true for 109 and false for 110; any other status shows a
                // toast.
                if (UserInfoManager.getIns().userInfo.status == 1){
                    var intent = Intent(context,MyOpenCourseActivity::class.java)
                    intent.putExtra("myOpenCourseFlag",true)
                    startActivity(intent)
                }else{
                    toast("请先实名或申请标识")
                }
            }
            110->{
                if (UserInfoManager.getIns().userInfo.status == 1){
                    var intent = Intent(context,MyOpenCourseActivity::class.java)
                    intent.putExtra("myOpenCourseFlag",false)
                    startActivity(intent)
                }else{
                    toast("请先实名或申请标识")
                }
            }
            111->{
                // Opens the task center page with a fixed title and the same user id and token
                // extras as the gated pages.
                var intent = Intent(context,X5WebViewActivity::class.java)
                intent.putExtra("title", "日常任务")
                intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_TASK_CENTER_URL_H5)
                intent.putExtra("activity",true)
                intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
                intent.putExtra("token",UserInfoManager.getIns().token)
                startActivity(intent)
            }
            112->{
                // Each tap makes a new random UUID as the reward's trade number and passes the
                // current time in milliseconds as a string. The loading shown here is closed by
                // every primary callback; the _second callbacks do nothing.
                var outTradeNo = UUID.randomUUID().toString()
                showLoading(false,false)
                GroMoreADUtilKT.RewardAD(context as Activity,"看广告",
                    "",GroMoreADUtilKT.groMore_LookAD_Reward_ADID,
                    "激励视频","智能教育_ad_激励视频_看广告",
                    System.currentTimeMillis().toString(),
                    outTradeNo,object :GroMoreADUtilKT.RewardAdListener{
                        override fun onRewardVideoAdLoad() {
                            finishLoading()
                        }

                        override fun onRewardVideoCached() {
                            finishLoading()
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

                        override fun onVideoComplete() {
                            finishLoading()
                        }

                        override fun onVideoError() {
                            finishLoading()
                            toast("广告偷偷溜走了，等会再来看看吧~~")
                        }

                        // On reward, records one WATCH_ADVERTISEMENTS use through funcRecord and
                        // sends a WATCH_ADVERTISEMENTS analytics event with the user id and two
                        // zero fields, flushing it at once. A JSONException while building the
                        // event is only printed.
                        override fun onRewardArrived() {
                            finishLoading()
                            funcRecord()


                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("app_user_id", UserInfoManager.getIns().userInfo.userId)//	用户的唯一标识 id
                                jsonObject.put("event_relation_id", 0)
                                jsonObject.put("func_usage", 0)
                                SensorsDataAPI.sharedInstance()
                                    .track("WATCH_ADVERTISEMENTS", jsonObject)
                                SensorsDataAPI.sharedInstance().flush()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }


                        }

                        override fun onSkippedVideo() {
                            finishLoading()
                        }

                        override fun onAdClose_second() {

                        }

                        override fun onAdShow_second() {

                        }

                        override fun onVideoComplete_second() {

                        }

                        override fun onVideoError_second() {

                        }

                        override fun onRewardArrived_second() {

                        }

                        override fun onSkippedVideo_second() {

                        }


                        // Load errors close the loading and show the same toast as onVideoError.
                        override fun onError(
                            code: Int,
                            message: String?
                        ) {
                            finishLoading()
                            toast("广告偷偷溜走了，等会再来看看吧~~")
                        }

                        override fun onAdVideoBarClick_second() {

                        }

                    })

            }
            113->{
                // Type 113 goes to the live management route with no extras.
                ARouter.getInstance().build("/livemodule/MyLiveManager").navigation()

            }
            114 -> {
                startActivity(Intent(context,ProductionCenterActivity::class.java))
            }
            115 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{
                    // Type 115 runs checkOpus first; the submission page opens with this link only
                    // if that check succeeds.
                    var str = homePageItemDetail.jumpLinkUrl
                    checkOpus(str)
                }
            }

            116 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{

                   // Types 116, 117 and 118 open the same kind of page, each with its own fixed
                   // title and the entry's link.
                   var intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", "评比投票")
                    intent.putExtra("weburl", homePageItemDetail.jumpLinkUrl)
                    intent.putExtra("activity",true)
                    intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token",UserInfoManager.getIns().token)
                    startActivity(intent)
                }
            }

            117 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{

                   var intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", "活动赞助")
                    intent.putExtra("weburl", homePageItemDetail.jumpLinkUrl)
                    intent.putExtra("activity",true)
                    intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token",UserInfoManager.getIns().token)
                    startActivity(intent)
                }
            }

            118 -> {
                if (!UserInfoManager.getIns().isLogin){
                    startActivity(Intent(context,LoginActivity::class.java))
                }else{

                    var intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("title", "排行榜")
                    intent.putExtra("weburl", homePageItemDetail.jumpLinkUrl)
                    intent.putExtra("activity",true)
                    intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
                    intent.putExtra("token",UserInfoManager.getIns().token)
                    startActivity(intent)
                }
            }

            else -> {
                toast("该功能尚未开放")
            }
        }

    }


    /**
     * Runs basePresent.checkOpus for the current user; only on success does the page at url open
     * with a fixed title and the user id and token. A failure shows the message from the
     * presenter. Loading covers the wait in both cases.
     */
    private fun checkOpus(url: String) {
        showLoading(false,false)
        basePresent!!.checkOpus(UserInfoManager.getIns().getUserInfo().userId, object :IBaseViewT<Any>{
            override fun onsucess(obj: Any) {
                finishLoading()
                var intent = Intent(context, X5WebViewActivity::class.java)
                intent.putExtra("title", "作品投稿")
                intent.putExtra("weburl", url)
                intent.putExtra("activity",true)
                intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
                intent.putExtra("token",UserInfoManager.getIns().token)
                startActivity(intent)
            }

            override fun onfailed(msg: String) {
                finishLoading()
                toast( msg)
            }

        })
    }

    /**
     * Reports one WATCH_ADVERTISEMENTS use for the user with the value 1; both results are
     * ignored, so a failed report goes unnoticed by the user.
     */
    private fun funcRecord(){
        basePresent!!.funcRecord(UserInfoManager.getIns().userInfo.userId,"WATCH_ADVERTISEMENTS",1, object :
            IBaseViewT<Any> {
            override fun onsucess(obj: Any) {

            }

            override fun onfailed(msg: String) {
            }

        })
    }

    /**
     * Shows loading and looks up my live room; MyLiveCallback closes the loading and goes by the room's state.
     */
    private fun myLive() {
        showLoading(true, true)
        mLivePresent!!.getSelUserLive(MyLiveCallback(this))
    }


    /**
     * Logs the tapped video as JSON, then opens the replay screen with courseId turned into a
     * string.
     */
    override fun onRecVideoClickListener(position: Int, singleVideoBean: SingleVideoBean) {
        LogUtils.e("精选视频"+Gson().toJson(singleVideoBean))
        if (TextUtils.isEmpty(singleVideoBean.courseId.toString())){
            toast("视频地址为空")
            return
        }
        var intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
        intent.putExtra("courseId",singleVideoBean.courseId.toString())
        OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(),intent)
    }

    /**
     * Calls UpdateRecVideosData without checking changeBatchRequestFinish.
     */
    override fun onUpdateRecVideoClickListener() {
        UpdateRecVideosData()
    }


    /**
     * True while no batch request is running; OnChangeBatchClick sets it false before a request,
     * and both UpdateRecVideosData callbacks set it back.
     */
    private var changeBatchRequestFinish = true

    /**
     * Fetches recommended videos for the "homeOpusList" key and swaps them in at the end of
     * listBase; it is called by refreshDat, the change-batch tap and the update tap.
     */
    private fun UpdateRecVideosData(){
        mLivePresent!!.getCareChooseVideosV1("homeOpusList", object : IBaseViewT<CareChooseVideoListBean>{
            override fun onsucess(obj: CareChooseVideoListBean) {

                changeBatchRequestFinish = true
                // The refresh layout is found again through view, which must still exist when the
                // response arrives; finishLoadMore and the dialog dismissal run before the list
                // changes.
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)

                var carePositon = -1

                for (i in 0 until listBase.size) {
                    if (listBase[i].itemType == HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT|| listBase[i].itemType == HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT) {
                       carePositon++
                        continue
                    }
                }


                // Parity alternates the new records between types 5 and 6. The old videos are
                // removed below, so counting starts again and the first new record gets type 5.
                carePositon = -1
                // An odd count leaves the last record as a LEFT item with no RIGHT partner, e.g.
                // three records come out LEFT, RIGHT, LEFT.
                for (i in 0 until obj.records.size) {
                    carePositon = carePositon+1
                    var singleBean = obj.records[i]

                    if (carePositon % 2 == 0){
                        singleBean.itemType= HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT
                    }else{
                        singleBean.itemType= HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT
                    }
                }
                //新的位置全部清空
                listBase.removeAll(listBase.filter { it.itemType == HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT||it.itemType == HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT })
                // Old video items are removed by type and the new ones appended, so header slots 0
                // to 5 keep their indices and only the tail of the list changes.
                listBase.addAll(obj.records)
                // With current 2 and pages 5, canLoadMore is true and mCurrentPageIndex goes up by
                // one; with current 5 and pages 5 it is false and the index goes back to 1.
                // current greater than pages also counts as the end.
                canLoadMore = if (obj.current>= obj.pages){
                    false
                }else{
                    mCurrentPageIndex++
                    true
                }
                if (!canLoadMore){
                    mCurrentPageIndex = 1
                }
                mHomeAdapter!!.notifyDataSetChanged()
                // The new records are passed to insertSingleVideos after the list has been
                // redrawn.
                mLivePresent!!.insertSingleVideos(obj.records)
            }

            // Failure resets the guard, ends the load-more state, closes the dialog and toasts;
            // the videos already in the list stay.
            override fun onfailed(msg: String) {
               LogUtils.e("homeOpusList onfailed")
                changeBatchRequestFinish = true
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    /**
     * Only the two video types react; taps on other entries are ignored here. The cast assumes
     * every entry of those types is a SingleVideoBean, as the records added in UpdateRecVideosData
     * are.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        if (listBase[position].itemType== HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_LEFT||listBase[position].itemType== HomeNewAdapter.ITEM_TYPE_VIDEOS_CARE_CHOOSE_RIGHT){
            val intent = Intent(context, OpenCourseRollBackGSYActivity::class.java)
            var singleVideoBeanBean = listBase[position] as SingleVideoBean
            intent.putExtra("courseId",singleVideoBeanBean.courseId.toString())
            OpenCourseRollBackGSYActivity.gotoOpenCourseRollBackActivity(requireContext(),intent)
        }
    }

    override fun onRecClick(position: Int) {


    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home_new
    }


    /**
     * Updates the redeem banner and floating entry each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        refreshMyScoreStatus()
    }


    /**
     * Runs when the fragment is shown or hidden without being recreated. The search row is enabled
     * only while visible. Data is refetched on every re-show except the first, which dealView has
     * already loaded: the first unhide finds isFirstShow true, skips refreshDat and clears the
     * flag; each later unhide calls refreshDat. The flag test must come before the clearing block,
     * or the first unhide would refresh too.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("HomeNewFragment onHiddenChanged $hidden")
        if (!hidden) {
            LogUtils.e("开始刷新我的记分 refreshMyScoreStatus $hidden")
            refreshMyScoreStatus()
            mContentView!!.findViewById<LinearLayout>(R.id.ll_search).setEnabled(true)
        } else {
            mContentView!!.findViewById<LinearLayout>(R.id.ll_search).setEnabled(false)
        }

        if (!hidden&&!isFirstShow){
            refreshDat()
        }

        if (!hidden){
            isFirstShow = false
        }

    }


    /**
     * Does nothing until dealData has set basePresent. All four requests run at once and fill
     * different slots.
     */
    fun refreshDat(){
        if (basePresent != null) {
            getSeriesNew()
            getHomePageItemDetail()
            getAnchors2Series()
            UpdateRecVideosData()
        }
    }

    /**
     * Fetches the page config for page "2" in one call and applies each part to its slot: banner
     * to 0, function entries to 1, activity entries to 2, each also stored under key 1, 2 or 3. A
     * null part leaves that slot as the cache filled it. The refresh animation ends on success and
     * on failure.
     */
    private fun getHomePageItemDetail(){
        basePresent!!.queryAppPage("2", object : IBaseViewT<Any> {
            override fun onsucess(obj: Any) {
                mSmartRefreshLayout?.finishRefresh()
                // The Gson round trip turns the untyped response into a HomePageResult; the !!
                // throws if Gson returns null.
                var homePageResult = Gson().fromJson(Gson().toJson(obj), HomePageResult::class.java)!!
                if (homePageResult.bannerInfoDtos != null){
                    mLivePresent!!.insertHomePageItemDetail(1,homePageResult.bannerInfoDtos)
                    val bannerBean = listBase[0] as HomePageItemBean
                    bannerBean.itemDetailBean.clear()
                    bannerBean.itemDetailBean.addAll(homePageResult.bannerInfoDtos)
                    mHomeAdapter!!.notifyDataSetChanged()
                }
                if (homePageResult.functionInfoDtos != null){
                    mLivePresent!!.insertHomePageItemDetail(2,homePageResult.functionInfoDtos)
                    val functionBean = listBase[1] as HomePageItemBean
                    functionBean.itemDetailBean.clear()
                    functionBean.itemDetailBean.addAll(homePageResult.functionInfoDtos)
                    mHomeAdapter!!.notifyDataSetChanged()
                }

                if (homePageResult.activityInfoDtos != null){
                    mLivePresent!!.insertHomePageItemDetail(3,homePageResult.activityInfoDtos)
                    val activityBean = listBase[2] as HomePageItemBean
                    activityBean.itemDetailBean.clear()
                    // Same view type rule as the cached activity path: exactly three entries pick
                    // ITEM_TYPE_REC_3, any other count ITEM_TYPE_REC.
                    if (homePageResult.activityInfoDtos.size == 3) {
                        activityBean.itemType = HomeNewAdapter.ITEM_TYPE_REC_3
                    } else {
                        activityBean.itemType = HomeNewAdapter.ITEM_TYPE_REC
                    }
                    activityBean.itemDetailBean.addAll(homePageResult.activityInfoDtos)
                    mHomeAdapter!!.notifyDataSetChanged()
                }

                if (homePageResult.adSwitch!=null){
                    // The cast expects a Double, which is what Gson produces for a JSON number in
                    // an untyped field; the whole value is stored first, then split into six bits
                    // below.
                    SpUtil.getIns().putAdFlgIntContent((homePageResult.adSwitch as Double).toInt())
                    Log.d(TAG, "adSwitch: " + SpUtil.getIns().adFlgIntContent)
                    var array = arrayOf<String>("0", "0", "0", "0","0","0")
                    // convertDecimalToBinary gives a Long whose decimal digits are the bits, e.g.
                    // 5 becomes 101.
                    var binary = convertDecimalToBinary((homePageResult.adSwitch as Double).toInt())
                    LogUtils.e("10进制转2进制->$binary")
                    // Copies the low six bits right-aligned into array, walking from the last
                    // digit: for 5 (101) index 5 gets "1", index 4 "0", index 3 "1", and indices 0
                    // to 2 keep "0". So array[5] is bit 0 and array[0] is bit 5. For 70 (1000110)
                    // the loop stops after six digits and keeps 000110.
                    for (i in binary.toString().length - 1 downTo 0) {
                        LogUtils.e("开始循环$i")
                        if (binary.toString().length - i > 6) {
                            break
                        }
                        val index = 6 - (binary.toString().length - i)
                        array[index] = binary.toString().substring(i, i + 1)
                        LogUtils.e("得到的array[" + (6 - (binary.toString().length - i)) + "]=" + array[6 - (binary.toString().length - i)])
                    }
                    // Flag _1 stores array[0] (bit 5, worth 32) through flag _6 storing array[5]
                    // (bit 0, worth 1); with adSwitch 5, flags _4 and _6 are 1 and the rest 0.
                    SpUtil.getIns().putAdFlgIntContent_1(array[0].toInt())
                    SpUtil.getIns().putAdFlgIntContent_2(array[1].toInt())
                    SpUtil.getIns().putAdFlgIntContent_3(array[2].toInt())
                    SpUtil.getIns().putAdFlgIntContent_4(array[3].toInt())
                    SpUtil.getIns().putAdFlgIntContent_5(array[4].toInt())
                    SpUtil.getIns().putAdFlgIntContent_6(array[5].toInt())
                    LogUtils.e(SpUtil.getIns().adFlgIntContent_1.toString())
                    LogUtils.e(SpUtil.getIns().adFlgIntContent_2.toString())
                    LogUtils.e(SpUtil.getIns().adFlgIntContent_3.toString())
                    LogUtils.e(SpUtil.getIns().adFlgIntContent_4.toString())
                    LogUtils.e(SpUtil.getIns().adFlgIntContent_5.toString())
                    LogUtils.e(SpUtil.getIns().adFlgIntContent_6.toString())
                }
            }

            // Failure only ends the refresh animation; slots keep whatever they held.
            override fun onfailed(msg: String) {
                LogUtils.e("queryAppPage onfailed")
                mSmartRefreshLayout?.finishRefresh()
            }

        })
    }


     /**
      * Returns a number whose decimal digits spell the binary form: 6 gives remainders 0, 1, 1 at
      * weights 1, 10, 100, so the result is 110. Zero returns 0. The weight base is an Int, so
      * results are exact for inputs up to 1023, which have at most ten bits. Negative inputs give
      * negative digits because Kotlin's % keeps the sign, e.g. -3 gives -11.
      */
     public fun convertDecimalToBinary(decimalNumber: Int): Long {
        var decimal = decimalNumber
        var base = 1
        var binaryNumber: Long = 0

        while (decimal != 0) {
            val remainder = decimal % 2
            decimal = decimal / 2
            binaryNumber += (remainder * base).toLong()
            // 1每次也是要*10
            base *= 10
        }
        return binaryNumber
    }



    /**
     * Fetches series with both arguments "0", replaces the series list in slot 3, stores the
     * series and redraws the list, then stores each series' videos. Before each group is stored,
     * every child gets isParent 0 and seriesParentId set to its series' seriesId, so the stored
     * children point back to their series. Failure only logs.
     */
    private fun getSeriesNew(){
        mLivePresent!!.getSeriesNew("0","0",object : IBaseViewT<List<SeriesFirstItemBean>>{
            override fun onsucess(obj: List<SeriesFirstItemBean>) {
                LogUtils.e("getSeriesNew 成功 ")
                val seriesBean = listBase[3] as HomePageItemBean
                seriesBean.seriesBeanNewWrappers.courseSeriesList.clear()
                seriesBean.seriesBeanNewWrappers.courseSeriesList.addAll(obj)
                LogUtils.e("getSeriesNew insertSeries2New 添加数据到本地数据库")
                mLivePresent!!.insertSeries2New(obj)
                mHomeAdapter!!.notifyDataSetChanged()
                for (singleVideoBean in obj) {
                    for (bean in singleVideoBean.list) {
                        bean.isParent = 0
                        bean.seriesParentId = singleVideoBean.seriesId
                    }
                    LogUtils.e("向数据库插入系列数据 insertSingleVideosNew")
                    mLivePresent!!.insertSingleVideosNew(singleVideoBean.list)
                }



            }

            override fun onfailed(msg: String) {
               LogUtils.e("getSeriesNew onfailed")
            }
        })
    }


    /**
     * Replaces slot 4's anchors with at most the first five: eight anchors from the server show
     * five. The full list, all eight, is then passed to insertAnchors. Failure leaves the slot
     * unchanged.
     */
    private fun getAnchors2Series() {
        mLivePresent!!.getAnchors2Series(object : IBaseViewT<Anchors2SeriesBean> {

            override fun onsucess(obj: Anchors2SeriesBean) {
                (listBase[4] as HomePageItemBean).homeAnchorBeanWrapper.siftAnchorList.clear()
                // subList is a view of the response list, and addAll copies its first five
                // elements into the slot's list.
                if (obj.siftAnchorList.size > 5) {
                    (listBase[4] as HomePageItemBean).homeAnchorBeanWrapper.siftAnchorList.addAll(
                        obj.siftAnchorList.subList(
                            0,
                            5
                        )
                    )
                } else {
                    (listBase[4] as HomePageItemBean).homeAnchorBeanWrapper.siftAnchorList.addAll(
                        obj.siftAnchorList
                    )
                }
                mHomeAdapter!!.notifyDataSetChanged()
                var list = obj.siftAnchorList
                mLivePresent!!.insertAnchors(list)
            }

            override fun onfailed(msg: String) {
            }

        })
    }





    /**
     * Fetches the ad config; the result is only logged and failures are ignored.
     */
    private fun getAdConfig(){
        mLivePresent!!.getAdConfig(object : IBaseViewT<AdConfigBean>{
            override fun onsucess(obj: AdConfigBean) {
                LogUtils.e("getAdConfig 获取成功")
            }

            override fun onfailed(msg: String) {
            }

        })
    }

    /**
     * Saves the fetched UI config through SpUtil; nothing is written on failure.
     */
    private fun getUiConfig(){
        mLivePresent!!.getuIConfig(object : IBaseViewT<UiConfig>{
            override fun onsucess(obj: UiConfig) {
                LogUtils.e("getUiConfig 获取成功")
                // Stores the UI config as JSON.
                SpUtil.getIns().putUiConfigContent(Gson().toJson(obj))
            }

            override fun onfailed(msg: String) {
            }

        })
    }



    /**
     * Logged-in users get the BASE_HOME_EVENT_PIECE_H5 page with a fixed title and their id and
     * token; others go to LoginActivity.
     */
    override fun onGameProductionListener() {
        if (!UserInfoManager.getIns().isLogin){
            startActivity(Intent(context,LoginActivity::class.java))
        }else{
            var intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", "参赛作品")
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_HOME_EVENT_PIECE_H5)
            intent.putExtra("activity",true)
            intent.putExtra("userId",UserInfoManager.getIns().userInfo.userId)
            intent.putExtra("token",UserInfoManager.getIns().token)
            startActivity(intent)
        }
    }

    /**
     * jumpLinkUrl must hold an integer: String.toInt() throws before the request is sent
     * otherwise. infoStatus 1 and 2 each show a one-button dialog and stay on this screen; any
     * other status opens WorldCupActivity with the link and title. finishLoading runs in both
     * callbacks, though this method does not show the loading itself.
     */
    fun getGuessInfo(bean: HomeBean.HomePageItemDetail){
        basePresent!!.queryGuessEventInfo(bean.jumpLinkUrl.toInt(), object : IBaseViewT<GuessEventInfo>{
            override fun onsucess(obj: GuessEventInfo) {
                finishLoading()
                if (obj.infoStatus == 1){
                    var dialogUtil = CommonTipsDialog(context)
                    // Only the right button is visible, and it just dismisses the dialog.
                    dialogUtil!!.showTips()!!.setTitle("提示").setTipsContent("该活动目前处于暂停状态")!!.setRightButtonVisiable(View.VISIBLE).setLeftButtonVisiable(View.GONE)!!.setRightButtonText("确定")!!.setOnClickListener(object :
                        CommonTipsDialog.TipsClickListener{
                        override fun onLeftClick() {

                        }

                        override fun onRightClick() {
                           dialogUtil.dismiss()
                        }

                    })
                }else if (obj.infoStatus == 2){
                    var dialogUtil = CommonTipsDialog(context)
                    dialogUtil!!.showTips()!!.setTitle("提示").setTipsContent("活动已结束")!!.setRightButtonVisiable(View.VISIBLE).setLeftButtonVisiable(View.GONE)!!.setRightButtonText("确定")!!.setOnClickListener(object :
                        CommonTipsDialog.TipsClickListener{
                        override fun onLeftClick() {

                        }

                        override fun onRightClick() {
                            dialogUtil.dismiss()
                        }

                    })
                }else{
                    var intent = Intent(context,WorldCupActivity::class.java)
                    intent.putExtra("guessEventInfoId",bean.jumpLinkUrl)
                    intent.putExtra("title",bean.title)
                    startActivity(intent)
                }
            }

            override fun onfailed(msg: String) {
                finishLoading()
                toast(msg)
            }

        })
    }


    /**
     * Converts dp to pixels with the display metrics of the given fragment and truncates: at
     * density 2.75, 3 dp is 8.25 px and returns 8. The parameter named context is a
     * HomeNewFragment, not a Context.
     */
    fun dp2Px(context: HomeNewFragment, dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

    /**
     * String counterpart of convertDecimalToBinary with no ten-bit limit: 6 appends "0", "1", "1",
     * and reversing gives "110". Zero returns "0"; the loop runs only for positive numbers.
     */
    fun convertToBinary(decimal: Int): String {
        if (decimal == 0) {
            return "0"
        }
        var number = decimal
        val builder = StringBuilder()
        while (number > 0) {
            val remainder = number % 2
            number /= 2
            builder.append(remainder)
        }
        return builder.reverse().toString()
    }


    /**
     * Resume and unhide both run this: logged-out users lose the redeem banner, and the floating
     * entry comes back whenever show is set, even after the close button hid it.
     */
    private fun refreshMyScoreStatus() {
        LogUtils.e("刷新我的记分  @GET(\"v2/book/app/mascot/user/score\") ")
        if (!UserInfoManager.getIns().isLogin){
            mInclude!!.visibility = View.GONE
        }

        if (show){
            rlRootSearch!!.visibility = View.VISIBLE
        }

        if (!isHidden) {
            UserInfoManager.getIns().isLogin
        }
    }


    /**
     * The banner shows only when the per-user flag written by the close button reads false and
     * score is at least 12; a score of 11 keeps it hidden whatever the flag says.
     */
    private fun renderScoreStatus() {
        if (!SpUtil.getIns().getBoolContent(("hasCheckHomeScore" + UserInfoManager.getIns().userInfo.userId), true) && score >= 12) {
            mInclude!!.visibility = View.VISIBLE
        } else {
            mInclude!!.visibility = View.GONE
        }
    }



    /**
     * Looks up the room by id and decides whether to enter. The title passed on is always the
     * fixed anchorName. The request runs on a new thread and the callbacks on the main thread, so
     * dialogs and navigation happen on the UI thread.
     */
    private fun SearchRoom(roomId: String) {
        var anchorName = "智能教育-官方"
        // TreeMap keeps parameters in key order; here there is only roomId.
        var params = TreeMap<String, String>()
        params.put("roomId", roomId)
        OkhttpFactory.create("env_test", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2.selOneLiveRoom(params)
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<LiveRoomInfoV3Bean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(liveRoomInfoV3Bean: ResponseBean<LiveRoomInfoV3Bean>) {
                    finishLoading()
                    if (liveRoomInfoV3Bean.code== 200) {
                        // liveRoomStatus 1 and 3 go on to the capacity check; 0 and 2 each show
                        // their own dialog, and any other value shows a generic status dialog. A
                        // response code other than 200 shows the server message instead.
                        when (liveRoomInfoV3Bean.data.liveRoomStatus) {
                            0 -> initReloadDialog(
                                "该直播间处于预约状态,请稍后尝试进入"
                            )
                            1 ->             checkNum(
                                liveRoomInfoV3Bean.data.peopleMax,
                                liveRoomInfoV3Bean.data.linePeople,
                                roomId,
                                anchorName,
                                liveRoomInfoV3Bean.data.equipment,
                                liveRoomInfoV3Bean.data.roomAuth,
                                liveRoomInfoV3Bean.data.linkMic
                            )
                            2 -> initReloadDialog(
                                "该直播已结束"
                            )
                            3 -> checkNum(
                                liveRoomInfoV3Bean.data.peopleMax,
                                liveRoomInfoV3Bean.data.linePeople,
                                roomId,
                                anchorName,
                                liveRoomInfoV3Bean.data.equipment,
                                liveRoomInfoV3Bean.data.roomAuth,
                                liveRoomInfoV3Bean.data.linkMic
                            )
                            else -> initReloadDialog(
                                "该直播间状态异常,请稍后尝试进入"
                            )
                        }
                    } else {
                        initReloadDialog(liveRoomInfoV3Bean.msg)
                    }
                }

                // A transport error closes the loading, logs the error and shows the
                // connection-failure dialog.
                override fun onError(e: Throwable) {
                    finishLoading()
                    Log.d(TAG, "onError: $e")
                    initReloadDialog(
                        "进入直播间失败，请查看网络连接是否正常"
                    )
                }

                override fun onComplete() {}
            })
    }

    /**
     * Decides whether the audience screen may open. roomAuth is reduced to its two low bits,
     * right-aligned in array: 2 (10) gives ["1","0"], 1 (1) gives ["0","1"], 3 (11) gives
     * ["1","1"]. Only array[1], bit 0, is passed on as the "roomAuth" string; liveRoomType carries
     * the room's equipment value and goes out as "equipment".
     */
    private fun checkNum(
        peopleMax: Int,
        linePeople: Int,
        roomId: String,
        anchorName: String,
        liveRoomType: Int,
        roomAuth: Int,
        linkMic: Boolean
    ) {

        com.priderex.common.Utils.LogUtils.e("得到的roomAuth->$roomAuth")
        var array = arrayOf<String>("0", "0")
        var binary = convertDecimalToBinary(roomAuth)
        com.priderex.common.Utils.LogUtils.e("10进制转2进制->$binary")
        for (i in binary.toString().length - 1 downTo 0) {
            com.priderex.common.Utils.LogUtils.e("开始循环$i")
            if (binary.toString().length - i > 2) {
                break
            }
            val index = 2 - (binary.toString().length - i)
            array[index] = binary.toString().substring(i, i + 1)
            com.priderex.common.Utils.LogUtils.e("得到的array[" + (2 - (binary.toString().length - i)) + "]=" + array[2 - (binary.toString().length - i)])
        }

        com.priderex.common.Utils.LogUtils.e("最终的输出结果" + Gson().toJson(array))


        // peopleMax -1 skips the capacity check; otherwise entry needs linePeople below peopleMax,
        // so 99 of 100 enters and 100 of 100 gets the full-room dialog.
        if (peopleMax == -1) {
            ARouter.getInstance().build("/livemodule/AudienceV3Activity")
                .withString("roomId", roomId)
                .withString("roomTitle", anchorName)
                .withString("roomAuth", array[1])
                .withInt("equipment", liveRoomType)
                .withBoolean("linkMic", linkMic)
                .navigation()
        } else {
            if (linePeople < peopleMax) {
                ARouter.getInstance().build("/livemodule/AudienceV3Activity")
                    .withString("roomId", roomId)
                    .withString("roomTitle", anchorName)
                    .withString("roomAuth", array[1])
                    .withInt("equipment", liveRoomType)
                    .withBoolean("linkMic", linkMic)
                    .navigation()
            } else {
                initReloadDialog(
                    "直播间人数已达上线，请稍后尝试进入"
                )
            }
        }
    }




    /**
     * Shows a one-button tips dialog with the given text; it cannot be closed by back or by
     * touching outside, only by the right button.
     */
    private fun initReloadDialog(string: String) {
        var commonTipsDialog = CommonTipsDialog(context)
        commonTipsDialog.showTips()!!.setTitle("提示")
            .setTipsContent(string)
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonVisiable(View.VISIBLE)
            .setRightButtonText("确定")!!.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    commonTipsDialog.dismiss()
                }
            })
        commonTipsDialog.setCancelable(false)
        commonTipsDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Retry from the error view: puts the loading view back and refetches, but only once both the
     * adapter and the presenter exist.
     */
    override fun onClickNetErrorView(view: View) {
        super.onClickNetErrorView(view)
        if (mHomeAdapter != null && basePresent != null) {
            mHomeAdapter!!.setEmptyView(getLoadingView())
            refreshDat()
        }
    }

}
