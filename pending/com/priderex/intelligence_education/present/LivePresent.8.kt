package com.priderex.intelligence_education.present

import android.text.TextUtils
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.zalbenex.beans.AnchorV2ListBean
import com.zalbenex.beans.MyVideoListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.BokCategoryBean
import com.zalbenex.beans.kotlin.CreateLiveTempBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.TreeMap

// Live-room presenter: builds request maps, calls the model, and forwards
// the results to the view.
class LivePresent : LiveContact.ILivePresent {
    /**
     * Every request method dereferences this with !!, so it must be set before any of them runs or
     * the call throws NullPointerException.
     */
    private var mBooksRecModel: LiveContact.ILiveModel? = null

    //分享教室
    override fun createShareRoom(shareIntroduce: String, shareTitle: String, imageId: String,
                                 liveView: IBaseView) {
        // TreeMap keeps the request parameters sorted by key, so the map always iterates in the
        // same order whatever order they were put in.
        val map = TreeMap<String, String>()
        // Empty optional fields are left out of the map instead of being sent as empty strings.
        // shareTitle is always sent, even when empty.
        if (!TextUtils.isEmpty(shareIntroduce)) {
            map["shareIntroduce"] = shareIntroduce
        }
        map["shareTitle"] = shareTitle
        if (!TextUtils.isEmpty(imageId)) {
            map["imageId"] = imageId
        }

        mBooksRecModel!!.createShareRoom(map, object : Observer<ResponseBean<CreateLiveTempBean?>> {
            override fun onNext(listResponseBean: ResponseBean<CreateLiveTempBean?>) {
                // Results reach the view only while canBackToView() is true. Otherwise they are
                // dropped and the view gets no callback.
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // A 200 response must carry data, and on failure it must carry msg. A null
                        // in either throws here.
                        liveView.onsucess(listResponseBean.data!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            // The exception detail is discarded, and every transport failure shows the same
            // generic network-error string.
            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            // The Disposable is not kept, so this presenter cannot cancel a request in flight.
            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun verifyCreateRight(type: Int, liveView: IBaseView) {
        val map = TreeMap<String, String>()
        map["type"] = type.toString()

        mBooksRecModel!!.verifyCreateRight(map, object : Observer<ResponseBean<String>> {
            override fun onNext(listResponseBean: ResponseBean<String>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        // Success hands the view the response message, not a data payload.
                        liveView.onsucess(listResponseBean.msg!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun verifyCreateRightV2(type: String, liveView: IBaseView) {
        mBooksRecModel!!.verifyCreateRightV2(type, object : Observer<ResponseBean<Any>> {
            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }


    override fun searchBook(category: String, name: String, pageNum: Int, pageSize: Int,
                            pageType: Int,
                            liveView: IBaseView) {
        val map = TreeMap<String, String>()
        if (!TextUtils.isEmpty(category)) {
            map["category"] = category
        }
        map["name"] = name
        // The page number is sent under "pageNum" here, while the course and anchor lists use
        // "pageIndex".
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()

        mBooksRecModel!!.searchBook(map, object : Observer<ResponseBean<BokListBeanV2?>> {
            override fun onNext(listResponseBean: ResponseBean<BokListBeanV2?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data!!)
                        // Marking runs after the view has already received the data. The catch
                        // keeps a failed cast or an out-of-range index from undoing that success;
                        // the error is only logged.
                        try {
                            // Only the first page of a pageType 0 search has its records marked
                            // with persistentType 2. Later pages and other page types are left as
                            // they are.
                            if (pageNum == 1 && pageType == 0) {
                                val size = listResponseBean.data!!.size
                                // The loop count comes from data.size, not from records.size. If
                                // size is larger than the record count, indexing throws and is
                                // caught below.
                                for (i in 0 until size) {
                                    (listResponseBean.data!!.records[i] as RecordBokBeanV2).persistentType = 2
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun getBokCategories(liveView: IBaseView) {
        val map = TreeMap<String, String>()
        // This request takes no parameters, so an empty map is passed.
        mBooksRecModel!!.getBokCategories(map, object : Observer<ResponseBean<List<BokCategoryBean>?>> {
            override fun onNext(listResponseBean: ResponseBean<List<BokCategoryBean>?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data!!)
                        // store the fetched categories locally
                        mBooksRecModel!!.insertBokType(listResponseBean.data!!, object : Observer<Any> {
                            override fun onNext(t: Any) {}

                            override fun onError(e: Throwable) {}

                            override fun onComplete() {}

                            override fun onSubscribe(d: Disposable) {}
                        })
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    override fun changeVideoStatus(courseId: String, status: Int, liveView: LiveContact.ILiveView) {
        // status is sent as its decimal string, for example 1 becomes "1".
        mBooksRecModel!!.changeVideoStatus(courseId, status.toString(), object : Observer<ResponseBean<Any>> {
            override fun onNext(listResponseBean: ResponseBean<Any>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.msg!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    //我的课程列表
    override fun getMyOpenCourseListV2(pageNum: Int, pageSize: Int, type: Int,
                                       liveView: IBaseViewT<MyVideoListBean?>) {
        val map = TreeMap<String, String>()
        map["pageIndex"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()

        mBooksRecModel!!.getMyOpenCourseListV2(type.toString(), map, object : Observer<ResponseBean<MyVideoListBean?>> {
            override fun onNext(listResponseBean: ResponseBean<MyVideoListBean?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            // This callback reports the network error without checking canBackToView(), unlike the
            // other requests.
            override fun onError(e: Throwable) {
                liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                    .intelliedu_str_neterror))
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    //获取主播列表
    override fun getAnchorList(pageNum: Int, pageSize: Int, liveView: LiveContact.ILiveView) {
        val map = TreeMap<String, String>()
        map["pageIndex"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()

        mBooksRecModel!!.getAnchorList(map, object : Observer<ResponseBean<AnchorV2ListBean?>> {
            override fun onNext(listResponseBean: ResponseBean<AnchorV2ListBean?>) {
                if (canBackToView()) {
                    if (listResponseBean.code == 200) {
                        liveView.onsucess(listResponseBean.data!!)
                    } else {
                        liveView.onfailed(listResponseBean.msg!!)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (canBackToView()) {
                    liveView.onfailed(IntellApplication.getApp().resources.getString(R.string
                        .intelliedu_str_neterror))
                }
            }

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {}
        })
    }
}
