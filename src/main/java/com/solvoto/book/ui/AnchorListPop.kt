/*
 * A popup window that shows a paged list of anchor live records for one user and book, fetched
 * over HTTP with RxJava. Building it inflates the layout, wires the views and requests the first
 * page at once. Pull-to-refresh replaces the list with page one, and load-more appends the page
 * numbered by currentIndex. Both handlers change listBase, which the adapter also holds, on the
 * main thread and then notify the adapter. currentIndex and canLoadMore carry paging state from
 * one request to the next.
 */
package com.solvoto.book.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.http.OkhttpFactory
import com.zalbenex.beans.BokAnchorLiveListBean
import com.zalbenex.beans.ResponseBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.book.R
import com.solvoto.book.adapter.PopAnchorListAdapter
import com.solvoto.book.api.BookApi

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.TreeMap

class AnchorListPop : PopupWindow {
    private var userId = ""
    private var bookId = ""

    /**
     * Shown by the adapter in place of rows when a response leaves the list empty.
     */
    protected var emptyView2: View? = null
    private var mContext: Context
    private lateinit var rcy_base: RecyclerView
    private lateinit var img_close: ImageView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var adapter: PopAnchorListAdapter
    /**
     * Backing list handed to the adapter, so adding or removing here changes what the RecyclerView
     * shows once notified.
     */
    private lateinit var listBase: ArrayList<MultiItemEntity>
    /**
     * Page number that the next loadMore call sends as pageIndex.
     */
    private var currentIndex:Int = 0
    /**
     * Set from the size of the latest page and checked by the load-more listener before it
     * requests another page.
     */
    private var canLoadMore:Boolean = false

    private var img_headicon:ImageView? = null
    private var tv_nickname:TextView? = null
    private var tv_sign:TextView? = null

    constructor(mcontext:Context, width:Int, height:Int, userId:String, bookId:String):super(width, height){
        this.mContext = mcontext
        this.userId = userId
        this.bookId = bookId
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_anchor_live_list, null)
        // Gives the popup a non-null background drawable in place of the default.
        setBackgroundDrawable(BitmapDrawable())
        initView()

