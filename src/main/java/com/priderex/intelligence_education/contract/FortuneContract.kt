/*
 * Declares the AIC and stock contract. The presenter interface's methods take paging values, IDs
 * or amounts plus a view or callback. The model interface's matching methods take a sorted TreeMap
 * of parameters and an RxJava Observer of ResponseBean. Data travels from the model's Observer to
 * the view or callback that the presenter call received. Most presenter methods report through a
 * typed IBaseViewT; getMyAic and getMyStock use the untyped IBaseView, and exchangeStock and
 * fetchAIC use their own callback interfaces.
 */
package com.priderex.intelligence_education.contract

import com.priderex.common.baseview.present.BasePresent
import com.priderex.common.contact.IBaseViewT
import com.zalbenex.beans.AICDetail
import com.zalbenex.beans.CreatorCenterListBean
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.ExchangeNedDatBean
import com.zalbenex.beans.kotlin.MyAicListOutBean
import com.zalbenex.beans.kotlin.MyStockListOutBean
import com.zalbenex.beans.kotlin.ReceiveCenterListOutBean
import com.zalbenex.beans.kotlin.ShareStockInfoBean
import com.zalbenex.beans.kotlin.StockBean
import com.zalbenex.beans.kotlin.StockListBean
import com.zalbenex.beans.kotlin.TaskListBean

import io.reactivex.Observer

import java.util.TreeMap

class FortuneContract {
    /**
     * Untyped view for this feature: success passes Any and failure passes a message that may be
     * null.
     */
    interface IFortuneView : BasePresent {
        fun onsucess(obj: Any)
        fun onfailed(msg: String?)
    }

    /**
     * Callback for fetchAIC. Its success payload is Any even though the model's Observer is typed
     * ResponseBean of String.
     */
    interface IFetchAICCallback : BasePresent {
        fun onFetchAICSucess(obj: Any)
        fun onFetchAICFailed(msg: String?)
    }

    /**
     * Callback for exchangeStock. As with fetchAIC, success arrives as Any while the model side is
     * typed ResponseBean of String.
     */
    interface IExchangeStockCallback : BasePresent {
        fun onExchangeStockSucess(obj: Any)
        fun onExchangeStockFailed(msg: String?)
    }

    /**
     * Presenter side. getMyAic and getMyStock take startTime, endTime and inoutType besides
     * paging, and report through untyped IBaseView even though their model methods return
     * MyAicListOutBean and MyStockListOutBean.
     */
    interface IFortunePresent : BasePresent {
        fun getAIC(budgetType: Int, fromType: Int, pageIndex: Int, pageSize: Int, baseView: IBaseViewT<AICDetail>)
        fun getStock(budgetType: Int, pageIndex: Int, pageSize: Int, baseView: IBaseViewT<StockListBean>)

        /**
         * 获取任务列表
         */
        fun getTask(baseView: IBaseViewT<TaskListBean>)

        /**
         * Takes only the view, and its model counterpart takes no parameter map at all.
         */
        fun getStockShareInof(iBaseview: IBaseViewT<ShareStockInfoBean>)


        /**
         * 获取个人帐户里的股票详情
         * baseView: 回调接口
         */
        fun queryStockBean(baseView: IBaseViewT<StockBean>)

        /**
         * 领取AIC
         * aicId: 列表中的ID
         */
        fun receiveBearingAic(aicId: String, iBaseview: IBaseViewT<String>)

        /**
         * 创作者中心列表
         */
        fun getReceiveCenter(pageIndex: Int, pageSize: Int, iBaseview: IBaseViewT<ReceiveCenterListOutBean>)

        /**
         * 创作者中心列表
         */
        fun getCreatorCenterData(pageIndex: Int, pageSize: Int, iBaseview: IBaseViewT<CreatorCenterListBean>)

        /**
         * 领取AIC
         * recordId: 列表中的ID
         */
        fun fetchCreatorCenterAic(recordId: String, iBaseview: IBaseViewT<Any>)

        /**
         * The presenter delivers a String result. The model method takes a TreeMap of String to
         * Any, which can hold count and type as Ints, and answers with ResponseBean of Any.
         */
        fun aicStockExchange(
            count: Int,
            type: Int,
            iBaseview: IBaseViewT<String>
        )

