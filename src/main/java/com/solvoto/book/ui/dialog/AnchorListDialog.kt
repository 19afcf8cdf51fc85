/*
 * Shows a bottom-anchored dialog with a paged list of live and replay sessions for one user and
 * book, fetched from a remote API, and opens the tapped entry in a live audience screen or a
 * replay player. The constructor sets up the window and finds the views; showTips then shows the
 * dialog, sets its height to 90% of the screen and fetches page one. refreshData replaces the list
 * and loadMore appends to it, both sharing listBase, canLoadMore and currentIndex, which decide
 * the next page to request. Pull-to-refresh and load-more gestures call these two methods, and
 * each request ends by stopping its spinner and redrawing the adapter.
 */
package com.solvoto.book.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.http.OkhttpFactory
import com.zalbenex.beans.BokAnchorLiveItemBean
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

/**
 * The userId and bookId given here are copied into fields in init and used for every refresh and
 * load-more request.
 */
class AnchorListDialog(private val mContext: Context, theme: Int, userId: String, bookId: String) : Dialog(mContext, theme) {
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then redrawn
     * with notifyDataSetChanged.
     */
    private var listBase: ArrayList<MultiItemEntity>? = null
    private var img_close: ImageView? = null
    private var rcy_base: RecyclerView? = null
    private var adapter: PopAnchorListAdapter? = null
    private var tv_nickname: TextView? = null
    private var tv_sign: TextView? = null
    private var img_headicon: ImageView? = null
    private var userId: String = ""
    private var bookId: String = ""
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Becomes false once a page returns fewer than 10 records; a later load-more gesture then only
     * shows a toast.
     */
    private var canLoadMore: Boolean = false
    /**
     * Next page index for loadMore; after a refresh it is 2 if page one had 10 or more records,
     * otherwise 1.
     */
    private var currentIndex: Int=0
    /**
     * Inflated without a parent and given to the adapter as its empty view whenever a request
     * finishes with an empty list.
     */
    protected var emptyView2:View?= null

