/*
 * Shows the DP SDK short-video swipe feed as a child fragment in fl_container. dealView starts the
 * DP SDK through initSDK unless it already reports success, without waiting on the ad SDK.
 * getVideo then creates the draw widget and attaches its fragment, and the lifecycle overrides
 * forward to that fragment once it exists.
 */
package com.priderex.common.DuanJu

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.priderex.common.MyApplication
import com.priderex.common.R
import com.priderex.common.Utils.LogUtils
import com.priderex.common.baseview.fragment.BaseNewFragment

/**
 * 小视频滑滑流界面。
 */
class XiaoShiPinFragment : BaseNewFragment() {
    // 短视频 fragment 持有对象
    private var dpWidget: IDPWidget? = null
     override fun getLayoutId(): Int {

        return R.layout.duanju_xiaoshipin
    }


  override   fun dealData() {
    }

    @Synchronized
 override    fun dealView() {
        LogUtils.e("dealView: XiaoShiPinFragment+"+DPSdk.isStartSuccess())

        if (!DPSdk.isStartSuccess()) {
            initSDK()
        } else {
            getVideo()
        }

    }



    fun initSDK() {
        DPSdk.init(MyApplication.getGlApplication(), "SDK_Setting_5604069.json", DPSdkConfig.Builder().build())
        // On failure this reruns init and start with no retry limit; the feed is built only after
        // a successful start.
        DPSdk.start(object : DPSdk.StartListener {
            override fun onStartComplete(isSuccess: Boolean, msg: String?) {
                if (isSuccess) {
                    getVideo()

                } else {
                    initSDK()
                }
            }
        })
    }

    fun getVideo() {

        LogUtils.d("开始请求小视频滑滑流")
        // Content type 1, with the close button hidden and an empty draw listener.
        DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {

                })
        ).let {
            dpWidget = it
        }

        dpWidget?.fragment?.let { fragment ->

            fragment.userVisibleHint = userVisibleHint
        }
        dpWidget?.let {
            // If the fragment is detached when the start callback arrives, the widget is kept but
            // not attached, since childFragmentManager needs a host.
            if (!this.isAdded) {
                return
            }
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_container, it.fragment)
            transaction.commitNowAllowingStateLoss()
        }

    }


    override fun onResume() {
        super.onResume()
        dpWidget?.fragment?.onResume()
    }

    override fun onPause() {
        super.onPause()
        dpWidget?.fragment?.onPause()
    }

    /**
     * The elvis return skips forwarding until getVideo has created the widget.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        (dpWidget?.fragment ?: return).setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dpWidget?.fragment?.onHiddenChanged(hidden)
    }
}
