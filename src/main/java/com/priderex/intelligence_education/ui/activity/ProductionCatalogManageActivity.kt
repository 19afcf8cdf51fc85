/*
 * Shows one production's summary and a paged list of its catalog entries, and lets the user
 * create, edit and delete those entries. initView wires the views and calls getProductionDetail,
 * whose success fills the header and then calls refreshProductionCatalog to load the first page.
 * Later pages reuse the page number and the initIndex/index cursor that the last response left
 * behind. The adapter holds listBase, which is changed in place and then announced with
 * notifyDataSetChanged. Create and edit open CreateCatalogActivity for a result, and result code
 * 101 reloads the list.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.VideoCatalogBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.DeleteDraftsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.adapter.VideoCatalogButtonAdapter
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel

class ProductionCatalogManageActivity : Base2BasePresentActivity<LiveContact.ILivePresent>(),
    BaseActivity.RightOnClickCallBack, PersonalContract.IUploadFileBack {
    /**
     * Page to request on the next load-more: reset to 1 on refresh and advanced only after a full
     * page of 10 records.
     */
    private var mCurrentPageIndex = 1
    /**
     * Becomes false after a page returns fewer than 10 records or a refresh comes back empty; the
     * load-more listener then only toasts and stops.
     */
    private var canLoadMore = true
    /**
     * Cursor sent with every catalog query: initIndex is copied from the last response, and index
     * holds the id of the last record received. Both are reset to 0 before a refresh.
     */
    var initIndex = 0
    var index = 0

    private val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    /**
     * Calls the IUploadFileBack implementation by name, so its inherited handling is the one that
     * runs.
     */
    override fun onAccountFrozen() {
        super<PersonalContract.IUploadFileBack>.onAccountFrozen()
    }

    override fun onfailed(msg: String) {

    }

    override fun onsucess(obj: Any) {

    }

    override fun onClick() {
    }

    /**
     * Every query below dereferences basePresent with !!, so it has to be assigned here. mCourseId
     * is also parsed with toInt for catalog queries, so a missing or non-numeric extra throws at
     * that point.
     */
    override fun initData() {
        basePresent = LivePresent(this)
        mCourseId = intent.getStringExtra("courseId")
    }

    internal var mCourseId: String? = null

    private var mProductionCover: RoundAngleImageView? = null
    private var mProductionTitle: TextView? = null
    private var mProductionClass: TextView? = null
    private var mProductionTime: TextView? = null
    private var mProductionWatchNum: TextView? = null
    private var mProductionCommentNum: TextView? = null
    private var mProductionLikeNum: TextView? = null
    private var mProductionCollectNum: TextView? = null
    private var mCreateCatalog: TextView? = null
    private var mRcvComments: RecyclerView? = null
    /**
     * Null until the detail query succeeds; while it is null, a refresh first fetches the detail
     * instead of the catalog.
     */
    private var productionBean: ProductionDetailBean? = null
    lateinit var gridLayoutManager: GridLayoutManager

    private var videoCatalogButtonAdapter: VideoCatalogButtonAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    override fun initView() {
        mProductionCover = findViewById(com.micknow.edu.R.id.img_live_cover)
        mProductionTitle = findViewById(R.id.txt_live_title)
        mProductionClass = findViewById(R.id.txt_live_class)
        mProductionTime = findViewById(R.id.txt_live_time)
        mProductionWatchNum = findViewById(R.id.txt_watch_num)
        mProductionCommentNum = findViewById(R.id.txt_comment_num)
        mProductionLikeNum = findViewById(R.id.txt_like_num)
        mProductionCollectNum = findViewById(R.id.txt_collect_num)
        mCreateCatalog = findViewById(R.id.txt_create_catalog)
        mRcvComments = findViewById(R.id.rcy_wshare)
        refreshLayout = findViewById(com.micknow.edu.R.id.refreshLayout)

        // A span count of 1 lays the entries out as a single-column list.
        gridLayoutManager =
            GridLayoutManager(this, 1)

        // The adapter is given the listBase instance itself, so later add/remove calls on listBase
        // change what it displays once notified.
        videoCatalogButtonAdapter = VideoCatalogButtonAdapter(listBase as MutableList<VideoCatalogBean.VideoCatalogItemBean>)

        mRcvComments!!.layoutManager = gridLayoutManager
        mRcvComments!!.adapter = videoCatalogButtonAdapter

        videoCatalogButtonAdapter!!.setOnClickListener(object : VideoCatalogButtonAdapter.ClickListener {
            override fun onClick(position: Int, type: Int, info: VideoCatalogBean.VideoCatalogItemBean) {
                // Type 1 is the edit button and type 2 is the delete button; other values are
                // ignored.
                when (type) {
                    1 -> {
                        //编辑目录
                        val intent = Intent(this@ProductionCatalogManageActivity, CreateCatalogActivity::class.java)
                        intent.putExtra("courseId", mCourseId)
                        intent.putExtra("compile", true)
                        // The entry travels as JSON together with the compile flag, so the same
                        // screen used for creation receives the existing item.
                        intent.putExtra("VideoCatalogItemBean", Gson().toJson(info))
                        // Request code 1 is used for both create and edit; onActivityResult looks
                        // only at the result code.
                        startActivityForResult(intent, 1)
                    }
                    2 -> {
                        //删除目录
                        val dialog = DeleteDraftsDialog(this@ProductionCatalogManageActivity)
                        // The dialog is shown before its text and listener are set, and the entry
                        // is removed only after the user confirms.
                        dialog.show()
                        dialog.setDeleteDetail("确定删除该目录？")
                        dialog.setOnClickListener(object : DeleteDraftsDialog.OnClickListener {
                            override fun onClick() {
                                deleteCatalog(info)
                            }
                        })
                    }
                }
            }
        })


        // Pulling down reloads page one, or the production detail if it has not loaded yet.
        refreshLayout!!.setOnRefreshListener {
            refreshProductionCatalog()
        }

        refreshLayout!!.setOnLoadMoreListener {
            if (!canLoadMore) {
                toast("暂无更多数据")
                refreshLayout!!.finishLoadMore()
                return@setOnLoadMoreListener
            }
            loadMoreCatalog()
        }

        //创建目录
        mCreateCatalog!!.setOnClickListener {
            val intent = Intent(this, CreateCatalogActivity::class.java)
            intent.putExtra("courseId", mCourseId)
            startActivityForResult(intent, 1)
        }

        // Starts the load chain: detail first, then the first catalog page from its success
        // callback.
        getProductionDetail()
    }

    private fun loadProductionDetail() {
        // Uses the video URL as the cover when imgUrl is null or empty. Memory caching is skipped,
        // so a changed image at the same URL is fetched again.
        Glide.with(this).load(if (productionBean!!.imgUrl.isNullOrEmpty()) productionBean!!.videoUrl else productionBean!!.imgUrl)
            .skipMemoryCache(true)
            .fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(mProductionCover!!)
        mProductionTitle!!.text = productionBean!!.opusName
        mProductionClass!!.text = productionBean!!.sortParentName + "-" + productionBean!!.sortName
        mProductionTime!!.text = productionBean!!.createTime
        mProductionLikeNum!!.text = TextUtilsHelper.getNumStr(productionBean!!.likeOpusCount)
        mProductionWatchNum!!.text = TextUtilsHelper.getNumStr(productionBean!!.watchOpusCount)
        mProductionCollectNum!!.text = TextUtilsHelper.getNumStr(productionBean!!.collectionOpusCount)
        mProductionCommentNum!!.text = TextUtilsHelper.getNumStr(productionBean!!.commentOpusCount)
        // Only shows the create button here and never hides it. For example, 3 created of 5
        // allowed makes it visible, while 5 of 5 leaves the layout's visibility as it was.
        if (productionBean!!.createdCatalogCount < productionBean!!.catalogCount) {
            mCreateCatalog!!.visibility = View.VISIBLE
        }
    }

    private fun refreshProductionCatalog() {
        if (productionBean == null) {
            getProductionDetail()
            return
        }
        // The cursor is cleared before the first-page request so paging starts over.
        index = 0
        initIndex = 0
        // Always requests page 1 with a page size of 10; mCurrentPageIndex is not used here.
        basePresent!!.queryVideoCatalogById(mCourseId!!.toInt(), 1, 10,initIndex, index,
            object : IBaseViewT<VideoCatalogBean> {
                override fun onFinish() {
                    super.onFinish()
                }

                override fun onsucess(obj: VideoCatalogBean) {
                    refreshLayout!!.finishRefresh()
                    // An empty response clears the current items and paging state and shows the
                    // empty view.
                    if (obj.records.isNullOrEmpty()) {
                        listBase.removeAll(listBase)
                        mCurrentPageIndex = 1
                        canLoadMore = false
                        initIndex = 0
                        index = 0
                        videoCatalogButtonAdapter!!.notifyDataSetChanged()
                        videoCatalogButtonAdapter!!.setEmptyView(emptyView2)
                        return
                    }
                    mCurrentPageIndex = 1
                    listBase.removeAll(listBase)
                    listBase.addAll(obj.records)
                    // For example, 10 records set canLoadMore to true and the next page to 2,
                    // while 7 records set it to false and leave the page at 1.
                    canLoadMore = obj.records.size >= 10

                    if (canLoadMore) mCurrentPageIndex++
                    initIndex= obj.initIndex
                    // records is known to be non-empty here because of the early return, so the
                    // last element exists.
                    index = obj.records[obj.records.size-1].id

                    videoCatalogButtonAdapter!!.notifyDataSetChanged()
                    if (listBase.size <= 0) videoCatalogButtonAdapter!!.setEmptyView(emptyView2)

                    // Unlike loadProductionDetail, this compares the server's total with
                    // catalogCount. With catalogCount 5, a total of 4 shows the button and a total
                    // of 5 hides it.
                    if (obj.total < productionBean!!.catalogCount) {
                        mCreateCatalog!!.visibility = View.VISIBLE
                    } else {
                        mCreateCatalog!!.visibility = View.GONE
                    }
                }

                override fun onfailed(msg: String) {
                    refreshLayout!!.finishRefresh()
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }

    private fun loadMoreCatalog() {
        basePresent!!.queryVideoCatalogById(mCourseId!!.toInt(), mCurrentPageIndex, 10,initIndex, index,
            object : IBaseViewT<VideoCatalogBean> {
                override fun onFinish() {
                    super.onFinish()
                }

                override fun onsucess(obj: VideoCatalogBean) {
                    refreshLayout!!.finishLoadMore()
                    // An empty page only stops the spinner. canLoadMore and the page number stay
                    // as they were, so the next pull requests the same page again.
                    if (obj.records.isNullOrEmpty()) {
                        return
                    }
                    // New records are appended after the existing ones; the list is not cleared.
                    listBase.addAll(obj.records)
                    canLoadMore = obj.records.size >= 10
                    if (canLoadMore) mCurrentPageIndex++
                    videoCatalogButtonAdapter!!.notifyDataSetChanged()
                    initIndex= obj.initIndex
                    index = obj.records[obj.records.size-1].id
                    // Applies the same total-versus-catalogCount rule as a refresh.
                    if (obj.total < productionBean!!.catalogCount) {
                        mCreateCatalog!!.visibility = View.VISIBLE
                    } else {
                        mCreateCatalog!!.visibility = View.GONE
                    }
                }

                override fun onfailed(msg: String) {
                    refreshLayout!!.finishLoadMore()
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
    }

    private fun getProductionDetail() {
        // The course id is sent as a string here, while catalog queries send it parsed to Int.
        basePresent!!.queryOpusByOpusId(mCourseId!!, object : IBaseViewT<ProductionDetailBean> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: ProductionDetailBean) {
                // The bean must be stored before refreshProductionCatalog runs; otherwise that
                // method sees null and calls back into this one.
                productionBean = obj
                loadProductionDetail()
                refreshProductionCatalog()
            }

            override fun onfailed(msg: String) {
                // Finishing the refresh here stops the pull-down spinner when a refresh with no
                // detail loaded routed into this call.
                refreshLayout!!.finishRefresh()
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    internal fun deleteCatalog(info: VideoCatalogBean.VideoCatalogItemBean) {
        basePresent!!.deleteCatalog(info.id, object : IBaseViewT<Any> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: Any) {
                // The entry is removed locally without a refetch, so mCurrentPageIndex and the
                // index cursor keep their earlier values.
                listBase.remove(info)
                if (listBase.isNullOrEmpty()) {
                    videoCatalogButtonAdapter!!.setEmptyView(emptyView2)
                }
                videoCatalogButtonAdapter!!.notifyDataSetChanged()
                if (productionBean != null) {
                    // The local created count is decremented to recompute the button. For example,
                    // 5 of 5 becomes 4 of 5 and the button shows again.
                    productionBean!!.createdCatalogCount = productionBean!!.createdCatalogCount -1
                    if (productionBean!!.createdCatalogCount < productionBean!!.catalogCount) {
                        mCreateCatalog!!.visibility = View.VISIBLE
                    } else {
                        mCreateCatalog!!.visibility = View.GONE
                    }
                }
            }

            override fun onfailed(msg: String) {
                // On failure the list and the counts stay untouched.
                toast(msg)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 101 from either launch triggers a full reload, whatever the requestCode was;
        // other codes change nothing here.
        when (resultCode) {
            101 -> {
                refreshProductionCatalog()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_production_catalog_manage_layout
    }

    override fun getTitleStr(): String {
        return "目录管理"
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun hasTitle(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "SettingActivity"
    }

    override fun uploadFileSuccess(
        msg: String?,
        absolutePath: String?
    ) {
    }

    override fun uploadFileFailed(msg: String?) {}
}