    init {
        this.userId = userId
        this.bookId = bookId
        // Must run before initView, because the views are looked up through the window once this
        // layout is set.
        setContentView(R.layout.layout_anchor_live_list)
        //设置window背景
        window!!.decorView.setBackgroundColor(0x00FFFFFF)
        //设置弹出动画
        window!!.setWindowAnimations(com.priderex.common.R.style.dialog_anim)
        //设置对话框大小
        window!!.setLayout(window!!.context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
        //设置对话框位置(底部)
        window!!.setGravity(Gravity.BOTTOM)
        initView(window!!)
        // Starting paging state; refreshData resets these again when its response arrives.
        canLoadMore = true
        currentIndex = 1

    }

    private fun initView(contentView: Window) {
        this.emptyView2 = LayoutInflater.from(mContext).inflate(com.priderex.common.R.layout.layout_empty,  null, false)
        this.img_close = contentView.findViewById(R.id.img_close)
        this.img_headicon = contentView.findViewById(R.id.img_headicon)
        this.tv_nickname = contentView.findViewById(R.id.tv_nickname)
        this.tv_sign = contentView.findViewById(R.id.tv_sign)
        this.refreshLayout = contentView.findViewById(R.id.refreshLayout)
        this.rcy_base = contentView.findViewById(R.id.rcy_base)
        this.rcy_base!!.layoutManager = LinearLayoutManager(mContext)
        this.listBase = ArrayList()
        this.adapter = PopAnchorListAdapter(listBase!!)
        this.rcy_base!!.adapter = adapter
        // The dialog is dismissed before routing, and the tapped position indexes listBase
        // directly.
        adapter!!.setOnItemClickListener { adapter, view, i ->
            dismiss()
            val item = listBase!![i] as BokAnchorLiveItemBean
            if(item.status ==1){//正在直播

                // Both branches require a logged-in user; if there is none, the login screen opens
                // and the click handler returns.
                if(!UserInfoManager.getIns().isLogin){
                    ARouter.getInstance().build("/login/loginactivity")
                        .navigation()
                    return@setOnItemClickListener
                }
                val user = UserInfoManager.getIns().userInfo
                val postcard = ARouter.getInstance().build("/livemodule/audienceactivity")
                    .withString("roomId",item.courseId.toString())
                    .withString("roomTitle",item.title)
                    .withString("roomCover",item.coverUrl)
                // The user info is read only after the login check has passed.
                postcard.withString("userId",user!!.userId.toString())
                    .withString("userName",user.nickName)
                    .withString("userAvatar",user.headPortrait).navigation()

            }else{//回播


                if(!UserInfoManager.getIns().isLogin){
                    ARouter.getInstance().build("/login/loginactivity")
                        .navigation()
                    return@setOnItemClickListener
                }
                // A replay opens the player with the course id as a string and the
                // openCoursechoosed flag set to true.
                ARouter.getInstance().build("/video/OpenCourseRollBackGSYActivity")
                    .withString("courseId", item.courseId.toString())
                    .withBoolean("openCoursechoosed",true).navigation()
            }
        }
        img_close!!.setOnClickListener {
            dismiss()
        }
        // Both gestures use the userId and bookId fields set in the constructor.
        refreshLayout!!.setOnRefreshListener {
            refreshData(userId,bookId)
        }
        refreshLayout!!.setOnLoadMoreListener {
            if(canLoadMore)
                loadMore(userId,bookId)
            else{
                refreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShortCenter("没有更多数据")
            }
        }
    }
    /**
     * The avatar falls back to the default head icon while loading, on a load error and when
     * headUrl is null. The views must already exist, which holds once the constructor has run.
     */
    fun setHeadInof(headUrl:String,nickname:String,sign:String){
        Glide.with(mContext)
            .load(headUrl)
            .error(R.mipmap.icon_default_headicon)
            .fallback(R.mipmap.icon_default_headicon)
            .placeholder(R.mipmap.icon_default_headicon)
            .into(img_headicon!!)
        tv_nickname!!.text = nickname
        tv_sign!!.text = sign
    }
    /**
     * Always requests page 1 with a page size of 20, then replaces the whole list with the result.
     */
    fun refreshData(userId:String,bookId:String){
        val params: MutableMap<String, String> = TreeMap()
        params["pageIndex"] = "1"
        params["pageSize"] = "20"

        // The request is subscribed on a new thread and observed on the main thread, so the list
        // and views are only changed on the UI thread.
        OkhttpFactory.create("release", BookApi::class.java).mLuxgenApiServiceV2
            .getBokAnchorLiveList(
                userId, bookId, params
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<BokAnchorLiveListBean?>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(stringResponseBean: ResponseBean<BokAnchorLiveListBean?>) {
                    // A null data field keeps the current list, but onComplete still stops the
                    // spinner and redraws.
                    if (stringResponseBean.data == null) {
                        return
                    }
                    currentIndex = 1
                    // Clears the list in place so the adapter keeps the same reference.
                    listBase!!.removeAll(listBase!!)
                    // Example: 15 records set canLoadMore to true and currentIndex to 2; 8 records
                    // set canLoadMore to false and keep currentIndex at 1.
                    if (stringResponseBean.data!!.records!!.size >= 10) {
                        canLoadMore = true
                        currentIndex++
                    } else {
                        canLoadMore = false
                    }
                    listBase!!.addAll(stringResponseBean.data!!.records!!)
                }

                // RxJava does not call onComplete after onError, so the spinner must be stopped
                // here.
                override fun onError(e: Throwable) {
                    ToastHelper.toastMultiShortCenter("网络连接错误")
                    refreshLayout!!.finishRefresh()
                    adapter!!.notifyDataSetChanged()
                }

                override fun onComplete() {
                    refreshLayout!!.finishRefresh()
                    if(listBase!!.size<=0){
                        adapter!!.setEmptyView(emptyView2)
                    }
                    adapter!!.notifyDataSetChanged()
                }
            })

    }
    /**
     * Shows the dialog, then resizes its window and starts the first fetch; it returns this so
     * calls can be chained.
     */
    fun showTips(): AnchorListDialog {
        this.show()
        setSize(0.9f)
        refreshData(userId,bookId)
        return this
    }
    /**
     * 设置高度为屏幕的百分比
     */
    private fun setSize(percent: Float): AnchorListDialog {
        // mContext is cast to Activity, so the dialog must be built with an Activity context or
        // this cast throws.
        val windowManager = (mContext as Activity).windowManager
        val display = windowManager.defaultDisplay
        val lp = window!!.attributes
        // Height is the display height times percent, for example 2000 px × 0.9 = 1800 px; the
        // width keeps the value set in init.
        lp.height = (display.height * percent).toInt()
        window!!.attributes = lp
        return this
    }
    /**
     * Requests the page at currentIndex and appends the records. Unlike refreshData, it checks the
     * response code first.
     */
    fun loadMore(userId:String,bookId:String) {
        val params: MutableMap<String, String> = TreeMap()
        params["pageIndex"] = currentIndex.toString()
        params["pageSize"] = "20"
        OkhttpFactory.create("release", BookApi::class.java).mLuxgenApiServiceV2
            .getBokAnchorLiveList(
                userId, bookId, params
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<BokAnchorLiveListBean?>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(stringResponseBean: ResponseBean<BokAnchorLiveListBean?>) {
                    // Any code other than 200 shows the server message and leaves the list and
                    // paging state unchanged.
                    if (stringResponseBean.code != 200) {
                        ToastHelper.toastMultiShortCenter(stringResponseBean.msg)
                        return
                    } else {
                        if (stringResponseBean.data == null) {
                            return
                        }
                        // Example: currentIndex 2 with 20 records returned sets currentIndex to 3
                        // and keeps load-more enabled.
                        if (stringResponseBean.data!!.records!!.size >= 10) {
                            canLoadMore = true
                            currentIndex++
                        } else {
                            canLoadMore = false
                        }
                        listBase!!.addAll(stringResponseBean.data!!.records!!)
                    }
                }
                // Only the load-more spinner is stopped here; the list is not redrawn.
                override fun onError(e: Throwable) {
                    ToastHelper.toastMultiShortCenter("网络连接错误")
                    refreshLayout!!.finishLoadMore()
                }
                override fun onComplete() {
                    refreshLayout!!.finishLoadMore()
                    // An empty list after appending can only happen if the list was already empty
                    // before this request.
                    if(listBase!!.size<=0){
                        adapter!!.setEmptyView(emptyView2)
                    }
                    adapter!!.notifyDataSetChanged()
                }
            })
    }

}