        // These starting values hold only until a response handler sets its own.
        canLoadMore = true
        currentIndex = 1
    }

    private fun initView() {
        emptyView2 = LayoutInflater.from(mContext).inflate(com.priderex.common.R.layout.layout_empty, null, false)
        img_close = contentView.findViewById(R.id.img_close) as ImageView
        img_headicon = contentView.findViewById(R.id.img_headicon) as ImageView?
        tv_nickname = contentView.findViewById(R.id.tv_nickname) as TextView?
        tv_sign = contentView.findViewById(R.id.tv_sign) as TextView?
        refreshLayout = contentView.findViewById(R.id.refreshLayout) as SmartRefreshLayout
        rcy_base = contentView.findViewById(R.id.rcy_base) as RecyclerView
        rcy_base.setLayoutManager(LinearLayoutManager(mContext))
        listBase = ArrayList<MultiItemEntity>()
        adapter = PopAnchorListAdapter(listBase)
        rcy_base.setAdapter(adapter)
        // Tapping any row closes the popup.
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, i: Int) {
                dismiss()
            }

        })
        img_close.setOnClickListener {
            dismiss()
        }

        refreshLayout.setOnRefreshListener {
            refreshData(userId, bookId)
        }
        refreshLayout.setOnLoadMoreListener{
            // When paging has stopped, the listener still must end the footer animation, then
            // shows a "no more data" toast.
            if(canLoadMore){
                loadMore(userId, bookId)
            }else{
                refreshLayout.finishLoadMore()
                ToastHelper.toastMultiShortCenter("没有更多数据")
            }
        }

        refreshData(userId, bookId);
    }

    public fun setHeadInof(headUrl:String, nickname:String, sign:String){
        // The header views are nullable lookups, so this throws if the layout lacks any of them.
        // Glide shows the default head icon while loading, on error and when headUrl is null.
        Glide.with(mContext).load(headUrl).error(R.mipmap.icon_default_headicon).fallback(R.mipmap.icon_default_headicon).placeholder(R.mipmap.icon_default_headicon).into(img_headicon!!)
        tv_nickname!!.setText(nickname)
        tv_sign!!.setText(sign)
    }

    public fun refreshData(userId:String, bookId:String){
        val params = TreeMap<String, String>()
        params.put("pageIndex", "1")
        params.put("pageSize", "20")
        // The request runs on a new thread and its callbacks run on the main thread, where
        // touching views and listBase is allowed.
        OkhttpFactory.create("release", BookApi::class.java).mLuxgenApiServiceV2.getBokAnchorLiveList(userId, bookId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBean<BokAnchorLiveListBean?>> {
                    override fun onNext(stringResponseBean: ResponseBean<BokAnchorLiveListBean?>) {
                        // The refresh spinner is stopped first so it ends even when the response
                        // has no data.
                        refreshLayout.finishRefresh()
                        if(stringResponseBean.data == null){
                            return
                        }
                        currentIndex = 1
                        // clear the current list before adding the first page
                        listBase.removeAll(listBase)
                        // A page of at least ten records is taken to mean more may follow. For
                        // example, 20 records set canLoadMore and move currentIndex from 1 to 2,
                        // so the next loadMore asks for page 2. 7 records leave it at 1 and stop
                        // paging. This throws if records is null.
                        canLoadMore = stringResponseBean.data!!.records!!.size >= 10
                        if(canLoadMore){
                            currentIndex++
                        }
                        listBase.addAll(stringResponseBean.data!!.records!!)
                        // The empty view is set only when the list is still empty after this page
                        // is added.
                        if(listBase.size <= 0){
                            adapter.setEmptyView(emptyView2)
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        refreshLayout.finishRefresh()
                        ToastHelper.toastMultiShortCenter("网络连接错误")
                    }
                    override fun onComplete() {
                    }
                    override fun onSubscribe(d: Disposable) {}
                })
    }

    public fun loadMore(userId:String, bookId:String){
        val params = TreeMap<String, String>()
        // Sends the page number computed by the last response, not a count of rows already shown.
        params.put("pageIndex", "" + currentIndex)
        params.put("pageSize", "20")
        OkhttpFactory.create("release", BookApi::class.java).mLuxgenApiServiceV2.getBokAnchorLiveList(userId, bookId, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBean<BokAnchorLiveListBean?>> {
                    override fun onNext(stringResponseBean: ResponseBean<BokAnchorLiveListBean?>) {
                        // Unlike refreshData, this handler checks the response code; any code
                        // other than 200 shows the server's msg and adds nothing.
                        if (stringResponseBean.code ==200){
                            refreshLayout.finishLoadMore()
                            if(stringResponseBean.data == null){
                                return
                            }

                            // The same ten-record rule as in refreshData: a full page advances
                            // currentIndex, and a short one turns paging off, so the next
                            // load-more attempt only shows the toast.
                            canLoadMore = stringResponseBean.data!!.records!!.size >= 10
                            if(canLoadMore){
                                currentIndex++
                            }

                            listBase.addAll(stringResponseBean.data!!.records!!)
                            if(listBase.size <= 0){
                                adapter.setEmptyView(emptyView2)
                            }
                            adapter.notifyDataSetChanged()
                        }else{
                            refreshLayout.finishLoadMore()
                            ToastHelper.toastMultiShortCenter(stringResponseBean.msg)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // On a network failure currentIndex is unchanged, so the next attempt asks
                        // for the same page again.
                        refreshLayout.finishLoadMore()
                        ToastHelper.toastMultiShortCenter("网络连接错误")
                    }
                    override fun onComplete() {
                    }
                    override fun onSubscribe(d: Disposable) {}
                })
    }
}
