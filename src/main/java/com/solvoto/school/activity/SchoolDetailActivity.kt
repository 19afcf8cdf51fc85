/*
 * Shows one school's details: a header with logo and name, three tabbed text pages in a ViewPager
 * driven by a MagicIndicator tab strip, and a title-bar action that invites the school to a public
 * class. initData reads the SchoolBean from the intent and builds one fragment per tab with its
 * starting text. initView wires the invite button, pager adapter and tab strip. Each onResume
 * calls refreshData, which asks the ViewModel for fresh details. The R observer then stores the
 * new bean and redraws the visible tab and the header, and a successful invite (RInvite) triggers
 * refreshData again.
 */
package com.solvoto.school.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolBean
import com.solvoto.school.R
import com.solvoto.school.factory.BookRecViewModelFactory
import com.solvoto.school.fragment.SchoolBriefInfoFragment
import com.solvoto.school.vm.SchoolDetailViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerNewTitleView

class SchoolDetailActivity : BaseActivity() {

    /**
     * Built in initData as exactly three fragments whose position equals their "type" argument: 0
     * introduce, 1 department, 2 major. The R observer only re-renders when the size is 3.
     */
    var mFragmentList: MutableList<SchoolBriefInfoFragment>? = null
    /**
     * Seeded from the intent extra and replaced by every successful detail response. While it is
     * null, invite clicks and refreshData do nothing.
     */
    var mSchoolBean: SchoolBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_schooldetail
    }

    override fun getPageId(): String {
        return "1.9"
    }

    private val viewModel by lazy {
        ViewModelProvider(
            this,
            BookRecViewModelFactory()
        ).get(SchoolDetailViewModel::class.java)
    }

    /**
     * Tab labels from the string array. The navigator's tab count comes from this list, separately
     * from the fragment count the pager uses.
     */
    var titles: MutableList<String>? = null

    override fun getTitleStr(): String {
        return "学校详情"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    private lateinit var mTitleRight: TextView

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun initView() {
        // The title bar's right-hand text is used as the invite button. renderPage later switches
        // its label, color and enabled state from the school's status.
        mTitleRight = findViewById(R.id.tv_complete)
        mTitleRight.visibility = View.VISIBLE
        mTitleRight.setTextColor(resources.getColor(R.color.common_color_title_color))
        mTitleRight.text = "邀请公开课"
        mTitleRight.setOnClickListener {

            if (mSchoolBean == null) {
                return@setOnClickListener
            }
            val ins = UserInfoManager.getIns()
            if (ins.isLogin()) {
                // The RInvite observer clears this loading state on failure. On success the
                // follow-up detail response clears it through the R observer.
                showLoading()
                viewModel.inviteSchool()
            } else {
                // Logged-out users are sent to the login route and no invite request is made.
                // Returning fires onResume, which refreshes the details.
                ARouter.getInstance().build("/login/loginactivity").navigation()
            }
        }
        magicIndicator = findViewById(R.id.magic_indicator)
        mVpSchoolInfo = findViewById(R.id.vp_schoolinfo)
        // The pager is given its adapter first, because initMagicIndicator binds the indicator to
        // this pager.
        initVP()
        initMagicIndicator()
    }

    var mVpSchoolInfo: ViewPager? = null

    override fun initData() {
        // A missing extra makes this non-null cast throw, so from here on mSchoolBean starts out
        // set.
        mSchoolBean = intent.getSerializableExtra("SchoolBean") as SchoolBean
        mFragmentList = ArrayList()
        titles = ArrayList()
        titles!!.addAll(resources.getStringArray(R.array.activity_schooldetail_titles).toList())
        // 0..2 is inclusive, giving three fragments. For example, index 1 gets type 1 and the
        // department text as "content".
        for (index in 0..2) {
            val bundle = Bundle()
            bundle.putInt("type", index)
            if (mSchoolBean != null) {
                if (index == 0) {
                    bundle.putString(
                        "content",
                        mSchoolBean!!.introduce
                    )
                } else if (index == 1) {
                    bundle.putString(
                        "content",
                        mSchoolBean!!.department
                    )
                } else if (index == 2) {
                    bundle.putString(
                        "content",
                        mSchoolBean!!.major
                    )
                }
            }
            val schoolBriefInfoFragment = SchoolBriefInfoFragment()
            schoolBriefInfoFragment.arguments = bundle
            mFragmentList!!.add(schoolBriefInfoFragment)
        }
    }

    /**
     * A status of true means already invited: the button is disabled, greyed and relabelled. The
     * else branch re-enables it, so a refreshed false status restores the invite action.
     */
    private fun renderPage(schoolBean: SchoolBean) {
        Glide.with(this).load(schoolBean.logo).error(R.mipmap.icon_school_default)
            .fallback(R.mipmap.icon_school_default)
            .placeholder(R.mipmap.icon_school_default).into(
                findViewById<ImageView>(
                    R.id.img_schoollogo
                )
            )
        findViewById<TextView>(R.id.tv_schoolname).text = schoolBean.name

        if(schoolBean.status){
            mTitleRight.isEnabled = false
            mTitleRight.text = "已邀请"
            mTitleRight.setTextColor(resources.getColor(R.color.common_color_gray))
        }else{
            mTitleRight.isEnabled = true
            mTitleRight.text = "邀请公开课"
            mTitleRight.setTextColor(resources.getColor(R.color.common_color_title_color))
        }
    }

    private fun initVP() {
        // The adapter returns the prebuilt fragments from mFragmentList, and the list is read
        // whenever the pager queries it.
        mVpSchoolInfo!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList!![position]
            }

            override fun getCount(): Int {
                return mFragmentList!!.size
            }
        }
    }

    var magicIndicator: MagicIndicator? = null

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (titles != null) titles!!.size else 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerNewTitleView(context)
                simplePagerTitleView.text = titles!![index]
                simplePagerTitleView.textSize = 14f
                Log.d(
                    "textSize",
                    simplePagerTitleView.textSize.toString() + "     " + UIUtil.sp2px(
                        context,
                        6f
                    ).toFloat()
                        .toString()
                )
                simplePagerTitleView.normalColor =
                    resources.getColor(R.color.common_color_hometab_unselect)
                // Normal and selected colors are the same, so tab labels never change color. Only
                // the gradient line marks the selected tab.
                simplePagerTitleView.selectedColor =
                    resources.getColor(R.color.common_color_hometab_unselect)
                // tapping a tab switches the pager to that page
                simplePagerTitleView.setOnClickListener { mVpSchoolInfo!!.currentItem = index }

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator =
                    LinePagerGradientIndicator(context)
                indicator.run {
                    mode = 2
                    setColors(this@SchoolDetailActivity.resources.getColor(R.color.common_color_btn_login))
                    // The values are converted from dp to pixels, so the line is 51dp wide and
                    // 3.5dp high on any screen density.
                    lineWidth = UIUtil.dip2px(
                        this@SchoolDetailActivity,
                        51.0
                    ).toFloat()
                    lineHeight = UIUtil.dip2px(
                        this@SchoolDetailActivity,
                        3.5
                    ).toFloat()
                }
                return indicator
            }
        }
        magicIndicator!!.navigator = commonNavigator

        // Binding keeps the indicator in step with swipes, while the click listeners above move
        // the pager when a tab is tapped.
        ViewPagerHelper.bind(magicIndicator, mVpSchoolInfo!!)
    }

    /**
     * Refetching on every resume picks up changes made elsewhere, such as an invite status after
     * logging in.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }
    override fun initListener() {
        viewModel.R.observe(this, Observer { r ->
            var schoolBean = r.data
            // Loading is dismissed before the code check, so both error and success paths clear
            // it.
            finishLoading()
            if (r.code != 200) {
                toast(r.msg)
                return@Observer
            }
            mSchoolBean = schoolBean
            // Only the fragment on the current page is re-rendered. The other tabs keep the text
            // from their initData arguments. A null or empty field is passed as "", so renderPager
            // never gets null.
            if (mFragmentList != null && mFragmentList!!.size == 3) {
                if (mSchoolBean != null) {
                    when (mVpSchoolInfo!!.currentItem) {
                        0 -> mFragmentList!![0].renderPager(
                            if (!TextUtils.isEmpty(
                                    mSchoolBean!!.introduce
                                )
                            ) mSchoolBean!!.introduce!! else ""
                        )
                        1 -> mFragmentList!![1].renderPager(
                            if (!TextUtils.isEmpty(
                                    mSchoolBean!!.department
                                )
                            ) mSchoolBean!!.department!! else ""
                        )
                        2 -> mFragmentList!![2].renderPager(
                            if (!TextUtils.isEmpty(
                                    mSchoolBean!!.major
                                )
                            ) mSchoolBean!!.major!! else ""
                        )
                    }
                }
            }
            // If a successful response carries no data, mSchoolBean becomes null, the header is
            // left as it was, and later refreshData calls and invite clicks do nothing.
            if (mSchoolBean != null) renderPage(mSchoolBean!!)
        })

        viewModel.RInvite.observe(this, Observer { r ->
            if (r.code != 200) {
                toast(r.msg)
                finishLoading()
                return@Observer
            }
            // On success the details are refetched, so the server's updated status flows back
            // through the R observer into renderPage and the button state.
            refreshData()
            toast(r.msg)
        })
    }

    private fun refreshData(){
        // The header is drawn right away from the cached bean, so it shows before the network
        // response arrives. The R observer draws it again with fresh data.
        if (mSchoolBean != null) {
            viewModel.collegeId = mSchoolBean!!.collegeId
            viewModel.getSchoolDetails()
            renderPage(mSchoolBean!!)
        }
    }

}
