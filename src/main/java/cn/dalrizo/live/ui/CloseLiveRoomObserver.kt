/*
 * Receives the response of a close-room request and ignores it; every callback is empty, so
 * results and errors are dropped.
 */
package cn.dalrizo.live.ui

import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CloseLiveRoomObserver : Observer<ResponseBean<Any>> {
    override fun onComplete() {
        
    }

    override fun onSubscribe(d: Disposable) {
        
    }

    override fun onNext(t: ResponseBean<Any>) {
        
    }

    override fun onError(e: Throwable) {
        
    }
}
