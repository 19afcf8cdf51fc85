/*
 * Marks cached watch-time data as uploaded once the server answers with code 200, using the
 * timeFlag of the wrapped WatchTimeBean. Errors are only printed, leaving the cache flag
 * unchanged.
 */
package com.priderex.intelligence_education.present

import com.priderex.common.Utils.CacheManager
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.beanfcache.WatchTimeBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

class UpLoadWatchTimeObserver (private val watchTimeBean: Ref.ObjectRef<WatchTimeBean>):
    Observer<ResponseBean<String>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: ResponseBean<String>) {
        if (t.code==200){
            //上传成功
            CacheManager.getIns().updateWatchTimeuploadFlag(watchTimeBean.element.timeFlag)
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

}
