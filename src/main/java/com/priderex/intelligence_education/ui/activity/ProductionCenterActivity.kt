package com.priderex.intelligence_education.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.priderex.common.baseview.activity.Base2Activity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.databinding.ActivityProductionCenterLayoutBinding
import com.priderex.intelligence_education.ui.fragment.MyCatalogManageFragment
import com.priderex.intelligence_education.ui.fragment.MyCommentManageFragment
import com.priderex.intelligence_education.ui.fragment.MyExpandManageFragment
import com.priderex.intelligence_education.ui.fragment.ProductionManageFragment

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerNewTitleView

/**
 * The production centre: the user's works (by state), and all their catalogs, expands and comments,
 * one page each. "currentType" picks the state the works page starts on: 5 after publishing a work
 * that waits for review (审核中), 6 from a message about a rejected work (被驳回).
 */
class ProductionCenterActivity : Base2Activity<ActivityProductionCenterLayoutBinding>() {

    private val titles = listOf("作品", "目录", "拓展", "评论")
    private val fragments = mutableListOf<Fragment>()

    override fun initData() {
        val works = ProductionManageFragment()
        works.arguments = Bundle().apply {
            putInt("state", when (intent.getIntExtra("currentType", 0)) { 5 -> 1; 6 -> 3; else -> 0 })
        }
        fragments.add(works)
        fragments.add(MyCatalogManageFragment())
        fragments.add(MyExpandManageFragment())
        fragments.add(MyCommentManageFragment())
    }

    override fun initView() {
        viewBinding.vpWorks.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerNewTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 14f
                titleView.normalColor = resources.getColor(R.color.common_color_hometab_unselect)
                titleView.selectedColor = resources.getColor(R.color.common_color_hometab_unselect)
                titleView.setOnClickListener { viewBinding.vpWorks.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerGradientIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(resources.getColor(R.color.common_color_btn_login))
                indicator.lineWidth = UIUtil.dip2px(context, 51.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(context, 3.5).toFloat()
                return indicator
            }
        }
        viewBinding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.vpWorks)
    }

    override fun hasTitle(): Boolean = true

    override fun getTitleStr(): String = "作品中心"

    override fun getBackType(): Int = BaseActivity.BACKTYPE_BACK
}
