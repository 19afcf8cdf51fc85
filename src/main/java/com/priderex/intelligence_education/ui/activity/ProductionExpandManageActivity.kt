/*
 * Lists the extensions bound to one course and lets the user page through them, unbind them and
 * open a screen to create new ones. initData reads courseId and creates the presenter, and every
 * request below depends on both. initView wires the list, pull-to-refresh, load-more and the
 * create button, then asks for the work detail and the first page. Refresh and load-more share the
 * paging state: mCurrentPageIndex, canLoadMore, initIndex and index. Refresh rebuilds that state
 * from the first page, and each full page from load-more moves it forward. Unbinding goes through
 * a confirmation dialog, and returning from the create screen with result 102 reloads the list.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.DeleteDraftsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.VideoExpandButtonAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel

/**
 * The right-title click and the upload callbacks are empty here, and the list work runs through
 * the presenter's IBaseViewT callbacks.
 */
class ProductionExpandManageActivity : Base2BasePresentActivity<LiveContact.ILivePresent>(), BaseActivity.RightOnClickCallBack, PersonalContract.IUploadFileBack {
    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * 课程id
     */
    private var mCourseId: String? = null
    private var productionBean: ProductionDetailBean? = null
    private var videoExpandButtonAdapter: VideoExpandButtonAdapter? = null
    /**
     * The next page number for load-more. It starts at 1 and moves past a page only when that page
     * came back full with 10 records.
     */
    private var mCurrentPageIndex = 1

    //标识下，当前页是不是可以加载更多
    private var canLoadMore = true
    private var mtxtProductionTitle: TextView? = null
    private var mProductionTitle: String? = null
    private var mCreateCatalog: TextView? = null
    private var mRcvComments: RecyclerView? = null


    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Cursors sent back on load-more: initIndex is copied from each reply and index is the id of
     * the last record received. Refresh sends 0 for both.
     */
    var initIndex = 0

