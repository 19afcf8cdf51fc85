/*
 * Handles the cover upload reply. On code 200 it loads the returned data into the cover image with
 * Glide and stores it as currentSealPath. It also stores the local compressed file's path as
 * currentAbsoluteSealPath. It then hides the add-cover icon and relabels the edit text. Any other
 * code, or an error, only shows a toast.
 */
package cn.dalrizo.live.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.dalrizo.live.R
import com.bumptech.glide.Glide
import com.priderex.common.baseview.views.RoundAngleImageView
import com.zalbenex.beans.ResponseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

internal class CoverUploadObserver(private val callback: CoverCompressCallback, private val file: File) : Observer<ResponseBean<String>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBean<String>) {
        val activity = callback.activity
        if (t.code == 200) {
            activity.toast("封面上传成功")
            // fallback handles a null data and error handles a failed load; both show the default
            // vertical video icon.
            Glide.with(activity).load(t.data).fallback(R.mipmap.icon_video_default_vertical).error(
                    R.mipmap.icon_video_default_vertical).into(
                    activity.findViewById<RoundAngleImageView>(R.id.img_live_cover))
            // The remote path and the local path are set together from the same upload.
            activity.currentSealPath = t.data
            activity.currentAbsoluteSealPath = file.absolutePath
            activity.findViewById<ImageView>(R.id.img_add_live_cover).visibility = View.GONE
            activity.findViewById<TextView>(R.id.txt_compile_cover).text = "修改封面"
        } else {
            activity.toast("封面修改失败")
        }
    }

    /**
     * No views change on error, so any earlier cover and its paths stay in place.
     */
    override fun onError(e: Throwable) {
        callback.activity.toast("封面修改失败")
    }

    override fun onComplete() {

    }
}
