/*
 * Base for list screens that wires a RecyclerView and a SmartRefreshLayout to two abstract
 * loaders. Pull-to-refresh always calls refreshData(true), and load-more calls loadMoreData only
 * while canLoadMore is true. Subclasses provide the adapter, the presenter and the loaders, and
 * the class holds paging state in mCurrentPageIndex and canLoadMore.
 */
package com.priderex.common.baseview.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.R
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.baseview.present.BasePresent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class ListBaseActivity<T : MultiItemEntity, S : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>, K : BasePresent> : BaseNewActivity() {
    val listBase  = ArrayList<T>()
    var baseAdapter: S? = null
        protected set
    var basePresent: K? = null
        protected set
    protected var baseRcy: RecyclerView? = null
    protected var mRefreshLayout: SmartRefreshLayout? = null

    protected var emptyView2: View? = null
    protected var netErrorView2: View? = null
    protected var emptyView3: View? = null
    var emptyView4: View? = null
        protected set

    override fun initView() {
        // The ?. skips this call when basePresent is still null, so a subclass must assign its
        // presenter before this method runs for it to get the lifecycle owner.
        basePresent?.setLifeCycleOwner(this)
        baseRcy = findViewById<RecyclerView>(R.id.rcy_base)
        mRefreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        emptyView2 = LayoutInflater.from(this).inflate(R.layout.layout_empty, null, false)
        emptyView3 = LayoutInflater.from(this).inflate(R.layout.layout_empty_2, null, false)
        emptyView4 = LayoutInflater.from(this).inflate(R.layout.layout_empty_3, null, false)
        // The height equals the full screen height, so emptyView2 and emptyView3, which share this
        // one params object, fill the list area; emptyView4 keeps its own layout size.
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenHelper.getScreenHeight(this)
        )

        emptyView2!!.layoutParams = layoutParams
        emptyView3!!.layoutParams = layoutParams

        netErrorView2 = LayoutInflater.from(this).inflate(R.layout.layout_net_error, null, false)
        loadingView = LayoutInflater.from(this).inflate(R.layout.layout_loading, null, false)
        // The !! calls throw if the layout has no refreshLayout view.
        mRefreshLayout!!.setOnRefreshListener { refreshData(true) }
        mRefreshLayout!!.setOnLoadMoreListener {
            if (canLoadMore) {
                loadMoreData()
            } else {
                // Once paging is finished, the toast tells the user, and finishLoadMore(true) ends
                // the footer's loading state, which would otherwise stay active.
                ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_nomoredata))
                mRefreshLayout!!.finishLoadMore(true)
            }


        }

    }

    abstract fun refreshData(isPull: Boolean)

    /**
     * Page counter that starts at 1 for the subclasses' loaders; nothing in this class advances or
     * resets it.
     */
    protected var mCurrentPageIndex: Int = 1
    override fun initData() {
    }

    abstract fun loadMoreData()

    protected var canLoadMore: Boolean = true

}
