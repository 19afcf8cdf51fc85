/*
 * Shows a four-column grid of region chips above a paged list of schools for the selected region,
 * and opens a detail or "more regions" screen on tap. The view model owns the shared state: `data`
 * (chips), `dataSchools`, `pageIndex`, `canLoadMore` and `nameOrRegion`. `initData` builds both
 * adapters over the view model's lists, and `initView` needs them, so `initData` has to run first.
 * Control then flows from `refreshData` to the region observer, which rebuilds the chips, selects
 * the first one and starts a school search. The school observer then fills or appends the list
 * according to the refresh layout's current state.
 */
package com.solvoto.school.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.OnDelayItemClickListener
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.zalbenex.beans.kotlin.SchoolListBean
import com.zalbenex.beans.kotlin.SchoolRegionListBean
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.solvoto.school.R
import com.solvoto.school.adapter.ProvinceV2Adapter
import com.solvoto.school.adapter.SchoolMoreResultAdapter
import com.solvoto.school.factory.BookRecViewModelFactory
import com.solvoto.school.vm.SchoolViewModel
import kotlinx.android.synthetic.main.activity_schoolhomev2.*

class SchoolHomeV2Activity : BaseActivity() {
    // Created on first access through the factory and scoped to this activity, so both adapters
    // and both observers work on the same view model lists.
    val viewModel by lazy { ViewModelProvider(this, BookRecViewModelFactory()).get(SchoolViewModel::class.java) }
    private lateinit var mAdapter: ProvinceV2Adapter
    private lateinit var mSchoolMoreResultAdapter: SchoolMoreResultAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_schoolhomev2
    }

    override fun initView() {
        rcy_province.setAdapter(mAdapter)
        rcy_province.setLayoutManager(GridLayoutManager(this, 4))
        rcy_school.setAdapter(mSchoolMoreResultAdapter)
        rcy_school.setLayoutManager(LinearLayoutManager(this))
        // Pulling up only requests another page while the last school response reported more
        // pages; otherwise it ends the footer animation and shows a "no more data" toast.
        refreshLayout!!.setOnLoadMoreListener { if (viewModel!!.canLoadMore) loadMore() else {
           refreshLayout!!.finishLoadMore()
          toast("没有更多数据")
            }
        }
        refreshLayout!!.setOnRefreshListener { refreshData() }
        mAdapter.setOnItemClickListener(object : OnDelayItemClickListener() {
            override fun onMultiItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                dealProvinceClick(position)
            }
        })
        mSchoolMoreResultAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The position indexes `dataSchools` directly, which matches the adapter because
                // it was built over that same list.
                startActivity(Intent(this@SchoolHomeV2Activity,SchoolDetailActivity::class.java).putExtra("SchoolBean",viewModel!!.dataSchools.get(position) as SchoolBean))
            }
        })
        // The first load asks for regions, not schools; the school list follows once the region
        // observer has picked a chip.
        refreshData();
    }


    // The last chip is always the "更多" entry added by the region observer, so tapping it opens
    // `SchoolsMoreActivity` instead of filtering. For example, with eight chips and chip 0
    // selected, tapping position 2 deselects 0, selects 2 and searches; tapping 7 opens the more
    // screen.
    private fun dealProvinceClick(position:Int){
        if(position == viewModel.data.size - 1){
            startActivity(Intent(this,SchoolsMoreActivity::class.java))
        }else{
            viewModel!!.nameOrRegion = (viewModel.data.get(position) as SchoolRegionRecorderBean).region
            var is_click = true
            // The loop stops one short of the end so the "更多" entry's selection is never changed,
            // and it keeps at most one chip selected.
            for (i in 0 until viewModel.data.size - 1) {
                if (i == position) {
                    val recorderBean = viewModel.data.get(i) as SchoolRegionRecorderBean
                    // Tapping the chip that is already selected breaks out with `is_click` false,
                    // so no redraw or repeated search happens.
                    if (recorderBean.select) {//已经选中的不处理
                        is_click = false
                        break
                    } else {
                        recorderBean.select = true
                    }
                } else {
                    (viewModel.data.get(i) as SchoolRegionRecorderBean).select = false
                }
            }

            if(is_click){
                mAdapter.notifyDataSetChanged()
                val recorderBean =  viewModel.data.get(position) as SchoolRegionRecorderBean
                viewModel!!.nameOrRegion = recorderBean.region
                getSchoolDependOnRegion()
            }
        }

    }
    override fun initData() {
        mAdapter = ProvinceV2Adapter(viewModel.data)
        mSchoolMoreResultAdapter = SchoolMoreResultAdapter(viewModel.dataSchools)
    }

    override fun getTitleStr(): String {
      return "学校";
    }

    override fun hasTitle(): Boolean {
        return true;
    }

    override fun initListener() {
        // A code of -1 and any code other than 200 both close the header or footer and show the
        // message; only 200 changes the list.
        viewModel.RSchools.observe(this, object : Observer<ResponseBean<SchoolListBean>> {
            override fun onChanged(bean: ResponseBean<SchoolListBean>) {
                if (bean.code == -1) {
                    refreshLayout!!.closeHeaderOrFooter()
                    toast(bean.msg)
                    if (viewModel!!.dataSchools.size <= 0) {
                        mSchoolMoreResultAdapter.setEmptyView(emptyView2)
                    }
                    return
                } else if (bean.code == 200) {
                    // A refresh or the first load (state `None`) replaces the list and resets
                    // `pageIndex` to 1. A load-more (`Loading`) appends instead, and any other
                    // state leaves the list untouched.
                    when (refreshLayout!!.state) {
                        RefreshState.None, RefreshState.Refreshing -> {
                            viewModel!!.pageIndex = 1
                            viewModel!!.dataSchools.clear()
                            viewModel!!.dataSchools.addAll(bean.data.records)
                            mSchoolMoreResultAdapter.notifyDataSetChanged()
                            refreshLayout!!.finishRefresh()
                        }
                        RefreshState.Loading -> {
                            refreshLayout!!.finishLoadMore()
                            // The old size is the first new index: with 20 schools and 10 new
                            // records, rows 20 to 29 are reported as inserted.
                            val startIndex = viewModel!!.dataSchools.size
                            viewModel!!.dataSchools.addAll(bean.data.records)
                            mSchoolMoreResultAdapter.notifyItemRangeInserted(startIndex, bean.data.records.size)
                        }
                        else -> {}
                    }
                    // With `current` 1 and `pages` 3, `canLoadMore` becomes true and `pageIndex`
                    // moves from 1 to 2 for the next request. On the last page, `pageIndex` stays
                    // put.
                    viewModel!!.canLoadMore = bean.data.current < bean.data.pages
                    // The footer is always reset to loadable; the end of the data is handled by
                    // the `canLoadMore` check in the load-more listener instead.
                    refreshLayout!!.setNoMoreData(false)

                    if (viewModel!!.canLoadMore) {
                        viewModel!!.pageIndex = viewModel!!.pageIndex + 1
                    }
                    // The empty view is only set when nothing has loaded, so a failed page after
                    // earlier results keeps the list visible.
                    if (viewModel!!.dataSchools.size <= 0) {
                        mSchoolMoreResultAdapter.setEmptyView(emptyView2)
                    }
                } else {
                    refreshLayout!!.closeHeaderOrFooter()
                    toast(bean.msg)
                    if (viewModel!!.dataSchools.size <= 0) {
                        mSchoolMoreResultAdapter.setEmptyView(emptyView2)
                    }
                }
            }
        })
        // Handles the region list. Only a response arriving while idle or refreshing rebuilds the
        // chips and starts a school search for the first chip.
        viewModel.R.observe(this,object : Observer<ResponseBean<SchoolRegionListBean>>{
            override fun onChanged(bean: ResponseBean<SchoolRegionListBean>) {
                if (bean.code == -1) {
                    refreshLayout!!.closeHeaderOrFooter()
                    toast(bean.msg)
                    if (viewModel!!.data.size <= 0) {
                        mSchoolMoreResultAdapter.setEmptyView(emptyView2)
                    }
                    return
                } else if (bean.code == 200) {
                    when (refreshLayout!!.state) {
                        RefreshState.None, RefreshState.Refreshing -> {
                            viewModel!!.data.clear()
                            var data:SchoolRegionListBean = bean.data
                            viewModel!!.data.clear()
                            // Three fixed regions always lead. Up to four more are taken in
                            // response order, skipping the fixed names and their suffixed forms,
                            // because appending stops at seven entries. The "更多" entry then makes
                            // at most eight chips, which is two rows of the grid.
                            viewModel.data.add(SchoolRegionRecorderBean("北京"));
                            viewModel.data.add(SchoolRegionRecorderBean("上海"));
                            viewModel.data.add(SchoolRegionRecorderBean("广东"));
                            bean.data.records.forEach {
                                if(!arrayOf<String>("北京","上海","广东","北京市","上海市","广东省").contains(it)){
                                    if(viewModel.data.size < 7){
                                        viewModel.data.add(SchoolRegionRecorderBean(it))
                                    }
                                }
                            }
                            viewModel.data.add(SchoolRegionRecorderBean("更多",false));
                            if(viewModel.data.size>0){
                               // The first fixed region starts selected, so the first school
                               // search uses it as `nameOrRegion`.
                               var recorderBean = viewModel.data.get(0) as SchoolRegionRecorderBean;
                               recorderBean.select = true;
                            }
                            mAdapter.notifyDataSetChanged()
                            if(viewModel.data.size>0){
                                viewModel!!.nameOrRegion = (viewModel.data.get(0) as SchoolRegionRecorderBean).region
                                getSchoolDependOnRegion()
                            }
                        }
                        else -> {}
                    }
                    //没有更多数据了
                    if (bean.data.current >= bean.data.pages) {
                        // This uses the same `pageIndex` the school search reads, so a region
                        // response reporting more pages also advances it.
                        this@SchoolHomeV2Activity.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        viewModel!!.pageIndex = viewModel!!.pageIndex + 1
                        this@SchoolHomeV2Activity.refreshLayout.setNoMoreData(false)
                    }
                    if (viewModel!!.data.size <= 0) {
                        mSchoolMoreResultAdapter.setEmptyView(emptyView2)
                    }

                } else {
                    this@SchoolHomeV2Activity.refreshLayout.closeHeaderOrFooter()
                    toast(bean.msg)
                    if (viewModel!!.data.size <= 0) {
                        mSchoolMoreResultAdapter.setEmptyView(emptyView2)
                    }
                }
            }

        })
    }

    /*获取数据*/
    private fun refreshData() {
        // Starts the whole chain: the region observer reacts to this call's result and then
        // triggers the first school search.
        viewModel!!.getSchoolRegion()

    }

    /*加载更多*/
    private fun loadMore() {
        // Passes `false` for the next page of the current region; `pageIndex` was already advanced
        // by the previous school response.
        viewModel!!.searchCollege(false)
    }
    /*获取依赖地区获取学校列表*/
    private fun getSchoolDependOnRegion(){
        // Passes `true` after `nameOrRegion` has been set, either from a chip tap or from the
        // region observer choosing the first chip.
        viewModel!!.searchCollege(true)
    }
}
