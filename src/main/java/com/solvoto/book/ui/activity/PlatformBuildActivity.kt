package com.solvoto.book.ui.activity

import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.baseview.activity.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.adapter.MyIllegalRecordItemAdapter
import com.solvoto.book.ui.adapter.MyReportRecordItemAdapter
import com.solvoto.book.vm.PlatformBuildViewModel

/**
 * 平台共建：my reports on books, with how each was handled (举报记录), and my violation records (违规记录),
 * ten a page. The report-success page sends the user here to follow a report.
 */
class PlatformBuildActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(PlatformBuildViewModel::class.java)
    }
    private val reports = ArrayList<MultiItemEntity>()
    private val illegals = ArrayList<MultiItemEntity>()
    private lateinit var reportAdapter: MyReportRecordItemAdapter
    private lateinit var illegalAdapter: MyIllegalRecordItemAdapter
    private lateinit var rcy: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout

    /** true while the report tab is shown. */
    private var showReports = true
    private var reportPage = 1
    private var illegalPage = 1

    override fun getLayoutId(): Int = R.layout.activity_book_tab_list

    override fun getTitleStr(): String = "平台共建"

    override fun hasTitle(): Boolean = true

    override fun initData() {
    }

    override fun initView() {
        rcy = findViewById(R.id.rcy_base)
        refreshLayout = findViewById(R.id.refreshLayout)
        rcy.layoutManager = LinearLayoutManager(this)
        reportAdapter = MyReportRecordItemAdapter(reports)
        illegalAdapter = MyIllegalRecordItemAdapter(illegals)
        val rbReport = findViewById<RadioButton>(R.id.rb_tab_left)
        val rbIllegal = findViewById<RadioButton>(R.id.rb_tab_right)
        rbReport.text = "举报记录"
        rbIllegal.text = "违规记录"
        rbReport.setOnClickListener { showTab(true) }
        rbIllegal.setOnClickListener { showTab(false) }
        refreshLayout.setOnRefreshListener { load(1) }
        refreshLayout.setOnLoadMoreListener { load(if (showReports) reportPage else illegalPage) }
        showTab(true)
    }

    private fun showTab(reportTab: Boolean) {
        showReports = reportTab
        findViewById<RadioButton>(R.id.rb_tab_left).isChecked = reportTab
        findViewById<RadioButton>(R.id.rb_tab_right).isChecked = !reportTab
        rcy.adapter = if (reportTab) reportAdapter else illegalAdapter
        refreshLayout.setNoMoreData(false)
        load(1)
    }

    private fun load(page: Int) {
        if (showReports) viewModel.getReportList(page, PAGE_SIZE) else viewModel.getIllegalList(page, PAGE_SIZE)
    }

    /**
     * Page 1 replaces the list, later pages append; the last page ends load-more.
     */
    private fun <T : MultiItemEntity> show(
        list: ArrayList<MultiItemEntity>, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>,
        records: List<T>, current: Int, pages: Int
    ): Int {
        if (current <= 1) list.clear()
        list.addAll(records)
        adapter.notifyDataSetChanged()
        if (list.isEmpty()) adapter.setEmptyView(emptyView3)
        if (current >= pages) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        return current + 1
    }

    override fun initListener() {
        viewModel.reportR.observe(this, Observer {
            if (it.code != 200 || it.data == null) {
                refreshLayout.closeHeaderOrFooter()
                toast(it.msg)
                return@Observer
            }
            reportPage = show(reports, reportAdapter, it.data.records, it.data.current, it.data.pages)
        })
        viewModel.illegalR.observe(this, Observer {
            if (it.code != 200 || it.data == null) {
                refreshLayout.closeHeaderOrFooter()
                toast(it.msg)
                return@Observer
            }
            illegalPage = show(illegals, illegalAdapter, it.data.records, it.data.current, it.data.pages)
        })
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
