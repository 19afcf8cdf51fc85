/*
 * Shows one book category as a two-column grid with pull-to-refresh and paging. dealData copies
 * the fragment arguments into the view model, and dealView wires the list and refresh layout and
 * then starts the first request. The observer in initListener merges each bookRes result into
 * viewModel.data, which is the same list the adapter displays. The refresh layout's current state
 * decides whether a result replaces the list or is appended to it. mAdapter and refreshLayout are
 * used without checks, so dealView must run before any result arrives.
 */
package com.solvoto.book.ui.fragment

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.book.BokListBeanV2
import com.zalbenex.beans.book.RecordBokBeanV2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.activity.BokDetailActivity
import com.solvoto.book.ui.adapter.HomeBokTypeListAdapter
import com.solvoto.book.vm.BookHomeTypeViewModel

class HomeBokTypeFragment: BaseNewFragment(), BaseQuickAdapter.OnItemClickListener {

    var rcy_wshare: RecyclerView?=null
    private var refreshLayout: SmartRefreshLayout? =null
    private lateinit var mAdapter: HomeBokTypeListAdapter
    private var categoryname = ""

    /**
     * Scoped to this fragment, so viewModel.data and the paging fields outlive the view.
     */
    val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookHomeTypeViewModel::class.java)
    }

    private var categoryindex = 0

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val intent = Intent(getContext(), BokDetailActivity::class.java)
        // The position maps straight into viewModel.data because that list is the adapter's
        // backing list (see dealView). The book id is passed as a string under "bokId".
        intent.putExtra("bokId", (viewModel.data[position] as RecordBokBeanV2).bookId.toString())
        startActivity(intent)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "onAttach: ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(TAG, "onDetach: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch
    }

    override fun dealData() {
        // Arguments that are missing fall back to these defaults: an empty id, the given name and
        // index 0.
        viewModel.classifyId = requireArguments().getString("id", "")
        categoryname = requireArguments().getString("name", "全部")
        categoryindex = requireArguments().getInt("index", 0)

    }

    override fun initListener() {
        viewModel.bookRes.observe(this, Observer<ResponseBean<BokListBeanV2>> {
            // A code of -1 is handled as a failed request: the header or footer closes, load-more
            // is marked as failed, and the empty view appears only if nothing is loaded yet.
            if (it.code == -1) {
                refreshLayout!!.closeHeaderOrFooter()
                refreshLayout!!.finishLoadMore(false)


                if (viewModel.data.size <= 0) {
                    mAdapter.setEmptyView(getEmptyView3())
                }
            } else {


                if (it.code == 200) {
                    // None covers requests started without a pull gesture (from dealView or
                    // setUserVisibleHint) and is treated like a pull refresh. Both reset pageIndex
                    // to 1 and replace the list. Loading appends the page instead.
                    when (refreshLayout!!.state) {
                        RefreshState.None, RefreshState.Refreshing -> {
                            viewModel.pageIndex = 1
                            viewModel.data.clear()
                            viewModel.data.addAll(it.data!!.records)
                            mAdapter.notifyDataSetChanged()
                            refreshLayout!!.finishRefresh()
                        }
                        RefreshState.Loading -> {
                            var startindex = viewModel.data.size
                            viewModel.data.addAll(it.data!!.records)
                            mAdapter.notifyDataSetChanged()

                        }
                        else -> {

                        }
                    }
                    // For example, with current 3 and pages 3, no more pages are offered. With
                    // current 1 and pages 3, pageIndex moves from 1 to 2 and load-more stays
                    // enabled.
                    if (it.data!!.current >= it.data!!.pages) {
                        refreshLayout!!.finishLoadMoreWithNoMoreData()
                    } else {
                        viewModel.pageIndex++
                        refreshLayout!!.setNoMoreData(false)
                        refreshLayout!!.finishLoadMore(true)
                    }
                } else {
                    // 不是成功就是失败
                    refreshLayout!!.closeHeaderOrFooter()
                    toast(it.msg)
                    refreshLayout!!.finishLoadMore(false)
                }
                // Runs after both success and error, so an empty result still shows the
                // placeholder.
                if (viewModel.data.size <= 0) {
                    mAdapter.setEmptyView(getEmptyView3())
                }

            }
        })


    }

    override fun dealView() {
        rcy_wshare = mContentView!!.findViewById(R.id.rcy_wshare)
        refreshLayout = mContentView!!.findViewById(R.id.refreshLayout)

        refreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }

        refreshLayout!!.setOnLoadMoreListener {
            loadMore()
        }

        // 创建一个GridLayoutManager，设置每行显示2个Item
        val layoutManager = GridLayoutManager(getContext(), 2)
        rcy_wshare!!.layoutManager = layoutManager
        mAdapter = HomeBokTypeListAdapter(viewModel.data)
        // The empty view is set here so the list shows it until the first data arrives.
        mAdapter.setEmptyView(getEmptyView3())
        rcy_wshare!!.adapter = mAdapter
        mAdapter.showOptStatus()
        mAdapter.setOnItemClickListener(this)
        // Only the category at index 0 is seeded from the cache. A network refresh follows in
        // every case.
        if (categoryindex == 0) {
            getCacheData()
        }
        refreshData(false)


    }

    private fun getCacheData() {
        // The cache is skipped when the view model already holds data, for example when the view
        // is rebuilt.
        if (viewModel.data.size > 0) {
            return
        }
        viewModel.getRecordBokCache(2)?.let {
            if (it.isNotEmpty()) {
                viewModel.data.clear()
                viewModel.data.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    fun refreshData(isPull: Boolean) {
        Log.d("refreshData", "categoryindex:$categoryindex, isDetached: ${isDetached()}")
        // Read before every request so that refresh and load-more both follow the current onlyOpt
        // flag: 0 when it is set, otherwise 1.
        viewModel.perfectStatus = if (BokHomeFragment.onlyOpt) 0 else 1
        viewModel.refreshData()
    }

    fun loadMore() {
        viewModel.perfectStatus = if (BokHomeFragment.onlyOpt) 0 else 1
        viewModel.loadMore()
    }



    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.d("wasonvisiblehint", "setUserVisibleHint")
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes each time the fragment becomes visible. A null refreshLayout means dealView
        // has not run yet, and dealView starts the first load itself.
        if (userVisibleHint) {
            // 这里进行需要懒加载的内容
            if (refreshLayout != null) {
                refreshData(false)
            }
        }
    }

    companion object {
        private const val TAG = "HomeBokTypeFragment"
    }


}
