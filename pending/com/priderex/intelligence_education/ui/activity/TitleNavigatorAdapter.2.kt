package com.priderex.intelligence_education.ui.activity

import android.content.Context

import com.priderex.intelligence_education.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerNewTitleView

/**
 * Tabs come from the activity's titles list, and tapping one moves vpWorks to the same index, so
 * titles must be in the pager's page order.
 */
class TitleNavigatorAdapter(private val activity: OpenCourseRollBackGSYActivity) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        // A null titles list gives zero tabs, so getTitleView is never called and its titles!! is
        // never reached.
        return if (activity.titles == null) {
            0
        } else activity.titles!!.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerNewTitleView(context)
        simplePagerTitleView.text = activity.titles!![index]
        // Only the tab at index 3 uses the smaller 12sp text; every other tab uses 14sp.
        if (index == 3) {
            simplePagerTitleView.textSize = 12f
        } else {
            simplePagerTitleView.textSize = 14f
        }
        simplePagerTitleView.normalColor = activity.getResources().getColor(R.color.common_color_hometab_unselect)
        simplePagerTitleView.selectedColor = activity.getResources().getColor(R.color.common_color_hometab_unselect)

        simplePagerTitleView.setOnClickListener { v ->
            activity.vpWorks!!.currentItem = index
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        return simplePagerTitleView

    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerGradientIndicator(context)
        indicator.mode = 2
        indicator.setColors(activity.getResources().getColor(R.color.common_color_btn_login))
        // dip2px scales dp by screen density, e.g. 51dp at density 2.0 is about 102px.
        indicator.lineWidth = UIUtil.dip2px(activity, 51.0).toFloat()
        indicator.lineHeight = UIUtil.dip2px(activity, 3.5).toFloat()
        return indicator

    }
}
