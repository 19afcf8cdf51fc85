/*
 * Shows a paged, pull-to-refresh list of school search results and opens a detail screen when an
 * item is tapped. The list it displays is the view model's data list, which is the same list
 * passed to the adapter, so every change to it is followed by a notify call on the adapter.
 * Refresh and load-more gestures, and the fragment becoming visible, set the host activity's
 * keyword on the view model and call searchCollege. The RSchools observer then handles the result,
 * using the refresh layout's current state to decide whether to replace or append the records.
 */
package com.solvoto.school.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solvoto.school.R
import com.solvoto.school.activity.SchoolDetailActivity
import com.solvoto.school.activity.SchoolsMoreActivity
import com.solvoto.school.adapter.SchoolMoreResultAdapter
import com.solvoto.school.factory.BookRecViewModelFactory
import com.solvoto.school.vm.SchoolSearchViewModel
import java.io.Serializable

class SearchSchoolResultFragment : BaseNewFragment() {
    companion object{
        private val TAG = javaClass.simpleName

    }

    internal var rcyWshare : RecyclerView? = null
    internal var mRefreshLayout: SmartRefreshLayout? = null
    private var mSchoolMoreResultAdapter: SchoolMoreResultAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_list_withoutsearch
    }


    /**
     * Lazily obtained so the view model exists before dealView hands its data list to the adapter.
     */
    val viewModel: SchoolSearchViewModel by lazy {
        ViewModelProvider(this,BookRecViewModelFactory()).get(
            SchoolSearchViewModel::class.java)
    }
    override fun dealView() {
        rcyWshare = this.mContentView!!.findViewById(R.id.rcy_wshare)
        mRefreshLayout = this.mContentView!!.findViewById(R.id.refreshLayout)

        val layoutManager = LinearLayoutManager(getContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rcyWshare!!.setLayoutManager(layoutManager)
        // The adapter reads from viewModel.data directly, so positions it reports index into that
        // same list.
        mSchoolMoreResultAdapter = SchoolMoreResultAdapter(viewModel.data)
        rcyWshare!!.setAdapter(mSchoolMoreResultAdapter)
        // 点击事件
        mSchoolMoreResultAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, i: Int) {
                val intent = Intent(context, SchoolDetailActivity::class.java)
                // The clicked record is passed to the detail screen as a Serializable extra under
                // the key "SchoolBean".
                val bean = viewModel.data[i] as SchoolBean
                intent.putExtra("SchoolBean", bean as Serializable)
                startActivity(intent)
            }
        }

        //点击邀请
        mSchoolMoreResultAdapter!!.setOnInviteClickListner(object : SchoolMoreResultAdapter.OnInviteClickListner{
            override fun onInviteClick(position: Int) {
                if(UserInfoManager.getIns().isLogin()){
                    val bean = viewModel.data[position] as SchoolBean
                }
            }
        })
        mRefreshLayout!!.setOnRefreshListener(object  :  OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                refreshData(true)
                Log.d(TAG, "onRefresh: ")
            }

        })
        mRefreshLayout!!.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                // When no further pages are available, no request is sent and the footer is closed
                // at once with success, so the load-more animation does not hang.
                if(viewModel.canLoadMore) {
                    loadMoreData()
                }else{
                    toast(getString(R.string.intelliedu_str_nomoredata))
                    mRefreshLayout!!.finishLoadMore(true)
                }
            }

        })
    }

    override fun initListener() {
        // Every response first calls finishLoading, because refreshData may have shown the loading
        // indicator.
        viewModel.RSchools.observe(this, Observer { bean: ResponseBean<SchoolListBean> ->
            finishLoading()
            // On a -1 code or any other non-200 code, the refresh layout closes whichever header
            // or footer is open and the message is shown. The empty view is set only when nothing
            // is loaded, so rows that are already listed stay visible.
            if (bean.getCode() == -1) {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.closeHeaderOrFooter()
                toast(bean.getMsg())
                if (viewModel.data.size <= 0) {
                    mSchoolMoreResultAdapter!!.setEmptyView(emptyView2)
                }
                return@Observer
            }
            if (bean.getCode() == 200) {
                //first page
                when (view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.getState()) {
                    RefreshState.None, RefreshState.Refreshing -> {
                        // The page index is reset to 1 here and raised further down when more
                        // pages remain.
                        viewModel.pageIndex = 1
                        viewModel.data.clear()
                        viewModel.data.addAll(bean.data!!.records)
                        mSchoolMoreResultAdapter!!.notifyDataSetChanged()
                        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishRefresh()
                    }
                    RefreshState.Loading -> {
                        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.finishLoadMore()
                        var currenctItemCount:Int = viewModel.data.size
                        viewModel.data.addAll(bean.data!!.records)
                        // Only the appended range is announced. For example, with 10 rows listed
                        // and 10 new records, this is notifyItemRangeInserted(10, 10).
                        mSchoolMoreResultAdapter!!.notifyItemRangeInserted(currenctItemCount, bean.data!!.records.size)
                    }
                    else ->{

                    }
                }
                // For example, with current 1 and pages 3, canLoadMore becomes true and the page
                // index goes from 1 to 2. When current equals pages, the flag becomes false and
                // the index stays the same.
                viewModel.canLoadMore = bean.data!!.current < bean.data!!.pages
                if (viewModel.canLoadMore) {
                    viewModel.pageIndex += 1
                }
                if (viewModel.data.size <= 0) {
                    mSchoolMoreResultAdapter!!.setEmptyView(emptyView2)
                }
            } else {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.closeHeaderOrFooter()
                toast(bean.getMsg())
                if (viewModel.data.size <= 0) {
                    mSchoolMoreResultAdapter!!.setEmptyView(emptyView2)
                }
            }

        })
    }
    override fun dealData() {
    }

    /**
     * A pull-to-refresh passes true and does not call showLoading. Other callers pass false and do
     * show it.
     */
    fun refreshData(isPull: Boolean){
        if (!isPull)
            showLoading()
        // Casts the context to SchoolsMoreActivity, so this fragment must be hosted by that
        // activity or the cast fails.
        viewModel.nameOrRegion = (getContext() as SchoolsMoreActivity).keyWord
        viewModel.searchCollege(true)
    }

    fun loadMoreData() {
        viewModel.nameOrRegion = (getContext() as SchoolsMoreActivity).keyWord
        viewModel.searchCollege(false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying request code 100 trigger a reload of the first page.
        if (requestCode == 100) {
            refreshData(false)
        }
    }

    //切换至显示时刷新
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The list is reloaded each time the fragment is shown again.
        if (!hidden) {
            refreshData(false)
        }
    }
}
