/*
 * Displays a course page: a two-tab pager with a course list and a course detail fragment, a
 * header filled from EventBus Bundles, and a dialog that shares the course to WeChat. initData
 * builds the title and fragment lists, and initView wires the pager and tab indicator to them, so
 * both lists must be filled before the pager or navigator first asks for pages or titles. rendPage
 * stores cover, title and remark from an incoming Bundle, and showVShare later reads them. The
 * class registers with EventBus in initView and unregisters in onDestroy.
 */
package com.solvoto.video.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.wechat.WRKShareUtil
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.solvoto.video.R
import com.solvoto.video.fragment.CourseDetailFrament
import com.solvoto.video.fragment.CourseListFrament

import kotlinx.android.synthetic.main.activity_gaocoursedetails.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerNewTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Header data arrives through rendPage, and the buy-all bar follows the selected tab.
 */
class GaoCourseDetailsActivity : BaseGaoCourseActivity() {

    companion object {
        /**
         * Shared across all instances; each initData call replaces it, and it is set to 1 every
         * time the window gains focus.
         */
        var liveData: MutableLiveData<Int>? = null
    }

    /**
     * Written by rendPage or the setters and read when sharing, so it stays null until one of
     * those runs.
     */
    private var cover: String? = null
    private var courseTitle: String? = null
    private var intro: String? = null
    private var remark: String? = null


    /**
     * Pager pages in tab order; index 0 is the course list and index 1 is the detail page.
     */
    private var mFragmentList = arrayListOf<Fragment>()
    override fun initListener() {

    }

    override fun hasTitle(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gaocoursedetails
    }


    override fun initView() {
        super.initView()
        // The share icon starts hidden, so the dialog opens only after other code makes the icon
        // visible.
        icon_live_share.visibility = View.GONE
        icon_live_share.setOnClickListener {
            showVShare()
        }
        tv_buy_credits.setOnClickListener {
            // This Bundle carries "creditsBuy", so rendPage in this class skips it while other
            // subscribers can react to it.
            var bundle = Bundle()
            bundle.putInt("creditsBuy", 1)
            EventBus.getDefault().post(bundle)
        }
        initVP()
        initMagicIndicator()
        EventBus.getDefault().register(this)
    }

