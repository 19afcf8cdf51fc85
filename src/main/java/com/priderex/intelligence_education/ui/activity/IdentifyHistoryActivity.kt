package com.priderex.intelligence_education.ui.activity

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.priderex.common.baseview.activity.Base2Activity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.databinding.ActivityIdentifyHistoryBinding
import com.priderex.intelligence_education.ui.fragment.new2fragment.IdentifyHistoryLimitTimeListFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.IdentifyHistoryLongTimeListFragment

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
 * The history of the user's badge (标识) applications: limited-time badges and long-term badges,
 * one list page each.
 */
class IdentifyHistoryActivity : Base2Activity<ActivityIdentifyHistoryBinding>() {

    private val titles = listOf("限时标识", "长期标识")
    private val fragments = mutableListOf<Fragment>()

    override fun initData() {
        fragments.add(IdentifyHistoryLimitTimeListFragment())
        fragments.add(IdentifyHistoryLongTimeListFragment())
    }

    override fun initView() {
        viewBinding.vpBokdetail.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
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
                titleView.setOnClickListener { viewBinding.vpBokdetail.currentItem = index }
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
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.vpBokdetail)
    }

    override fun hasTitle(): Boolean = true

    override fun getTitleStr(): String = "申请记录"

    override fun getBackType(): Int = BaseActivity.BACKTYPE_BACK
}
