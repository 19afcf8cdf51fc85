/*
 * Supplies MagicIndicator's CommonNavigator with tab title views and a gradient line indicator for
 * two course playback activities. The private constructor takes lambdas rather than values. As a
 * result, each call reads the activity's current titles and ViewPager instead of a snapshot taken
 * when the adapter was built.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Context
import androidx.viewpager.widget.ViewPager

import com.priderex.intelligence_education.R

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerNewTitleView

/**
 * Builds one tab per entry in the activity's titles (OpenCourseRollBackActivity or
 * OpenCourseRollBackGSYActivity). A tap switches vpWorks to that page.
 */
class TitleNavigatorAdapter private constructor(private val activity: Activity, private val titles: () -> List<String>?, private val vpWorks: () -> ViewPager?) : CommonNavigatorAdapter() {
    /**
     * Each secondary constructor turns one activity's titles and vpWorks properties into the
     * lambdas the private constructor needs.
     */
    constructor(activity: OpenCourseRollBackActivity) : this(activity, { activity.titles }, { activity.vpWorks })
    constructor(activity: OpenCourseRollBackGSYActivity) : this(activity, { activity.titles }, { activity.vpWorks })

    override fun getCount(): Int {
        // Null titles yield zero tabs, so nothing is drawn until the activity sets its titles.
        return titles()?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = ColorTransitionPagerNewTitleView(context)
        commonPagerTitleView.text = titles()!![index]
        // The fourth tab (index 3) gets smaller text, 12 against 14 for every other tab.
        if (index == 3) {
            commonPagerTitleView.textSize = 12f
        } else {
            commonPagerTitleView.textSize = 14f
        }
        // Normal and selected use the same colour resource, so the selected tab is not set apart
        // by text colour.
        commonPagerTitleView.setNormalColor(activity.resources.getColor(R.color.common_color_hometab_unselect))
        commonPagerTitleView.setSelectedColor(activity.resources.getColor(R.color.common_color_hometab_unselect))
        commonPagerTitleView.setOnClickListener {
            // A tap moves the ViewPager to this tab's page, and the click is also reported to
            // Sensors Analytics.
            vpWorks()!!.currentItem = index
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerGradientIndicator(context)
        // MODE_EXACTLY draws the line at the fixed lineWidth, here 51dp converted to pixels,
        // rather than sizing it to the title.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.setColors(activity.resources.getColor(R.color.common_color_btn_login))
        indicator.lineWidth = UIUtil.dip2px(activity, 51.0).toFloat()
        indicator.lineHeight = UIUtil.dip2px(activity, 3.5).toFloat()
        return indicator
    }
}
