/*
 * Builds the live home screen, a row of tabs over a ViewPager of child fragments, with a category
 * filter label above them. The tab list comes from JSON cached in SharedPreferences, or from three
 * built-in tabs when nothing is cached. Each tab id maps to one child fragment, and the position
 * of the selected tab is tracked in openCoursechoosed. A category chosen in
 * ProductionClassActivity comes back through onActivityResult and is applied to the current tab.
 * Switching pages clears that category through refreshData. dealView also fetches a fresh tab list
 * and caches it, so the fetched list only shapes the tabs the next time initMagicIndicator runs.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.dalrizo.live.adapter.LiveClassifyViewPageAdapter

import com.google.gson.Gson
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.SpUtil
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.ProductionClassBean
import com.priderex.common.bean.VideoPageResult
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.AnchorListActivity
import com.priderex.intelligence_education.ui.activity.ProductionClassActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

/**
 * 直播首页
 */
class LiveHomeFragment : Base2BasePresentFragment<LiveContact.ILivePresent>()  {


    /**
     * Child pages are created once in dealData and reused as ViewPager pages. initMagicIndicator
     * dereferences them with !!, so dealData has to run before it.
     */
    private var liveHomeLiveFragment: LiveHomeLiveFragment? = null
    private var liveHomeOpenCourseFragment: LiveHomeOpenCourseFragment? = null

    private var liveHomeWshareFragment: LiveHomeWshareFragment? = null

    /**
     * Set to true in onResume and changed only through setShow; nothing in this class ever sets it
     * back to false.
     */
    private var isShow: Boolean = false



    /**
     * These lookups are lazy, so they only work once mContentView has been inflated; touching them
     * earlier throws on the !!.
     */
    private val img_anchor by lazy { mContentView!!.findViewById<ImageView>(R.id.img_anchor) }
    private val img_class by lazy { mContentView!!.findViewById<ImageView>(R.id.img_class) }
    private val mtxt_sortName by lazy { mContentView!!.findViewById<TextView>(R.id.sortName) }
    /**
     * Position of the selected tab, used as an index into pageResult.NavigationInfoDtos to pick
     * which child to refresh.
     */
    private var openCoursechoosed = 0

    val mVpBoktype by lazy { mContentView!!.findViewById<ViewPager>(com.micknow.edu.R.id.vp_boktype) }

    var mCommonNavigator: CommonNavigator? = null
    /**
     * Kept in step with NavigationInfoDtos so that page index and tab index refer to the same
     * entry.
     */
    var mFragmentList: ArrayList<Fragment>? = null

    /**
     * Last category picked in ProductionClassActivity. An id and parentId of -1 mean no filter.
     */
    var productionClassBean: ProductionClassBean.SimpleProductionSubClassLabel? = null
    private var productionListFragment: ProductionFragment? = null
    /**
     * Tab list currently shown. The empty default is replaced in initMagicIndicator, and indexing
     * it before then would throw.
     */
    var pageResult: VideoPageResult = VideoPageResult()
    /**
     * SharedPreferences key under which the fetched tab list is stored as JSON.
     */
    var sp_videoPage: String = "sp_videoPage"
    companion object {
        private val TAG = "LiveHomeFragment"

    }

    /**
     * Creates the presenter and one instance of each child page. The common page is a single
     * instance shared by every URL-based tab.
     */
    protected override fun dealData() {
        basePresent = LivePresent(context as Activity)

        liveHomeLiveFragment = LiveHomeLiveFragment()
        liveHomeOpenCourseFragment=LiveHomeOpenCourseFragment()
        liveHomeWshareFragment = LiveHomeWshareFragment()
        liveV3Fragment = LiveV3Fragment()
        liveV3AppointmentFragment = LiveV3AppointmentFragment()
        liveHomeCommonFragment = LiveHomeCommonFragment()
        productionListFragment =  ProductionFragment()

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_live
    }

