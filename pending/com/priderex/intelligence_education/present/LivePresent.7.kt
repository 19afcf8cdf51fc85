package com.priderex.intelligence_education.present

import android.text.TextUtils
import com.priderex.common.bean.AbarbeitungReasonBean
import com.priderex.common.bean.AdConfigBean
import com.priderex.common.bean.UiConfig
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.CreateLiveTempBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.TreeMap

class LivePresent : LiveContact.ILivePresent {

    /**
     * Every public method dereferences this with !!, so it must be non-null before any call or
     * that call throws NullPointerException.
     */
    private var mBooksRecModel: LiveContact.ILiveModel? = null

    override fun deleteCommentById(opusId: String, iBaseViewT: IBaseViewT<Any>) {
        mBooksRecModel!!.deleteCommentById(opusId, object : Observer<ResponseBean<Any>> {
            // The Disposable is not kept, so a request cannot be cancelled from here; late results
            // are screened by canBackToView() instead.
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<Any>) {
                // Results reach the view only when canBackToView() returns true; otherwise success
                // and failure are both dropped with no callback.
                if (canBackToView()) {
                    // Only code 200 counts as success; any other code passes the server's msg
                    // through to onfailed.
                    if (t.code == 200) {
                        // Success carries an empty string, not the response data, so the view gets
                        // no payload from a delete.
                        iBaseViewT.onsucess("")
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            // The Throwable is not inspected: any transport or parsing error is reported with the
            // same generic network-error string.
            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun unbindExpandById(opusExpandId: Int, opusId: Int, iBaseViewT: IBaseViewT<Any>) {
        // TreeMap keeps the keys in sorted order, so iteration gives opusExpandId before opusId
        // whatever the insertion order.
        val map: TreeMap<String, Any> = TreeMap()
        map.put("opusExpandId", opusExpandId)
        map.put("opusId", opusId)
        mBooksRecModel!!.unbindExpandById(map, object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess("")
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {

            }

        })
    }

    override fun deleteCatalog(catalogId: Int, iBaseViewT: IBaseViewT<Any>) {
        mBooksRecModel!!.deleteCatalog(catalogId, object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess("")
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun queryExamineOpinion(
        opusId: Int,
        iBaseViewT: IBaseViewT<AbarbeitungReasonBean>
    ) {
        mBooksRecModel!!.queryExamineOpinion(
            opusId,
            object : Observer<ResponseBean<AbarbeitungReasonBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBean<AbarbeitungReasonBean>) {
                    if (canBackToView()) {
                        if (t.code == 200) {
                            iBaseViewT.onsucess(t.data)
                        } else {
                            iBaseViewT.onfailed(t.msg)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (canBackToView()) {
                        iBaseViewT.onfailed(
                            IntellApplication.getApp().getResources()
                                .getString(R.string.intelliedu_str_neterror)
                        )
                    }
                }

                override fun onComplete() {
                }

            })
    }

    override fun getAdConfig(iBaseViewT: IBaseViewT<AdConfigBean>) {
        mBooksRecModel!!.getAdConfig(object : Observer<ResponseBean<AdConfigBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: ResponseBean<AdConfigBean>) {
                if (canBackToView()) {
                    if (t.code == 200) {
                        iBaseViewT.onsucess(t.data)
                    } else {
                        iBaseViewT.onfailed(t.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun getuIConfig(iBaseViewT: IBaseViewT<UiConfig>) {
        // Unlike the other calls, this stream yields UiConfig directly with no ResponseBean
        // wrapper, so there is no code check and every emitted value goes to onsucess.
        mBooksRecModel!!.getUiConfig(object : Observer<UiConfig> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: UiConfig) {
                if (canBackToView()) {
                    iBaseViewT.onsucess(t)
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    iBaseViewT.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {

            }

        })
    }


    override fun addCommentVideo(
        courseId: String,
        content: String,
        liveView: IBaseView
    ) {
        val map: TreeMap<String, Any> = TreeMap()
        map.put("courseId", courseId)
        map.put("content", content)
        // state is sent as the string "0", not the number 0.
        map.put("state", "0")
        mBooksRecModel!!.addCommentVideo(map, object : Observer<ResponseBean<String>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // On success the view receives the server's msg rather than data, so
                        // callers get a message string, not the created comment.
                        liveView.onsucess(listResponseBean.msg)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun addCommentVideoV1(courseId: String, content: String, liveView: IBaseView) {
        val map: TreeMap<String, Any> = TreeMap()
        // The V1 endpoint takes the course id under the key "opusId" rather than "courseId"; the
        // value is the same courseId argument.
        map.put("opusId", courseId)
        map.put("content", content)
        map.put("state", "0")
        mBooksRecModel!!.addCommentVideoV1(map, object : Observer<ResponseBean<Any>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }


    override fun getBokDetails(bookId: String, liveView: IBaseViewT<RecordBokBeanV2>) {
        mBooksRecModel!!.getBokDetails(bookId, object : Observer<ResponseBean<RecordBokBeanV2>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<RecordBokBeanV2>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // data is passed as is; a 200 response with null data reaches onsucess as
                        // null.
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

    override fun createClassRoom(
        bookId: String,
        bookName: String,
        classIntroduce: String,
        classTitle: String,
        startTime: String,
        imageId: String,
        liveView: IBaseView
    ) {
        val map: TreeMap<String, Any> = TreeMap()
        map.put("bookId", bookId)
        map.put("bookName", bookName)
        if (!TextUtils.isEmpty(classIntroduce)) {
            map.put("classIntroduce", classIntroduce)
        }
        map.put("classTitle", classTitle)
        map.put("startTime", startTime)
        if (!TextUtils.isEmpty(imageId)) {
            map.put("imageId", imageId)
        }

        // Empty classIntroduce and imageId are left out of the request, not sent as "", so the
        // server sees those keys as absent. bookId, bookName, classTitle and startTime are always
        // sent, even when empty.
        mBooksRecModel!!.createClassRoom(map, object : Observer<ResponseBean<CreateLiveTempBean>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(listResponseBean: ResponseBean<CreateLiveTempBean>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // The created CreateLiveTempBean goes to the untyped IBaseView, so the
                        // receiver has to cast it to use it.
                        liveView.onsucess(listResponseBean.data)
                    } else {
                        liveView.onfailed(listResponseBean.msg)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(
                        IntellApplication.getApp().getResources()
                            .getString(R.string.intelliedu_str_neterror)
                    )
                }
            }

            override fun onComplete() {
            }

        })
    }

}
