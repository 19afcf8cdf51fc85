/*
 * Forwards each emitted item, untyped, to the view's onsucess and turns any error into the
 * localized network-error message through onfailed; subscription and completion are ignored.
 */
package com.priderex.intelligence_education.present

import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProductListObserver(private val iBaseViewT: IBaseViewT<Any>) :
    Observer<Any> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        iBaseViewT.onsucess(t)
    }

    override fun onError(e: Throwable) {
        iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
    }
}
