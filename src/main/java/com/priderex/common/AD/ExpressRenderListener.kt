/*
 * Turns one rendered express feed ad into a view handed to the caller. Every render, show, click
 * and dislike event is mirrored into a debug toast, an optional listener call and an analytics
 * event. A successful render first wires the dislike menu, then detaches the ad's view from any
 * earlier parent and passes it to listener.showView. Unlike the download listener, reports use the
 * context values captured in this instance, so several ads can report independently.
 */
package com.priderex.common.AD

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * Bridges the ad's render and dislike callbacks to the optional listener and to analytics.
 * The ad is required; the listener, activity and ad context values may be null.
 */
class ExpressRenderListener(private val activity: Activity?,
                            private val ad: TTFeedAd,
                            private val listener: GroMoreADUtilKT.NativeAdListener?,
                            private val ad_page_space_name: String?,
                            private val ad_platform: String?,
                            private val ad_space_code: String?,
                            private val ad_space_scene: String?,
                            private val ad_space_name: String?,
                            private val ad_happen_time: String?,
                            private val trace_id: String?) : MediationExpressRenderListener {
    override fun onRenderSuccess(view: View?, width: Float, height: Float, isSuccess: Boolean) {
        GroMoreADUtilKT.showToast(activity,"onRenderSuccess")
        // Installed on each successful render; the anonymous callback captures this instance's
        // listener and context values.
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                GroMoreADUtilKT.showToast(activity,"信息流-onShow ")
                listener?.onShow()
                // onShow, onSelected and onCancel
                // report this instance's constructor values.
                GroMoreADUtilKT.ShenCePoint(
                    ad_page_space_name, ad_platform,
                    ad_space_code, ad_space_scene,
                    ad_space_name, ad_happen_time,
                    System.currentTimeMillis().toString(), trace_id, "onShow"
                )
            }

            // Position, value and enforce are ignored, so every dislike reason is handled the same
            // way.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                GroMoreADUtilKT.showToast(activity,"信息流-onSelected ")
                listener?.onSelected()
                GroMoreADUtilKT.ShenCePoint(
                    ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time,
                    System.currentTimeMillis().toString(), trace_id, "onSelected"
                )
                // Removal is requested last, after the listener and analytics have seen the
                // selection.
                listener?.removeView()
            }

            override fun onCancel() {
                GroMoreADUtilKT.showToast(activity,"信息流-onCancel ")
                listener?.onCancel()
                GroMoreADUtilKT.ShenCePoint(
                    ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time,
                    System.currentTimeMillis().toString(), trace_id, "onCancel"
                )
            }

        })
        // If the SDK gives no view, showView is not called and the caller only sees the toast.
        val mTTAdView = ad.adView
        if (mTTAdView != null) {
            // An Android View can have only one parent, so a view still attached from an earlier
            // display must be detached, or adding it to a new container would throw
            // IllegalStateException.
            if (mTTAdView.parent != null) {
                val parent = mTTAdView.parent
                //强制类型转换
                val mViewGroup = parent as ViewGroup
                mViewGroup.removeView(mTTAdView)
            }
            listener?.showView(mTTAdView)
        }
    }

    /**
     * Both toasts are shown; the listener receives the code before the message, the reverse of the
     * callback's order.
     */
    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        GroMoreADUtilKT.showToast(activity,"onRenderFail")
        GroMoreADUtilKT.showToast(activity,"信息流-onRenderFail ")
        listener?.onRenderFail(code,msg)
        // Reported under the event name onError with the numeric code turned into text, so code -1
        // becomes "-1"; the message may be null.
        GroMoreADUtilKT.ShenCeAdErrorPoint(
            ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time,
            System.currentTimeMillis().toString(), trace_id, "onError", code.toString(),msg)
    }

    override fun onAdClick() {
        GroMoreADUtilKT.showToast(activity,"信息流-onAdClick ")
        listener?.onAdClick()
        GroMoreADUtilKT.ShenCePoint(
            ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time,
            System.currentTimeMillis().toString(), trace_id, "onAdClick"
        )
    }

    /**
     * The first toast concatenates mediaExtraInfo into text, so a null value appears as the text
     * null.
     */
    override fun onAdShow() {
        GroMoreADUtilKT.showToast(activity,"ad mediaExtraInfo " + ad.mediaExtraInfo)
        GroMoreADUtilKT.showToast(activity,"信息流-onAdShow ")
        listener?.onAdShow()
        GroMoreADUtilKT.ShenCePoint(
            ad_page_space_name, ad_platform, ad_space_code, ad_space_scene,ad_space_name, ad_happen_time,
            System.currentTimeMillis().toString(), trace_id, "onAdShow"
        )
    }

}
