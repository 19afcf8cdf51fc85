/*
 * Declares the presenter, model and view interfaces for shared lookups: classification lists,
 * version info, guess event info and home search. Presenter methods take plain arguments plus a
 * view callback. Model methods take a TreeMap of string parameters and an RxJava Observer of
 * ResponseBean. An implementing presenter therefore has to build that map from its arguments and
 * pass results or failures on to the view.
 */
package com.priderex.intelligence_education.contract

import com.priderex.common.baseview.present.BasePresent
import com.priderex.common.bean.GuessEventInfo
import com.priderex.common.contact.IBaseViewT
import com.zalbenex.beans.ClassifyBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.DownloadBean
import com.zalbenex.beans.kotlin.HomeSearchAllListBean
import com.zalbenex.beans.kotlin.HomeSearchTypeListBean

import io.reactivex.Observer

import java.util.TreeMap

class UtilContract {
    interface IUtilPresent : BasePresent {
        /**
         * The grade passed here pairs with IGetClassifyView.onGetClassifySucess, which returns an
         * Int grade alongside the result.
         */
        fun getFirstClassify(
            grade: Int,
            classifyCallBack: IGetClassifyView
        )

        /**
         * Differs from getFirstClassify only by the extra id argument.
         */
        fun getClassify(
            id: String,
            grade: Int,
            classifyCallBack: IGetClassifyView
        )

        fun getVersionInfo(baseView: IBaseViewT<DownloadBean>)

        fun queryGuessEventInfo(guessEventGroupId: Int, baseView: IBaseViewT<GuessEventInfo>)

        fun homeSearchAll(param: String, baseViewT: IBaseViewT<HomeSearchAllListBean>)

        /**
         * Paged form of homeSearchAll; the shown code does not fix whether pageIndex counts from
         * zero or one.
         */
        fun homeSearchByType(param: String, type: Int, pageIndex: Int, pageSize: Int, baseViewT: IBaseViewT<HomeSearchTypeListBean>)

    }

    /**
     * TreeMap keeps parameters sorted by key, so iterating over them gives the same order whatever
     * order they were put in.
     */
    interface IUtilModel : IBaseModel {

        fun getVersionInfo(param: TreeMap<String, String>, observer: Observer<ResponseBean<DownloadBean>>)

        fun queryGuessEventInfo(guessEventGroupId: Int, observer: Observer<ResponseBean<GuessEventInfo>>)

        fun getFirstClassify(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<List<ClassifyBean>>>
        )

        fun getClassify(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<List<ClassifyBean>>>
        )

        fun homeSearchAll(param: TreeMap<String, String>, observer: Observer<ResponseBean<HomeSearchAllListBean>>)

        fun homeSearchByType(param: TreeMap<String, String>, observer: Observer<ResponseBean<HomeSearchTypeListBean>>)

    }


    /**
     * Success results arrive as Any, so each receiver must cast to the type it expects.
     */
    interface IUtilView {
        fun onsucess(obj: Any)
        fun onfailed(msg: String)
    }

    interface IGetClassifyView : IUtilView {
        fun onGetClassifySucess(obj: Any, grad: Int)
    }
}
