/*
 * First-run guide that pages through three fragments in a ViewPager and then opens MainActivity.
 * initData fills mGuideFragmentList, which the pager adapter reads lazily for its count and pages.
 * The page-change listener switches the bottom controls, showing the next button on the last page
 * and the skip link plus dot indicator on the others, and repaints the dots. Both the skip link
 * and the next button go through onClickEvent to goIntoMain, which starts MainActivity and
 * finishes this screen so Back does not return to the guide.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.http.BuryingPointHelper
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.fragment.guidfragments.Guide1Fragment
import com.priderex.intelligence_education.ui.fragment.guidfragments.Guide2Fragment
import com.priderex.intelligence_education.ui.fragment.guidfragments.Guide3Fragment

class GuideActivity : BaseActivity() {
    /**
     * Pager holding the guide fragments; its adapter is attached in initView.
     */
    private lateinit var mVpGuide: ViewPager
    private lateinit var mTvSkip: TextView
    private lateinit var mBtnNext: Button
    /**
     * Ordered guide pages; the page index in the pager equals the list index, and the last index
     * decides when the next button appears.
     */
    private lateinit var mGuideFragmentList: ArrayList<Fragment>
    private lateinit var mLlIndicator: LinearLayout
    /**
     * Three dot images, one per guide page, repainted by setIndicatorStatus.
     */
    private lateinit var mImgIndicator1: ImageView
    private lateinit var mImgIndicator2: ImageView
    private lateinit var mImgIndicator3: ImageView

    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun initView() {
        mVpGuide = findViewById(R.id.vp_guide)
        mTvSkip = findViewById(R.id.tv_skip)
        mBtnNext = findViewById(R.id.btn_next)
        mLlIndicator = findViewById(R.id.ll_indicator)
        mImgIndicator1 = findViewById(R.id.img_indicator1)
        mImgIndicator2 = findViewById(R.id.img_indicator2)
        mImgIndicator3 = findViewById(R.id.img_indicator3)
        // Hidden at start because the first page is never the last of the three, so only the skip
        // link is offered.
        mBtnNext.visibility = View.GONE
        // getItem and getCount read mGuideFragmentList, which only initData assigns; if the
        // adapter were queried before that, the lateinit access would throw.
        mVpGuide.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = mGuideFragmentList[position]

            override fun getCount(): Int = mGuideFragmentList.size
        }
        mVpGuide.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // With three fragments the last index is 2, so page 2 shows the next button and
                // hides the skip link and dots, while pages 0 and 1 do the reverse.
                if (position == mGuideFragmentList.size - 1) {
                    mBtnNext.visibility = View.VISIBLE
                    mTvSkip.visibility = View.GONE
                    mLlIndicator.visibility = View.GONE
                } else {
                    mBtnNext.visibility = View.GONE
                    mTvSkip.visibility = View.VISIBLE
                    mLlIndicator.visibility = View.VISIBLE
                }
                setIndicatorStatus(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        updBuryPoint()

    }

    /**
     * Reports the guide page id "0.3" through BuryingPointHelper each time initView runs.
     */
    private fun updBuryPoint() {
        //上报引导页
        BuryingPointHelper.updPageId(this, "0.3")
    }

    override fun initData() {
        mGuideFragmentList = ArrayList()
        mGuideFragmentList.add(Guide1Fragment())
        mGuideFragmentList.add(Guide2Fragment())
        mGuideFragmentList.add(Guide3Fragment())
    }

    /**
     * Both the skip link and the next button leave the guide the same way; clicks on other views
     * are ignored.
     */
    fun onClickEvent(view: View) {
        when (view.id) {
            R.id.tv_skip, R.id.btn_next -> {
                goIntoMain()
            }
        }
    }

    private fun goIntoMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Marks only the dot at position as selected. Positions outside 0 to 2 change nothing, so
     * adding a fourth page would also need another branch and image here.
     */
    private fun setIndicatorStatus(position: Int) {
        when (position) {
            0 -> {
                mImgIndicator1.setImageResource(R.mipmap.ic_splash_indicator_selected)
                mImgIndicator2.setImageResource(R.mipmap.ic_splash_indicator_unselected)
                mImgIndicator3.setImageResource(R.mipmap.ic_splash_indicator_unselected)
            }
            1 -> {
                mImgIndicator1.setImageResource(R.mipmap.ic_splash_indicator_unselected)
                mImgIndicator2.setImageResource(R.mipmap.ic_splash_indicator_selected)
                mImgIndicator3.setImageResource(R.mipmap.ic_splash_indicator_unselected)
            }
            2 -> {
                mImgIndicator1.setImageResource(R.mipmap.ic_splash_indicator_unselected)
                mImgIndicator2.setImageResource(R.mipmap.ic_splash_indicator_unselected)
                mImgIndicator3.setImageResource(R.mipmap.ic_splash_indicator_selected)
            }
            else -> {

            }
        }
    }

    override fun getTitleBarColor(): Int {
        return R.color.common_color_white
    }

    override fun getTextDarkAble(): Boolean {
        return true
    }
}
