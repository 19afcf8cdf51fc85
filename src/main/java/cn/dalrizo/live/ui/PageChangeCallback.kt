package cn.dalrizo.live.ui

import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * The live manager's pages need nothing beyond the indicator following the pager.
 */
class PageChangeCallback : ViewPagerHelper.ViewPagerCallBack {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
