/*
 * Wraps the mediation ad SDK in one Kotlin object that loads and shows splash, full-screen
 * interstitial, rewarded video, banner and feed ads, builds hand-drawn feed layouts, and reports
 * ad events through SensorsDataAPI. Each ad type uses a load-then-show pair: a load method builds
 * an AdSlot and passes the request to a listener class along with the tracking values, and the
 * show method uses the held ad, attaches an interaction listener and displays it. The splash show
 * method receives its ad as an argument and stores it in mTTSplashAd, while the interstitial,
 * reward and feed show methods read mTTFullScreenVideoAd, mTTRewardVideoAd and mTTFeedAd. Feed ads
 * that are not template-rendered are inflated into one of several layouts, filled by bindData and
 * handed back through NativeAdListener.showView. All state lives in the object, so each new
 * request of a type replaces what the last one left, and destoryAD releases the held ads.
 */
package com.priderex.common.AD

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.ComplianceInfo
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTImage
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.priderex.common.R
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.constant.Constant
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONException
import org.json.JSONObject

/**
 * Kotlin object, so there is one instance per process: every ad field, video field and mad_*
 * tracking field below is shared by all callers, and a new request of a type overwrites what the
 * previous one stored.
 */
object GroMoreADUtilKT {

    //穿山甲聚合版广告
    const val GroMore_APPID = "YOUR_GROMORE_APP_ID"
    //开屏广告位id，根据是否使用测试环境选择
    var groMore_Splash_ADID: String = get_GroMore_Splash_ADID_by_sp()
    /**
     * Fallback splash slot ID; in this object it reaches the SDK only through pangleSplashBottom
     * below.
     */
    const val GroMore_Splash_DouDi_ADID = "888198965"
    const val GroMore_Task_LayoutBanner_ADID = "102311259"

    const val GroMore_Sign_dialog_Native_ADID = "102292858"
    const val GroMore_Video_Native_ADID = "102293239"
    const val GroMore_Sign_LayoutBanner_ADID = "102293907"
    const val GroMore_Home_Interstitial_ADID = "102293616"

