/*
 * An RxJava Observer of a ResponseBean whose four callbacks have empty bodies, so any response,
 * error or completion passes without effect.
 */
package cn.dalrizo.live.ui

import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AudienceActivitySendPraiseObserver : Observer<ResponseBean<Any>> {
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: ResponseBean<Any>) {}
}
