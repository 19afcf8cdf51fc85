/*
 * An RxJava Observer for lists of BokCategoryBean whose four callbacks all have empty bodies, so
 * subscribing it consumes the stream without acting on any item, error or completion.
 */
package com.priderex.intelligence_education.present

import com.zalbenex.beans.kotlin.BokCategoryBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BokCategoriesObserver : Observer<List<BokCategoryBean>>{
    override fun onNext(t: List<BokCategoryBean>) {
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: Disposable) {
    }

}
