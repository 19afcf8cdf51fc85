/*
 * Builds the book home screen from two parts. The upper part is a four-column grid that two text
 * tabs switch between the view model's hotspot and latest lists. The lower part is a ViewPager of
 * HomeBokTypeFragment pages with a MagicIndicator title strip. The base fragment's hooks drive
 * setup: dealData creates the page list, dealView binds the views, wires both adapters, shows
 * cached categories and requests fresh ones, and initListener passes each successful category
 * response to dealBokCategories. That method rebuilds titles and pages together, which keeps the
 * pager count (from mFragmentList) equal to the strip count (from titles). Pull-to-refresh only
 * re-requests categories, and the button toggles the shared onlyOpt flag and reloads the visible
 * page.
 */
package com.solvoto.book.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.priderex.common.ui.GridDividerDecoration
import com.zalbenex.beans.book.RecordBokBeanV2
import com.zalbenex.beans.kotlin.BokCategoryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.activity.BokDetailActivity
import com.solvoto.book.ui.adapter.HomeBokRecSubAdapter
import com.solvoto.book.vm.BookHomeViewModel

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleSetSizeView

/**
 * Implements View.OnClickListener only for btn_opt_status; the tabs and grid items use their own
 * lambda or object listeners.
 */
class BokHomeFragment : BaseNewFragment(), View.OnClickListener {

    protected lateinit var btn_opt_status: Button
    /**
     * When true the grid shows latest, when false hotspot; the tab listeners act only when this
     * value changes, so tapping the already selected tab does nothing.
     */
    private var recBok: Boolean = true    //true 推荐标签选中  false 订阅标签选中
    private var homeBokRecSubAdapter: HomeBokRecSubAdapter? = null
    /**
     * Pages owned by childFragmentManager, one per entry in titles; the pager adapter reads this
     * list directly, and only dealBokCategories rebuilds it.
     */
    private var mFragmentList: MutableList<Fragment>? = null
    protected var tv_tab_subscribe: TextView? = null
    protected var tv_tab_rec: TextView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var magicIndicator: MagicIndicator? = null
    private var rcv_rec_sub: RecyclerView? = null
    protected var vp_boktype: ViewPager? = null
    lateinit var commonNavigator: CommonNavigator
    /**
     * Stays null until the first category list is handled, which makes the strip's count 0.
     */
    private var titles: MutableList<String>? = null
    protected val listType = ArrayList<MultiItemEntity>()
    /**
     * Created on first access with BookRecViewModelFactory and scoped to this fragment, so every
     * call below works on the same instance.
     */
    val viewModle by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookHomeViewModel::class.java)
    }
    //底部列表刷新
    private var bottomdatarefreshFinish: Boolean = false
    //顶部左右切换精选刷新
    private var topdatarefreshFinish: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_bok
    }

    /**
     * Runs before dealView, which needs mFragmentList to be non-null; removeAll with the list
     * itself empties the inherited listBase.
     */
    override fun dealData() {
        mFragmentList = ArrayList<Fragment>()
        listBase.removeAll(listBase!!)
    }

    override fun dealView() {
        btn_opt_status = mContentView!!.findViewById(R.id.btn_opt_status)
        btn_opt_status.setOnClickListener(this)
        tv_tab_subscribe = mContentView!!.findViewById(R.id.tv_tab_subscribe)
        mRefreshLayout = mContentView!!.findViewById(R.id.refreshLayout) as SmartRefreshLayout
        // Only pull-to-refresh is used here; there is no paging of the grid.
        mRefreshLayout!!.setEnableLoadMore(false)
        tv_tab_rec = mContentView!!.findViewById(R.id.tv_tab_rec)
        // Clears both completion flags and asks for categories again; the spinner is stopped by
        // the observer set up in initListener.
        mRefreshLayout!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                bottomdatarefreshFinish = false
                topdatarefreshFinish = false
                refreshData()
            }
        })
