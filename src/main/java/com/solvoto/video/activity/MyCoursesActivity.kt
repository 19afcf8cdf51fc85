/*
 * Shows the user's courses as a paged list with pull-to-refresh and load-more, and opens a course
 * player when an item is tapped. The adapter and the view model share one list, viewModel.data,
 * which the observer of viewModel.R fills from each response. The refresh layout's state at the
 * moment a response arrives decides whether the rows replace the list or are added to it. A tap
 * calls queryForPay, and the R_QUERY observer turns its result into a player launch.
 */
package com.solvoto.video.activity

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.MyCourseItemBean
import com.zalbenex.beans.gaocourbeans.GaoSingleCourseBean
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.solvoto.video.R
import com.solvoto.video.adapter.MyCoursesListAdapter
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.vm.MyCoursesViewModel
import kotlinx.android.synthetic.main.activity_list_mycourses.*

class MyCoursesActivity : BaseActivity() {
    val viewModel by lazy {
        ViewModelProvider(this, VideoVMFactory())
            .get(MyCoursesViewModel::class.java)
    }

    override fun getBackType() = BACKTYPE_BACK

    private lateinit var mAdapter: MyCoursesListAdapter


    override fun getLayoutId() = R.layout.activity_list_mycourses

    override fun initView() {
        // The adapter wraps viewModel.data itself, so every change to that list in initData is
        // followed by a notify call.
        mAdapter = MyCoursesListAdapter(viewModel.data)
        rcy_base.adapter = mAdapter
        rcy_base.layoutManager = LinearLayoutManager(this)
        refreshLayout.setOnRefreshListener {
            viewModel.getMyCoursesList(true)
        }
        refreshLayout.setOnLoadMoreListener {
            // When the last page came back short, load-more stops the footer spinner without
            // sending a request.
            if (viewModel.canLoadMore) {
                viewModel.getMyCoursesList(false)
            } else {
                toast("没有更多数据")
                refreshLayout.finishLoadMore()
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val bean = viewModel.data[i] as MyCourseItemBean
            showLoading(false, true)
            viewModel.queryForPay(bean.id.toString())
        }
        // This first request runs while the refresh state is None, which the R observer handles
        // the same way as a pull-to-refresh.
        viewModel.getMyCoursesList(true)
    }

    override fun initListener() {
        viewModel.R_QUERY.observe(this, Observer {
            finishLoading()
            if (it.code != 200) {
                toast(it.msg)
                return@Observer
            }

            // it.data is written to JSON and parsed again to turn it into a GaoSingleCourseBean.
            val bean = Gson().fromJson(
                Gson().toJson(it.data),
                GaoSingleCourseBean::class.java
            )
            val intent = Intent(this, GaoCourseVideoPlayActivity::class.java)
            intent.putExtra("videoId", bean.id);
            intent.putExtra("fromType", 1)
            startActivity(intent)
        })
    }

    override fun initData() {

        viewModel.R.observe(this, Observer {
            if (it.code != 200) {
                toast(it.msg)
                refreshLayout.closeHeaderOrFooter()
                return@Observer
            }
            // Refreshing or None replaces the list, Loading adds to its end, and any other state
            // leaves the list unchanged.
            when (refreshLayout.state) {
                RefreshState.Refreshing, RefreshState.None -> {
                    //下拉刷新
                    viewModel.pageIndex = 1
                    viewModel.data.clear()
                    viewModel.data.addAll(it.data.records)
                    mAdapter.notifyDataSetChanged()
                    refreshLayout.finishRefresh()

                }
                RefreshState.Loading -> {
                    //上拉加载
                    refreshLayout.finishLoadMore()
                    val lastPos = viewModel.data.size
                    viewModel.data.addAll(it.data.records)
                    mAdapter.notifyItemRangeInserted(lastPos, it.data.records.size)

                }
                else -> {
                }
            }
            // A full page means more may follow: 10 records set canLoadMore and advance pageIndex
            // (from 1 to 2 after a refresh), while 7 records clear it and keep pageIndex.
            viewModel.canLoadMore = it.data.records.size >= 10
            if (viewModel.canLoadMore) viewModel.pageIndex += 1
            // The empty view is set only when the list is still empty after a successful response.
            if (viewModel.data.size <= 0) {
                mAdapter.setEmptyView(emptyView2)
            }
        })

    }

    override fun hasTitle() = true
    override fun getTitleStr() = "我的学习"
}
