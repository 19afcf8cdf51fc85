/*
 * Shows the DJX SDK drama swipe feed as a child fragment in fl_container. dealView waits for the
 * ad SDK, at once if it is ready and otherwise through one 3 s timer. initSDK starts the DJX SDK
 * when needed, and getVideo builds the draw params from the fields and attaches the widget's
 * fragment. The lifecycle overrides then forward to that fragment.
 */
package com.priderex.common.DuanJu

import android.os.CountDownTimer
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.priderex.common.MyApplication
import com.priderex.common.R
import com.priderex.common.Utils.LogUtils
import com.priderex.common.baseview.fragment.BaseNewFragment

/**
 * 短剧滑滑流界面。
 */
class DuanJuFragment : BaseNewFragment() {
    // fragment 持有对象
    private var dpWidget: IDJXWidget? = null

    private var lastBackTime: Long = -1

    // 参数配置
    // 频道类型
    private var channelType = 1

    // 内容类型
    private var contentType = 1

    private var dramaFree = 1

    private var dramaDetailFree = -1
    /**
     * Passed as is to topDramaId() in getVideo.
     */
    private var topDramaId = -1

    /**
     * isHideInfo and isHideEnter feed hideDramaInfo and hideDramaEnter in getVideo.
     */
    private var isHideInfo: Boolean = false
    private var isHideEnter: Boolean = false
    private var isHideLike: Boolean = false
    private var isHideFavor: Boolean = false
    private var isCustomDetail: Boolean = false
    private var isInsertCustomView: Boolean = false
 override   fun getLayoutId(): Int {
        return R.layout.duanvideo_page
    }


  override   fun dealData() {
    }
    /**
     * Assigned only when the ad SDK was not ready at dealView.
     */
    lateinit var countDownTimerWordCup: CountDownTimer
    @Synchronized
 override    fun dealView() {

        if (TTAdSdk.isInitSuccess()) {
            LogUtils.e("短剧 广告sdk初始化已完成")
            checkSDK()
        } else {
           // 广告sdk未就绪时，3秒后再初始化短剧sdk
           countDownTimerWordCup = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // The ad SDK is not rechecked after the wait.
                    if (!DJXSdk.isStartSuccess()) {
                        initSDK()
                    } else {
                        getVideo()
                    }
                }
            }
            countDownTimerWordCup.start()
        }

    }
    fun checkSDK(){
        LogUtils.e("判断短剧的sdk")
        if (!DJXSdk.isStartSuccess()) {
            LogUtils.e("短剧sdk未完成")
            initSDK()
        } else {
            LogUtils.e("短剧sdk初始化已完成")
            getVideo()
        }
    }

   fun initSDK(){

        // init must come before start, and the feed is built only from the start callback on
        // success.
        DJXSdk.init(
            MyApplication.getGlApplication(),
            "SDK_Setting_5377373.json",
            DJXSdkConfig.Builder().build()
        )
        DJXSdk.start(object : DJXSdk.StartListener {
            // 初始化完成监听回调，失败时重新初始化
            override fun onStartComplete(isSuccess: Boolean, msg: String?) {
                // A failed start reruns init and start, with no retry limit.
                if (!isSuccess) {
                    initSDK()

                } else {
                    getVideo()
                }
            }
        })

    }
    fun getVideo(){

        LogUtils.d("开始请求短剧滑滑流")
        // Config for the detail page opened from the feed; 5 and 3 are passed to the SDK as given.
        val config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, 5, DefaultDramaUnlockListener(3, null))
        // 短剧监听和广告监听设置。
        config.listener(DefaultDramaListener(null))
        config.adListener(
            DefaultAdListener(
                null
            )
        )
        config.hideFavorButton(true)
        var factory = DJXSdk.factory()
        val params = DJXWidgetDrawParams.obtain()
        // With channelType at its default of 1 the channel name is hidden, and close is hidden
        // with no handler.
        params.adOffset(0)
            .drawContentType(contentType)
            .drawChannelType(channelType)
            .hideChannelName(channelType == 1)
            .hideDramaInfo(isHideInfo) // 隐藏短剧信息。
            .hideDramaEnter(isHideEnter) // 隐藏前往看剧。
            .hideFavorButton(true) // 隐藏追剧功能。
            .dramaFree(dramaFree)
            .topDramaId(topDramaId)
            .hideClose(true, null)
            .listener(DefaultDrawListener(null))
            .adListener(
                DefaultAdListener(
                    null
                )
            )
            .detailConfig(config)
        dpWidget = factory.createDraw(params)


        // Copied before attach so the SDK fragment starts with this page's visibility hint.
        dpWidget?.fragment?.let { fragment ->
            fragment.userVisibleHint = userVisibleHint
        }
        dpWidget?.let {
            // The start callback may arrive after detach, and childFragmentManager needs a host,
            // so the widget is then built but not shown.
            if (!this.isAdded) {
                return
            }
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it.fragment)
            // Replaces at once without throwing if state was already saved; a later getVideo swaps
            // out the earlier child.
            transaction.commitNowAllowingStateLoss()
        }

    }
    /**
     * These forward to the SDK fragment; until getVideo runs they only call super.
     */
    override fun onResume() {
        super.onResume()
        dpWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        dpWidget?.fragment?.onPause()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dpWidget?.fragment?.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        dpWidget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }
}
