/*
 * Shows a paged list of past live-stream records fetched from a remote service, with
 * pull-to-refresh and load-more. initView binds the adapter to the shared list, wires both
 * gestures and starts the first fetch. getMyLiveHistory always asks for page 1 and replaces the
 * list, while getMoreLiveHistory asks for pageIndex and appends to it. Both set canLoadMore and
 * pageIndex from the response size, and the load-more listener reads those two fields to decide
 * whether to send a request.
 */
package cn.dalrizo.live.ui

import androidx.recyclerview.widget.LinearLayoutManager
import cn.dalrizo.live.R
import cn.dalrizo.live.adapter.LiveHistoryAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.bean.HistoryLiveResultBean
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.zalbenex.beans.ResponseBean
import com.scwang.smartrefresh.layout.constant.RefreshState
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_history_live.*
import java.util.TreeMap

class HistoryLiveActivity : BaseActivity() {

    private lateinit var mAdapter: LiveHistoryAdapter
    var pageSize = 10
    /**
     * Next page number that getMoreLiveHistory will request; set back to 1 after a refresh and
     * raised only when a full page arrives.
     */
    var pageIndex = 1
    /**
     * True while the last response held at least pageSize records; when false, load-more shows a
     * toast instead of sending a request.
     */
    var canLoadMore = true

    /**
     * The list is handed to the adapter; later code changes it in place and then calls the
     * adapter's notify methods to update the rows.
     */
    var list: MutableList<MultiItemEntity> = mutableListOf() //用于直接显示的集合


    override fun getLayoutId(): Int {
        return R.layout.activity_history_live
    }

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK
    }


    override fun getTitleStr(): String {
        return "直播历史数据"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initView() {

        mAdapter = LiveHistoryAdapter(list)

        rcy_base.adapter = mAdapter
        rcy_base.layoutManager = LinearLayoutManager(this)

        mAdapter.setEmptyView(emptyView2)


        refreshLayout.setOnRefreshListener { getMyLiveHistory() }
        // When nothing is left to load, finishLoadMore still has to be called, or the loading
        // footer keeps spinning.
        refreshLayout.setOnLoadMoreListener {
            if (canLoadMore) {
                getMoreLiveHistory()
            } else {
                toast("没有更多数据")
                refreshLayout.finishLoadMore()
            }
        }

        // First load runs while the refresh layout is idle, so onNext takes the None branch below.
        getMyLiveHistory()

    }

    override fun initData() {

    }

    private fun getMyLiveHistory() {
        val params = TreeMap<String, Any>()
        // Always page 1, since a refresh restarts the list; pageIndex is not read here.
        params["pageNumber"] = 1
        params["pageSize"] = pageSize


        val apiservice = OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2
                .selLiveRecords(params)

        // The request runs off the main thread, and results come back on the main thread because
        // they touch views and the list.
        apiservice.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBean<HistoryLiveResultBean>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ResponseBean<HistoryLiveResultBean>) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        if (t.code == 200) {
                            //判断下拉刷新运行状态.获取数据后结束刷新加载
                            LogUtils.e(refreshLayout.state.toString())
                            // Both the first load (None) and a pull-down (Refreshing) reset
                            // pageIndex to 1 and stop the refresh indicator; other states leave
                            // pageIndex unchanged.
                            when (refreshLayout.state) {
                                RefreshState.None -> {
                                    pageIndex = 1
                                    refreshLayout.finishRefresh()
                                }
                                RefreshState.Refreshing -> {
                                    pageIndex = 1
                                    refreshLayout.finishRefresh()
                                }
                                else -> {}

                            }
                            // Null data shows the empty view and returns before canLoadMore or the
                            // list change.
                            if (t.data == null) {
                                mAdapter.setEmptyView(emptyView2)
                                return
                            }
                            if (t.data.size <= 0) {
                                return
                            }


                            // With pageSize 10, a page of 10 records sets canLoadMore true and
                            // moves pageIndex from 1 to 2, so the next load-more asks for page 2;
                            // a page of 7 sets it false and pageIndex stays 1.
                            canLoadMore = t.data.records.size >= pageSize

                            //更改页码
                            if (canLoadMore) pageIndex++
                            list.clear()
                            list.addAll(t.data.records)
                            mAdapter.notifyDataSetChanged()

                        } else {
                            // A non-200 code still stops the refresh indicator so the user can
                            // pull again.
                            refreshLayout.finishRefresh()
                            toast("请求数据出错")
                        }
                    }

                    override fun onError(e: Throwable) {
                        refreshLayout.finishRefresh()
                        toast("请求网络出错")
                    }
                })
    }

    private fun getMoreLiveHistory() {
        val params = TreeMap<String, Any>()
        // Uses the page number left by the previous successful response.
        params["pageNumber"] = pageIndex
        params["pageSize"] = pageSize


        val apiservice = OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2
                .selLiveRecords(params)

        apiservice.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBean<HistoryLiveResultBean>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ResponseBean<HistoryLiveResultBean>) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        if (t.code == 200) {
                            //判断加载类型的运行状态.获取数据后结束刷新加载
                            when (refreshLayout.state) {
                                // Records are appended only while the layout is in the Loading
                                // state; for example, with 10 rows shown and 10 new records, rows
                                // 10 to 19 are reported as inserted.
                                RefreshState.Loading -> {
                                    refreshLayout.finishLoadMore()
                                    val nowIndexOfList = list.size
                                    list.addAll(t.data.records)
                                    mAdapter.notifyItemRangeInserted(nowIndexOfList, t.data.records.size)

                                }
                                else -> {}
                            }
                            // Same full-page rule as a refresh: after a full page 2 arrives,
                            // pageIndex becomes 3.
                            canLoadMore = t.data.records.size >= pageSize

                            if (canLoadMore) pageIndex++
                            if (t.data.size <= 0) {
                                // An empty result overrides the size check above and blocks
                                // further load-more requests.
                                canLoadMore = false
                                toast("无更多数据")
                            }

                        } else {
                            refreshLayout.finishLoadMore()
                            toast("请求数据出错")
                        }
                    }

                    // Stopping the footer here keeps the layout out of the Loading state, so a
                    // later load-more can run.
                    override fun onError(e: Throwable) {
                        refreshLayout.finishLoadMore()
                        toast("请求网络出错")
                    }
                })
    }

}
