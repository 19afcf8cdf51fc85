/*
 * Receives the outcome of compressing a new live-cover image and uploads the result. Whether
 * compression succeeds or fails, the activity's loading dialog is dismissed. On success, the
 * compressed file is sent as the multipart field "file" through `editLiveCoverV3` on a new thread.
 * The response is observed on the main thread by an `EditLiveCoverObserver` that keeps the same
 * file. On failure, the error is posted to the UI thread through `CompressFileErrorRunnable`.
 */
package cn.dalrizo.live.ui

import android.util.Log

import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.UIUtils
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class EditLiveCoverCompressCallback(val mAnchorAppointmentActivity: AnchorAppointmentActivity) : BitmapUtils.CompressCallBack {
    /**
     * Logs the file size in bytes; a null file throws here.
     */
    override fun onStart(file: File?) {
        Log.d("CompressFile onStart", file!!.length().toString())
    }

    override fun onSuccess(file: File?) {
        Log.d("CompressFile success", file!!.length().toString() )
        UIUtils.dissMissDialog(mAnchorAppointmentActivity.mCommonLoadingDialogRoot)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)

        val body =
            RequestBody.create(
                "file/octet-stream".toMediaTypeOrNull(),
                file!!
            )
        requestBody.addFormDataPart("file",file!!.name!!,body!!)
        // This part, not the builder above, is what is sent to the server.
        val part = MultipartBody.Part.createFormData("file",file!!.name!!, body!!
        )
        // The part is uploaded through an API client created with the "release" argument.
        OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2.editLiveCoverV3(
            part
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EditLiveCoverObserver(this,file))

    }

    /**
     * The error object may be null and is passed to the runnable as received.
     */
    override fun onError(e: Throwable?) {
        UIUtils.dissMissDialog(mAnchorAppointmentActivity.mCommonLoadingDialogRoot)
        mAnchorAppointmentActivity.runOnUiThread(
            CompressFileErrorRunnable(e)
        )
    }
}
