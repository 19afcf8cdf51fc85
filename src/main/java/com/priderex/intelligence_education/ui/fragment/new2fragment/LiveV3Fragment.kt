/*
 * Shows live rooms in a two-column grid, loaded ten at a time through the presenter's
 * searchLiveListV3 with the mSortId and liveState filters. dealData creates the presenter.
 * dealView then wires pull-to-refresh and load-more, binds the adapter to the shared listBase and
 * requests the first page. refreshData and loadMoreData share the paging state in
 * mCurrentPageIndex and canLoadMore. A tap on a room, allowed only when logged in and at most once
 * per two seconds, fetches that room through selOneLiveRoom. checkNum then uses the room's status,
 * capacity and roomAuth bits to either open AudienceV3Activity or show a tip dialog.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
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

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.TreeMap

//直播
class LiveV3Fragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {
    lateinit var gridLayoutManager: GridLayoutManager
    private var refreshLayout: SmartRefreshLayout? = null
    private lateinit var img_to_top: ImageView
    private var adapter: HomeLiveV3Adapter? = null
    private var rcy_wshare: RecyclerView? = null
    /**
     * Starting at 0 means the first tap always passes the two-second check, since the current time
     * is far larger than 2000 ms.
     */
    private var lastClickTime: Long? = 0//上次点击item的时间，为了防止多次快速点击带来的影响

    private var loadCache: Boolean = true
    /**
     * After a successful full page this holds the next page to request, so once page 1 has
     * returned 10 items it is 2.
     */
    private var mCurrentPageIndex: Int = 1//当前页面
    /**
     * Becomes false as soon as any response returns fewer than 10 items; load-more then only shows
     * a toast and sends no request.
     */
    private var canLoadMore: Boolean = true

    /**
     * Sort filter passed with every list request; -1 is the default, and a change only takes
     * effect on the next refresh or load-more.
     */
    var mSortId: Int = -1
    var liveState: Int = 1

    override fun needCommonLoading(): Boolean {
        return true
    }

    /**
     * refreshData and loadMoreData cast basePresent to ILivePresent, so this presenter must exist
     * before dealView makes its first refreshData call.
     */
    override fun dealData() {
        val activity = context as Activity
        basePresent = LivePresent(activity)
    }

    /**
     * Wires the views, listeners and adapter, then loads page 1 without a pull gesture.
     */
    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        refreshLayout = mContentView!!.findViewById(com.micknow.edu.R.id.refreshLayout)

        //下拉刷新
        refreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }
        //加载更多
        refreshLayout!!.setOnLoadMoreListener {
            if (canLoadMore) {
                loadMoreData()
            } else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                // finishLoadMore is still needed here so the footer leaves its loading state even
                // though no request is sent.
                refreshLayout!!.finishLoadMore()
            }
        }
        // (列表,2表示有2列,默认为垂直)
        gridLayoutManager = GridLayoutManager(context, 2)

        rcy_wshare!!.layoutManager = gridLayoutManager
        // Spacing between grid items is 15.5 dp, converted to pixels for the current screen
        // density.
        rcy_wshare!!.addItemDecoration(SpaceItemDecoration(UIUtils.dip2px(context, 15.5)))
        // The adapter holds listBase itself, so every refresh or append below edits that list and
        // then calls notifyDataSetChanged.
        adapter = HomeLiveV3Adapter(listBase)
        adapter!!.setOnItemClickListener { adapter, view, position ->
            //判断是否登录
            if (!UserInfoManager.getIns().isLogin()) {
                val intent = Intent(context, LoginActivity::class.java)
                requireContext().startActivity(intent)
            } else {
                //防止快速点击，造成二次网络请求
                if (System.currentTimeMillis() - lastClickTime!! <= 2000) {
                } else {
                    lastClickTime = System.currentTimeMillis()

                    //点击要显示的效果
                    val roomInfoBean = listBase[position] as LiveRoomInfoV3Bean
                    SearchRoom(roomInfoBean.id.toString(),roomInfoBean.equipment,roomInfoBean.title)

                }
            }
        }
        rcy_wshare!!.adapter = adapter

        refreshData(false)
    }

    //设置刷新
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1282 reloads page 1, but only if dealView has already found the list view.
        if (requestCode == 1280 + 2) {
            if (rcy_wshare != null) {
                refreshData(false)
            }
        }
    }

    /* 刷新数据方法 */
    fun refreshData(isPull: Boolean) {
        LogUtils.e("请求直播列表")
        (basePresent as LiveContact.ILivePresent).searchLiveListV3(1, 10,mSortId,liveState, object : IBaseViewT<LiveDataListV3Bean> {
            override fun onsucess(obj: LiveDataListV3Bean) {
                // The old items are dropped only after a successful response. For example, 10
                // returned items leave canLoadMore true and the index at 2, while 7 items set it
                // false and the index stays 1.
                listBase.removeAll(listBase)
                mCurrentPageIndex = 1
                refreshLayout!!.finishRefresh()
                if (obj.roomAndRecordInfo.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    mCurrentPageIndex++
                }

                listBase.addAll(obj.roomAndRecordInfo)
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(emptyView2)
                }
                adapter!!.notifyDataSetChanged()
            }

            // On failure the existing items are kept. finishRefresh(false) ends the header as
            // failed, and the empty view appears only if nothing was ever loaded.
            override fun onfailed(msg: String) {

                if (refreshLayout != null) {
                    refreshLayout!!.finishRefresh(false)
                }
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    /* 加载更多数据方法*/
    fun loadMoreData() {
        (basePresent as LiveContact.ILivePresent).searchLiveListV3(mCurrentPageIndex, 10,mSortId,liveState, object : IBaseViewT<LiveDataListV3Bean> {
            // Appends the new page after the existing items. If page 2 returns 10 items the index
            // moves to 3; if page 3 then returns 4, canLoadMore turns false.
            override fun onsucess(obj: LiveDataListV3Bean) {
                refreshLayout!!.finishLoadMore()
                if (obj.roomAndRecordInfo.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    mCurrentPageIndex++
                }
                listBase.addAll(obj.roomAndRecordInfo)
                if (listBase.size <= 0) {
                    adapter!!.setEmptyView(emptyView2)
                }
                adapter!!.notifyDataSetChanged()
            }

            // The page index is left unchanged on failure, so the next load-more asks for the same
            // page again.
            override fun onfailed(msg: String) {
                if (refreshLayout != null) {
                    refreshLayout!!.finishLoadMore(false)
                }
                if (listBase.isEmpty()) {
                    adapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    /**
     * @description: 给ID控制赋值
     */
    fun setSortId(sortId : Int){
        // Only stores the value and does not reload; the new sort applies on the next request.
        mSortId = sortId
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch_margin
    }

    /**
     * Only logs the visibility change; no data is reloaded when the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.e("直播页面  onHiddenChanged" + hidden)
        Log.d("LiveHOpenFragment", "onHiddenChanged: after:$hidden")
    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("直播页面  onResume")
    }

    /**
     * Scrolls back to the first item only while the fragment is resumed, not hidden and has items.
     */
    fun onDoubleTap() {
        //当前页面处于可见状态并且list不为null的时候才能执行双击滑动列表回到顶部
        if (isResumed() && !isHidden() && listBase != null && listBase.size > 0) {
            rcy_wshare!!.scrollToPosition(0)
        }
    }

    /**
     * @description: 搜索直播间：
     */
    private fun SearchRoom(roomId: String,liveRoomType :Int,title :String) {
        // Shows the loading dialog and queries one room by id, running the call on a new thread
        // and handling the result on the main thread.
        UIUtils.showDialog(mCommonLoadingDialogRoot!!)
        val paramsJson = TreeMap<String, String>()
        paramsJson["roomId"] = roomId
        OkhttpFactory.create("release", IntelligenceEduApiV3::class.java)
            .mLuxgenApiServiceV2.selOneLiveRoom(paramsJson)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<LiveRoomInfoV3Bean>> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: ResponseBean<LiveRoomInfoV3Bean>) {
                    finishLoading()
                    // Any code other than 200 shows the server's own message in the tip dialog.
                    if (t.code == 200) {
                        val liveRoomStatus = t.data.liveRoomStatus
                        // Statuses 1 and 3 both go on to the capacity check. Statuses 0 and 2 each
                        // show their own tip, and any other value shows a generic one.
                        when (liveRoomStatus) {
                            0 -> {
                                initReloadDialog("该直播间处于预约状态,请稍后尝试进入")
                            }
                            1 -> {
                                checkNum(t.data.peopleMax,t.data.linePeople,roomId,liveRoomType,title,t.data.roomAuth , t.data.linkMic)
                            }
                            2 -> {
                                initReloadDialog("该直播已结束")
                            }
                            3 -> {
                                checkNum(t.data.peopleMax,t.data.linePeople,roomId,liveRoomType,title,t.data.roomAuth , t.data.linkMic)
                            }
                            else -> initReloadDialog("该直播间状态异常,请稍后尝试进入")
                        }
                    } else {
                        initReloadDialog(t.msg)
                    }
                }


                override fun onError(e: Throwable) {
                    // The loading dialog is closed on both success and error paths before any tip
                    // appears.
                    finishLoading()
                    initReloadDialog("进入直播间失败，请查看网络连接是否正常")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Extracts the two lowest binary digits of roomAuth but passes only the lowest one (array[1])
     * to the audience screen. For example, roomAuth 6 gives binary 110. At i=2 array[1]="0", at
     * i=1 array[0]="1", and at i=0 the loop breaks because 3 > 2.
     */
    private fun checkNum(peopleMax: Int, linePeople: Int, roomId: String, liveRoomType :Int, title :String,roomAuth :Int ,linkMic :Boolean) {
        com.priderex.common.Utils.LogUtils.e("得到的roomAuth->"+roomAuth)
        // Both slots start as "0", so a one-digit binary such as 1 leaves array[0] at "0" and
        // gives ["0","1"].
        val array = Array<String>(2){"0"}
        val binary = convertDecimalToBinary(roomAuth)
        com.priderex.common.Utils.LogUtils.e("10进制转2进制->"+binary)
        // 取二进制的最低两位，array[1] 为最低位
        for (i in binary.toString().length-1 downTo 0) {
            com.priderex.common.Utils.LogUtils.e("开始循环"+i)
            if ((binary.toString().length-i) > 2) {
                break
            }
            val index = 2 - (binary.toString().length-i)
            val s = binary.toString().substring(i,i+1)
            array[index] = s
            com.priderex.common.Utils.LogUtils.e("得到的array[${2-(binary.toString().length-i)}]=${array[2-(binary.toString().length-i)]}")
        }
        com.priderex.common.Utils.LogUtils.e("最终的输出结果"+Gson().toJson(array).toString())
        // A peopleMax of -1 skips the capacity check and always opens the room.
        if(peopleMax == -1){
            ARouter.getInstance()
                .build("/livemodule/AudienceV3Activity")
                .withString("roomId", roomId)
                .withString("roomTitle", title)
                .withString("roomAuth", array[1])
                .withInt("equipment", liveRoomType)
                .withBoolean("linkMic",linkMic).navigation()
        }else{
        // Entry needs linePeople strictly below peopleMax: 49 of 50 enters, while 50 of 50 shows
        // the full-room tip.
        if (linePeople < peopleMax) {
            ARouter.getInstance()
                .build("/livemodule/AudienceV3Activity")
                .withString("roomId", roomId)
                .withString("roomTitle", title)
                .withString("roomAuth", array[1])
                .withInt("equipment", liveRoomType)
                .withBoolean("linkMic",linkMic).navigation()
            } else {
                initReloadDialog("直播间人数已达上线，请稍后尝试进入")
            }
        }
    }
    /**
     * Returns a Long whose decimal digits spell n in binary, for small non-negative n. Tracing 6:
     * bit 0, then bit 1 at place 10, then bit 1 at place 100, giving 110. An input of 0 returns 0.
     */
    fun convertDecimalToBinary(n :Int):Long {
        var rest = n
        var binary = 0L
        var placeValue = 1
        while (rest != 0) {
            val bit = rest % 2
            rest /= 2
            binary += (bit * placeValue).toLong()
            placeValue *= 10
        }
        return binary
    }

    /**
     * Builds a tip with only the right-hand confirm button. Cancel and outside touches are
     * disabled, so that button is the only way to close it.
     */
    private fun initReloadDialog(string: String) {
        val dialog = CommonTipsDialog(context)
        val tips = dialog.showTips().setTitle("提示").setTipsContent(string)
        tips.setLeftButtonVisiable(View.GONE)
        tips.setRightButtonVisiable(View.VISIBLE)
        tips.setRightButtonText("确定").setOnClickListener(object : CommonTipsDialog.TipsClickListener {
            override fun onLeftClick() {
            }

            override fun onRightClick() {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }
}
