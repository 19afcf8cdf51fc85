package com.solvoto.book.ui.activity

import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.baseview.activity.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.adapter.MissionsListAdapter
import com.solvoto.book.vm.MyMissionsViewModel
import com.zalbenex.beans.book.MissionBean

/**
 * 我的任务：my book missions, recommend missions (type 0) and completion missions (type 1), ten a page, each
 * with its progress and reward. Tapping one opens its detail.
 */
class MyMissionsActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(MyMissionsViewModel::class.java)
    }
    private val missions = ArrayList<MultiItemEntity>()
    private lateinit var adapter: MissionsListAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    private var type = 0
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_book_tab_list

    override fun getTitleStr(): String = "我的任务"

    override fun hasTitle(): Boolean = true

    override fun initData() {
    }

    override fun initView() {
        val rcy = findViewById<RecyclerView>(R.id.rcy_base)
        refreshLayout = findViewById(R.id.refreshLayout)
        rcy.layoutManager = LinearLayoutManager(this)
        adapter = MissionsListAdapter(missions)
        rcy.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            MissionDetailActivity.turnTo(this, (missions[position] as MissionBean).isbn)
        }
        val left = findViewById<RadioButton>(R.id.rb_tab_left)
        val right = findViewById<RadioButton>(R.id.rb_tab_right)
        left.text = "推荐任务"
        right.text = "完善任务"
        left.setOnClickListener { showType(0) }
        right.setOnClickListener { showType(1) }
        refreshLayout.setOnRefreshListener { viewModel.getMissionsList(1, PAGE_SIZE, type) }
        refreshLayout.setOnLoadMoreListener { viewModel.getMissionsList(page, PAGE_SIZE, type) }
        showType(0)
    }

    private fun showType(newType: Int) {
        type = newType
        findViewById<RadioButton>(R.id.rb_tab_left).isChecked = newType == 0
        findViewById<RadioButton>(R.id.rb_tab_right).isChecked = newType == 1
        refreshLayout.setNoMoreData(false)
        viewModel.getMissionsList(1, PAGE_SIZE, type)
    }

    override fun initListener() {
        viewModel.missionsR.observe(this, Observer {
            refreshLayout.finishRefresh()
            if (it.code != 200 || it.data == null) {
                refreshLayout.finishLoadMore()
                toast(it.msg)
                return@Observer
            }
            val data = it.data
            if (data.current <= 1) missions.clear()
            missions.addAll(data.records)
            adapter.notifyDataSetChanged()
            if (missions.isEmpty()) adapter.setEmptyView(emptyView3)
            if (data.current >= data.pages) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
            page = data.current + 1
        })
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
