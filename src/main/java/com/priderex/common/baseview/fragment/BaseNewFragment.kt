/*
 * Base fragment for layout-id screens that prepares shared placeholder views, an RxJava disposable
 * container and an optional loading dialog around the subclass hooks. dealData runs in onAttach,
 * before any view exists. onCreateView then inflates getLayoutId, creates the disposables and the
 * empty, net-error and loading views, and calls dealView and initListener. The CompositeDisposable
 * is disposed in onDestroyView and replaced on the next onCreateView. Lifecycle callbacks are also
 * forwarded to the Sensors fragment tracker.
 */
package com.priderex.common.baseview.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.R
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.ui.CommonLoadingDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import io.reactivex.disposables.CompositeDisposable

abstract class BaseNewFragment : Fragment() {
    /**
     * LOGIN is 1 and NULL is 2, both derived from BACK; the setters are private, so only this
     * companion can change them.
     */
    companion object {
        /**
         * 只显示返回键
         */
        val BACKTYPE_BACK = 0
        /**
         * 显示登录按钮
         */
        var BACKTYPE_LOGIN = BACKTYPE_BACK + 1
            private set
        /**
         * 都不显示
         */
        var BACKTYPE_NULL = BACKTYPE_LOGIN + 1
            private set

    }

    protected var mContentView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, so mContentView and the placeholder views are still null here.
        dealData()
    }

    // screens read these both as properties (emptyView2) and through getEmptyView2()
    @get:JvmName("peekEmptyView2") @set:JvmName("keepEmptyView2") var emptyView2: View? = null
    /**
     * The JvmName renames keep the property accessors from clashing on the JVM with the explicit
     * open get and set methods below.
     */
    @get:JvmName("peekEmptyView3") @set:JvmName("keepEmptyView3") var emptyView3: View? = null
    private var netErrorView: View? = null
    private var loadingView: View? = null
    open fun getEmptyView2(): View? {
        return emptyView2
    }

    open fun setEmptyView2(emptyView2: View?) {
        this.emptyView2 = emptyView2
    }

    open fun getEmptyView3(): View? {
        return emptyView3
    }

    open fun setEmptyView3(emptyView3: View?) {
        this.emptyView3 = emptyView3
    }

    open fun getNetErrorView(): View? {
        return netErrorView
    }

    open fun setNetErrorView(netErrorView: View?) {
        this.netErrorView = netErrorView
    }

    open fun getLoadingView(): View? {
        return loadingView
    }

    open fun setLoadingView(loadingView: View?) {
        this.loadingView = loadingView
    }

    /**
     * 返回键显示类型
     */
    fun getBackType(): Int {
        // Not open, so every subclass reports BACKTYPE_BACK.
        return BACKTYPE_BACK
    }

    /**
     * 获取标题
     */
    fun getTitleStr(): String {
        // getString needs an attached context and throws otherwise.
        return getString(R.string.intelliedu_edu_deftitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContentView =
            inflater.inflate(getLayoutId(), container, false)
        // A fresh container is needed for each view, because the previous one is disposed in
        // onDestroyView and a disposed container would immediately dispose anything added to it.
        mdisposableManager = CompositeDisposable()
        //设置空布局
        setEmptyView2(inflater.inflate(R.layout.layout_empty, null, false))
        setEmptyView3(inflater.inflate(R.layout.layout_empty_3, null, false))
        setNetErrorView(inflater.inflate(R.layout.layout_net_error, null, false))
        // The net-error view was set on the line before; clicks go to the onClickNetErrorView
        // hook, then to Sensors tracking.
        getNetErrorView()!!.setOnClickListener { v ->
            onClickNetErrorView(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        setLoadingView(inflater.inflate(R.layout.layout_loading, null, false))
        // This only creates the dialog up front; otherwise showLoading creates it on demand.
        if (needCommonLoading()) {
            mCommonLoadingDialogRoot = CommonLoadingDialog(context)
        }
        dealView()
        initListener()
        // With the default null page id, nothing is reported.
        if (getPageId() != null) {
            BuryingPointHelper.updPageId(activity, getPageId())
        }
        return mContentView
    }

    protected abstract fun getLayoutId(): Int

    /**
     * 获取绑定的页面
     * @return java.lang.String
     */
    open fun getPageId(): String? {
        return null
    }

    /**
     * 处理控件
     */
    protected abstract fun dealView()

    /**
     * 设置监听
     */
    open fun initListener() {


    }

    /**
     * 处理数据
     */
    protected abstract fun dealData()

    open fun onClickNetErrorView(view: View) {}

    /**
     * rx 事件集合管理
     */
    internal var mdisposableManager: CompositeDisposable? = null


    /**
     * These are fields, so their contents outlive onDestroyView and survive view recreation unless
     * a subclass clears them.
     */
    val listBase: java.util.ArrayList<MultiItemEntity> =  java.util.ArrayList()
    protected val listBase2: java.util.ArrayList<MultiItemEntity> =
        java.util.ArrayList()

    /**
     * 加载对话框
     */
    protected var mCommonLoadingDialogRoot: CommonLoadingDialog? = null


    /**
     * 显示toast
     * @return void
     */
    open fun toast(msg: String) {
        ToastHelper.toastMultiShortCenter(msg)
    }

    /**
     * 显示没有更多数据
     */
    open fun toastNoMoreData(): Unit {
        ToastHelper.toastMultiShortCenter("没有更多数据")
    }

    open fun toastNetError(): Unit {
        ToastHelper.toastMultiShortCenter("网络连接错误")
    }

    /**
     * 显示加载对话框
     * @param canceledOnTouchOutside 加载对话框是否可以点击屏幕其他地方使对话框消失
     * @param cancelable             加载对话框是否可以点击返回键关闭对话框
     * @return void
     */
    fun showLoading(canceledOnTouchOutside: Boolean = true, cancelable: Boolean = true) {
        if (mCommonLoadingDialogRoot == null) {
            mCommonLoadingDialogRoot = CommonLoadingDialog(this.context)
        }
        mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        mCommonLoadingDialogRoot!!.setCancelable(cancelable)
        UIUtils.showDialog(mCommonLoadingDialogRoot)
    }

    /**
     * 关闭加载对话框
     * @return void
     */
    fun finishLoading() {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
    }

    /**
     * 是否有标题
     */
    open fun hasTitle(): Boolean {
        return false
    }

    /**
     * 是否需要通用loading页
     */
    open fun needCommonLoading(): Boolean {
        return false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancels every subscription added during this view's lifetime.
        mdisposableManager?.dispose()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
