/*
 * Shows a paged four-column grid of books that the user picks one book from, inside a
 * LiveChoiceBokActivity host. Pages of 20 come from LivePresent.searchBook, filtered by the "id"
 * argument and the host's current keyword. refreshData replaces the list with page 1, and loadMore
 * appends the next page. Both share listBase, mCurrentPageIndex and canLoadMore. dealData must run
 * before dealView, because it creates basePresent and reads index and chooceFlag. Tapping a book
 * hands its name and id back to the host as a result and closes the host.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.LiveChoiceBokActivity
import com.priderex.intelligence_education.ui.adapter.new2adapter.HomeBokRecSubAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.CheckAutorityBean
import com.zalbenex.beans.book.RecordBokBeanV2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solvoto.book.present.IBooksRecPresent
import com.solvoto.book.ui.activity.BokDetailActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveChooceBokFragment : Base2BasePresentFragment<LiveContact.ILivePresent>(), BaseQuickAdapter.OnItemClickListener {
    /**
     * Read from the arguments and passed on to the adapter through setChooseFlog.
     */
    private var chooceFlag: Boolean = false
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * The next page number that loadMore will request; after a full first page it is 2.
     */
    private var mCurrentPageIndex = 1
    private val TAG = "LiveChooceBokFragment"
    private var searchKey: String = ""
    private var status: String = ""
    private var name: String = ""
    var mBooksRecPresent: IBooksRecPresent? = null
    private var index: Int = 0
    lateinit var emptyViewRec: View
    var rcy_wshare: RecyclerView? = null
    /**
     * Goes false once a response brings fewer than 20 records; after that, pull-up stops asking
     * the server.
     */
    private var canLoadMore = true
    private var wShareAdapter: HomeBokRecSubAdapter? = null//推荐表单adapter

    override fun dealData() {
        mBooksRecPresent = ARouter.getInstance().navigation(IBooksRecPresent::class.java)
        basePresent = LivePresent(context as Activity)
        status = requireArguments().getString("id", "")
        name = requireArguments().getString("name", "")
        index = requireArguments().getInt("index", 0)
        chooceFlag = requireArguments().getBoolean("chooceFlag", false)
        // Empties the shared list so the fragment does not begin with records from an earlier
        // load.
        listBase.removeAll(listBase)
    }

    /**
     * Assumes every entry in listBase is a RecordBokBeanV2. It returns result code 100 with extras
     * "bookName" and "bokId", the id as a string, then finishes the host activity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val v = listBase[position] as RecordBokBeanV2
        var intent = Intent()
        intent.putExtra("bookName", v.name)
        intent.putExtra("bokId", v.bookId.toString())
        (context as Activity).setResult(100, intent)
        (context as Activity).finish()
    }

    override fun dealView() {
        emptyViewRec = LayoutInflater.from(
            context
        ).inflate(R.layout.layout_empty_rec, null, false)
        emptyViewRec.findViewById<Button>(R.id.btn_gorec).setOnClickListener(object :
            OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                showLoading(false, true)

                // Runs on the main dispatcher. Any exception, including a null bean or null data
                // reaching the !! operators, ends in the catch branch and shows the network-error
                // toast.
                CoroutineScope(Dispatchers.Main + Job()).launch {
                    try {
                        val bean =
                            mBooksRecPresent!!.checkAuthority() as ResponseBean<CheckAutorityBean>?
                        finishLoading()
                        if (bean!!.code == 200) {
                            ARouter.getInstance().build("/book/bookrec")
                                .withInt(
                                    "MountCanRecPerDay",
                                    bean.data!!.maxRecommend
                                ).navigation()
                            // The basicAic value is saved only for a 200 response, right after
                            // navigating to the book recommendation route.
                            SpUtil.getIns().putIntConent("basicAic", bean.data!!.basicAic)
                        } else {
                            toast(bean.msg)
                        }
                    } catch (e: Exception) {
                        toast("网络连接错误")
                    }
                }
            }

        })
        refreshLayout = mContentView!!.findViewById<SmartRefreshLayout>(com.micknow.edu.R.id.refreshLayout)

        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshData(true)
            }
        })
        refreshLayout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // When the last response held fewer than 20 records, this branch ends the
                // load-more animation at once and shows a "no more data" toast, with no request.
                if (canLoadMore) {
                    loadMore()
                } else {
                    refreshLayout!!.finishLoadMore()
                    ToastHelper.toastMultiShortCenter("没有更多数据")
                }
            }
        })

        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        val manager = GridLayoutManager(context, 4)
        rcy_wshare!!.layoutManager = manager
        wShareAdapter = HomeBokRecSubAdapter(listBase)
        wShareAdapter!!.setChooseFlog(chooceFlag)
        wShareAdapter!!.setEmptyView(emptyViewRec)
        wShareAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                //跳转到书详情
                val intent = Intent(context, BokDetailActivity::class.java)
                val herebokbean = listBase[position] as RecordBokBeanV2
                intent.putExtra("bokId", herebokbean.toString())
                startActivity(intent)
            }

        })
        rcy_wshare!!.adapter = wShareAdapter
        // Registers this fragment's onItemClick for taps, so a tap returns the choice to the host
        // activity.
        wShareAdapter!!.setOnItemClickListener(this)
        // The first tab, or a tab already visible, loads as soon as its view is built; other tabs
        // load when they become visible.
        if (index == 0 || userVisibleHint) {
            refreshData(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch
    }

    /**
     * isPull is true for a pull-to-refresh gesture, which already shows the layout's own header.
     * Only other calls open the loading dialog.
     */
    fun refreshData(isPull: Boolean) {
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)

        }
        // Always asks for page 1 with a page size of 20. The cast requires the host activity to be
        // LiveChoiceBokActivity, which supplies the search keyword.
        basePresent!!.searchBook(status,(context as LiveChoiceBokActivity).getKeyWord(), 1, 20, 1,object : IBaseView {
            override fun onsucess(obj: Any) {
                finishLoading()
                refreshLayout!!.finishRefresh()
                val v = obj as BokListBeanV2
                // The old rows are cleared only when a response arrives, so a failed refresh keeps
                // the rows already shown.
                listBase.removeAll(listBase)
                mCurrentPageIndex = 1
                listBase.addAll(v.records)
                // Example: 20 records set canLoadMore to true and move mCurrentPageIndex to 2. 7
                // records set it to false and leave the index at 1.
                canLoadMore = v.records.size >= 20
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                // The empty view offers the recommendation button, set up in dealView.
                if (listBase.size <= 0) {
                    wShareAdapter!!.setEmptyView(emptyViewRec)
                }
                wShareAdapter!!.notifyDataSetChanged()
                refreshLayout!!.finishRefresh()
            }

            override fun onfailed(msg: String) {
                finishLoading()
                refreshLayout!!.finishRefresh()
                if (listBase.size <= 0) {
                    wShareAdapter!!.setEmptyView(emptyViewRec)
                }
                wShareAdapter!!.notifyDataSetChanged()
            }

            override fun clearRequest() {

            }

        })
    }

    fun loadMore() {
            // Requests mCurrentPageIndex. On success the records are appended. If page 2 returns
            // 13 records, canLoadMore turns false and the index stays at 2.
            basePresent!!.searchBook(status,(context as LiveChoiceBokActivity).getKeyWord(),mCurrentPageIndex, 20, 1,
                object : IBaseView {
            override fun onsucess(obj: Any) {
                val v = obj as BokListBeanV2
                listBase.addAll(v.records)
                canLoadMore = v.records.size >= 20
                if (canLoadMore) {
                    mCurrentPageIndex++
                }
                if (listBase.size <= 0) {
                    wShareAdapter!!.setEmptyView(emptyViewRec)
                }
                wShareAdapter!!.notifyDataSetChanged()
                refreshLayout!!.finishLoadMore()
            }

            // The page index is unchanged on failure, so the next pull-up asks for the same page
            // again.
            override fun onfailed(msg: String) {
                if (listBase.size <= 0) {
                    wShareAdapter!!.setEmptyView(emptyViewRec)
                }
                wShareAdapter!!.notifyDataSetChanged()
                ToastHelper.toastMultiShortCenter(msg)
                refreshLayout!!.finishLoadMore()
            }

            override fun clearRequest() {
            }

        })
    }

    /**
     * Each time the tab becomes visible after its view exists, the list reloads from page 1 with
     * the loading dialog.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.d("wasonvisiblehint", "setUserVisibleHint")
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            if (refreshLayout != null) {
                refreshData(false)
            }
        }
    }

}