    const val GroMore_BeiZi_Splash_ADID = "104835"
    const val BeiZi_APPID_TEST = "YOUR_BEIZI_APP_ID_TEST"
    const val BeiZi_APPID_PRO = "YOUR_BEIZI_APP_ID_PRO"
    /**
     * Reads the test-environment flag from SpUtil, defaulting to false, and picks one of two fixed
     * slot IDs: flag true gives "102354762", unset or false gives "102301397". It runs once, when
     * the object initializes groMore_Splash_ADID, so SpUtil must be usable the first time a
     * non-const member of this object is touched, and changing the flag later does not update that
     * field unless it is reassigned.
     */
    private fun get_GroMore_Splash_ADID_by_sp(): String {
        return if (SpUtil.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false)) "102354762" else "102301397"
    }

    /**
     * Re-reads the same test flag on every call, so unlike the two cached slot IDs its result
     * follows the current preference value.
     */
    fun get_BeiZi_ADID_by_sp(): String {
        return if (SpUtil.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false)) BeiZi_APPID_TEST else BeiZi_APPID_PRO
    }

    /**
     * Same flag-based choice as the splash ID: flag true gives "102737651", otherwise "102293141".
     * In this object its only caller is the initializer of groMore_LookAD_Reward_ADID.
     */
    private fun get_GroMore_LookAD_Reward_ADID_by_sp(): String {
        return if (SpUtil.getIns().getBoolContent(Constant.SP_USE_TEST_URL_KEY, false)) "102737651" else "102293141"
    }
    /**
     * A val set once from the flag, so it stays fixed for the life of the process even if the
     * preference changes afterwards.
     */
    val groMore_LookAD_Reward_ADID: String = get_GroMore_LookAD_Reward_ADID_by_sp()
    const val GroMore_ADSponsor_LookAD_Reward_ADID = "102293629"//赞助广告的激励视频
    const val GroMore_getVote_LookAD_Reward_ADID = "102293244"//获取投票的激励视频

    //激励视频广告对象
    var mTTRewardVideoAd: TTRewardVideoAd? = null
    //插屏全屏视频广告对象
    var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null
    //信息流广告
    var mTTFeedAd: TTFeedAd? = null
    //横幅广告
    internal var bannerAd: TTNativeExpressAd? = null
    //开屏广告
    var mTTSplashAd: CSJSplashAd? = null
    /**
     * Container stored by the latest NativeAd call; NativeAd clears it before each request and
     * removeAdView clears it on demand.
     */
    var mFlNativeAd: FrameLayout? = null

    const val TAG = "GroMoreADUtilKT"

    /**
     * 应用id
     */
    var baidu_YOUR_APP_ID: String = "YOUR_BAIDU_APP_ID"

    /**
     * 子渠道id
     */
    var baidu_YOUR_SUB_CHANNEL_ID: String = "132686"

    /**
     * 神策广告埋点的属性字段
     */
    var mad_page_space_name: String? = ""
    /**
     * In this object only NativeAd writes these mad_* fields, copying its tracking arguments here
     * on every call; the other load and show methods take their tracking values as arguments
     * instead.
     */
    var mad_platform: String? = ""
    var mad_space_code: String? = ""
    var mad_space_scene: String? = ""
    var mad_space_name: String? = ""
    var mad_happen_time: String? = ""
    var mtrace_id: String? = ""

    /**
     * Callbacks for the splash path: SplashAD passes this listener to SplashAdListener for the
     * load, and showSplashAd passes it to ShowSplashAdListener for display.
     */
    interface GroMoreSplashAdListener {
        fun onError(code: Int, message: String?)
        fun onTimeout()
        fun onAdShow()
        fun onAdSkip()
        fun onAdTimeOver()
        fun onAdClicked()
        /**
         * 开屏广告加载成功回调
         */
        fun onSplashAdLoad(ttSplashAd: CSJSplashAd?)

        /**
         * 点睛回调
         */
        fun onSplashClickEyeClose()
    }

    /**
     * Callbacks for the reward path: RewardAD passes it to RewardVideoAdListener and showReward to
     * ShowRewardAdListener. showReward itself calls onError with code 0 when no reward ad is held.
     */
    interface RewardAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoAdLoad()
        fun onRewardVideoCached()
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardArrived()
        fun onSkippedVideo()
        fun onAdShow_second()
        fun onAdVideoBarClick_second()
        fun onAdClose_second()
        fun onVideoComplete_second()
        fun onVideoError_second()
        fun onRewardArrived_second()
        fun onSkippedVideo_second()
    }

    /**
     * Callbacks for the full-screen interstitial path: InterstitialAD passes it to
     * InterstitialFullScreenAdListener and showInterstitialFullAd to
     * InterstitialFullAdInteractionListener. This object never calls it directly, so when no ad is
     * held or the ad is not ready the show method only logs.
     */
    interface InterstitialFullAdListener {
        fun onError(code: Int, message: String?)
        fun onFullScreenVideoCached()
        fun onFullScreenVideoAdLoad()
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    /**
     * Callbacks for banner loads, passed to BannerExpressAdListener together with the container
     * that BannerAd has just cleared.
     */
    interface BannerAdListener {
        fun onError()
        fun onRenderFail(msg: String?, code: Int)
        fun onRenderSuccess()
        fun onSelected()
        fun onAdClicked()
        fun onShow()
        fun onCancel()
        fun onAdShow()
    }

    /**
     * Callbacks for feed ads. show() calls onError(0, ...) when no feed ad is held or the video
     * layout cannot be built, and calls showView with a self-rendered view set to MATCH_PARENT so
     * the caller adds it to its own container. Template ads go to ExpressRenderListener instead.
     */
    interface NativeAdListener {
        fun onError(code: Int, message: String?)
        fun onFeedAdLoad()
        fun onShow()
        fun onCancel()
        fun onAdClick()
        fun showView(view: View)
        fun removeView()
        fun onSelected()
        fun onRenderFail(code: Int, message: String?)
        fun onAdShow()
    }


    //开屏兜底广告配置
    val pangleSplashBottom: MediationSplashRequestInfo = object : MediationSplashRequestInfo(
        "pangle",
        GroMore_Splash_DouDi_ADID, "", ""
    ) {}

    //预加载激励视频广告
    fun mediationPreloadAds(activity: Activity?) {
        //创建请求参数AdSlot
        val adSlot: AdSlot  = AdSlot.Builder()
            .setUserID("rewardTestId")
            .setOrientation(1) //竖屏
            .setMediationAdSlot(MediationAdSlot.Builder().setRewardAmount(2)
                .setRewardName("学分").build())
            .build()

        //预加载的广告位id
        val packageNames: MutableList<String> = ArrayList<String>()
        // Preloads rewarded video for three slot IDs in one request, all sharing the AdSlot above
        // with a reward of 2 named 学分. The first ID is the literal that
        // get_GroMore_LookAD_Reward_ADID_by_sp returns when the test flag is off, so in test mode
        // the preloaded ID differs from groMore_LookAD_Reward_ADID.
        packageNames.add("102293141")
        packageNames.add(GroMore_ADSponsor_LookAD_Reward_ADID)
        packageNames.add(GroMore_getVote_LookAD_Reward_ADID)

        //创建预加载参数
        val preloadRequestInfo: IMediationPreloadRequestInfo = MediationPreloadRequestInfo(
            7,  //广告类型
            adSlot,  //广告参数
            packageNames //广告位id
        )

        // The SDK takes a list of request infos; here the list holds exactly one, and that one
        // covers all three IDs.
        val preloadRequestInfos: MutableList<IMediationPreloadRequestInfo> =
            ArrayList<IMediationPreloadRequestInfo>()
        preloadRequestInfos.add(preloadRequestInfo)

        //通过SDK方法发起预加载
        val preloadMgr = TTAdSdk.getMediationManager()
        // Passes the list to the mediation manager from TTAdSdk; the activity is passed through as
        // given, with no null check in this method.
        preloadMgr.preload(activity, preloadRequestInfos, 2, 2)
    }

    //开屏广告需要提前加载
    fun SplashAD(
        activity: Activity?,
        ad_page_space_name: String?,
        ad_platform:String?,
        ad_space_code: String?,
        ad_space_scene: String?,
        ad_space_name: String?,
        ad_happen_time: String?,
        trace_id: String?,
        mFlSlpash: FrameLayout?,
        listener: GroMoreSplashAdListener
    ) {
        // Requests a splash ad for groMore_Splash_ADID, not for ad_space_code, at the full screen
        // size reported by UIUtils, with pangleSplashBottom as the mediation splash info, and
        // passes all tracking values plus the container to SplashAdListener. ad_platform must be
        // non-null: the !! throws before any request is made. This local mad_platform shadows the
        // object field of the same name and is passed twice, once inside a one-element array and
        // once as a plain string.
        val mad_platform = ad_platform!!

        //创建TTAdNative对象，createAdNative(Context context) context需要传入Activity对象
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //创建广告请求参数AdSlot
        val adSlot: AdSlot =
            AdSlot.Builder()
                .setCodeId(groMore_Splash_ADID)
                .setImageAcceptedSize(
                    UIUtils.getScreenWidthInPx(activity), UIUtils.getScreenHeightInPx(activity)
                )
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(pangleSplashBottom)
                        .build()
                )
                .build()
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(
            adSlot, SplashAdListener(
                activity,
                listener,
                ad_page_space_name,
                arrayOf(mad_platform),
                ad_space_code,
                ad_space_scene,
                ad_space_name,
                ad_happen_time,
                trace_id,mad_platform,
                mFlSlpash
            ),
            3500
        )
    }

    /**
     * 显示开屏广告
     */
    fun showSplashAd(
        activity: Activity?,
        ad_page_space_name: String?,
        ad_platform:String?,
        ad_space_code: String?,
        ad_space_scene: String?,
        ad_space_name: String?,
        ad_happen_time: String?,
        trace_id: String?,
        mFlSlpash: FrameLayout?,
        listener: GroMoreSplashAdListener?,
        ad: CSJSplashAd?

        ) {
        // Stores the argument even when it is null, so a null ad clears any previous splash ad
        // from mTTSplashAd, and destoryAD then skips it. A non-null ad gets a new
        // ShowSplashAdListener carrying the container and tracking values before its view is
        // added.
        mTTSplashAd = ad
        ad?.let{
            it.setSplashAdListener(
                ShowSplashAdListener(
                    mFlSlpash,
                    listener,
                    activity,
                    ad_page_space_name,
                    ad_platform,
                    ad_space_code,
                    ad_space_scene,
                    ad_space_name,
                    ad_happen_time,
                    trace_id
                )
            )
            //获取开屏view并添加到容器
            ad?.splashView?.let {
                // The container must be non-null whenever the ad has a splash view, because the !!
                // throws otherwise. Earlier children are not removed first, so repeated calls add
                // another view each time.
                mFlSlpash!!.addView(it)
            }
        }
    }

    //加载全屏插屏广告
    fun InterstitialAD(
        activity: Activity?,
        ad_page_space_name: String?,
        ad_platform:String?,
        ad_space_code: String?,
        ad_space_scene: String?,
        ad_space_name: String?,
        ad_happen_time: String?,
        trace_id: String?,
        listener: InterstitialFullAdListener?
    ) {
        // Loads one full-screen video for ad_space_code with a requested image size of 600×600,
        // portrait, muted and at volume 0.7, and passes the tracking values to
        // InterstitialFullScreenAdListener. ad_platform must be non-null because of the !!.
        val mad_platform: String = ad_platform!!
        //创建TTAdNative对象，createAdNative(Context context) activity需要传入Activity对象
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot: AdSlot =
            AdSlot.Builder()
                .setCodeId(ad_space_code) //广告位id
                .setAdCount(1) //请求广告数量
                .setUserID("1234") //用户id
                .setImageAcceptedSize(600, 600)
                .setOrientation(1) //竖屏
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setMuted(true) //是否静音
                        .build()
                )
                .build()
        mTTAdNative.loadFullScreenVideoAd(
            adSlot, InterstitialFullScreenAdListener(
                activity,
                listener,
                ad_page_space_name,
                arrayOf(mad_platform),
                ad_space_code,
                ad_space_scene,
                ad_space_name,
                ad_happen_time,
                trace_id,mad_platform
            )
        )
    }

    /**
     * 显示全屏插页广告
     */
    fun showInterstitialFullAd(
        activity: Activity?,
        ad_page_space_name: String?,
        ad_platform: String?,
        ad_space_code: String?,
        ad_space_scene: String?,
        ad_space_name: String?,
        ad_happen_time: String?,
        trace_id: String?,
        listener: InterstitialFullAdListener?
    ) {
        // Displays the ad held in mTTFullScreenVideoAd. With no ad held it only writes a log line.
        // With an ad that the mediation manager does not report as ready, it only calls showToast,
        // and in neither case is the listener called. When the ad is ready, a new
        // InterstitialFullAdInteractionListener wrapping the ad and the tracking values is
        // attached just before showFullScreenVideoAd.
        if (mTTFullScreenVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法")
        }
        if (mTTFullScreenVideoAd != null) {
            val ttFullVideo: TTFullScreenVideoAd =mTTFullScreenVideoAd!!
            //检查广告是否准备好
            var notReady = !ttFullVideo.mediationManager.isReady
            if (!notReady) {
                //设置全屏视频广告交互回调
                ttFullVideo.setFullScreenVideoAdInteractionListener(
                    InterstitialFullAdInteractionListener(
                        ttFullVideo,
                        activity,
                        listener,
                        ad_page_space_name,
                        ad_platform,
                        ad_space_code,
                        ad_space_scene,
                        ad_space_name,
                        ad_happen_time,
                        trace_id
                    )
                )
                ttFullVideo.showFullScreenVideoAd(activity)
            } else {
                // showToast only writes to the log, so this branch shows nothing on screen.
                showToast(activity,"插屏广告 is not ready")
            }
        }
    }

    /**
     * 加载激励广告 预先获取激励广告
     */
    fun RewardAD(
        activity: Activity?,
        ad_page_space_name: String?,
        ad_platform:String?,
        ad_space_code: String?,
        ad_space_scene: String?,
        ad_space_name: String?,
        ad_happen_time: String?,
        trace_id: String?,
        rewardAdListener: RewardAdListener?,
    ) {
        // Loads a portrait, muted rewarded video for ad_space_code with a reward of 2 named 学分,
        // and passes the tracking values to RewardVideoAdListener. Unlike mediationPreloadAds, it
        // requests only this one slot. ad_platform must be non-null because of the !!.
        val mad_platform = ad_platform!!
        //创建TTAdNative对象，createAdNative(Context context) context需要传入Activity对象
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //创建广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(ad_space_code) //广告位id
            .setUserID("rewardTestId")
            .setOrientation(1) //期望视频的播放方向：竖屏
            .setMediationAdSlot(
                MediationAdSlot.Builder() //奖励名称与数量
                    .setRewardAmount(2)
                    .setRewardName("学分")
                    .setMuted(true) //是否静音
                    .build()
            )
            .build()
        //请求广告
        mTTAdNative.loadRewardVideoAd(
            adSlot,
            RewardVideoAdListener(
                activity,
                rewardAdListener,
                ad_page_space_name,
                arrayOf(mad_platform),
                ad_space_code,
                ad_space_scene,
                ad_space_name,
                ad_happen_time,
                trace_id,mad_platform
            )
        )
    }

    /**
     * 显示激励广告
     */
    fun showReward(
        activity: Activity?,
        ad_page_space_name: String?,
        ad_platform:String?,
        ad_space_code: String?,
        ad_space_scene: String?,
        ad_space_name: String?,
        ad_happen_time: String?,
        trace_id: String?,
        rewardAdListener: RewardAdListener?,
    ) {
        // With no ad held, the caller gets onError(0, message), the message is logged, and an
        // onError event is tracked with the current time in milliseconds as ad_request_timestamp
        // and "0" as the detail code. The let block below then does nothing.
        if (mTTRewardVideoAd == null) {
            rewardAdListener?.onError(0,"请先加载广告或等待广告加载完毕后再调用show方法")
            showToast(activity,"请先加载广告或等待广告加载完毕后再调用show方法")
            ShenCeAdErrorPoint(
                ad_page_space_name,
                ad_platform,
                ad_space_code,
                ad_space_scene,
                ad_space_name,
                ad_happen_time,
                System.currentTimeMillis().toString(), trace_id, "onError", "0",
                "请先加载广告或等待广告加载完毕后再调用show方法"
            )
        }
        mTTRewardVideoAd?.let{
            val ttRewardAd: TTRewardVideoAd = it
            //检查广告是否准备好
            val hasCache: Boolean = ttRewardAd.mediationManager.isReady
            // An ad that is held but not ready returns here with no callback, log or event, so a
            // caller waiting on the listener hears nothing.
            if (!hasCache) {
                return
            }
            //设置激励视频广告交互回调
            ttRewardAd.setRewardAdInteractionListener(
                ShowRewardAdListener(
                    activity,
                    rewardAdListener,
                    ad_page_space_name,
                    ad_platform,
                    ad_space_code,
                    ad_space_scene,
                    ad_space_name,
                    ad_happen_time,
                    trace_id
                )
            )
            // The interaction listener is replaced on every show, so its tracking values always
            // come from the latest call.
            ttRewardAd.showRewardVideoAd(activity)
        }
    }

    /**
     * Releases every held ad: the mediation managers of the reward, splash and full-screen ads,
     * the feed and banner ads themselves, and the custom feed video player. Only mVideoView and
     * customVideoReporter are set back to null. The ad fields keep their references, so a show
     * method called afterwards still finds a non-null ad.
     */
    fun destoryAD() {
        mTTRewardVideoAd?.let{
            if(it?.mediationManager != null){
                mTTRewardVideoAd!!.mediationManager.destroy()
            }
        }
        mTTSplashAd?.let {
            if(it?.mediationManager != null){
                mTTSplashAd!!.mediationManager.destroy()
            }
        }
        mTTFeedAd?.let {
            it.destroy()
        }
        // Stops the player that playAdVideo started before dropping the reference.
        mVideoView?.stopPlayback()
        mVideoView = null
        customVideoReporter = null
        mTTFullScreenVideoAd?.let {
            if(it?.mediationManager != null){
                mTTFullScreenVideoAd!!.mediationManager.destroy()//销毁广告
            }
        }
        bannerAd?.let{
            it.destroy()
        }
    }

    //横幅广告
    fun BannerAd(
        activity: Activity?,
        ad_page_space_name: String?,
        ad_platform:String?,
        ad_space_code: String?,
        ad_space_scene: String?,
        ad_space_name: String?,
        ad_happen_time: String?,
        trace_id: String?,
        mFlBannerAd: FrameLayout?,
        listener: BannerAdListener?
    ) {
        // Clears the container, then requests a banner for ad_space_code. The size is 320×150 dp,
        // converted to pixels by UIUtils.dp2px, and BannerSlotMediationListener is installed on
        // the mediation slot. BannerExpressAdListener receives the container and the tracking
        // values. ad_platform must be non-null because of the !!, while a null container only
        // skips the clearing.
        val mad_platform = ad_platform!!
        //创建TTAdNative对象，createAdNative(Context context) banner广告context需要传入Activity对象
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        mFlBannerAd?.let{
            it.removeAllViews()
        }
        //创建广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(ad_space_code) //广告位id
            .setImageAcceptedSize(
                UIUtils.dp2px(activity, 320f), //期望广告view的宽度
                UIUtils.dp2px(activity, 150f) //期望广告view的高度
            )
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMediationNativeToBannerListener(BannerSlotMediationListener())
                    .build()
            )
            .build()
        mTTAdNative.loadBannerExpressAd(
            adSlot, BannerExpressAdListener(
                activity,
                listener,
                ad_page_space_name,
                ad_platform,
                ad_space_code,
                ad_space_scene,
                ad_space_name,
                ad_happen_time,
                trace_id,
                arrayOf(mad_platform),mFlBannerAd
            )
        )
    }

    //加载信息流广告
    fun NativeAd(
        activity: Activity?,
        type:Int,
        showWidth: Int,
        showHeight: Int,
        ad_page_space_name: String?,
        ad_platform:String?,
        ad_space_code: String?,
        ad_space_scene: String?,
        ad_space_name: String?,
        ad_happen_time: String?,
        trace_id: String?,
        mFlNativeAd: FrameLayout?,
        listener: NativeAdListener?
    ) {
        // Copies the tracking arguments into the shared mad_* fields first. At this point
        // mad_platform still names the object field; from the local declaration below onward, the
        // same name refers to the non-null local copy.
        mad_page_space_name = ad_page_space_name
        mad_platform = ad_platform
        mad_space_code = ad_space_code
        mad_space_scene = ad_space_scene
        mad_space_name = ad_space_name
        mad_happen_time = ad_happen_time
        mtrace_id = trace_id

        // The qualified name is needed because the parameter shadows the field. A null container
        // is stored as given, and the !! before the request then throws.
        this@GroMoreADUtilKT.mFlNativeAd = mFlNativeAd
        val mad_platform = ad_platform!!
        //创建TTAdNative对象，createAdNative(Context context) context需要传入Activity对象
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //创建广告请求参数AdSlot
        val adSlotBuilder: AdSlot.Builder = AdSlot.Builder() //广告id
            .setCodeId(ad_space_code)
            .setImageAcceptedSize(showWidth, 0) //期望广告view的宽度，高度自适应
            .setAdCount(1) //请求广告数量
        // The slot uses showWidth with height 0 and requests one ad; type and showHeight stay out
        // of the AdSlot and go only to NativeFeedAdListener.
        val adSlot: AdSlot = adSlotBuilder.build()
        // Old feed views are removed before the request, so the container stays empty while the
        // new ad loads.
        this@GroMoreADUtilKT.mFlNativeAd!!.removeAllViews()
        mTTAdNative.loadFeedAd(
            adSlot, NativeFeedAdListener(
                activity,
                listener,
                ad_page_space_name,
                arrayOf(mad_platform),
                ad_space_code,
                ad_space_scene,
                ad_space_name,
                ad_happen_time,
                trace_id,mad_platform,
                type ,showWidth,showHeight
            )
        )
    }
        //显示信息流，mFlNativeAd作为父容器
        internal fun show(
            activity: Activity?,
            type:Int,
            showWidth: Int,
            showHeight: Int,
            ad_page_space_name: String?,
            ad_platform:String?,
            ad_space_code: String?,
            ad_space_scene: String?,
            ad_space_name: String?,
            ad_happen_time: String?,
            trace_id: String?,
            mFlNativeAd: FrameLayout?,
            listener: NativeAdListener?,
        ) {
            // Displays the feed ad held in mTTFeedAd. With none held it logs, calls onError(0,
            // ...), tracks an onError event and returns. A template ad is rendered through
            // showExpressView. Otherwise getImageMode picks a layout: mode 3 inflates the
            // large-picture layout, and mode 5 or 15 inflates the video layout. Any other mode
            // logs and shows nothing.
            if (mTTFeedAd == null) {
                showToast(activity,"信息流-mTTFeedAd为空 ")
                listener?.let {
                    it.onError(0,  "请先加载广告或等待广告加载完毕后再调用show方法")
                }
                ShenCeAdErrorPoint(
                    ad_page_space_name,
                    ad_platform,
                    ad_space_code,
                    ad_space_scene,
                    ad_space_name,
                    ad_happen_time,
                    System.currentTimeMillis().toString(), trace_id, "onError", "0",
                    "请先加载广告或等待广告加载完毕后再调用show方法"
                )
                return
            }
            mTTFeedAd?.let {
                val aView: View?
                if (it.mediationManager.isExpress) { //模板渲染
                    showToast(activity," 信息流  it.mediationManager.isExpress 信息流模板广告渲染")

                    showExpressView(activity,type,showWidth,showHeight,ad_page_space_name,ad_platform,ad_space_code,ad_space_scene,ad_space_name,ad_happen_time,trace_id,mFlNativeAd,listener,it)
                } else { //自渲染
                    showToast(activity," 信息流  it.mediationManager.isExpress  not  信息流自渲染广告渲染 ${it.getImageMode()}")
                    // mFlNativeAd here is the parameter, not the field that NativeAd stored. It
                    // must be non-null for self-rendered ads, because each layout builder receives
                    // it through !!.
                    aView = when (it.getImageMode()) {
                        2 -> getSmallAdView(activity, mFlNativeAd!!) //小图
                        // getVideoView returns null after any exception; this run block reports
                        // that to the listener and yields null, so showView is not called.
                        5, 15 -> getVideoView(activity, mFlNativeAd!!) ?: run { listener?.onError(0, "信息流视频广告展示失败"); null } //横版视频、竖版视频
                        16 -> getVerticalAdView(activity, mFlNativeAd!!) //竖图
                        3 -> getLargeAdView(activity, mFlNativeAd!!) //大图
                        4 -> getGroupAdView(activity, mFlNativeAd!!) //组图
                        else -> {
                            showToast(activity,"信息流-展示样式错误")
                            null
                        }
                    }
                    // This method does not add the view to any container; the listener's showView
                    // does that, with MATCH_PARENT in both directions.
                    aView?.let{
                        it.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        //把view传给调用方添加到父容器
                        listener?.showView(it)
                    }
                }
            }
        }


    //模板渲染需要设置模板渲染监听器，再调用render
    private fun showExpressView(activity: Activity?,type:Int,showWidth: Int,showHeight: Int,ad_page_space_name: String?,
                                ad_platform:String?,ad_space_code: String?,ad_space_scene: String?,ad_space_name: String?,
                                ad_happen_time: String?,trace_id: String?, mFlNativeAd: FrameLayout?, listener: NativeAdListener?
        ,it:TTFeedAd){
        // Template ads are not inflated here. A new ExpressRenderListener, holding the ad, the
        // NativeAdListener and the tracking values, is set first, and render() is called only
        // after it, so render results have a listener to report to.
        it.setExpressRenderListener(
            ExpressRenderListener(
                activity,
                it,
                listener,
                ad_page_space_name,
                ad_platform,
                ad_space_code,
                ad_space_scene,
                ad_space_name,
                ad_happen_time,
                trace_id,
            )
        ) //调用render方法,开始渲染广告
        it.render()
    }

    /**
     * Inflates the small-picture layout without attaching it to parent, fills a SmallAdViewHolder
     * and describes the same view IDs to MediationViewBinder. It then binds the held feed ad
     * through bindData and loads the first image with Glide. Each `as` cast throws if the layout
     * lacks that ID, and that exception reaches show() uncaught. An empty image list returns the
     * view with no picture, and a null URL skips Glide.
     */
    private fun getSmallAdView(activity: Activity?, parent: ViewGroup): View {
        val holder = SmallAdViewHolder()
        val convertView: View = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_small_pic,parent, false)
        holder.mTitle = convertView.findViewById<View>(R.id.tv_listitem_ad_title) as TextView
        holder.mSource = convertView.findViewById<View>(R.id.tv_listitem_ad_source) as TextView
        holder.mDescription = convertView.findViewById<View>(R.id.tv_listitem_ad_desc) as TextView
        holder.mSmallImage = convertView.findViewById<View>(R.id.iv_listitem_image) as ImageView
        holder.mIcon = convertView.findViewById<View>(R.id.iv_listitem_icon) as ImageView
        holder.mDislike = convertView.findViewById<View>(R.id.iv_listitem_dislike) as ImageView
        holder.mCreativeButton = convertView.findViewById<View>(R.id.btn_listitem_creative) as Button
        holder.app_info = convertView.findViewById(R.id.app_info) //应用信息
        holder.app_name = convertView.findViewById(R.id.app_name) //应用名称
        holder.author_name = convertView.findViewById(R.id.author_name) //开发者名称
        holder.package_size = convertView.findViewById(R.id.package_size) //应用大小
        holder.permissions_url = convertView.findViewById(R.id.permissions_url) //权限url
        holder.permissions_content = convertView.findViewById(R.id.permissions_content) //权限内容
        holder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement) //隐私协议
        holder.version_name = convertView.findViewById(R.id.version_name) //版本号
        holder.viewBinder = MediationViewBinder.Builder(R.layout.mediation_listitem_ad_small_pic).
                titleId(R.id.tv_listitem_ad_title).
        sourceId(R.id.tv_listitem_ad_source).
        descriptionTextId(R.id.tv_listitem_ad_desc).
        mainImageId(R.id.iv_listitem_image).
        logoLayoutId(R.id.tt_ad_logo).
        callToActionId(R.id.btn_listitem_creative).
        iconImageId(R.id.iv_listitem_icon).build()
        bindData(activity, convertView, holder)

        if (mTTFeedAd?.getImageList()?.size == 0) {
            return convertView //没有图片
        }
        // get(0) is reached only with a non-empty list; mTTFeedAd is read again here, so it must
        // still hold the ad that bindData used.
        val image: TTImage? = mTTFeedAd?.let { it.getImageList().get(0) }
        val imageUrl: String? = image?.getImageUrl()
        if (imageUrl != null) {
            Glide.with(activity!!).load(imageUrl).into(holder.mSmallImage!!)
        }
        return convertView
    }

    /**
     * Same flow as getSmallAdView, but for the large-picture layout, and it also fills mLogo. It
     * is declared nullable, yet it always returns the inflated view.
     */
    private fun getLargeAdView(activity: Activity?, parent: ViewGroup): View? {
        val holder = LargeAdViewHolder()
        val convertView: View = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_large_pic,parent, false)
        holder.mTitle = convertView.findViewById<View>(R.id.tv_listitem_ad_title) as TextView
        holder.mDescription =convertView.findViewById<View>(R.id.tv_listitem_ad_desc) as TextView
        holder.mSource =convertView.findViewById<View>(R.id.tv_listitem_ad_source) as TextView
        holder.mLargeImage =convertView.findViewById<View>(R.id.iv_listitem_image) as ImageView
        holder.mIcon =convertView.findViewById<View>(R.id.iv_listitem_icon) as ImageView
        holder.mDislike =convertView.findViewById<View>(R.id.iv_listitem_dislike) as ImageView
        holder.mCreativeButton =convertView.findViewById<View>(R.id.btn_listitem_creative) as Button
        holder.mLogo = convertView.findViewById<RelativeLayout>(R.id.tt_ad_logo)
        holder.app_info = convertView.findViewById(R.id.app_info) //应用信息
        holder.app_name = convertView.findViewById(R.id.app_name) //应用名称
        holder.author_name = convertView.findViewById(R.id.author_name) //开发者名称
        holder.package_size = convertView.findViewById(R.id.package_size) //应用大小
        holder.permissions_url = convertView.findViewById(R.id.permissions_url) //权限url
        holder.permissions_content = convertView.findViewById(R.id.permissions_content) //权限内容
        holder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement) //隐私协议
        holder.version_name = convertView.findViewById(R.id.version_name) //版本号
        holder.viewBinder = MediationViewBinder.Builder(R.layout.mediation_listitem_ad_large_pic).
        titleId(R.id.tv_listitem_ad_title).
        descriptionTextId(R.id.tv_listitem_ad_desc).
        sourceId(R.id.tv_listitem_ad_source).
        mainImageId(R.id.iv_listitem_image).
        callToActionId(R.id.btn_listitem_creative).
        logoLayoutId(R.id.tt_ad_logo).
        iconImageId(R.id.iv_listitem_icon).build()
        bindData(activity, convertView, holder)

        if (mTTFeedAd?.getImageList()?.size == 0) {
            return convertView //没有图片
        }
        val image: TTImage? = mTTFeedAd?.let { it.getImageList().get(0) }
        val imageUrl: String? = image?.getImageUrl()
        if (imageUrl != null) {
            Glide.with(activity!!).load(imageUrl).into(holder.mLargeImage!!)
        }
        return convertView
    }

    /**
     * Builds the group-picture layout, binding image1 as both the main image and the first group
     * image. Pictures load only when the list has at least three entries, and each URL is checked
     * on its own. For example, a list of two entries loads none, and three entries whose second
     * URL is null load the first and third.
     */
    private fun getGroupAdView(activity: Activity?, parent: ViewGroup): View {
        val holder: GroupAdViewHolder = GroupAdViewHolder()
        val convertView: View = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_group_pic, parent,false)

        holder.mTitle = convertView.findViewById<View>(R.id.tv_listitem_ad_title) as TextView
        holder.mSource = convertView.findViewById<View>(R.id.tv_listitem_ad_source) as TextView
        holder.mDescription = convertView.findViewById<View>(R.id.tv_listitem_ad_desc) as TextView
        holder.mGroupImage1 = convertView.findViewById<View>(R.id.iv_listitem_image1) as ImageView
        holder.mGroupImage2 = convertView.findViewById<View>(R.id.iv_listitem_image2) as ImageView
        holder.mGroupImage3 = convertView.findViewById<View>(R.id.iv_listitem_image3) as ImageView
        holder.mIcon = convertView.findViewById<View>(R.id.iv_listitem_icon) as ImageView
        holder.mDislike =convertView.findViewById<View>(R.id.iv_listitem_dislike) as ImageView
        holder.mCreativeButton =convertView.findViewById<View>(R.id.btn_listitem_creative) as Button
        holder.mLogo = convertView.findViewById<RelativeLayout>(R.id.tt_ad_logo)

        holder.app_info = convertView.findViewById(R.id.app_info) //应用信息

        holder.app_name = convertView.findViewById(R.id.app_name) //应用名称
        holder.author_name = convertView.findViewById(R.id.author_name) //开发者名称
        holder.package_size = convertView.findViewById(R.id.package_size) //应用大小
        holder.permissions_url = convertView.findViewById(R.id.permissions_url) //权限url
        holder.permissions_content = convertView.findViewById(R.id.permissions_content) //权限内容
        holder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement) //隐私协议
        holder.version_name = convertView.findViewById(R.id.version_name) //版本号

        holder.viewBinder = MediationViewBinder.Builder(R.layout.mediation_listitem_ad_group_pic)
            .titleId(R.id.tv_listitem_ad_title)
            .descriptionTextId(R.id.tv_listitem_ad_desc)
            .sourceId(R.id.tv_listitem_ad_source)
            .mainImageId(R.id.iv_listitem_image1)
            .logoLayoutId(R.id.tt_ad_logo)
            .callToActionId(R.id.btn_listitem_creative)
            .iconImageId(R.id.iv_listitem_icon)
            .groupImage1Id(R.id.iv_listitem_image1)
            .groupImage2Id(R.id.iv_listitem_image2)
            .groupImage3Id(R.id.iv_listitem_image3)
            .build()
        bindData(activity, convertView, holder)
        // A null image list counts as size 0 here, so it skips loading.
        if ((mTTFeedAd?.getImageList()?.size ?: 0) >= 3) {
            //图片地址可能为空，需要判断
            val image1: String? = mTTFeedAd?.getImageList()?.get(0)?.getImageUrl()
            val image2: String? = mTTFeedAd?.getImageList()?.get(1)?.getImageUrl()
            val image3: String? = mTTFeedAd?.getImageList()?.get(2)?.getImageUrl()
            if (image1 != null) {
                Glide.with(activity!!).load(image1).into(holder.mGroupImage1!!)
            }
            if (image2 != null) {
                Glide.with(activity!!).load(image2).into(holder.mGroupImage2!!)
            }
            if (image3 != null) {
                Glide.with(activity!!).load(image3).into(holder.mGroupImage3!!)
            }
        }
        return convertView
    }

    /**
     * Player and reporter for a feed ad that supplies its own video URL. playAdVideo sets both and
     * destoryAD stops and clears them. Because they live at object level, a second video ad
     * replaces the references to the first.
     */
    internal var mVideoView:VideoView? = null
    internal var customVideoReporter: TTFeedAd.CustomizeVideo? = null
    /**
     * Inflates the video layout and, when the held ad offers a custom video with a URL, plays it
     * inside the media frame through playAdVideo. It then attaches FeedVideoAdListener and
     * AppDownloadListener and binds the ad with bindData. A null result is reported by show() as
     * onError.
     */
    private fun getVideoView(activity: Activity?, parent: ViewGroup): View? {
        val holder = VideoAdViewHolder()
        var convertView: View? = null
        // Any exception while inflating, playing or binding is caught, and the caller then gets
        // null.
        try {
            convertView = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_large_video, parent, false)

            holder.mTitle = convertView.findViewById<View>(R.id.tv_listitem_ad_title) as TextView
            holder.mDescription = convertView.findViewById<View>(R.id.tv_listitem_ad_desc) as TextView
            holder.mSource = convertView.findViewById<View>(R.id.tv_listitem_ad_source) as TextView
            holder.videoView = convertView.findViewById<View>(R.id.iv_listitem_video) as FrameLayout
            holder.mIcon = convertView.findViewById<View>(R.id.iv_listitem_icon) as ImageView
            holder.mDislike = convertView.findViewById<View>(R.id.iv_listitem_dislike) as ImageView
            holder.mCreativeButton = convertView.findViewById<View>(R.id.btn_listitem_creative) as Button
            holder.mLogo = convertView.findViewById<RelativeLayout>(R.id.tt_ad_logo)
            holder.app_info = convertView.findViewById(R.id.app_info) //应用信息
            holder.app_name = convertView.findViewById(R.id.app_name) //应用名称
            holder.author_name = convertView.findViewById(R.id.author_name) //开发者名称
            holder.package_size = convertView.findViewById(R.id.package_size) //应用大小
            holder.permissions_url = convertView.findViewById(R.id.permissions_url) //权限url
            holder.permissions_content = convertView.findViewById(R.id.permissions_content) //权限内容
            holder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement) //隐私协议
            holder.version_name = convertView.findViewById(R.id.version_name) //版本号
            holder.viewBinder = MediationViewBinder.Builder(R.layout.mediation_listitem_ad_large_video)
                .titleId(R.id.tv_listitem_ad_title)
                .sourceId(R.id.tv_listitem_ad_source)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mediaViewIdId(R.id.iv_listitem_video)
                .callToActionId(R.id.btn_listitem_creative)
                .logoLayoutId(R.id.tt_ad_logo)
                .iconImageId(R.id.iv_listitem_icon)
                .build()

            //有自定义视频地址时自行播放
            val videoUrl = if (mTTFeedAd?.getCustomVideo() != null) {
                mTTFeedAd?.getCustomVideo()?.getVideoUrl()
            } else {
                null
            }
            // TextUtils.isEmpty treats null and "" alike, so playback starts only for a non-empty
            // URL.
            if (!TextUtils.isEmpty(videoUrl)) {
                playAdVideo(activity, holder.videoView!!, videoUrl ?: "")
            }
            mTTFeedAd?.setVideoAdListener(FeedVideoAdListener(activity))
            //设置下载监听
            mTTFeedAd?.setDownloadListener(AppDownloadListener(activity))
            bindData(activity, convertView, holder)
        } catch (e: Exception) {
            e.printStackTrace()
            convertView = null
        }
        return convertView
    }


    /**
     * Creates a new VideoView inside the container and plays the URL with PlayAdVideoErrorListener
     * and PlayAdVideoCompletionListener attached. It then reports the start through the ad's
     * CustomizeVideo, which is read again from mTTFeedAd rather than passed in.
     */
    private fun playAdVideo(activity: Activity?, videoContainer: ViewGroup, videoUrl: String) {
        //动态创建VideoView
        mVideoView = VideoView(activity)
        videoContainer.addView(mVideoView)
        customVideoReporter = mTTFeedAd?.getCustomVideo()
        mVideoView?.setVideoURI(Uri.parse(videoUrl))
        mVideoView?.setOnErrorListener(PlayAdVideoErrorListener)
        mVideoView?.setOnCompletionListener(PlayAdVideoCompletionListener) // 广告视频播放结束，本地不作处理；通知广告播放结束
        mVideoView?.start()

        //上报视频开始播放
        customVideoReporter?.reportVideoStart()
    }


    /**
     * Same flow as getSmallAdView, but for the vertical-picture layout. The picture is looked up
     * with findViewById<ImageView>, so a missing ID leaves it null instead of throwing at once;
     * the !! in the Glide call then throws only if a URL is present.
     */
    private fun getVerticalAdView(activity: Activity?, parent: ViewGroup): View {
        val holder = VerticalAdViewHolder()
        val convertView: View = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_vertical_pic, parent,false)

        holder.mTitle = convertView.findViewById<View>(R.id.tv_listitem_ad_title) as TextView
        holder.mSource = convertView.findViewById<View>(R.id.tv_listitem_ad_source) as TextView
        holder.mDescription = convertView.findViewById<View>(R.id.tv_listitem_ad_desc) as TextView
        holder.mVerticalImage = convertView.findViewById<ImageView>(R.id.iv_listitem_image)
        holder.mIcon =convertView.findViewById<View>(R.id.iv_listitem_icon) as ImageView
        holder.mDislike = convertView.findViewById<View>(R.id.iv_listitem_dislike) as ImageView
        holder.mCreativeButton = convertView.findViewById<View>(R.id.btn_listitem_creative) as Button
        holder.mLogo = convertView.findViewById<RelativeLayout>(R.id.tt_ad_logo)
        holder.app_info = convertView.findViewById(R.id.app_info) //应用信息
        holder.app_name = convertView.findViewById(R.id.app_name) //应用名称
        holder.author_name = convertView.findViewById(R.id.author_name) //开发者名称
        holder.package_size = convertView.findViewById(R.id.package_size) //应用大小
        holder.permissions_url = convertView.findViewById(R.id.permissions_url) //权限url
        holder.permissions_content = convertView.findViewById(R.id.permissions_content) //权限内容
        holder.privacy_agreement = convertView.findViewById(R.id.privacy_agreement) //隐私协议
        holder.version_name = convertView.findViewById(R.id.version_name) //版本号

        holder.viewBinder = MediationViewBinder.Builder(R.layout.mediation_listitem_ad_vertical_pic).
        titleId(R.id.tv_listitem_ad_title).
        descriptionTextId(R.id.tv_listitem_ad_desc).
        mainImageId(R.id.iv_listitem_image).
        iconImageId(R.id.iv_listitem_icon).
        callToActionId(R.id.btn_listitem_creative).
        sourceId(R.id.tv_listitem_ad_source).
        logoLayoutId(R.id.tt_ad_logo).build()
        bindData(activity, convertView, holder)
        if (mTTFeedAd?.getImageList()?.size == 0) {
            return convertView //没有图片
        }
        val image: TTImage? = mTTFeedAd?.let { it.getImageList().get(0) }
        val imageUrl: String? = image?.getImageUrl()
        if (imageUrl != null) {
            Glide.with(activity!!).load(imageUrl).into(holder.mVerticalImage!!)
        }
        return convertView
    }

    /**
     * 绑定数据，在获取广告后即绑定
     */
    private fun bindData( activity: Activity?, convertView: View?, adViewHolder: AdViewHolder) {
        // Binds the held mTTFeedAd, not an ad passed in, to the views in adViewHolder, and does
        // nothing when mTTFeedAd is null. The steps run in this order: show or hide the dislike
        // button, fill the compliance block, register the click areas, set the texts and icon,
        // then label the creative button by interaction type.
        mTTFeedAd?.let { ad ->
            val mediationManager = ad.mediationManager
            // The dislike button is shown and wired only when the mediation manager reports a
            // dislike option; otherwise it is hidden.
            if (mediationManager != null && mediationManager.hasDislike()) {
                // The dialog is created once per bind and handed to DislikeClickListener together
                // with the holder and the root view.
                val dislikeDialog: TTAdDislike = ad.getDislikeDialog(activity)
                if (adViewHolder.mDislike != null) {
                    adViewHolder.mDislike ?.setVisibility(View.VISIBLE)
                }
                adViewHolder.mDislike ?.setOnClickListener(   DislikeClickListener(dislikeDialog, activity, adViewHolder, convertView)
                )
            } else {
                if (adViewHolder.mDislike != null) {
                    adViewHolder.mDislike ?.setVisibility(View.GONE)
                }
            }
            setDownLoadAppInfo(ad, adViewHolder)
            //可以被点击的view
            val clickViewList: MutableList<View?> = ArrayList<View?>()
            // The root view and the text and icon views are always clickable. The subclass checks
            // below add the picture or video frame that matches the layout; for example, a
            // GroupAdViewHolder adds all three group images. Null entries are added as they are.
            clickViewList.add(convertView)
            clickViewList.add(adViewHolder.mSource)
            clickViewList.add(adViewHolder.mTitle)
            clickViewList.add(adViewHolder.mDescription)
            clickViewList.add(adViewHolder.mIcon)
            if (adViewHolder is LargeAdViewHolder) {
                clickViewList.add(adViewHolder.mLargeImage)
            } else if (adViewHolder is SmallAdViewHolder) {
                clickViewList.add(adViewHolder.mSmallImage)
            } else if (adViewHolder is VerticalAdViewHolder) {
                clickViewList.add(adViewHolder.mVerticalImage)
            } else if (adViewHolder is VideoAdViewHolder) {
                clickViewList.add(adViewHolder.videoView)
            } else if (adViewHolder is GroupAdViewHolder) {
                clickViewList.add(adViewHolder.mGroupImage1)
                clickViewList.add(adViewHolder.mGroupImage2)
                clickViewList.add(adViewHolder.mGroupImage3)
            }
            //触发创意广告的view（点击可下载/拨打电话）
            val creativeViewList: MutableList<View?> = ArrayList<View?>()
            // Only the creative button goes into the creative list, which is kept separate from
            // the ordinary click list passed alongside it.
            creativeViewList.add(adViewHolder.mCreativeButton)
            //注册广告的点击区域，convertView必须是ViewGroup
            ad.registerViewForInteraction(
                activity,
                convertView as ViewGroup,
                clickViewList,
                creativeViewList,
                null,
                NativeAdInteractionListener(activity, adViewHolder, convertView),
                adViewHolder.viewBinder
            )

            adViewHolder.mTitle?.setText(ad.getTitle())
            adViewHolder.mDescription ?.setText(ad.getDescription())
            // An empty or null source falls back to the fixed label 广告来源.
            adViewHolder.mSource ?.setText(if (TextUtils.isEmpty(ad.getSource())) "广告来源" else ad.getSource())
            val icon: TTImage? = ad.getIcon()
            if (icon != null) {
                // Once the ad has an icon, activity must be non-null for Glide.with, and the icon
                // view must exist for the !!.
                Glide.with(activity!!).load(icon.getImageUrl()).into(adViewHolder.mIcon !!)
            }

            //用来触发下载或者进入详情页
            val creativeButton: Button? = adViewHolder.mCreativeButton
            // The interaction type chooses the button label. Type 4 with a null button text shows
            // 立即下载, and types 2 and 3 fall back to 查看详情. Type 5 always shows 立即拨打, whatever text
            // the ad carries. Any other type hides the button and logs.
            when (ad.getInteractionType()) {
                4 -> { //下载
                    if (creativeButton != null) {
                        creativeButton.setVisibility(View.VISIBLE)
                    }
                    if (creativeButton != null) {
                        creativeButton.setText(if (ad.getButtonText() == null) "立即下载" else ad.getButtonText())
                    }
                }
                2,
                3 -> { //浏览器、落地页
                    if (creativeButton != null) {
                        creativeButton.setVisibility(View.VISIBLE)
                    }
                    if (creativeButton != null) {
                        creativeButton.setText(if (ad.getButtonText() == null) "查看详情" else ad.getButtonText())
                    }
                }
                5 -> { //拨打电话
                    if (creativeButton != null) {
                        creativeButton.setVisibility(View.VISIBLE)
                    }
                    if (creativeButton != null) {
                        creativeButton.setText("立即拨打")
                    }
                }
                else -> {
                    if (creativeButton != null) {
                        creativeButton.setVisibility(View.GONE)
                    }
                    showToast(activity,"交互类型异常")
                }
            }
        }
    }

    /**
     * Joins every map entry as "key : value " in the key set's iteration order. For example, a map
     * of "camera" to "take photos" gives "camera : take photos " with a trailing space. A null map
     * yields an empty string, and a null value prints as null.
     */
    private fun getPermissionsContent(permissionsMap: Map<String, String>?): String {
        if (permissionsMap == null) {
            return ""
        }
        val buffer = StringBuffer()
        val keysIterator = permissionsMap.keys.iterator()
        while (keysIterator.hasNext()) {
            val key: String = keysIterator.next()
            buffer.append(key + " : " + permissionsMap.get(key) + " ")
        }
        return buffer.toString()
    }

    /**
     * 展示合规数据（下载类应用信息）
     */
    private fun setDownLoadAppInfo(ttNativeAd: TTFeedAd, adViewHolder: AdViewHolder) {
        // With no compliance info, the info block is hidden. Otherwise it is shown, and each text
        // gets a fixed prefix plus its value, while package size and permissions URL always read
        // as unsupported. Every view is reached with ?. except permissions_content, whose !!
        // throws when the layout lacks it.
        val complianceInfo: ComplianceInfo? = ttNativeAd.getComplianceInfo()
        if (complianceInfo == null) {
            adViewHolder?.app_info?.visibility = View.GONE
        } else {
            adViewHolder?.app_info?.visibility = View.VISIBLE
            adViewHolder?.app_name?.text = "应用名称：" + complianceInfo.getAppName()
            adViewHolder?.author_name?.text = "开发者：" + complianceInfo.getDeveloperName()
            adViewHolder?.package_size?.text = "包大小：不支持"
            adViewHolder?.permissions_url?.text = "权限url:不支持"
            adViewHolder?.privacy_agreement?.text = "隐私url：" + complianceInfo.getPrivacyUrl()
            adViewHolder?.version_name?.text = "版本号：" + complianceInfo.getAppVersion()
            adViewHolder.permissions_content!!.text = "权限内容:" + getPermissionsContent(complianceInfo.getPermissionsMap())
        }
    }

    /**
     * Clears the container stored by the latest NativeAd call; it throws if NativeAd has not run
     * yet or was given a null container.
     */
    internal fun removeAdView(){
        mFlNativeAd!!.removeAllViews()
    }


    /**
     * Shows no toast: it writes the message, prefixed with the object name, through LogUtils.e. A
     * null message makes msg!! throw; that throw, like any other here, is caught, and its text
     * goes to Log.e under TAG instead.
     */
    fun showToast(context: Context?, msg:String?) {
        try {
            LogUtils.e("GroMoreADUtilKT  " + msg!!)
        }catch (e:Throwable){
            Log.e(TAG,e.toString())
        }

    }

    //普通广告进行事件上报(神策)  a_click a_show
    fun ShenCePoint(
        ad_page_space_name:String?,
        ad_platform:String?,
        ad_space_code:String?,
        ad_space_scene:String?,
        ad_space_name:String?,
        ad_happen_time:String?,
        ad_request_timestamp:String?,
        trace_id:String?,
        ad_event_name:String?
    ){ try {
        // Builds one property object from the tracking arguments and tracks it under the fixed
        // event name "advertise_click"; the actual action travels in the ad_event_name property.
        // With org.json, a null argument removes that key instead of storing null, so absent
        // values simply leave the property out.
        val adShenCe = JSONObject()
        //广告信息上报
        adShenCe.put("ad_page_space_name", ad_page_space_name)
        adShenCe.put("ad_platform",ad_platform)
        adShenCe.put("ad_space_code", ad_space_code)
        adShenCe.put("ad_space_scene", ad_space_scene)
        adShenCe.put("ad_space_name", ad_space_name)
        adShenCe.put("ad_happen_time",ad_happen_time)
        adShenCe.put("ad_request_timestamp", ad_request_timestamp)
        adShenCe.put("trace_id", trace_id)
        //普通广告事件上报
        adShenCe.put("ad_event_name", ad_event_name) // a_click a_show
        SensorsDataAPI.sharedInstance().track("advertise_click", adShenCe)
        // 调用 flush 方法及时提交数据缓存
        SensorsDataAPI.sharedInstance().flush();
    }catch (e: JSONException) {
        // Only JSONException is caught; any other exception from tracking or flushing propagates
        // to the caller.
        e.printStackTrace()
    }

    }

    //激励视频广告和插屏广告进行事件上报(神策)
    fun ShenCePoint(
        ad_page_space_name:String?,
        ad_platform:String?,
        ad_space_code:String?,
        ad_space_scene:String?,
        ad_space_name:String?,
        ad_happen_time:String?,
        ad_request_timestamp:String?,
        trace_id:String?,
        ad_reward_name:String?,
        ad_reward_amount:String?,
        ad_event_name:String?
    ){
        // Same as the first overload, plus ad_reward_name and ad_reward_amount. Kotlin tells the
        // two apart by parameter count: eleven here against nine.
        try {
            val adShenCe = JSONObject()
            //广告信息上报
            adShenCe.put("ad_page_space_name", ad_page_space_name)
            adShenCe.put("ad_platform",ad_platform)
            adShenCe.put("ad_space_code", ad_space_code)
            adShenCe.put("ad_space_scene", ad_space_scene)
            adShenCe.put("ad_space_name", ad_space_name)
            adShenCe.put("ad_happen_time",ad_happen_time)
            adShenCe.put("ad_request_timestamp", ad_request_timestamp)
            adShenCe.put("trace_id", trace_id)
            //激励视频和插屏广告的奖励信息
            adShenCe.put("ad_reward_name", ad_reward_name)
            adShenCe.put("ad_reward_amount", ad_reward_amount)
            adShenCe.put("ad_event_name", ad_event_name) // a_click a_show
            SensorsDataAPI.sharedInstance().track("advertise_click", adShenCe)
            // 调用 flush 方法及时提交数据缓存
            SensorsDataAPI.sharedInstance().flush();
        }catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    //失败广告进行事件上报(神策)
    fun ShenCeAdErrorPoint(
        ad_page_space_name:String?,
        ad_platform:String?,
        ad_space_code:String?,
        ad_space_scene:String?,
        ad_space_name:String?,
        ad_happen_time:String?,
        ad_request_timestamp:String?,
        trace_id:String?,
        ad_event_name:String?,
        event_detail_code:String?,
        event_detail_msg:String?,
    ){
        // Failure variant with the same base properties and event name, plus event_detail_code and
        // event_detail_msg. For example, showReward passes "onError", "0" and its message for a
        // missing ad.
        try {

            val adShenCe = JSONObject()
            //广告信息上报
            adShenCe.put("ad_page_space_name", ad_page_space_name)
            adShenCe.put("ad_platform",ad_platform)
            adShenCe.put("ad_space_code", ad_space_code)
            adShenCe.put("ad_space_scene", ad_space_scene)
            adShenCe.put("ad_space_name", ad_space_name)
            adShenCe.put("ad_happen_time",ad_happen_time)
            adShenCe.put("ad_request_timestamp", ad_request_timestamp)
            adShenCe.put("trace_id", trace_id)
            adShenCe.put("ad_event_name", ad_event_name)
            //失败详情
            adShenCe.put("event_detail_code", event_detail_code)
            adShenCe.put("event_detail_msg", event_detail_msg)
            //失败事件上报
            SensorsDataAPI.sharedInstance().track("advertise_click", adShenCe)
            // 调用 flush 方法及时提交数据缓存
            SensorsDataAPI.sharedInstance().flush();
        }catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Adds the three group image slots, all of which bindData makes clickable.
     */
    private class GroupAdViewHolder : AdViewHolder() {
        var mGroupImage1:ImageView? = null
        var mGroupImage2:ImageView? = null
        var mGroupImage3:ImageView? = null
    }

    /**
     * Common view slots filled by every layout builder and read by bindData and
     * setDownLoadAppInfo. All of them are nullable. mLogo is filled by every builder except
     * getSmallAdView. viewBinder describes the same IDs to the SDK when interaction is registered.
     */
    open class AdViewHolder {
        var mCreativeButton: Button? = null
        var mTitle:TextView? = null
        var mSource:TextView? = null
        var mDescription:TextView? = null
        var mIcon:ImageView? = null
        var mDislike:ImageView? = null
        var mLogo //广告标识
                : RelativeLayout? = null

        var app_info: LinearLayout? = null
        var app_name: TextView? = null
        var author_name: TextView? = null
        var package_size: TextView? = null
        var permissions_url: TextView? = null
        var permissions_content: TextView? = null
        var privacy_agreement: TextView? = null
        var version_name: TextView? = null
        var viewBinder: MediationViewBinder? = null
    }

    /**
     * Holds the frame that the media view ID points to; playAdVideo places the custom VideoView
     * inside it.
     */
    private class VideoAdViewHolder:AdViewHolder() {
        var videoView: FrameLayout? = null
    }

    /**
     * Picture slot filled by getLargeAdView, loaded with the first image and added to the click
     * list.
     */
    private class LargeAdViewHolder:AdViewHolder() {
        var mLargeImage:ImageView? = null
    }

    /**
     * Picture slot filled by getSmallAdView, loaded with the first image and added to the click
     * list.
     */
    private class SmallAdViewHolder:AdViewHolder() {
        var mSmallImage:ImageView? = null
    }

    /**
     * Picture slot filled by getVerticalAdView; it may stay null because that lookup has no cast.
     */
    private class VerticalAdViewHolder:AdViewHolder() {
        var mVerticalImage:ImageView? = null
    }

    private class ExpressAdViewHolder {
        var mAdContainerView: FrameLayout? = null
    }

}
