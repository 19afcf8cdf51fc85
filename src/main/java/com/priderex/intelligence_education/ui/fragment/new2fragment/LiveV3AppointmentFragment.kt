/*
 * Shows a two-column, paged grid of live-room appointments with pull-to-refresh and load-more, and
 * lets a signed-in user tap an item to see its start time in a tip dialog. refreshData and
 * loadMoreData both call the presenter's searchLiveListV3 with pages of 10 plus the current
 * mSortId and liveState. They share listBase, mCurrentPageIndex and canLoadMore with the adapter
 * and the load-more listener. The list is reloaded when the view is built, when the fragment is
 * shown again and on one activity result. SearchRoom, checkNum and convertDecimalToBinary look up
 * one room and, if its status and head count allow, open the audience screen through ARouter.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.LiveDataListV3Bean
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.LoginActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.HomeLiveV3Adapter
import com.priderex.intelligence_education.ui.views.SpaceItemDecoration
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.ResponseBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.TreeMap

class LiveV3AppointmentFragment: Base2BasePresentFragment<LiveContact.ILivePresent>() {

    private var adapter: HomeLiveV3Adapter? = null

    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Passed unchanged as the fourth argument of every searchLiveListV3 call, next to mSortId.
     */
    var liveState: Int = 0

    override fun dealData() {
        // refreshData and loadMoreData reach the presenter through basePresent with !!, so the
        // presenter set here must exist before either of them runs.
        this.setBasePresent(LivePresent(context as Activity))
    }

    private var rcy_wshare: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    private var img_to_top: ImageView? = null

    /**
     * Starts at 0, so the first accepted click is never blocked by the two-second window.
     */
    private var lastClickTime: Long? = 0L
    private var loadCache: Boolean = true
    /**
     * Holds the page that the next loadMoreData will request; a full page of 10 moves it forward
     * by one.
     */
    private var mCurrentPageIndex = 1
    private var canLoadMore = true

    /**
     * Set through setSortId; the value -1 is sent as is until it is changed, and changing it does
     * not reload by itself.
     */
    var mSortId = -1

    override fun dealView() {
        //创建Adapter  获取列表
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)

        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)
        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refresh: RefreshLayout) {
                refreshData(true)
            }
        })

        refreshLayout!!.setOnLoadMoreListener { refresh ->
            if(canLoadMore){
                loadMoreData()
            }else{
                ToastHelper.toastMultiShortCenter("没有更多数据")
                refreshLayout!!.finishLoadMore()
            }
        }

        // 网格布局 2列
        gridLayoutManager = GridLayoutManager(context,2)
        rcy_wshare!!.layoutManager = gridLayoutManager
        rcy_wshare!!.addItemDecoration(SpaceItemDecoration(UIUtils.dip2px(context, 15.5)))

        // The adapter is built on the same listBase that the load callbacks clear and fill, so
        // each change there must be followed by notifyDataSetChanged.
        adapter = HomeLiveV3Adapter(listBase)

        adapter!!.setOnItemClickListener { adapter, view, i ->
            if (!UserInfoManager.getIns().isLogin) {
                val intent = Intent(context, LoginActivity::class.java)
                requireContext().startActivity(intent)
                return@setOnItemClickListener
            }
            // 防止重复点击
            val currentTimeMillis = System.currentTimeMillis()
            // Taps within 2000 ms of the last accepted tap are dropped; with an accepted tap at
            // 10000, a tap at 11500 is ignored and one at 12001 goes through.
            if (currentTimeMillis - lastClickTime!! <= 2000) {
                return@setOnItemClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // The cast relies on listBase holding only the roomAndRecordInfo items added by the
            // load callbacks.
            val liveBean = listBase[i] as LiveRoomInfoV3Bean
            initReloadDialog("主播预约 \n "+liveBean.startPlayTime+" \n 开始直播，敬请关注")
        }
        rcy_wshare!!.adapter = adapter

        refreshData(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The list is refreshed only if dealView has already run, which the non-null rcy_wshare
        // shows.
        if (requestCode == 1282){
            if(rcy_wshare!=null){
                refreshData(false)
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(isPull: Boolean){
        LogUtils.e("请求预约列表")
        // A refresh always requests page 1, and on success the page index restarts and the old
        // items are cleared before the new ones are added.
        basePresent!!.searchLiveListV3(1,10,mSortId,liveState,object :
            IBaseViewT<LiveDataListV3Bean> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: LiveDataListV3Bean) {
                listBase.removeAll(listBase)
                mCurrentPageIndex = 1
                refreshLayout!!.finishRefresh()

                // Page size is 10; a shorter page ends paging. Example: 10 items set
                // mCurrentPageIndex to 2 and allow loading more, while 7 items leave it at 1 and
                // stop.
                if (obj!!.roomAndRecordInfo.size < 10) {
                    canLoadMore = false
                }else{
                    canLoadMore = true
                    mCurrentPageIndex++
                }

                listBase.addAll(obj!!.roomAndRecordInfo)
                // An empty reply shows emptyView2 instead of a blank grid.
                if (listBase!!.size <=0){
                    adapter!!.setEmptyView(emptyView2)
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                if(refreshLayout!=null){
                    refreshLayout!!.finishRefresh(false)
                }
                // On failure the old items stay; the empty view is shown only if nothing was
                // loaded before.
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShortCenter(msg)
            }

        })
    }

    fun loadMoreData(){
        basePresent!!.searchLiveListV3(mCurrentPageIndex,10,mSortId,liveState,object :
            IBaseViewT<LiveDataListV3Bean> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: LiveDataListV3Bean) {
                refreshLayout!!.finishLoadMore()
                // Example: after a refresh returned 10 items, page 2 returning 4 items makes the
                // list 14 long, keeps the index at 2 and turns canLoadMore off.
                if (obj!!.roomAndRecordInfo.size < 10) {
                    canLoadMore = false
                }else{
                    canLoadMore = true
                    mCurrentPageIndex++
                }

                listBase.addAll(obj!!.roomAndRecordInfo)
                if (listBase!!.size <=0){
                    adapter!!.setEmptyView(emptyView2)
                }
                adapter!!.notifyDataSetChanged()

            }

            override fun onfailed(msg: String) {
                if(refreshLayout!=null){
                    refreshLayout!!.finishLoadMore(false)
                }
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShortCenter(msg)
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    fun setSortId(id:Int){
        this.mSortId = id
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    /**
     * The list is requested again each time the fragment turns visible, not only on first
     * creation.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("预约页面 onHiddenChanged: after:${hidden}")
        //当fragment 显示的时候  进行数据请求
        if (!hidden){
            refreshData(false)
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("预约页面 onResume")
    }

    fun onDoubleTap(){
        // Scrolls to the top only when this fragment is resumed, not hidden and has at least one
        // item.
        if (!isResumed || isHidden) return
        if(listBase != null && listBase!!.size > 0){
            rcy_wshare!!.scrollToPosition(0)
        }
    }

    /**
     * 搜索直播间
     */
    private fun SearchRoom(roomId: String?, liveRoomType: Int, title: String?) {
        // The loading dialog is closed by finishLoading on both the error and the reply path
        // before any tip is shown.
        UIUtils.showDialog(mCommonLoadingDialogRoot!!)
        val map = TreeMap<String, String>()
        map.put("roomId", roomId!!)
        // The request runs on a new thread and its result is handled on the main thread, where the
        // dialogs and navigation happen.
        OkhttpFactory.create("release", IntelligenceEduApiV3::class.java)
            .mLuxgenApiServiceV2.selOneLiveRoom(map)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<LiveRoomInfoV3Bean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    finishLoading()
                    initReloadDialog("进入直播间失败，请查看网络连接是否正常")
                }

                override fun onComplete() {}
                override fun onNext(t: ResponseBean<LiveRoomInfoV3Bean>) {
                    finishLoading()
                    if (t.code == 200) {
                        // Statuses 1 and 3 go on to the head-count check, 2 reports an ended show,
                        // 0 does nothing and any other value shows an error tip.
                        when (t.data.liveRoomStatus) {
                            0
                            -> {}
                            1
                            -> {
                                checkNum(t.data.peopleMax,t.data.linePeople,roomId!!,liveRoomType,title,t.data.roomAuth,t.data.linkMic)
                            }
                            2
                            -> {
                                initReloadDialog("该直播已结束")
                            }
                            3
                            -> {
                                checkNum(t.data.peopleMax,t.data.linePeople,roomId!!,liveRoomType,title,t.data.roomAuth,t.data.linkMic)
                            }
                            else -> {
                                initReloadDialog("该直播间状态异常,请稍后尝试进入")
                            }
                        }
                    } else {
                        // A reply code other than 200 shows the server's own msg text.
                        initReloadDialog(t.msg)
                    }
                }
            })
    }

    /**
     * 判断直播间人数是否已经满人
     */
    private fun checkNum(peopleMax: Int, linePeople: Int, roomId: String, liveRoomType: Int, roomTitle: String?,roomAuth:Int,linkMic:Boolean) {
        com.priderex.common.Utils.LogUtils.e("得到的roomAuth->"+roomAuth)
        // result[0] and result[1] default to "0" and receive the second-lowest and lowest binary
        // digit of roomAuth.
        val result = arrayOf("0", "0")
        val convertDecimalToBinary = convertDecimalToBinary(roomAuth)
        com.priderex.common.Utils.LogUtils.e("10进制转2进制->"+convertDecimalToBinary)
        // 取二进制表示的最低两位
        var i = convertDecimalToBinary.toString().length - 1
        while (i >= 0) {
            com.priderex.common.Utils.LogUtils.e("开始循环"+i)
            if (convertDecimalToBinary.toString().length - i > 2) {
                break
            }
            result[2 - (convertDecimalToBinary.toString().length - i)] = convertDecimalToBinary.toString().substring(i, i + 1)
            com.priderex.common.Utils.LogUtils.e("得到的array[" + (2 - (convertDecimalToBinary.toString().length - i)) + "]=" + result[2 - (convertDecimalToBinary.toString().length - i)]
            )
            i--
        }
        com.priderex.common.Utils.LogUtils.e("最终的输出结果" + Gson().toJson(result).toString())
        // Only the lowest bit, result[1], is passed on as the roomAuth extra.
        if (peopleMax == -1) { //无人数限制，直接跳转
            ARouter.getInstance().build("/livemodule/AudienceV3Activity")
                .withString("roomId", roomId)
                .withString("roomTitle", roomTitle)
                .withString("roomAuth", result[1])
                .withInt("equipment", liveRoomType)
                .withBoolean("linkMic",linkMic)
                .navigation()
        } else {
            // Example: with peopleMax 100, 99 viewers lets the user in, while 100 shows the
            // room-full tip.
            if (linePeople < peopleMax) {  //当前人数<允许人数
                ARouter.getInstance().build("/livemodule/AudienceV3Activity")
                    .withString("roomId", roomId)
                    .withString("roomTitle", roomTitle)
                    .withString("roomAuth", result[1])
                    .withInt("equipment", liveRoomType)
                    .withBoolean("linkMic",linkMic)
                    .navigation()
            } else {
                initReloadDialog("直播间人数已达上线，请稍后尝试进入")
            }
        }
    }

    /**
     * Builds a Long whose decimal digits spell the binary form of the input, so 6 gives 110 and 0
     * gives 0; base is an Int, so the digits stay correct only for inputs below 1024.
     */
    fun convertDecimalToBinary(decimal: Int): Long {
        var binary: Long = 0
        var temp = decimal
        var base = 1
        while (temp != 0) {
            val reminder = temp % 2
            temp = temp / 2
            binary += (reminder * base).toLong()
            base *= 10
        }
        return binary
    }

    private fun initReloadDialog(reason: String) {
        // The single right button is the only way to close the dialog, since back and outside
        // touches are turned off below.
        var reloadTipAlertDialog: CommonTipsDialog? = CommonTipsDialog(context)
        if(reloadTipAlertDialog==null){
            return
        }
        reloadTipAlertDialog!!.showTips()
            .setTitle("提示")
            .setTipsContent(reason)
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonVisiable(View.VISIBLE)
            .setRightButtonText("确定")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {}
                override fun onRightClick() {
                    // Dismisses only if the dialog is still showing, so a second tap does nothing.
                    if(reloadTipAlertDialog !=null){
                        if(reloadTipAlertDialog!!.isShowing){
                            reloadTipAlertDialog!!.dismiss()
                        }
                    }
                }
            })
        reloadTipAlertDialog!!.setCancelable(false)
        reloadTipAlertDialog!!.setCanceledOnTouchOutside(false)

    }
}
