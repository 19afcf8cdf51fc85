/*
 * Declares the complaint and notice contract. The presenter takes paging values or complaint
 * fields and reports complaint results through the untyped IBaseView and notices through a typed
 * IBaseViewT of NoticeListBean.
 */
package com.priderex.intelligence_education.contract

import com.priderex.common.baseview.present.BasePresent
import com.priderex.common.contact.IBaseViewT
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.ComplainListBean
import com.zalbenex.beans.kotlin.NoticeListBean

import io.reactivex.Observer

import java.util.TreeMap

class ComplainContact {
    interface IComplainPresent: BasePresent {
        fun pageComplain(pageIndex: Int,pageSize: Int,liveView:IBaseView)
        fun addComplain(createBy: Int,contactNumber:String,content:String,picture:String,type:Int,
                        contentId:Int,liveView: IBaseView)
        fun getNoticeList(pageIndex:Int,pageSize:Int,liveView: IBaseViewT<NoticeListBean>)
    }

    /**
     * Model methods take a TreeMap of parameters and answer through an RxJava Observer. The
     * complaint maps take Any values, which admits Int fields such as type and contentId alongside
     * Strings, while the notice map is String-only.
     */
    interface IComplainModel: IBaseModel {
        fun pageComplain(param: TreeMap<String, Any>,
                         observer: Observer<ResponseBean<ComplainListBean>>)
        fun addComplain(param: TreeMap<String, Any>,
                        observer: Observer<ResponseBean<Any>>)
        fun getNoticeList(param: TreeMap<String, String>,
                          observer: Observer<ResponseBean<NoticeListBean>>)

    }
}