// 添加点击监听
        tv_tab_subscribe!!.setOnClickListener {
            if (recBok) {
                recBok = false
                tv_tab_rec!!.textSize = 14f
                tv_tab_rec!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv_tab_subscribe!!.textSize = 19f
                tv_tab_subscribe!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // The subscribe tab shows the temp data's hotspot list; if the temp data or that
                // list is null, the styling still switches but the grid keeps its old items.
                if (viewModle.getBookSubRecTemp() != null && viewModle.getBookSubRecTemp()!!.hotspot != null) {
                    homeBokRecSubAdapter!!.setNewData(viewModle.getBookSubRecTemp()!!.hotspot as ArrayList<MultiItemEntity>)
                    homeBokRecSubAdapter!!.notifyDataSetChanged()
                }
            }
        }
        tv_tab_rec!!.setOnClickListener {
            if (!recBok) {
                recBok = true
                tv_tab_rec!!.textSize = 19f
                tv_tab_rec!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv_tab_subscribe!!.textSize = 14f
                tv_tab_subscribe!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                // The recommend tab shows the temp data's latest list, under the same null rule as
                // the subscribe tab.
                if (viewModle.getBookSubRecTemp() != null && viewModle.getBookSubRecTemp()!!.latest != null) {
                    homeBokRecSubAdapter!!.setNewData(viewModle.getBookSubRecTemp()!!.latest as ArrayList<MultiItemEntity>)
                    homeBokRecSubAdapter!!.notifyDataSetChanged()
                }
            }
        }
        magicIndicator = mContentView!!.findViewById(R.id.magic_indicator_type)
        rcv_rec_sub = mContentView!!.findViewById(R.id.rcv_rec_sub)
        vp_boktype = mContentView!!.findViewById(R.id.vp_boktype)
        var gridDividerDecoration = GridDividerDecoration(GridLayoutManager.VERTICAL) //分割线
        // A zero-dp divider, so grid cells sit flush against each other.
        gridDividerDecoration.setDividerHeight(UIUtils.dip2px(context, 0.0))
        rcv_rec_sub!!.layoutManager = GridLayoutManager(context, 4)
        rcv_rec_sub!!.addItemDecoration(gridDividerDecoration)
        homeBokRecSubAdapter = HomeBokRecSubAdapter(ArrayList())
        rcv_rec_sub!!.adapter = homeBokRecSubAdapter
        homeBokRecSubAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // The cast to RecordBokBeanV2 throws ClassCastException for any other item type;
                // the book id goes to BokDetailActivity as a string extra under "bokId".
                var jumpIntent: Intent = Intent(context, BokDetailActivity::class.java)
                var recordBokBean: RecordBokBeanV2 =
                    adapter!!.getData().get(position) as RecordBokBeanV2
                jumpIntent!!.putExtra("bokId", "${recordBokBean?.getBookId().toString()}")
                startActivity(jumpIntent)
            }
        }
        //viewpager
        initVP()
        //初始化tab
        initMagicIndicator()
        // Must follow initVP and initMagicIndicator, because dealBokCategories dereferences the
        // pager adapter and commonNavigator; cached titles appear first and the network reply then
        // replaces them.
        getCacheData()
        refreshData()
    }

    override fun initListener() {
        // Every response stops the spinner, but only code 200 rebuilds the pages, so a failed
        // request leaves the current pages in place; data must be non-null when the code is 200.
        viewModle.getBookCategoryR().observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            when (it.code) {
                200 -> {
                    dealBokCategories(it.data!!)
                }
            }
        })
    }


    private fun getCacheData() {
        // Requires getBookSubRecTemp() to be non-null. Cached categories are used only when both
        // hotspot and latest are empty; otherwise the strip stays empty until the network reply
        // arrives.
        if (viewModle.getBookSubRecTemp()!!.hotspot.size <= 0 && viewModle.getBookSubRecTemp()!!.latest.size <= 0) {
            //从缓存中构造最外层的标题
            dealBokCategories(viewModle.getBokTypeCache())
        }
    }

    fun refreshData() {
        viewModle.getBokCategories()
    }

    /**
     * A null list leaves titles and pages untouched.
     */
    private fun dealBokCategories(categories: List<BokCategoryBean>?) {
        if (categories != null) {
            titles = ArrayList()
            // Old pages are removed from childFragmentManager before the list is cleared;
            // otherwise they would stay attached after the adapter stops referring to them.
            var transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            for (fragment in mFragmentList!!.iterator()) {
                transaction.remove(fragment)
            }
            transaction.commit()
            mFragmentList!!.removeAll(mFragmentList!!)
            titles!!.add("全部")
            categories.forEach {
                titles!!.add(it.name)
            }
            // Page 0 is always the "全部" page with an empty id. Page i maps to categories[i - 1], so three
            // categories give four pages.
            for (i in 0 until titles!!.size) {
                val mFragment = HomeBokTypeFragment()
                var bd = Bundle()
                if (i == 0) {
                    bd.putString("id", "")
                    bd.putString("name", "全部")
                    bd.putInt("index", i)
                } else {
                    bd.putString("id", categories.get(i - 1).id)
                    bd.putString("name", categories.get(i - 1).name)
                    bd.putInt("index", i)
                }
                Log.d("id", "id:" + bd.getString("id") + "  name:" + bd.getString("name"))
                mFragment.setArguments(bd)
                mFragmentList!!.add(mFragment)
            }
            // Both adapters need the notify call; with POSITION_NONE the pager discards every old
            // page and instantiates the new ones.
            vp_boktype!!.adapter!!.notifyDataSetChanged()
            commonNavigator.getAdapter().notifyDataSetChanged()
        }
    }

    /**
     * Stops the spinner only once both the bottom and the top loads have set their completion
     * flags.
     */
    private fun initrefreshStatus() {
        if (bottomdatarefreshFinish && topdatarefreshFinish) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }

    }

    /**
     * Restores the recommend tab's selected styling and state without changing the grid's data.
     */
    private fun initTitleStatus() {
        recBok = true
        tv_tab_rec!!.textSize = 19f
        tv_tab_rec!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_tab_subscribe!!.textSize = 14f
        tv_tab_subscribe!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    //初始化VP配置
    private fun initVP() {
        vp_boktype!!.setAdapter(object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList!!.get(position)
            }

            override fun getCount(): Int {
                return mFragmentList!!.size
            }

            // FragmentPagerAdapter tags each fragment with this id. Giving every new instance its
            // own id makes the pager create a fresh page instead of finding the removed fragment
            // at that position.
            override fun getItemId(position: Int): Long {
                return mFragmentList!!.get(position).hashCode().toLong()
            }

            // Reports every page as changed, so each notifyDataSetChanged rebuilds all of them.
            override fun getItemPosition(`object`: Any): Int {
                return POSITION_NONE
            }
        })
    }

    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = false
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Matches the pager's count because dealBokCategories builds one fragment per
                // title.
                return if (titles == null) 0 else titles!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var textView: ColorTransitionPagerTitleSetSizeView =
                    ColorTransitionPagerTitleSetSizeView(context)
                // titles is non-null here, since getCount returns 0 while it is null.
                textView.setText(titles!!.get(index))
                textView.textSize = 17f
                textView.setSelectTextSize(20)
                Log.d(
                    "textSize",
                    "" + textView.getTextSize() + "     " + UIUtil.sp2px(context, 6f).toFloat()
                        .toString()
                )
                // Normal and selected colors come from the same resource, so selection shows only
                // through the size change from 17 to 20.
                textView.setNormalColor(resources.getColor(R.color.common_color_hometab_unselect))
                textView.setSelectedColor(resources.getColor(R.color.common_color_hometab_unselect))
                // Tapping a title jumps the pager to that index; the bind call below moves the
                // strip when the user swipes.
                textView.setOnClickListener {
                    vp_boktype!!.currentItem = index
                }
                return textView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                var linePagerGradientIndicator: LinePagerGradientIndicator =
                    LinePagerGradientIndicator(context)
                linePagerGradientIndicator.mode = 2
                linePagerGradientIndicator.setColors(resources.getColor(R.color.common_color_btn_login))
                // Width and height are both zero dp, so the indicator line takes no visible space.
                linePagerGradientIndicator.lineWidth = UIUtil.dip2px(context, 0.0).toFloat()
                linePagerGradientIndicator.lineHeight = UIUtil.dip2px(context, 0.0).toFloat()
                return linePagerGradientIndicator
            }
        })
        magicIndicator!!.setNavigator(commonNavigator)
        ViewPagerHelper.bind(magicIndicator, vp_boktype)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_opt_status -> {
                // onlyOpt lives in the companion object, so the toggled value is shared by every
                // instance of this fragment and outlives this one within the process.
                onlyOpt = onlyOpt.not()
                if (onlyOpt) {
                    btn_opt_status.setBackgroundResource(R.drawable.book_shape_bgd2696ff_cor12)
                    btn_opt_status.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    btn_opt_status.setBackgroundResource(R.drawable.book_shape_bgdceeff_cor12)
                    btn_opt_status.setTextColor(Color.parseColor("#2696FF"))
                }
                updateChildData()
            }
        }
    }

    private fun updateChildData() {
        // No pages exist before the first category list is handled. After that, only the page
        // currently shown is reloaded, with refreshData(false).
        if (mFragmentList!!.size <= 0) return
        Log.d("updateChildData", "updateChildData: " + vp_boktype!!.currentItem+"   "+mFragmentList!!.get(vp_boktype!!.currentItem).isDetached)
        (mFragmentList!!.get(vp_boktype!!.currentItem) as HomeBokTypeFragment).refreshData(false)
    }

    companion object {
        /**
         * A public mutable flag that any code can reach as BokHomeFragment.onlyOpt; here only
         * btn_opt_status changes it, and it starts as false.
         */
        var onlyOpt = false

    }
}
