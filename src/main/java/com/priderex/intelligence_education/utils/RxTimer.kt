/*
 * Runs either a one-shot delayed callback or a repeating one on the Android main thread, and keeps
 * the Disposable of whichever subscription started last. Both timer and interval call cancel from
 * onSubscribe before storing the new handle, so starting either one stops the schedule this
 * instance held before. Call cancel directly to stop it.
 */
package com.priderex.intelligence_education.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RxTimer {
    private var disposable: Disposable? = null

    interface RxAction {
        fun action(number: Long)
    }

    /**
     * The action receives the single value from Observable.timer, 0, once milliSeconds have
     * passed. A null action turns the tick into a no-op.
     */
    fun timer(milliSeconds: Long, rxAction: RxAction?) {
        Observable.timer(milliSeconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    cancel()
                    this@RxTimer.disposable = disposable
                }

                override fun onNext(number: Long) {
                    rxAction?.action(number)
                }

                override fun onError(e: Throwable) {
                    cancel()
                }

                override fun onComplete() {
                    cancel()
                }
            })
    }

    /**
     * The first tick comes after milliSeconds and then one comes every milliSeconds, passing 0, 1,
     * 2 and so on. It runs until cancel is called or another start replaces it.
     */
    fun interval(milliSeconds: Long, rxAction: RxAction?) {
        Observable.interval(milliSeconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    cancel()
                    this@RxTimer.disposable = disposable
                }

                override fun onNext(number: Long) {
                    rxAction!!.action(number)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Does nothing when no subscription was ever stored or the stored one is already disposed.
     */
    fun cancel() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }
}
