package cn.dalrizo.live.ui

import android.content.Context

import cn.dalrizo.live.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The live manager's tabs (全部, 待直播, 已直播, 已录播): one title per entry of the screen's titles; a
 * tap shows that page.
 */
class MagicIndicatorAdapter(private val activity: MyLiveManagerActivity) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return activity.titles?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ColorTransitionPagerTitleView(context)
        titleView.text = activity.titles!![index]
        titleView.normalColor = context.resources.getColor(R.color.common_color_999999)
        titleView.selectedColor = context.resources.getColor(R.color.colorAccent)
        titleView.setOnClickListener { activity.vpWorks!!.currentItem = index }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.setColors(context.resources.getColor(R.color.colorAccent))
        return indicator
    }
}
