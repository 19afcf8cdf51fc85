/*
 * Shows a course's comments in pages of ten and lets the user select several of them and hide them
 * through the presenter. initData reads the course id from the intent and installs the
 * LivePresent. initView then wires the list, the buttons and the refresh layout, and starts the
 * first refreshData. refreshData and loadMore share a cursor made of mCurrentPageIndex, initIndex
 * and index, which each non-empty response advances and refreshData resets. The
 * RightOnClickCallBack onClick toggles selection mode; adapter clicks fill mSelectCommentIdList,
 * and the shield button passes that selection to deleteComment after a confirmation dialog.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.CommentRecordNewBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.DeleteDraftsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.utils.ToastHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.adapter.ProductionCommentsAdapter
import com.solvoto.book.vm.BookViewModel

class ProductionCommentManageActivity :
    Base2BasePresentActivity<LiveContact.ILivePresent>(),
    BaseActivity.RightOnClickCallBack,
    PersonalContract.IUploadFileBack {

    private val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }
    /**
     * Page number sent by loadMore. refreshData sets it back to 1, and it is raised only after a
     * full page of ten, so a short page leaves it unchanged.
     */
    private var mCurrentPageIndex: Int = 1
    /**
     * Turns false once a response holds fewer than ten records or none; the load-more listener
     * then only shows a toast and closes the footer.
     */
    private var canLoadMore = true
    /**
     * Cursor value copied from each non-empty response and sent back with the next request;
     * refreshData zeroes it first.
     */
    private var initIndex = 0
    /**
     * Id of the last record received. For example, a page ending with id 87 makes the next
     * loadMore send 87.
     */
    private var index = 0

    companion object {
        private const val TAG = "SettingActivity"
    }

    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * loadMore and refreshData dereference this with !!, so a missing extra throws when the first
     * request is made.
     */
    private var mCourseId: String? = null//intent传递的课程id
    private lateinit var btn_shield: Button
    private lateinit var btn_report: Button
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var mRcvComments: RecyclerView
    private lateinit var productionCommentsAdapter: ProductionCommentsAdapter
    /**
     * Selection mode flag. It is copied into each record's isShowCheck, and ll_button is visible
     * only while it is true.
     */
    private var showCheck = false
    override fun initData() {
        setBasePresent(LivePresent(this))
        mCourseId = intent.getStringExtra("courseId")
    }

    override fun initListener() {
        super.initListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_production_comment_manage_layout
    }

    override fun getTitleStr(): String {
        return "留言管理"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_BACK
    }

    /**
     * Toggles selection mode for every loaded row, clearing the earlier selection and unticking
     * all rows so the list and mSelectCommentIdList start out in step. With no rows it only shows
     * a toast.
     */
    override fun onClick() {
        if (listBase.isNullOrEmpty()) {
            toast("暂无数据")
        } else {
            showCheck = !showCheck
            mSelectCommentIdList.clear()

            listBase.indices.forEach {
                val itemInfo =
                    listBase[it] as CommentRecordNewBean.SimpleCommentBean
                itemInfo.isShowCheck = showCheck
                itemInfo.isCheck = false
                listBase[it] = itemInfo
            }
            productionCommentsAdapter.notifyDataSetChanged()
            ll_button.visibility =
                if (showCheck) View.VISIBLE else View.GONE
        }
    }

    override fun initView() {
        ll_button = findViewById(R.id.ll_button)
        btn_report = findViewById(R.id.btn_report)
        btn_shield = findViewById(R.id.btn_shield)
        mRcvComments = findViewById(R.id.rcy_wshare)
        refreshLayout = findViewById(com.micknow.edu.R.id.refreshLayout)
        // A span count of one lays the rows out as a single-column list.
        gridLayoutManager = GridLayoutManager(this, 1)
        // The adapter is built over listBase, so every change made to listBase below shows up
        // after notifyDataSetChanged.
        productionCommentsAdapter = ProductionCommentsAdapter(listBase)
        mRcvComments.layoutManager = gridLayoutManager
        mRcvComments.adapter = productionCommentsAdapter
        // Keeps mSelectCommentIdList in step with the tick boxes: a checked row adds its bean, and
        // an unchecked one removes it by equality.
        productionCommentsAdapter.setOnClickListener(object : ProductionCommentsAdapter.ClickListener {
            override fun onClick(position: Int, check: Boolean, info: CommentRecordNewBean.SimpleCommentBean) {
                if (check) {
                    mSelectCommentIdList.add(info)
                } else {
                    mSelectCommentIdList.remove(info)
                }
            }
        })
        // Nothing is sent until the dialog is confirmed, and an empty selection stops at the
        // toast.
        btn_shield.setOnClickListener {
            if (mSelectCommentIdList.isEmpty()) {
                toast("请先选择需要屏蔽的留言")
                return@setOnClickListener
            }
            val dialog = DeleteDraftsDialog(this)
            dialog.show()
            dialog.setDeleteDetail("确定屏蔽这些留言？")
            dialog.setOnClickListener(object : DeleteDraftsDialog.OnClickListener {
                override fun onClick() {
                    deleteComment()
                }
            })
        }
        // Pull-to-refresh passes true, so no loading dialog is shown.
        refreshLayout.setOnRefreshListener {
            refreshData(true)
        }
        refreshLayout.setOnLoadMoreListener {
            if (canLoadMore) {
                loadMore()
            } else {
                toast("暂无更多数据")
                refreshLayout.finishLoadMore()
            }
        }
        // The first load takes the same isPull path, so it also shows no loading dialog.
        refreshData(true)
    }

    /**
     * Beans picked in selection mode. The list is cleared on each toggle, on every successful
     * refresh and after a successful delete.
     */
    var mSelectCommentIdList =
        mutableListOf<CommentRecordNewBean.SimpleCommentBean>()

    /**
     * 加载更多
     */
    fun loadMore() {
        //获取数据
        val presenter = basePresent as LiveContact.ILivePresent
        // Sends the stored page number and cursor; the callback appends to the list rather than
        // replacing it.
        presenter.getCommentsVideoV1(
            mCourseId!!,
            mCurrentPageIndex,
            10,
            initIndex,
            index,
            object : IBaseView {
                override fun onsucess(obj: Any) {
                    refreshLayout.finishLoadMore()
                    val mCommentList = obj as CommentRecordNewBean
                    // An empty page returns without touching the cursor or page number and ends
                    // paging.
                    if (mCommentList.records.isNullOrEmpty()) {
                        canLoadMore = false
                        return
                    }
                    // New rows take the current mode, so rows appended during selection mode also
                    // show check boxes.
                    for (mCommon in mCommentList.records.indices) {
                        mCommentList.records[mCommon].isShowCheck = showCheck
                    }
                    //数据回来
                    listBase.addAll(mCommentList.records)
                    initIndex = mCommentList.initIndex
                    // Advances the cursor. With a last record id of 87, the next request sends
                    // index 87 together with the returned initIndex.
                    index = mCommentList.records[mCommentList.records.size - 1].id
                    // A full page means more may follow. For example, 10 records move the page
                    // from 2 to 3, while 7 records stop paging and leave it at 2.
                    canLoadMore = mCommentList.records.size >= 10
                    if (canLoadMore) {
                        mCurrentPageIndex++
                    }
                    productionCommentsAdapter.notifyDataSetChanged()
                    if (listBase.size <= 0) {
                        productionCommentsAdapter.setEmptyView(emptyView2)
                    }
                }

                override fun onfailed(msg: String) {
                    refreshLayout.finishLoadMore()
                    ToastHelper.toastMultiShortCenter(msg)
                }

                override fun clearRequest() {
                }
            })
    }

    /**
     * 刷新
     */
    fun refreshData(isPull: Boolean) {
        // Only callers passing false show the loading dialog.
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
        // Zeroing the cursor makes the page-1 request independent of any earlier loads.
        initIndex = 0
        index = 0

        //获取数据
        val presenter = basePresent as LiveContact.ILivePresent
        presenter.getCommentsVideoV1(
            mCourseId!!,
            1,
            10,
            initIndex,
            index,
            object : IBaseView {
                override fun onsucess(obj: Any) {
                    refreshLayout.finishRefresh()
                    val mCommentList = obj as CommentRecordNewBean
                    // Clears rows from an earlier load and ends paging before returning.
                    if (mCommentList.records.isNullOrEmpty()) {
                        // removeAll(listBase) empties the list, so no stale rows remain beside the
                        // empty view.
                        listBase.removeAll(listBase)
                        mSelectCommentIdList.clear()
                        mCurrentPageIndex = 1
                        canLoadMore = false
                        productionCommentsAdapter.notifyDataSetChanged()
                        productionCommentsAdapter.setEmptyView(emptyView2)
                        return
                    }
                    // The page goes back to 1 here and rises to 2 below when this page is full, so
                    // the next loadMore asks for page 2.
                    mCurrentPageIndex = 1
                    initIndex = mCommentList.initIndex
                    index = mCommentList.records[mCommentList.records.size - 1].id

                    // Old rows and the selection are dropped together, because selected beans
                    // would no longer be in the list.
                    listBase.removeAll(listBase)
                    mSelectCommentIdList.clear()
                    for (mCommon in mCommentList.records.indices) {
                        mCommentList.records[mCommon].isShowCheck = showCheck
                    }
                    listBase.addAll(mCommentList.records)
                    canLoadMore = mCommentList.records.size >= 10
                    if (canLoadMore) {
                        mCurrentPageIndex++
                    }
                    productionCommentsAdapter.notifyDataSetChanged()
                    if (listBase.size <= 0) {
                        productionCommentsAdapter.setEmptyView(emptyView2)
                    }
                }

                override fun onfailed(msg: String) {
                    refreshLayout.finishRefresh()
                    ToastHelper.toastMultiShortCenter(msg)
                }

                override fun clearRequest() {
                }
            })
    }

    private lateinit var ll_button: LinearLayout
    /**
     * Joins the selected ids with commas and asks the presenter to delete them; for example, ids
     * 5, 8 and 13 give "5,8,13". The list only changes after the presenter reports success.
     */
    fun deleteComment() {
        var commentIdStr = ""
        mSelectCommentIdList.indices.forEach {
            if (it == 0) {
                commentIdStr = mSelectCommentIdList[it].id.toString()
            } else {
                commentIdStr += ",${mSelectCommentIdList[it].id}"
            }
        }
        val presenter = basePresent as LiveContact.ILivePresent
        presenter.deleteCommentById(commentIdStr, object : IBaseViewT<Any> {

            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: Any) {
                // Removes each selected bean from listBase by equality.
                for (mSelectCommentInfo in mSelectCommentIdList.indices) {
                    listBase.remove(mSelectCommentIdList[mSelectCommentInfo])
                }
                mSelectCommentIdList.clear()
                if (listBase.isNullOrEmpty()) {
                    productionCommentsAdapter.setEmptyView(emptyView2)
                }

                // Flips selection mode the same way onClick does, resetting every remaining row's
                // check state and the visibility of the button bar.
                showCheck = !showCheck
                listBase.indices.forEach {
                    val itemInfo =
                        listBase[it] as CommentRecordNewBean.SimpleCommentBean
                    itemInfo.isShowCheck = showCheck
                    itemInfo.isCheck = false
                    listBase[it] = itemInfo
                }
                productionCommentsAdapter.notifyDataSetChanged()
                ll_button.visibility =
                    if (showCheck) View.VISIBLE else View.GONE
            }

            // On failure the selection and the mode are kept, so the user can confirm again.
            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    override fun onfailed(msg: String) {
    }

    override fun onsucess(obj: Any) {
    }

    override fun uploadFileSuccess(msg: String, absolutePath: String) {
    }

    override fun uploadFileFailed(msg: String) {
    }

    override fun onAccountFrozen() {
        // Runs the default body from PersonalContract.IUploadFileBack, chosen explicitly with
        // super<>.
        super<PersonalContract.IUploadFileBack>.onAccountFrozen()
    }

}
