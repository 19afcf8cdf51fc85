/*
 * Fetches Alipay parameters for an order through VideoPresent and publishes them to R, and runs a
 * per-second countdown published to R_COUNTDOWN. isCountDownTimerInit records whether countDown
 * has assigned the lateinit countDownTimer, since reading that property earlier throws.
 */
package com.solvoto.video.vm

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalbenex.beans.ResponseBean
import com.solvoto.video.present.VideoPresent
import kotlinx.coroutines.launch

class CasherModel:BaseViewModel() {
    val videoPresent = VideoPresent()
    var R = MutableLiveData<ResponseBean<Any>>()
    var R_COUNTDOWN = MutableLiveData<Int>()
    var isCountDownTimerInit = false
    lateinit var countDownTimer:CountDownTimer
    fun getAliPayParams(orderId:String){
        getCoroutineScope().launch {
            try {
                val responseBeans = videoPresent.getAliPayParams(orderId)
                R.setValue(responseBeans!!)
            } catch (e: Exception){
                // Any exception becomes a ResponseBean with code -1 and a fixed message, so
                // observers of R get both outcomes on one stream.
                R.setValue(ResponseBean<Any>(-1,"网络连接错误"))
            }
        }

    }

    fun countDown(countdownTime: Int) {
        isCountDownTimerInit = true
        // Seconds become milliseconds with one tick per second, so countdownTime 60 runs 60000 ms.
        countDownTimer = object : CountDownTimer((countdownTime * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59990 ms left posts 59.
                val remindTime = millisUntilFinished / 1000
                Log.d("devlog-->", "onTick: " + remindTime)
                R_COUNTDOWN.setValue(remindTime.toInt())
            }

            override fun onFinish() {
                R_COUNTDOWN.setValue(0)
            }
        }
        countDownTimer!!.start()
    }



}
