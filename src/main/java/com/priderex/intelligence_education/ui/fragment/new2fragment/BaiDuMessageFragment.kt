/*
 * Shows a row of scaled text tabs over a ViewPager, with one embedded CpuH5Fragment page for each
 * navigation entry held in pageResult. The entry list is stored as Gson JSON in SpUtil under
 * sp_BaiduMessagePage. dealView reads that list and builds the pager through loadViewPage, but
 * only when something is stored. loadDefaultPage replaces pageResult with six fixed entries and
 * stores them under the same key, but it builds no views, so loadViewPage must run afterwards for
 * those entries to appear. Binding the indicator to the pager keeps tab taps and page swipes in
 * step.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.dalrizo.live.adapter.LiveClassifyViewPageAdapter
import com.google.gson.Gson
import com.priderex.common.Utils.SpUtil
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.VideoPageResult
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

class BaiDuMessageFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {
    /**
     * Index of the page last selected, written by the pager callback in loadViewPage.
     */
    private  var openCoursechoosed = 0
    private var cpuH5Fragment: CpuH5Fragment? = null
    var mFragmentList: ArrayList<Fragment>? = null
    var pageResult = VideoPageResult()
    /**
     * True only after getVideoPageFormSP has found and decoded a stored page list.
     */
    var haveSP_Baidu = false
    /**
     * Storage key shared by the read in getVideoPageFormSP and the write in loadDefaultPage, so
     * stored defaults are found on the next read.
     */
    var sp_BaiduMessagePage ="sp_BaiduMessagePage"

    override fun getLayoutId(): Int {
        return R.layout.fragment_baidu_message
    }

    override fun dealData() {
        // The cast requires the fragment to be attached to an Activity when this runs, since the
        // presenter is built from that host.
        val context= context as Activity
        setBasePresent(LivePresent(context))
        cpuH5Fragment = CpuH5Fragment()
    }
    /**
     * Both views are looked up once, on first use, from the inflated content view, so they must
     * not be touched before mContentView is set.
     */
    private val magicIndicator: MagicIndicator by lazy { mContentView!!.findViewById<MagicIndicator>(com.micknow.edu.R.id.magic_indicator_type)}
    internal val mVpBoktype: ViewPager by lazy{mContentView!!.findViewById<ViewPager>(R.id.viewpager)}
    var mCommonNavigator: CommonNavigator? = null
    @Synchronized
    override fun dealView() {
        Log.d("liveHomeFragment", "dealView: liveHomeFragment")
        //初始化本地的videoPage缓存
        getVideoPageFormSP()
    }
    fun getVideoPageFormSP(){
        val spString: String = SpUtil.ins.getContent(sp_BaiduMessagePage)
        if (TextUtils.isEmpty(spString)) {
            LogUtils.e("本地没有保存VideoPage")
            haveSP_Baidu=false
        }else{
            LogUtils.e("本地已经保存了videoPage")
            // A stored string that is not valid JSON for VideoPageResult makes Gson throw here
            // rather than fall through to the empty branch.
            pageResult= Gson().fromJson(spString, VideoPageResult::class.java) as VideoPageResult
            haveSP_Baidu=true
            //加载页面
            loadViewPage()
        }
    }
    fun loadDefaultPage(){
        // Starts from a fresh result so entries are never appended to an earlier list; the entries
        // below are added in tab order.
        pageResult=VideoPageResult()
        val pageItem = VideoPageResult().PageItem()
        pageItem.id = 1021
        pageItem.name = "热点"
        pageResult.NavigationInfoDtos.add(pageItem)
        val pageItem2 = VideoPageResult().PageItem()
        pageItem2.id = 1080
        pageItem2.name = "本地"
        pageResult.NavigationInfoDtos.add(pageItem2)
        val pageItem3 = VideoPageResult().PageItem()
        pageItem3.id = 1012
        pageItem3.name = "军事"
        pageResult.NavigationInfoDtos.add(pageItem3)
        val pageItem4 = VideoPageResult().PageItem()
        pageItem4.id = 1035
        pageItem4.name = "生活"
        pageResult.NavigationInfoDtos.add(pageItem4)
        val pageItem5 = VideoPageResult().PageItem()
        pageItem5.id = 1006
        pageItem5.name = "财经"
        pageResult.NavigationInfoDtos.add(pageItem5)
        val pageItem6 = VideoPageResult().PageItem()
        pageItem6.id = 1036
        pageItem6.name = "文化"
        pageResult.NavigationInfoDtos.add(pageItem6)

        // Persists the list so the next getVideoPageFormSP call finds it and builds the pager from
        // it.
        SpUtil.ins.putContent(
            sp_BaiduMessagePage, Gson().toJson(
                pageResult
            )
        )
    }
    fun loadViewPage(){
        // A new list is made on each call, so calling again rebuilds every page rather than adding
        // to the old ones.
        mFragmentList = ArrayList<Fragment>()
        val fragTypes = pageResult.NavigationInfoDtos.size
        for (index in 0 until fragTypes) {
            val cpuH5Fragment1 = CpuH5Fragment()
            val bundle =Bundle()
            // Each page learns its channel only from this argument; after loadDefaultPage, page 0
            // gets channelId 1021 and page 5 gets 1036.
            bundle.putInt("channelId", pageResult.NavigationInfoDtos[index].id)
            cpuH5Fragment1.arguments = bundle
            mFragmentList!!.add(cpuH5Fragment1)
        }
        mVpBoktype.adapter = object :
            LiveClassifyViewPageAdapter(
                childFragmentManager, mFragmentList
            ) {}
        mCommonNavigator = CommonNavigator(context)
        mCommonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // This uses the same list that sized mFragmentList, so title index i matches page
                // i.
                return pageResult.NavigationInfoDtos.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: ScaleTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setText(pageResult.NavigationInfoDtos[index].name)
                simplePagerTitleView.setTextSize(25f)
                simplePagerTitleView.normalColor = (context.resources.getColor(R.color.common_color_333333))
                // Normal and selected colours are the same, so a selected tab is marked only by
                // the scale change of this title view.
                simplePagerTitleView.selectedColor = (context.resources.getColor(
                    R.color.common_color_333333
                ))
                simplePagerTitleView.setOnClickListener { view ->
                    mVpBoktype.currentItem = index
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null means no indicator line is drawn under the tabs.
                return null
            }
        }
        magicIndicator.navigator = mCommonNavigator
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted title follows swipes; the callback also records the chosen index.
        ViewPagerHelper.bind(magicIndicator, mVpBoktype, object : ViewPagerHelper.ViewPagerCallBack {
            override fun onPageSelected(position: Int) {
                openCoursechoosed = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


}
