/*
 * Drives a book recommendation screen: a seconds countdown, a book check, category loading, photo
 * uploads, cancelling a recommendation and submitting a report, each handing results to observers
 * through LiveData. The countdown reports progress over EventBus; the other operations launch on
 * coroutineScope and call BooksRecPresent. Before posting to checkFlag, callers must fill
 * checkBean, because the check reads its fields at that moment. Title and seal uploads share one
 * photoId LiveData and are told apart by their position value.
 */
package com.solvoto.book.vm

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.zalbenex.beans.ClassifyDto
import com.zalbenex.beans.ResponseBean
import com.solvoto.book.present.BooksRecPresent
import com.solvoto.book.ui.activity.GoBooksRecmmendSecondStepActivity
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BookViewModel : BaseViewModel() {
    /**
     * Assigned only in countDown; reading it earlier throws, so callers can test
     * isCountDownTimerInit first.
     */
    lateinit var countDownTimer: CountDownTimer

    var isCountDownTimerInit = false;
    val pathMap = HashMap<String, String>();

    var reportR = MutableLiveData<ResponseBean<Any>>()

    fun countDown(countdownTime: Int) {
        isCountDownTimerInit = true;
        // Seconds become milliseconds with a 1000 ms tick, so countdownTime 30 runs for 30000 ms.
        countDownTimer = object : CountDownTimer((countdownTime * 1000).toLong(), 1000) {
            override fun onFinish() {
                // The final message carries 0 and true, while each tick carries the remaining
                // seconds and false, so receivers can tell the end from a tick.
                EventBus.getDefault().post(GoBooksRecmmendSecondStepActivity.WrapperMessage(0, true))
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29999 ms left reports 29.
                val second = millisUntilFinished / 1000;
                Log.d(TAG, "onTick: $second")
                EventBus.getDefault()
                    .post(GoBooksRecmmendSecondStepActivity.WrapperMessage(second, false))
            }
        }
        countDownTimer.start()
    }

    /**
     * Holds the isbn and name that bookTestLD reads; both must be non-null when checkFlag changes,
     * or the assertions throw and the failure is emitted.
     */
    class CheckBean {
        var isbn: String? = null
        var name: String? = null
    }

    val checkBean = CheckBean();

    val checkFlag = MutableLiveData<Boolean>()

    val classifyList_2 = MutableLiveData<ArrayList<ClassifyDto>>()

    /**
     * Describes one upload's outcome: the server response, the local file path to display and
     * which slot the upload belongs to.
     */
    class UploadResTempBean {
        var res: ResponseBean<Int>? = null
        var showPath: String? = null
        var position: Int? = null
        var photoId: Int? = null
    }

    /**
     * uploadTitle publishes position 0, uploadSeal1 publishes 1 and uploadSeal2 publishes 2.
     */
    val photoId = MutableLiveData<UploadResTempBean>()

    val bokPresent = BooksRecPresent()
    /**
     * Each value set on checkFlag, whether true or false, starts a new liveData block, and
     * switchMap drops the previous one. The block calls bookTest with checkBean's current fields
     * and emits a Result holding either the response or the caught exception.
     */
    val bookTestLD = Transformations.switchMap(checkFlag) {
        liveData {
            val result = try {
                val bookTest = bokPresent.bookTest(checkBean.isbn!!, checkBean.name!!)
                Result.success(bookTest)
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    fun getClassifyList() {
        coroutineScope.launch {
            try {
                // A null response throws here and is caught, so classifyList_2 keeps its previous
                // value.
                val data = bokPresent.getClassifyList()!!
                classifyList_2.value = data.data
            } catch (e: Exception) {

            }
        }
    }

    fun uploadFile(file: File) {
        coroutineScope.launch {
            val responseBean = bokPresent.uploadFileV2(file)
        }
    }

    fun uploadSeal1(file: File) {
        coroutineScope.launch {
            try {
                val uploadResTempBean = UploadResTempBean();
                uploadResTempBean.position = 1;
                uploadResTempBean.showPath = file.absolutePath;
                val data = bokPresent.uploadFileV2(file);
                uploadResTempBean.res = data;
                photoId.value = uploadResTempBean
            } catch (e: Exception) {
                // A failed upload still publishes, with code -1, a fixed message and the same
                // position but no showPath, so the observer knows which slot failed.
                val uploadResTempBean = UploadResTempBean()
                (uploadResTempBean.res) = ResponseBean(-1, "网络连接错误", 0);
                (uploadResTempBean.position) = 1;
                photoId.value = uploadResTempBean
            }
        }
    }

    fun uploadSeal2(file: File) {
        coroutineScope.launch {
            try {
                val uploadResTempBean = UploadResTempBean();
                uploadResTempBean.position = 2;
                uploadResTempBean.showPath = file.absolutePath;
                val data = bokPresent.uploadFileV2(file);
                uploadResTempBean.res = data;
                photoId.value = uploadResTempBean
            } catch (e: Exception) {
                val uploadResTempBean = UploadResTempBean()
                (uploadResTempBean.res) = ResponseBean(-1, "网络连接错误", 0);
                (uploadResTempBean.position) = 2;
                photoId.value = uploadResTempBean
            }
        }
    }

    fun uploadTitle(file: File) {
        coroutineScope.launch {
            try {
                val uploadResTempBean = UploadResTempBean();
                uploadResTempBean.position = 0;
                uploadResTempBean.showPath = file.absolutePath;
                val data = bokPresent.uploadFileV2(file);
                uploadResTempBean.res = data;
                photoId.value = uploadResTempBean;
            } catch (e: Exception) {
                val uploadResTempBean = UploadResTempBean();
                uploadResTempBean.res = ResponseBean(-1, "网络连接错误", 0);
                uploadResTempBean.position = 0;
                photoId.value = uploadResTempBean
            }
        }
    }

    fun cancleRec(isbn: String) {
        coroutineScope.launch {
            try {
                // Nothing is published, and exceptions are caught without a result.
                bokPresent.cancleRec(isbn);
            } catch (e: Exception) {

            }
        }

    }

    fun submitReport(
        bokId: String,
        content: String,
        model: String,
        userId: String
    ) {
        coroutineScope.launch {
            try {
                // A null response makes the assertion throw, so it lands in the catch and reportR
                // gets a -1 response, as a network failure does.
                val submitReport =
                    bokPresent.submitReport(bokId, content, model, userId);
                reportR.value = submitReport!!;
            } catch (e: Exception) {
                reportR.value = ResponseBean(-1, "网络连接错误")
            }
        }
    }

    companion object {
        /**
         * Tag for the per-tick log lines written in countDown.
         */
        private const val TAG = "BookViewModel"
    }
}
