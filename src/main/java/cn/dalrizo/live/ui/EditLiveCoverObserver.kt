/*
 * Handles the server reply to a live-cover upload and updates the anchor activity's screen. A
 * reply with code 200 counts as success, and every other code or a stream error shows the failure
 * toast. On success, the local file is shown at once in the cover view and the returned URL is
 * stored in the room info. The same URL feeds two loads: `dealBlur` on the thread executor and a
 * blurred, screen-sized Glide bitmap. That bitmap becomes the background of the live-over layout.
 */
package cn.dalrizo.live.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dalrizo.live.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.ui.BlurTransformation
import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

/**
 * `file` is the compressed image that was uploaded, so the cover can be shown without downloading
 * it again.
 */
internal class EditLiveCoverObserver(private val callback: EditLiveCoverCompressCallback, private val file: File) : Observer<ResponseBean<String>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBean<String>) {
        // Only code 200 is treated as success.
        if(t.code==200){
            callback.mAnchorAppointmentActivity.toast("封面修改成功")
            // If the local file cannot be loaded, the default vertical video icon is shown
            // instead.
            Glide.with(callback.mAnchorAppointmentActivity!!).load(file.absoluteFile).fallback(
                R.mipmap.icon_video_default_vertical).error(
                R.mipmap.icon_video_default_vertical).into(
                callback.mAnchorAppointmentActivity.findViewById<RoundAngleImageView>(
                    R.id.img_live_cover))
            // The room info keeps the server URL, not the local path, for later use.
            callback.mAnchorAppointmentActivity.mLiveRoomInfoV3Bean!!.liveImageUrl=t.data
            // `dealBlur` runs off the main thread on the activity's executor, using the returned
            // URL.
            callback.mAnchorAppointmentActivity.mThreadExecutor!!.execute { callback.mAnchorAppointmentActivity.dealBlur(t.data) }
            // The bitmap is requested at the real screen width and height and blurred with
            // `BlurTransformation(150, 1)`. If the URL fails, the live-over default background is
            // used.
            Glide.with(callback.mAnchorAppointmentActivity)
                .asBitmap()
                .load(t.data)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(150,1)))
                .fallback(R.mipmap.live_over_default_bg)
                .error(R.mipmap.live_over_default_bg)
                .into(object : SimpleTarget<Bitmap>(
                    ScreenHelper.getScreenRealWidth(callback.mAnchorAppointmentActivity),ScreenHelper.getScreenRealHeight(
                        callback.mAnchorAppointmentActivity)
                ) {
                    // Glide delivers the bitmap on the main thread, so it is set directly as the
                    // view background.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        callback.mAnchorAppointmentActivity.findViewById<ConstraintLayout>(R.id.ctl_live_over_status)
                            .background=BitmapDrawable(resource)

                    }
                })
        }else{
            callback.mAnchorAppointmentActivity.toast("封面修改失败")
        }
    }

    /**
     * A network or parsing error shows the same failure toast as a non-200 code.
     */
    override fun onError(e: Throwable) {
        callback.mAnchorAppointmentActivity.toast("封面修改失败")
    }

    override fun onComplete() {

    }
}