    var index = 0

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_BACK
    }

    override fun initData() {
        basePresent = LivePresent(this)

        // Kept as a string. Every list and unbind call parses it with toInt, so a missing or
        // non-integer extra makes those calls throw.
        mCourseId = intent.getStringExtra("courseId")
    }

    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory())
            .get(BookViewModel::class.java)
    }

    override fun initView() {
        mtxtProductionTitle = findViewById(R.id.txt_production_title)

        mCreateCatalog = findViewById(R.id.txt_create_expand)

        mRcvComments = findViewById(R.id.rcy_wshare)
        refreshLayout = findViewById(com.micknow.edu.R.id.refreshLayout)

        // A span count of 1 lays the items out in a single column.
        gridLayoutManager = GridLayoutManager(this, 1)
        videoExpandButtonAdapter = VideoExpandButtonAdapter(listBase)
        mRcvComments!!.layoutManager = gridLayoutManager
        mRcvComments!!.adapter = videoExpandButtonAdapter

        // A tap only opens a confirmation dialog. The dialog's listener gets this activity and the
        // tapped item.
        videoExpandButtonAdapter!!.setOnClickListener(object : VideoExpandButtonAdapter.ClickListener {
                override fun onClick(position: Int, info: SearchExpandResultBean.SimpleExpandBean) {
                    val dialog = DeleteDraftsDialog(this@ProductionExpandManageActivity)
                    dialog.show()
                    dialog.setDeleteDetail("确定解除该拓展？")
                    dialog.setOnClickListener(ExpandDeleteClickListener(this@ProductionExpandManageActivity, info))
                }

            })

        refreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshProductionExpand()
            }
        })

        refreshLayout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // After a short page, further pulls show a toast and end the load-more animation
                // without sending a request.
                if (!canLoadMore) {
                    toast("暂无更多数据")
                    refreshLayout!!.finishLoadMore()
                } else {
                    loadMoreExpand()
                }
            }

        })

        mCreateCatalog!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Without the detail there is no sortId to pass on, so the tap retries loading
                    // the detail instead of opening the create screen.
                    if (productionBean == null) {
                        toast("作品详情加载失败，请稍后重试")
                        getProductionDetail()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }

                    val intent = Intent(this@ProductionExpandManageActivity, CreateExpandActivity::class.java)
                    intent.putExtra("courseId", mCourseId)
                    intent.putExtra("sortId", productionBean!!.sortId)
                    // onActivityResult reloads the list when this screen returns result code 102.
                    startActivityForResult(intent, 1)

                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })

        // Both requests are sent at startup: the detail supplies the title and sortId, and the
        // first page fills the list.
        getProductionDetail()

        refreshProductionExpand()
    }

    private fun refreshProductionExpand() {
        // A zeroed cursor makes the query start from the first record instead of continuing
        // after the old last id; the paging fields change only once that page has arrived.
        val livePresent = basePresent!! as LiveContact.ILivePresent
        livePresent.queryVideoExpandById(mCourseId!!.toInt(), 1, 10, 0, 0, object : IBaseViewT<SearchExpandResultBean> {

            override fun onsucess(obj: SearchExpandResultBean) {
                refreshLayout!!.finishRefresh()
                // An empty reply clears the list, stops further loading and shows the empty view.
                // The page index and cursor are left as they were.
                if (obj.records == null || obj.records.isEmpty()) {
                    listBase.removeAll(listBase)
                    canLoadMore = false
                    videoExpandButtonAdapter!!.notifyDataSetChanged()
                    videoExpandButtonAdapter!!.setEmptyView(emptyView2)
                    return
                }

                mCurrentPageIndex = 1
                listBase.removeAll(listBase)
                listBase.addAll(obj.records)
                // For example, 10 records set canLoadMore and move the page index to 2, while 7
                // records leave it at 1 and stop further loading.
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex++
                }

                initIndex = obj.initIndex
                index = obj.records[obj.records.size - 1].id
                videoExpandButtonAdapter!!.notifyDataSetChanged()

                if (listBase.size <= 0) {
                    videoExpandButtonAdapter!!.setEmptyView(emptyView2)
                }
            }

            override fun onfailed(msg: String) {
                refreshLayout!!.finishRefresh()
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    private fun loadMoreExpand() {
        val livePresent = basePresent!! as LiveContact.ILivePresent
        // Sends the page index and cursors saved by the last successful reply, so a failed request
        // is retried with the same values.
        livePresent.queryVideoExpandById(mCourseId!!.toInt(), mCurrentPageIndex, 10, initIndex, index, object : IBaseViewT<SearchExpandResultBean> {

            override fun onsucess(obj: SearchExpandResultBean) {
                refreshLayout!!.finishLoadMore()
                // An empty page changes neither canLoadMore nor the cursors, so the next pull
                // sends the same request again.
                if (obj.records == null || obj.records.isEmpty()) return

                // Appends rather than replaces, so earlier pages stay in the list.
                listBase.addAll(obj.records)
                canLoadMore = obj.records.size >= 10
                if (canLoadMore) {
                    mCurrentPageIndex++
                }

                initIndex = obj.initIndex
                index = obj.records[obj.records.size - 1].id
                videoExpandButtonAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                refreshLayout!!.finishLoadMore()
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    /**
     * Marked internal so code outside this class in the module can call it.
     */
    internal fun UnbindExpand(info: SearchExpandResultBean.SimpleExpandBean) {

        val livePresent = basePresent!! as LiveContact.ILivePresent
        livePresent.unbindExpandById(info.id, mCourseId!!.toInt(), object : IBaseViewT<Any> {

            override fun onsucess(obj: Any) {
                // The item is removed from the local list only after the server confirms the
                // unbind. On failure the list stays as it was and the message is shown.
                listBase.remove(info)
                if (listBase == null || listBase.isEmpty()) {
                    videoExpandButtonAdapter!!.setEmptyView(emptyView2)
                }
                videoExpandButtonAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                toast(msg)
            }
        })
    }

    private fun getProductionDetail() {
        val livePresent = basePresent!! as LiveContact.ILivePresent
        // A failure here is silent. productionBean stays null, and the create button then shows a
        // retry toast and requests the detail again.
        livePresent.queryOpusByOpusId(mCourseId!!, object : IBaseViewT<ProductionDetailBean> {
            override fun onfailed(msg: String) {

            }

            override fun onsucess(obj: ProductionDetailBean) {
                productionBean = obj
                // The title is set again each time the detail loads, including after a retry from
                // the create button.
                mtxtProductionTitle!!.text = productionBean!!.opusName
            }
        })
    }

    override fun initListener() {
        super.initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_production_expand_manage_layout
    }

    /**
     * Results of the base view contract are ignored, because every request here passes its own
     * IBaseViewT callback.
     */
    override fun onfailed(msg: String) {

    }

    override fun onsucess(obj: Any) {

    }

    override fun getTitleStr(): String {
        return "拓展管理"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 102 triggers a reload, and the request code is not checked.
        if (resultCode == 102) {
            refreshProductionExpand()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Upload callbacks required by IUploadFileBack. No upload is started in this class.
     */
    override fun uploadFileSuccess(msg: String, absolutePath: String) {

    }

    override fun uploadFileFailed(msg: String) {

    }

    override fun onClick() {

    }

    companion object {
        private const val TAG = "SettingActivity"
    }
}
