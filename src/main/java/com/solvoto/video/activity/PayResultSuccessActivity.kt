/*
 * Shows a purchase-success page that closes itself after a five-second countdown, or at once when
 * the confirm button is tapped. A one-second interval drives a label that counts the remaining
 * seconds down, and the page finishes when that stream completes.
 */
package com.solvoto.video.activity

import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.priderex.common.Utils.RxSchedulersHelper
import com.priderex.common.baseview.activity.BaseActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.solvoto.video.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PayResultSuccessActivity : BaseActivity() {
    override fun getLayoutId(): Int {

        return R.layout.activity_payresult_success


    }

    override fun initView() {
        // Tapping confirm finishes the page at once, without waiting for the countdown.
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            finish()
        }
        // count down five seconds, then close the page
        var future = Observable.interval(1, 1, TimeUnit.SECONDS).take(5)
        // The interval waits one second before its first tick and take(5) stops it after five
        // ticks. AutoDispose ties the subscription to the activity's lifecycle, so ticks stop once
        // the activity is torn down.
        future.compose(RxSchedulersHelper.io_main()).`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        // This runs right after the fifth tick, about five seconds after
                        // subscribing. It shows zero seconds and then closes the page.
                        findViewById<TextView>(R.id.tv_anchor2).text = "页面0S后自动跳转回视频"

                        finish()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Long) {
                        Log.d("onNext", "${t}")
                        // Ticks arrive as t = 0 to 4, so the label reads 4, 3, 2, 1 and then 0
                        // seconds remaining.
                        findViewById<TextView>(R.id.tv_anchor2).text = "页面${4 - t}S后自动跳转回视频"
                    }

                    override fun onError(e: Throwable) {
                    }


                })
    }

    override fun initData() {

    }

    override fun getTitleStr(): String {
        // This is the page title shown in the title bar enabled by hasTitle; it reads "transaction
        // successful".
        return "交易成功"
    }

    override fun hasTitle(): Boolean {
        return true
    }
}
