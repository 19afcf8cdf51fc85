/*
 * Loads QA lists from CacheManager and publishes them through the LiveData R for the UI to
 * observe. getFaqs and getQByType both write to the same R, so whichever query emits last decides
 * what observers see. Each subscription is switched to the main thread before emitting, because
 * assigning LiveData.value is only allowed on the main thread. Every subscription is kept in one
 * CompositeDisposable and cleared when the ViewModel is destroyed.
 */
package com.solvoto.setting.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.CacheManager
import com.zalbenex.beans.kotlin.QaBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class QaVMModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the most recent list from either query; it stays null until the first emission.
     */
    var R:MutableLiveData<ArrayList<MultiItemEntity>> = MutableLiveData() ;

    private val disposables = CompositeDisposable()

    /**
     * The !! throws if queryQaFreqList returns null.
     */
    fun getFaqs() {
        CacheManager.getIns().queryQaFreqList()
                ?.observeOn(AndroidSchedulers.mainThread())!!
                .subscribe(object: Observer<List<QaBean>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(list: List<QaBean>) {
                        // The list replaces R's whole value and is never merged with earlier data.
                        // The cast succeeds only when the emitted list really is an ArrayList.
                        R.value = list as ArrayList<MultiItemEntity>
                    }

                    // Errors are ignored, so R keeps its previous value.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                })
    }

    /**
     * type defaults to 1 when the caller omits it; like getFaqs, it throws if the query returns
     * null.
     */
    fun getQByType(type:Int = 1){
        CacheManager.getIns().queryQaTypeList(type)
                ?.observeOn(AndroidSchedulers.mainThread())!!
                .subscribe(object: Observer<List<QaBean>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(list: List<QaBean>) {
                        R.value = list as ArrayList<MultiItemEntity>

                    }

                })
    }

    override fun onCleared() {
        // clear() disposes all pending queries so they can no longer write to R, and leaves the
        // container usable.
        disposables.clear()
        super.onCleared()
    }
}
