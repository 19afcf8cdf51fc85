/*
 * Subscribes to `ResponseBean<Any>` responses and ignores them: the subscription, each response,
 * errors and completion all have empty handlers.
 */
package cn.dalrizo.live.ui

import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class AnchorAppointmentCloseLiveRoomObserver : Observer<ResponseBean<Any>> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBean<Any>) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
