/*
 * Handles the outcome of compressing a cover image for AnchorV3Activity. On success it closes the
 * activity's loading dialog, uploads the compressed file as a multipart part named "file", and
 * passes the response to CompressFileSuccessObserver along with the same file. On failure it
 * closes the dialog and hands the error to CompressFileErrorRunnable on the UI thread.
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

class CompressFileCallback(val activity: AnchorV3Activity) : BitmapUtils.CompressCallBack {
    override fun onStart(file: File?) {
        // A null file throws NullPointerException here, before any upload starts.
        Log.d("CompressFile onStart", file!!.length().toString())
    }

    override fun onSuccess(file: File?) {
        Log.d("CompressFile success", file!!.length().toString())
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val requestFile = RequestBody.create("file/octet-stream".toMediaTypeOrNull(), file)
        bodyBuilder.addFormDataPart("file", file.name, requestFile)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // The service is created for the "release" setting and cast to IntelligenceEduApiV3 before
        // uploadFileV3 is called.
        val mApiServce = OkhttpFactory.create(
            "release",
            IntelligenceEduApiV3::class.java
        ).mLuxgenApiServiceV2
        (mApiServce as IntelligenceEduApiV3).uploadFileV3(body)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompressFileSuccessObserver(this, file))

    }

    override fun onError(e: Throwable?) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        // The throwable may be null; it is passed on unchanged and shown on the UI thread.
        activity.runOnUiThread(CompressFileErrorRunnable(e))
    }
}
