/*
 * Holds the form state for a book submission step, runs a per-second countdown, and performs
 * uploads, submission and cancellation through BooksRecPresent in coroutines. The countdown
 * reports progress as EventBus WrapperMessage events rather than through LiveData. Each image
 * upload posts to photoId with a slot position of 0, 1 or 2, so one observer can route the
 * results. commitOpt reads the string fields and predictAic as they are at call time, so they must
 * be filled in before it runs, and its outcome arrives in commitResut.
 */
package com.solvoto.book.vm

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalbenex.beans.ResponseBean
import com.solvoto.book.present.BooksRecPresent
import com.solvoto.book.ui.activity.GoBooksRecmmendSecondStepActivity
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MissionOptViewModel : BaseViewModel() {

    /**
     * Set to true by countDown just before countDownTimer is assigned, so checking it first avoids
     * reading the lateinit timer before it exists.
     */
    var isCountDownTimerInit = false
    var predictAic = 0
    val pathMap = HashMap<String, String>()
    lateinit var countDownTimer: CountDownTimer
    val countDown = MutableLiveData<Long>()
    val photoId = MutableLiveData<BookViewModel.UploadResTempBean>()
    val bokPresent = BooksRecPresent()

    var publishTime: String = ""
    var directory: String =""
    var author: String = ""
    var content: String = ""
    var cover: String = ""
    var publisher: String = ""
    var status: String = "0"
    var titlePage: String = ""
    var isbn: String = ""

    /**
     * The duration is given in seconds and converted to milliseconds, with a one-second tick
     * interval; for example, 60 gives a 60000 ms timer.
     */
    fun countDown(countdownTime: Int) {
        isCountDownTimerInit = true
        countDownTimer = object : CountDownTimer((countdownTime * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                (millisUntilFinished / 1000).also {
                    Log.d(TAG, "onTick: $it")
                    EventBus.getDefault().post(
                        GoBooksRecmmendSecondStepActivity.WrapperMessage(
                            it,
                            false
                        )
                    )
                }
            }

            // Completion is sent as its own event with 0 seconds and the flag true, so receivers
            // can tell the end apart from the last tick.
            override fun onFinish() {
                EventBus.getDefault().post(
                    GoBooksRecmmendSecondStepActivity.WrapperMessage(
                        0,
                        true
                    )
                )
            }
        }.also { it.start() }
    }

    /**
     * Uploads the image for slot 1; on success the server response and the local path are posted
     * together, so the screen can show the picked file.
     */
    fun uploadSeal1(file: File) {
        coroutineScope.launch {
            try {
                val uploadResTempBean = BookViewModel.UploadResTempBean()
                uploadResTempBean.position = 1
                uploadResTempBean.showPath = file.absolutePath
                val responseBean = bokPresent.uploadFileV2(file)
                uploadResTempBean.res = responseBean
                photoId.value = uploadResTempBean
            } catch (e: Exception) {
                val uploadResTempBean = BookViewModel.UploadResTempBean()
                uploadResTempBean.res = ResponseBean<Int>(-1, "网络连接错误", 0)
                uploadResTempBean.position = 1
                photoId.value = uploadResTempBean
            }
        }


    }

    /**
     * Same flow as uploadSeal1, tagged with position 2.
     */
    fun uploadSeal2(file: File) {
        coroutineScope.launch {
            try {
                val uploadResTempBean = BookViewModel.UploadResTempBean()
                uploadResTempBean.position = 2
                uploadResTempBean.showPath = file.absolutePath
                val responseBean = bokPresent.uploadFileV2(file)
                uploadResTempBean.res = responseBean
                photoId.value = uploadResTempBean
            } catch (e: Exception) {
                val uploadResTempBean = BookViewModel.UploadResTempBean()
                uploadResTempBean.res = ResponseBean<Int>(-1, "网络连接错误", 0)
                uploadResTempBean.position = 2
                photoId.value = uploadResTempBean
            }
        }

    }

    /**
     * Same flow as uploadSeal1, tagged with position 0.
     */
    fun uploadTitle(file: File) {
        coroutineScope.launch {
            try {
                val uploadResTempBean = BookViewModel.UploadResTempBean()
                uploadResTempBean.position = 0
                uploadResTempBean.showPath = file.absolutePath
                val responseBean = bokPresent.uploadFileV2(file)
                uploadResTempBean.res = responseBean
                photoId.value = uploadResTempBean
            } catch (e: Exception) {
                val uploadResTempBean = BookViewModel.UploadResTempBean()
                uploadResTempBean.res = ResponseBean<Int>(-1, "网络连接错误", 0)
                uploadResTempBean.position = 0
                photoId.value = uploadResTempBean
            }
        }

    }

    /**
     * Nothing is published from this call, and any exception is swallowed.
     */
    fun cancleRec(isbn: String) {
        coroutineScope.launch {
            try {
                bokPresent.cancleRec(isbn)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    var commitResut = MutableLiveData<ResponseBean<Any>>()
    /**
     * Passes the fields positionally in the order bokPresent.commitOpt takes them; predictAic is
     * sent as its decimal string.
     */
    fun commitOpt() {
        coroutineScope.launch {
            try {
                val res = bokPresent.commitOpt(
                    author,
                    content,
                    cover,
                    directory,
                    predictAic.toString(),
                    publishTime,
                    publisher,
                    status,
                    titlePage,
                    isbn
                )
                // A null result makes !! throw, and the catch below turns that into the error
                // response.
                commitResut.value = res!! as ResponseBean<Any>
            } catch (e: Exception) {
                // Any failure is reported as code -1 with an empty string as the payload.
                commitResut.value = ResponseBean<Any>(-1, "网络连接错误", "")
            }
        }
    }


    /**
     * As with cancleRec, no result is published; exceptions are only printed.
     */
    fun cancleOpt(isbn: String) {
        coroutineScope.launch {
            try {
                bokPresent.cancleOpt(isbn)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Record for one upload result: slot position, local display path, an image id and the server
     * response, all starting as null.
     */
    open class UploadResTempBean {
        var position: Int? = null
        var showPath: String? = null
        var photoId: Int? = null
        var res: ResponseBean<Int>? = null
    }

    companion object {
        /**
         * Log tag for the countdown's tick messages.
         */
        private const val TAG = "BookViewModel"
    }
}
