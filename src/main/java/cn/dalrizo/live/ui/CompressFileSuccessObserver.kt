/*
 * Applies the cover upload response on the main thread. Code 200 counts as success. It toasts
 * success, shows the local compressed file in the cover view, and stores the returned data string
 * as the room's cover URL. That URL is then used twice: by the activity's dealBlur on its
 * executor, and as a blurred, screen-sized bitmap set as the live-over background. Any other code,
 * or a stream error, only shows the failure toast.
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

class CompressFileSuccessObserver(
    private val callback: CompressFileCallback,
    private val file: File
) : Observer<ResponseBean<String>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBean<String>) {
        if (t.code == 200) {
            callback.activity.toast("封面修改成功")
            // The local file is shown at once instead of the uploaded URL; the default vertical
            // icon covers a null source and load errors.
            Glide.with(callback.activity)
                .load(file.absoluteFile)
                .fallback(R.mipmap.icon_video_default_vertical)
                .error(R.mipmap.icon_video_default_vertical)
                .into(callback.activity.findViewById<RoundAngleImageView>(R.id.img_live_cover))
            // mLiveRoomInfoV3Bean must already be set, or this throws before any background work
            // starts.
            callback.activity.mLiveRoomInfoV3Bean!!.liveImageUrl = t.data
            // dealBlur runs on the activity's executor, off the main thread; mThreadExecutor must
            // be non-null.
            callback.activity.mThreadExecutor!!.execute {
                callback.activity.dealBlur(
                    t.data
                )
            }
            // The target is sized to the real screen width and height so the blurred image matches
            // the full-screen status layout.
            Glide.with(callback.activity)
                .asBitmap()
                .load(t.data)
                .dontAnimate()
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(
                            150,
                            1
                        )
                    )
                )
                .fallback(R.mipmap.live_over_default_bg)
                .error(R.mipmap.live_over_default_bg)
                .into(object : SimpleTarget<Bitmap>(
                    ScreenHelper.getScreenRealWidth(callback.activity),
                    ScreenHelper.getScreenRealHeight(callback.activity)
                ) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val bd = BitmapDrawable(resource)
                        // The ready bitmap is wrapped in a drawable and replaces the background of
                        // ctl_live_over_status, which must exist in the activity's layout.
                        callback.activity.findViewById<ConstraintLayout>(R.id.ctl_live_over_status)!!.background =
                            bd
                    }
                })
        } else {
            callback.activity.toast("封面修改失败")
        }
    }

    override fun onError(e: Throwable) {
        // A network or parsing failure gives the same toast as a non-200 code and leaves the cover
        // and the stored URL unchanged.
        callback.activity.toast("封面修改失败")
    }
}