        /**
         * 同步兑换股票
         * aicMoney: AIC金额
         */
        fun exchangeStock(aicMoney: Int, exchangeStockCallback: IExchangeStockCallback)

        /**
         * 同步领取AIC 任务中心接口
         */
        fun fetchAIC(type: Int, fetchAICCallback: IFetchAICCallback)

        /**
         * 新 领取AIC 任务中心接口
         * aicId: 列表中的ID
         */
        fun fetchAicNew(aicId: String,iBaseview: IBaseViewT<String>)

        /**
         * 领取AIC (股票页): aicId 为列表中的ID
         */
        fun fetchAic(aicId: String, iBaseview: IBaseViewT<String>)

        /**
         * 我的AIC列表
         */
        fun getMyAic(
            startTime: String, endTime: String,
            inoutType: Int, pageIndex: Int, pageSize: Int,
            iBaseview: IBaseView
        )

        /**
         * 我的股票列表
         */
        fun getMyStock(
            startTime: String, endTime: String,
            inoutType: Int, pageIndex: Int, pageSize: Int,
            iBaseview: IBaseView
        )

        /**
         * 查看用户是否填写了兑换申请
         */
        fun returnExchangeMsg(iBaseview: IBaseViewT<ExchangeNedDatBean>)
    }

    /**
     * Model side: parameters arrive as a TreeMap, whose keys iterate in sorted order, and results
     * return through an RxJava Observer. getStockShareInof and receiveBearingAic are the
     * exceptions that take no map.
     */
    interface IFortuneModel : IBaseModel {
        fun getAIC(param: TreeMap<String, String>, observer: Observer<ResponseBean<AICDetail>>)
        fun getStock(param: TreeMap<String, String>, observer: Observer<ResponseBean<StockListBean>>)

        fun getStockShareInof(observer: Observer<ResponseBean<ShareStockInfoBean>>)

        /**
         * 获取个人帐户里的股票详情
         */
        fun queryStockBean(param: TreeMap<String, String>, observer: Observer<ResponseBean<StockBean>>)

        /**
         * 获取任务列表
         */
        fun getTask(param: TreeMap<String, String>, observer: Observer<ResponseBean<TaskListBean>>)

        /**
         * 领取AIC
         * aicId: 列表中的ID
         */
        fun receiveBearingAic(aicId: String, observer: Observer<ResponseBean<String>>)

        /**
         * 创作者中心列表
         */
        fun getReceiveCenter(param: TreeMap<String, String>, observer: Observer<ResponseBean<ReceiveCenterListOutBean>>)

        /**
         * 创作者中心列表
         */
        fun getCreatorCenterData(param: TreeMap<String, String>, observer: Observer<ResponseBean<CreatorCenterListBean>>)

        /**
         * 领取AIC
         */
        fun fetchCreatorCenterAic(
            param: TreeMap<String, String>,
            observer: Observer<ResponseBean<Any>>
        )

        /**
         * This is the only model method here whose map takes Any values; its response payload is
         * Any, as with fetchCreatorCenterAic.
         */
        fun aicStockExchange(
            param: TreeMap<String, Any>,
            observer: Observer<ResponseBean<Any>>
        )

        /**
         * 同步兑换股票
         */
        fun exchangeStock(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)

        /**
         * 同步领取AIC 任务中心接口
         */
        fun fetchAIC(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)
        /**
         * Same signature as fetchAIC, but its presenter counterpart takes an aicId from the list
         * rather than an Int type.
         */
        fun fetchAicNew(param: TreeMap<String, String>, observer: Observer<ResponseBean<String>>)

        /**
         * 我的AIC列表
         */
        fun getMyAic(param: TreeMap<String, String>, observer: Observer<ResponseBean<MyAicListOutBean>>)

        /**
         * 我的股票列表
         */
        fun getMyStock(param: TreeMap<String, String>, observer: Observer<ResponseBean<MyStockListOutBean>>)

        /**
         * 查看用户是否填写了兑换申请
         */
        fun returnExchangeMsg(param: TreeMap<String, String>, observer: Observer<ResponseBean<ExchangeNedDatBean>>)
    }
}