    /**
     * Handles the result of the category picker, which dealView starts with request code 1. Any
     * other request code, or a result that is not RESULT_OK, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.e("$requestCode  $resultCode")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                val gson = Gson()
                // The picker returns the category as JSON in the "SimpleProductionSubClassLabel"
                // extra, and data!! throws if no Intent came back.
                productionClassBean = gson.fromJson(data!!.getStringExtra("SimpleProductionSubClassLabel"), ProductionClassBean.SimpleProductionSubClassLabel::class.java)
                LogUtils.e("获得的" + productionClassBean!!.sortName)
              // An empty sortName shows "全部". An id of -1 also shows "全部", whatever the name.
              setTxtSearchSortName(productionClassBean!!.id,
                        if (productionClassBean!!.sortName.isNullOrEmpty()) "全部" else productionClassBean!!.sortName)
                // Dispatches on the id of the current tab. Only tabs 1, 6 and 7 get the new sort
                // id; tabs 2 to 5 just reload without it. For example, with the default tabs and
                // the second one selected, the id is 1 and liveV3Fragment is filtered.
                when (pageResult.NavigationInfoDtos[openCoursechoosed].id) {
                   1 -> {
                       liveV3Fragment?.setSortId(productionClassBean!!.id)
                       liveV3Fragment?.refreshData(true)
                   }

                    2 -> {
                        liveHomeLiveFragment?.refreshData(true)
                    }
                    3 -> {
                        liveHomeOpenCourseFragment?.refreshData(true)
                    }
                    4 -> {
                        liveHomeWshareFragment?.refreshData(true)
                    }
                    5 -> {
                        liveHomeCommonFragment?.refreshData(true)
                    }

                    6 -> {
                        productionListFragment?.setSortId(productionClassBean!!.id)
                        productionListFragment?.refreshData(true)
                    }
                    7 -> {
                        liveV3AppointmentFragment?.setSortId(productionClassBean!!.id)
                        liveV3AppointmentFragment?.refreshData(true)
                    }

                }
            }

        }
    }

    /**
     * Wires the header buttons, builds the tabs from cached data, then requests a fresh tab list
     * for the next launch.
     */
    @Synchronized
    protected override fun dealView() {
       Log.d("liveHomeFragment","dealView: liveHomeFragment")


        img_anchor.setOnClickListener {
            startActivity(Intent(context, AnchorListActivity::class.java))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Opens the category picker, passing the current category and its parent so the picker can
        // preselect them. "showAll" is always sent.
        img_class.setOnClickListener {
            val intent = Intent(context, ProductionClassActivity::class.java)
            intent.putExtra("showAll",true)
            if (productionClassBean!=null) {
                intent.putExtra("classify", productionClassBean!!.id)
                intent.putExtra("ParentClassifyId", productionClassBean!!.parentId)
            }
            // Request code 1 is the value that onActivityResult checks.
            startActivityForResult(intent, 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initMagicIndicator()

        (basePresent!! as LiveContact.ILivePresent).queryAppPage(3, object : IBaseViewT<Any> {
            override fun onFinish() {
                super.onFinish()

            }

            override fun onsucess(obj: Any) {
                LogUtils.e(obj.toString())
                // The whole result object is serialized back to JSON. getVideoPageFormSP later
                // parses it as a VideoPageResult, so both must share the same field layout.
                SpUtil.getIns().putContent(sp_videoPage, Gson().toJson(obj))
            }

            override fun onfailed(msg: String) {}
        })
    }


    //重置分类筛选并刷新当前选中的页面
    public fun refreshData() {
        // Resets the stored category to -1, which makes setTxtSearchSortName show "全部". If no
        // category was ever picked, the label is left untouched.
        if (productionClassBean != null) {
            productionClassBean!!.id = -1
            productionClassBean!!.parentId = -1
            setTxtSearchSortName(productionClassBean!!.id,
                    if (productionClassBean!!.sortName.isNullOrEmpty()) "全部" else productionClassBean!!.sortName)
        }

        // Mirrors the dispatch in onActivityResult, but tabs 1, 6 and 7 get -1 instead of a picked
        // id.
        when (pageResult.NavigationInfoDtos[openCoursechoosed].id) {
            1 -> {
                liveV3Fragment?.setSortId(-1)
                liveV3Fragment?.refreshData(true)
            }
            2 -> {

                liveHomeLiveFragment?.refreshData(true)

            }
            3 -> {

                liveHomeOpenCourseFragment?.refreshData(true)
            }

            4 -> {
                liveHomeWshareFragment?.refreshData(true)
            }
            5 -> {
                liveHomeCommonFragment?.refreshData(true)
            }
            6 -> {
                //sortIDs 为-1 默认查询全部
                productionListFragment?.setSortId(-1)
                productionListFragment?.refreshData(true)

            }
            7 -> {
                liveV3AppointmentFragment?.setSortId(-1)
                liveV3AppointmentFragment?.refreshData(true)
            }
        }
    }

    /**
     * Treats an id of -1 as the marker for all categories and ignores the name in that case.
     */
    fun setTxtSearchSortName(id: Int, name: String) {
        if (id == -1) {
            mtxt_sortName.text = "全部"
        } else {
            mtxt_sortName.text = name
        }
    }

    /**
     * 顶部tab
     */
    private val magicIndicator by lazy {
        // The tab strip that sits above mVpBoktype.
        mContentView!!.findViewById<MagicIndicator>(com.micknow.edu.R.id.magic_indicator_type)
    }
    /**
     * These are assigned in dealData like the fields above and follow the same !! rule in
     * initMagicIndicator.
     */
    private var liveHomeCommonFragment: LiveHomeCommonFragment? = null
    private var liveV3Fragment: LiveV3Fragment? = null
    private var liveV3AppointmentFragment: LiveV3AppointmentFragment? = null

    /**
     * Returns the cached tab list when the key holds text; otherwise it returns the built-in
     * defaults.
     */
    fun getVideoPageFormSP() :VideoPageResult{
        val videoPageResult = getDefaultVideoPage()
        val videoPage = SpUtil.getIns().getContent(sp_videoPage)
        if (TextUtils.isEmpty(videoPage)) LogUtils.e("本地没有保存VideoPage") else {
            LogUtils.e("本地已经保存了videoPage")
            return Gson().fromJson(videoPage, VideoPageResult::class.java)

        }
        return videoPageResult

    }

    /**
     * Fallback tabs in display order: id 6 "视频", then 1 "直播", then 7 "预约". Each PageItem is
     * created through a new VideoPageResult because it is an inner class.
     */
    fun getDefaultVideoPage():VideoPageResult{
        val pageResult = VideoPageResult()
        //默认值
        val item1 = VideoPageResult().PageItem()
        item1.id = 6
        item1.name = "视频"
        pageResult.NavigationInfoDtos.add(item1)

        val item2 = VideoPageResult().PageItem()
        item2.id = 1
        item2.name = "直播"
        pageResult.NavigationInfoDtos.add(item2)

        val item3 = VideoPageResult().PageItem()
        item3.id = 7
        item3.name = "预约"
        pageResult.NavigationInfoDtos.add(item3)
        return pageResult
    }

    /**
     * 初始化MagicIndicator
     */
    private fun initMagicIndicator() {
        pageResult = getVideoPageFormSP()
        // Removes tabs with an unknown id and no URL. For example, an id 5 entry with an empty url
        // is dropped, while an id 9 entry with a url is kept. After this step, every remaining
        // entry adds exactly one page below, which keeps tab count and page count equal.
        pageResult.NavigationInfoDtos.removeAll { item -> item.id !in listOf(1, 2, 3, 4, 6, 7) && TextUtils.isEmpty(item.url) }
        mFragmentList = ArrayList<Fragment>()

            // Walks the tabs in order, so page positions match tab positions.
            pageResult.NavigationInfoDtos.indices.forEach {
                when (pageResult.NavigationInfoDtos[it].id) {
                    1 -> {
                        mFragmentList!!.add(liveV3Fragment!!)
                    }
                    2 -> {
                        mFragmentList!!.add(liveHomeLiveFragment!!)
                    }
                    3 -> {
                        mFragmentList!!.add(liveHomeOpenCourseFragment!!)
                    }
                    4 -> {
                        mFragmentList!!.add(liveHomeWshareFragment!!)
                    }
                    6 -> {
                        mFragmentList!!.add(productionListFragment!!)
                    }
                    7 -> {
                        mFragmentList!!.add(liveV3AppointmentFragment!!)
                    }
                    else -> {
                        // Any remaining id that is not mapped above shows a web page. The URL and
                        // type are pushed into the one shared common fragment.
                        if (!TextUtils.isEmpty(pageResult.NavigationInfoDtos[it].url)) {
                            liveHomeCommonFragment!!.setURL(pageResult.NavigationInfoDtos[it].url, pageResult.NavigationInfoDtos[it].type)
                            mFragmentList!!.add(liveHomeCommonFragment!!)
                        }
                    }
                }
            }

        //设置切换的fragment
        val mProAdapter = object : LiveClassifyViewPageAdapter(childFragmentManager, mFragmentList) {

        }

        // The ViewPager pages come from mFragmentList and are handled by childFragmentManager.
        mVpBoktype.adapter = mProAdapter
        mCommonNavigator = CommonNavigator(context)
        mCommonNavigator!!.adapter = object : CommonNavigatorAdapter() {

            // The tab count is the size of the filtered list, which equals the page count because
            // of the removeAll step.
            override fun getCount(): Int {
                return pageResult.NavigationInfoDtos.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.setText(pageResult.NavigationInfoDtos!![index].name)
                titleView.textSize = 25f
                titleView.setNormalColor(context.resources.getColor(R.color.common_color_333333))
                titleView.selectedColor = context.resources.getColor(R.color.common_color_333333)
                // Clicking a title moves both the indicator and the pager. Setting currentItem
                // also fires onPageSelected below, which calls refreshData.
                titleView.setOnClickListener {
                    magicIndicator.onPageSelected(index)
                    mVpBoktype.currentItem = index
                    openCoursechoosed = index
                }
                return titleView
            }

            // Returning null draws no underline; the selected tab is shown only by the scale
            // effect of ScaleTransitionPagerTitleView.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

        }
        magicIndicator.setNavigator(mCommonNavigator as IPagerNavigator)
        // Keeps the indicator in step with swipes.
        ViewPagerHelper.bind(magicIndicator, mVpBoktype, object : ViewPagerHelper.ViewPagerCallBack {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Every page change, including a swipe, clears the category filter and reloads the
            // newly selected page.
            override fun onPageSelected(position: Int) {
                openCoursechoosed = position
                refreshData()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Keeps one neighbouring page on each side alive besides the visible one.
        mVpBoktype!!.setOffscreenPageLimit(1)
    }

    /**
     * The search bar is enabled only while this fragment is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Log.d("LiveHomeFragment","onHiddenChanged: "+hidden)
        super.onHiddenChanged(hidden)
        if (!hidden)
            mContentView!!.findViewById<LinearLayout>(R.id.ll_search).isEnabled = true
        else
            mContentView!!.findViewById<LinearLayout>(R.id.ll_search).isEnabled = false
    }

    /**
     * The flag becomes true in onResume; setShow lets callers change it.
     */
    fun isShow(): Boolean {
        return isShow
    }
    fun setShow(isShow: Boolean) {
        this.isShow = isShow
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        Log.d("LiveHomeFragment","onResume: ")
    }

    /***
     * 双击刷新
     */
    fun onDoubleTap() {
        // Forwards the double tap to six of the child pages; the shared common fragment is not
        // included.
        liveHomeLiveFragment?.onDoubleTap()
        liveHomeOpenCourseFragment?.onDoubleTap()
        liveHomeWshareFragment?.onDoubleTap()
        liveV3Fragment?.onDoubleTap()
        liveV3AppointmentFragment?.onDoubleTap()
        productionListFragment?.onDoubleTap()
    }
}
