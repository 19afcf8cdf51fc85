/*
 * Base fragment that builds its view from a ViewBinding and a ViewModel whose classes it reads
 * from the concrete subclass's generic type arguments. onCreateView creates the ViewModel,
 * inflates the binding by reflection, then calls the subclass hooks dealData, dealView and
 * initListener in that order. When hasTitle is true, it wraps the binding root in a vertical
 * LinearLayout under a 44 dp title bar. mContentView always ends up as the view handed to the
 * framework, so with a title it is the wrapper, not viewBinding.root. Lifecycle and visibility
 * callbacks are forwarded to the Sensors analytics fragment tracker.
 */
package com.priderex.common.baseview.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.priderex.common.R
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class Base2Fragment<T : ViewBinding,B: ViewModel> : Fragment() {

    /**
     * BACK is 0, LOGIN is 1 and NULL is 2, but dealTitle compares against BaseActivity's
     * constants, not these.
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
    lateinit var mContentView: View

    /**
     * 标题栏
     */
    var titleView: View? = null

    protected lateinit var viewBinding : T
    protected lateinit var viewModel: B


    /**
     * After the id dispatch, every click is reported to Sensors auto-tracking.
     */
    private var clickListener = View.OnClickListener { v ->
        when (v!!.id) {
            R.id.img_back -> {

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 空布局
     */
    val emptyView2: View by lazy {
        // Inflated on first access with a null parent, so it is detached and can be added
        // anywhere; reading it before the fragment is attached throws from requireContext.
        LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_2, null, false)
    }

    //获取子类泛型类型
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 通过 子类泛型得到 ViewBinding 的 Class 对象
        // javaClass.genericSuperclass 以子类的 Class 对象 得到 父类的类型
        val type = javaClass.genericSuperclass as ParameterizedType
        // Indexes 0 and 1 follow the declaration order <T, B>, so the concrete class must directly
        // extend Base2Fragment with concrete type arguments; otherwise genericSuperclass does not
        // carry these classes and the casts fail.
        val bindingClass: Class<T> = type.actualTypeArguments[0] as Class<T>
        val viewModelClass: Class<B> = type.actualTypeArguments[1] as Class<B>
        // Scoped to this fragment's ViewModelStore, so the same instance comes back across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(viewModelClass)
        try {
            // 获取到对应的方法
            val method: Method = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // 反射调用
            viewBinding = method.invoke(null,layoutInflater) as T
            mContentView = viewBinding.root
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // dealData runs before the title wrap and dealView after it, so dealView sees mContentView
        // as the final returned view.
        dealData()
        if (hasTitle()) {
            addTitleView(mContentView)
        }
        dealView()
        initListener()
        return mContentView
    }

    /**
     * 处理数据
     */
    protected abstract fun dealData()

    /**
     * 处理控件
     */
    protected abstract fun dealView()

    open fun initListener() {

    }


    open fun getTitleBgColor(): Int {
        return Color.parseColor("#FFFFFF")
    }

    /**
     * 获取标题
     */
    fun getTitleStr(): String {
        return "novel"
    }


    /**
     * 返回键显示类型
     */
    open fun getBackType(): Int {

        return BaseActivity.BACKTYPE_NULL
    }

    /**
     * 设置页面为沉浸式
     */
    private fun setActivityFullScreen() {
        // 21表示5.0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val decorView = requireActivity().window.decorView

            val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.systemUiVisibility = option
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        } else {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }


    /**
     * 设置状态栏是否是浅色
     */
    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        // Each branch replaces the whole systemUiVisibility instead of OR-ing flags in, so flags
        // set elsewhere are cleared; true adds the light-status-bar flag, which draws dark icons.
        if (dark) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * 添加标题栏
     */
    private fun addTitleView(mainView: View): View {
        titleView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_include_title_new, null, false)
        titleView!!.setBackgroundColor(getTitleBgColor())
        // The wrapper replaces mContentView, and viewBinding.root becomes its second child, below
        // the title bar.
        mContentView = LinearLayout(requireContext())
        (mContentView as LinearLayout).orientation = LinearLayout.VERTICAL
        mContentView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The title bar gets a fixed 44 dp height, converted to pixels by UIUtils.dip2px.
        val layoutParams2: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            UIUtils.dip2px(requireContext(), 44.0)
        )

        titleView!!.layoutParams = layoutParams2
        mainView.layoutParams = layoutParams
        (mContentView as LinearLayout).removeAllViews()
        (mContentView as LinearLayout).addView(titleView)

        (mContentView as LinearLayout).addView(mainView)

        dealTitle(titleView!!)

        return mContentView
    }

    private fun dealTitle(titleView: View) {

        val img_back = titleView.findViewById<View>(R.id.img_back)
        // LOGIN and NULL both hide the back image; a value matching none of the three leaves the
        // visibility from the layout.
        if (getBackType() == BaseActivity.BACKTYPE_BACK) {
            img_back.visibility = View.VISIBLE
        } else if (getBackType() == BaseActivity.BACKTYPE_LOGIN) {
            img_back.visibility = View.GONE
        } else if (getBackType() == BaseActivity.BACKTYPE_NULL) {
            img_back.visibility = View.GONE
        }
        img_back.setOnClickListener(clickListener)
        val title = titleView.findViewById<TextView>(R.id.tv_title)
        // The text comes from getTitle, not getTitleStr; by default that is the app name resource.
        title.setText(getTitle())
    }

    open fun getTitle(): String {
        return getString(R.string.app_name)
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
        // Each tracking override calls super first, then reports the event to the Sensors fragment
        // tracker.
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
