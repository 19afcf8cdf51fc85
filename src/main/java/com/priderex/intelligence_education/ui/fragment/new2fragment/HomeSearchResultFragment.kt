/*
 * Shows search results in two swipeable pages, a production list and an anchor list, under a
 * scrollable row of title tabs. dealData fills the title list from a string array and creates the
 * two child fragments, and dealView finds the pager and tab strip and attaches adapters to both.
 * The adapters read titles and mFragmentList with !!, so those lists must be filled before the
 * pager or strip asks for pages. When a page is selected, that page's fragment refreshes with
 * false, while the public refreshData refreshes both fragments with true.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.priderex.intelligence_education.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleSetSizeView

class HomeSearchResultFragment : BaseNewFragment() {
    protected var mVpContainer: ViewPager? = null
    private var magicIndicator: MagicIndicator? = null
    /**
     * Pages in pager order: index 0 is the production fragment, index 1 the anchor fragment.
     */
    private var mFragmentList: MutableList<Fragment>? = null
    var homeSearchAnchorFragment: SearchAnchorFragment? = null
    var homeSearchProductionFragment: SearchProductionFragment? = null
    private var titles: MutableList<String>? = null


    override fun getLayoutId(): Int {
        return R.layout.layout_common_tab_list
    }


    override fun dealView() {
        mVpContainer = mContentView!!.findViewById(R.id.vp_container)
        magicIndicator = mContentView!!.findViewById(com.micknow.edu.R.id.magic_indicator_type)
        initVP()
        initMagicIndicator()

    }

    override fun dealData() {

        titles = java.util.ArrayList()
        // The pager's page count comes from this array's size, so it must hold no more entries
        // than the two fragments in mFragmentList, or getItem would index past the list.
        titles!!.addAll(resources.getStringArray(R.array.activity_homesearch_type_new).asList())
        mFragmentList = ArrayList<Fragment>()
        homeSearchProductionFragment = SearchProductionFragment()
        homeSearchAnchorFragment = SearchAnchorFragment()
        mFragmentList!!.add(homeSearchProductionFragment!!)
        mFragmentList!!.add(homeSearchAnchorFragment!!)


    }


    private fun initVP() {
        // A FragmentPagerAdapter on childFragmentManager makes this fragment the owner of the page
        // fragments.
        mVpContainer!!.setAdapter(object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return mFragmentList!![i]
            }

            override fun getCount(): Int {
                return titles!!.size
            }
        })

    }


    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, tabs keep their own width and the strip can scroll instead of
        // splitting its width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Returns 0 while titles is still null, so the strip builds no tabs before
                // dealData has run.
                return titles?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleSetSizeView(context)
                simplePagerTitleView.text = titles!!.get(index)
                simplePagerTitleView.textSize = 14F
                // Titles grow from 14 to 19 when selected.
                simplePagerTitleView.setSelectTextSize(19)
                Log.d(
                    "textSize",
                    simplePagerTitleView.textSize.toString() + "     " + UIUtil.sp2px(context, 6f)
                        .toFloat().toString()
                )
                simplePagerTitleView.normalColor = resources.getColor(R.color.common_color_hometab_unselect)
                // Normal and selected colors are the same resource, so only the text size marks
                // the selected tab.
                simplePagerTitleView.selectedColor = resources.getColor(R.color.common_color_hometab_unselect)
                // Tapping a tab moves the pager to that tab's index, which in turn fires
                // onPageSelected below.
                simplePagerTitleView.setOnClickListener { mVpContainer!!.setCurrentItem(index) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerGradientIndicator(context)
                linePagerIndicator.mode = 2
                linePagerIndicator.setColors(resources.getColor(R.color.common_color_btn_login))
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 0.0)
                // Both line dimensions are 0 dp.
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 0.0)
                return linePagerIndicator
            }
        }
        magicIndicator!!.navigator = commonNavigator
        // Binding keeps the tab strip in step with pager scrolling; this callback adds work only
        // when a page is selected.
        ViewPagerHelper.bind(magicIndicator, mVpContainer, object : ViewPagerHelper.ViewPagerCallBack {

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 is cast to the production fragment and every other position to the
                // anchor fragment; with two pages the else branch only sees index 1.
                if (position == 0) {
                    (mFragmentList!![0] as SearchProductionFragment).refreshData(false)
                } else {
                    (mFragmentList!![position] as SearchAnchorFragment).refreshData(
                        false

                    )
                }
            }
        })

    }

    /**
     * Maps type n to pager item n + 1, so type 0 selects the anchor page; any type outside 0 to 3
     * changes nothing.
     */
    fun changeFragment(type: Int) {
        when (type) {
            0 -> mVpContainer!!.setCurrentItem(1)
            1 -> mVpContainer!!.setCurrentItem(2)
            2 -> mVpContainer!!.setCurrentItem(3)
            3 -> mVpContainer!!.setCurrentItem(4)
            else -> {
            }
        }
    }

    fun refreshData() {

        // Needs dealData to have created both fragments, since each is dereferenced with !!.
        homeSearchProductionFragment!!.refreshData(true)
        homeSearchAnchorFragment!!.refreshData(true)
    }

    val currentType: Int
        get() {
            // Reads the pager's current index, 0 for production and 1 for anchor.
            return mVpContainer!!.currentItem
        }

    fun initVp() {
        // The null check lets this be called before dealView has found the pager, in which case it
        // does nothing.
        if (mVpContainer != null) {
            mVpContainer!!.setCurrentItem(0)
        }
    }


}
