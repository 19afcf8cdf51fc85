/*
 * Observer for a watch-tracking request that ignores the response and only logs completion. On
 * error it logs and then reports either a network failure or an empty success to the view.
 */
package com.priderex.intelligence_education.present

import com.priderex.common.Utils.LogUtils
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

//埋点
class SendVideoWatchAvObserver (private val iBaseViewT: IBaseViewT<Any>):
    Observer<ResponseBean<Any>> {
    override fun onComplete() {
        LogUtils.e("埋点onComplete")
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: ResponseBean<Any>) {
    }

    override fun onError(e: Throwable) {
        LogUtils.e("埋点onError$e")
        // The test is a substring check on toString, so only host-resolution failures count as
        // network errors; every other exception is reported as onsucess("").
        if (e.toString().contains("UnknownHostException")){
            iBaseViewT.onfailed(IntellApplication.getApp().resources.getString(R.string.intelliedu_str_neterror))
        }else{
            iBaseViewT.onsucess("")
        }
    }

}
