/*
 * Reacts to the result of compressing the live cover image. On success it uploads the compressed
 * file as a multipart part named "file" and passes the reply, together with that file, to
 * CoverUploadObserver. On failure it posts CompressFileErrorRunnable to the UI thread. Both
 * outcomes dismiss the loading dialog first.
 */
package cn.dalrizo.live.ui

import android.util.Log
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.UIUtils
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class CoverCompressCallback(val activity: LiveAppointmentActivity) : BitmapUtils.CompressCallBack {
    override fun onError(e: Throwable?) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        // runOnUiThread sends the error handling to the main thread, whichever thread invoked this
        // callback.
        activity.runOnUiThread(CompressFileErrorRunnable(e))
    }

    override fun onStart(file: File?) {
        // file is asserted non-null, and its length in bytes is logged.
        Log.d("CompressFile onStart", file!!.length().toString())
    }

    override fun onSuccess(file: File?) {
        Log.d("CompressFile success", file!!.length().toString())

        //压缩成功后上传压缩后的图片
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val body = RequestBody.create("file/octet-stream".toMediaTypeOrNull(), file)
        builder.addFormDataPart("file", file!!.name, body)
        // The part is built from the same body, field name "file" and original file name.
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        //上传封面
        var apiV3 = OkhttpFactory.create("release",
                IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV3
        // The upload runs on a new thread and delivers on the main thread, so CoverUploadObserver
        // can update views directly.
        val userInfoObservable = apiV3.uploadFileV3(part).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        // The file is passed along so its absolute path can be saved if the upload succeeds.
        userInfoObservable.subscribe(CoverUploadObserver(this, file))
    }
}