    private fun showVShare() {
        var shareUrl = IntelligenceEduUrlConstant.GAO_SHARE_URL_H5
        LogUtils.e("showVShare:" + IntelligenceEduUrlConstant.GAO_SHARE_URL_H5)

        // A new dialog and new click handlers are built on each call, so shareUrl starts again
        // from the default share link every time.
        val mDialog = Dialog(this, R.style.dialog)
        val inflate = LayoutInflater.from(this).inflate(R.layout.layout_dilog_share_v, null, false)
        mDialog.setContentView(inflate)

        inflate.findViewById<View>(R.id.img_share_quan_v).setOnClickListener {
            // A null or empty remark falls back to the default share text. The final argument 1
            // here and 0 on the WeChat button pick the share target.
            val content = if (TextUtils.isEmpty(remark)) getString(R.string.str_share_default) else remark
            WRKShareUtil.getInstance().shareUrlToWx(shareUrl, courseTitle, content, cover, 1, this)
            if (mDialog != null && mDialog.isShowing)
                mDialog.dismiss()
        }
        inflate.findViewById<View>(R.id.ctl_root).setOnClickListener {
            if (mDialog != null && mDialog.isShowing)
                mDialog.dismiss()
        }
        inflate.findViewById<View>(R.id.img_share_wechat_v).setOnClickListener {
            // Only the WeChat-friend button switches to the course-video page under the H5 base
            // URL; the moments button keeps the default link.
            shareUrl = IntelligenceEduUrlConstant.BASE_URL_H5 + "#/course/video"
            val content = if (TextUtils.isEmpty(remark)) getString(R.string.str_share_default) else remark
            WRKShareUtil.getInstance().shareUrlToWx(shareUrl, courseTitle, content, cover, 0, this)
            if (mDialog != null && mDialog.isShowing)
                mDialog.dismiss()
        }

        val window = mDialog.window!!
        // The alpha byte is zero, so the window background is fully transparent.
        window.decorView.setBackgroundColor(0x00FFFFFF)
        val params = window.attributes
        params.gravity = Gravity.BOTTOM

        window.setWindowAnimations(R.style.dialog_anim)
        params.width = ScreenHelper.getScreenWidth(this)
        // The height is 57% of the screen height, cut to an int; a 2000 px screen gives 1140 px.
        params.height = (ScreenHelper.getScreenHeight(this) * 0.57).toInt()
        window.attributes = params

        // 修改根布局的高度为屏幕高度的57%
        val scrollview = inflate.findViewById<View>(R.id.ctl_root)
        val layoutParams = scrollview.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = (ScreenHelper.getScreenHeight(this) * 0.57).toInt()
        scrollview.layoutParams = layoutParams
        mDialog.show()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Observers of the shared liveData receive 1 after each focus gain, including when the
            // window returns to the front.
            liveData!!.value = 1
        }

    }

    override fun initData() {
        // Replaced on each call, so observers must attach to this new instance after initData
        // runs.
        liveData = MutableLiveData<Int>()
        titles.clear()
        titles.addAll(resources.getStringArray(R.array.gao_course_titles).toList())
        mFragmentList.clear()
        var bundle = Bundle()
        bundle.putInt("pageType", 0)
        // A pageType of 0 is passed to the list fragment through its arguments. The fragment must
        // read it, because the activity itself does not.
        courseListFragment.arguments = bundle
        mFragmentList.add(courseListFragment)
        mFragmentList.add(courseDetail)
    }

    private fun initVP() {
        img_back.setOnClickListener {
            finish()
        }
        // The adapter reads mFragmentList on demand, so the list only needs to be filled before
        // the pager asks for its first page.
        vp!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(i: Int): Fragment {
                return mFragmentList[i]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

            override fun getItemId(position: Int): Long {
                // The fragment hashCode serves as the item id, so the id follows the fragment
                // object and not its position.
                return mFragmentList[position].hashCode().toLong()
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE treats every page as changed, so notifyDataSetChanged rebuilds the
                // pages instead of keeping the old ones.
                return POSITION_NONE
            }
        }
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        vp!!.offscreenPageLimit = 2
    }

    var titles = arrayListOf<String>()

    val courseListFragment = CourseListFrament()

    val courseDetail = CourseDetailFrament()

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerNewTitleView = ColorTransitionPagerNewTitleView(context)
                colorTransitionPagerNewTitleView.text = titles.get(index)
                colorTransitionPagerNewTitleView.textSize = 14F
                Log.d("textSize", "${colorTransitionPagerNewTitleView.getTextSize()}     ${UIUtil.sp2px(context, 6.0F).toFloat()}")
                colorTransitionPagerNewTitleView.setNormalColor(resources.getColor(R.color.common_color_hometab_unselect))
                // The normal and selected colors use the same resource, so the title color stays
                // the same when the tab changes.
                colorTransitionPagerNewTitleView.setSelectedColor(resources.getColor(R.color.common_color_hometab_unselect))
                colorTransitionPagerNewTitleView.setOnClickListener {
                    // Tapping a title moves the pager, and the binding below moves the indicator
                    // with it.
                    vp!!.setCurrentItem(index)
                }
                return colorTransitionPagerNewTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerGradientIndicator = LinePagerGradientIndicator(context)
                linePagerGradientIndicator.mode = 2
                linePagerGradientIndicator.setColors(resources.getColor(R.color.common_color_btn_login))
                // The line is 51 dp wide and 3.5 dp tall, converted to pixels for this activity's
                // screen density.
                linePagerGradientIndicator.setLineWidth(UIUtil.dip2px(this@GaoCourseDetailsActivity, 51.0).toFloat())
                linePagerGradientIndicator.setLineHeight(UIUtil.dip2px(this@GaoCourseDetailsActivity, 3.5).toFloat())
                return linePagerGradientIndicator
            }
        }
        indicator.navigator = commonNavigator
        ViewPagerHelper.bind(indicator, vp!!, object : ViewPagerHelper.ViewPagerCallBack {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The buy-all bar shows only on the list tab when shouldShowBuyAll is true. It
                // updates only on a page change, not when the flag changes.
                if (position == 0 && shouldShowBuyAll) {
                    ctl_buyall.visibility = View.VISIBLE
                } else {
                    ctl_buyall.visibility = View.GONE
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Exposes the fields that rendPage fills, so other code can read or replace the values the
     * share dialog uses.
     */
    fun getCover(): String? {
        return cover
    }

    fun setCover(cover: String?) {
        this.cover = cover
    }

    fun getCourseTitle(): String? {
        return courseTitle
    }

    fun setCourseTitle(courseTitle: String?) {
        this.courseTitle = courseTitle
    }

    fun getIntro(): String? {
        return intro
    }


    fun setIntro(intro: String?) {
        this.intro = intro
    }


    fun getRemark(): String? {
        return remark
    }

    fun setRemark(remark: String?) {
        this.remark = remark
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rendPage(bundle: Bundle) {
        // A missing "bundleType" reads as 0, so any Bundle without that key is rendered here,
        // except the buy-credits Bundle posted from inside this class.
        val bundleType = bundle.getInt("bundleType", 0)
        if (bundleType != 0 || bundle.containsKey("creditsBuy")) {
            return
        }
        cover = bundle.getString("cover")
        courseTitle = bundle.getString("courseTitle")
        intro = bundle.getString("intro")
        remark = bundle.getString("remark")
        val peopleCount = bundle.getString("peopleCount")
        val buyCount = bundle.getString("buyCount")
        val author = bundle.getString("author")
        val price = bundle.getString("price")
        val gradeContent = "单节课程:${price}元"
        val styledText = SpannableString(gradeContent)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#F5A623"))
        // The prefix holds no digits, so indexOf finds a numeric price at its own position. For
        // price "9.9", the text is "单节课程:9.9元" and the span covers characters 5 to 8, coloring
        // only the price.
        styledText.setSpan(colorSpan, gradeContent.indexOf(price!!), gradeContent.indexOf(price) + price.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_price.text = styledText
        // One image serves as the placeholder, the error image and the fallback, so a null cover
        // shows the same picture as a failed load.
        Glide.with(this).load(cover).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_top)
        tv_course_name.text = courseTitle
        tv_course_watcher_num.text = peopleCount
        tv_course_buy_count.text = buyCount
        tv_author.text = author
    }


}
