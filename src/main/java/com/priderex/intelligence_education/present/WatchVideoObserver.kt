/*
 * Passes each WatchVideoBean straight to the view's onsucess and maps any error to the localized
 * network-error string; there is no activity-liveness check, so the view is called whatever its
 * state.
 */
package com.priderex.intelligence_education.present

import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.zalbenex.beans.point.WatchVideoBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class WatchVideoObserver (private val iBaseViewT: IBaseViewT<WatchVideoBean>) : Observer<WatchVideoBean>{
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: WatchVideoBean) {
        iBaseViewT.onsucess(t)
    }

    override fun onError(e: Throwable) {
        iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
    }
}
