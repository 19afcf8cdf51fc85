/*
 * Hosts two order-list fragments in a ViewPager, with two radio buttons acting as tabs. initData
 * finds the views, builds the fragment list and then calls initVP. Swiping a page updates which
 * button is checked, and tapping a button scrolls the pager to its page, so both stay in sync. All
 * setup runs in initData, so initView stays empty.
 */
package com.solvoto.video.activity

import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.priderex.common.Utils.LogUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.video.R
import com.solvoto.video.adapter.MyOrdersListAdapter
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.fragment.OrderCourseListFrament
import com.solvoto.video.fragment.OrderSponsorListFrament
import com.solvoto.video.vm.MyOrdersViewModel

class MyOrdersActivity : BaseActivity() {


    val viewModel by lazy {
        ViewModelProvider(this, VideoVMFactory())
            .get(MyOrdersViewModel::class.java)
    }

    override fun getBackType() = BACKTYPE_BACK
    private var mAdapter: MyOrdersListAdapter? = null


    override fun getLayoutId() = R.layout.activity_my_order
    private var mFragmentList: MutableList<Fragment>? = null
    internal var vpWorks: ViewPager? = null
    internal var txt_sponsor_order: RadioButton? = null
    internal var txt_course_order: RadioButton? = null
    var orderSponsorListFrament: OrderSponsorListFrament? = null
    var orderCourseListFrament: OrderCourseListFrament? = null

    override fun initData() {
        txt_sponsor_order = findViewById(R.id.txt_sponsor_order)
        txt_course_order = findViewById(R.id.txt_course_order)
        vpWorks = findViewById(R.id.vp_works)
        mFragmentList = mutableListOf()
        orderSponsorListFrament = OrderSponsorListFrament()
        orderCourseListFrament = OrderCourseListFrament()
        // The order of this list sets the page indexes: 0 is the sponsor list and 1 is the course
        // list. The page listener and both click handlers depend on this order.
        mFragmentList!!.add(orderSponsorListFrament!!)
        mFragmentList!!.add(orderCourseListFrament!!)
        initVP()
    }

    /**
     * VP
     */
    private fun initVP() {
        //主页面
        vpWorks!!.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // Returns the instances built in initData instead of creating new ones, so the fields
            // orderSponsorListFrament and orderCourseListFrament point to the pages shown.
            override fun getItem(position: Int): Fragment {
                return mFragmentList!![position]
            }

            override fun getCount(): Int {
                return mFragmentList!!.size
            }
        }
        //滑动页面选择
        vpWorks!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                LogUtils.e("所选的页面$position")
                // Any position other than 0 is treated as the course page. With two fragments,
                // that can only be position 1.
                if (position == 0) {
                    txt_sponsor_order!!.isChecked = true
                    txt_course_order!!.isChecked = false
                } else {
                    txt_sponsor_order!!.isChecked = false
                    txt_course_order!!.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        //监听
        txt_sponsor_order!!.setOnClickListener {
            // The scroll also fires onPageSelected, which sets the same check states again once
            // the page changes.
            vpWorks!!.setCurrentItem(0, true)
            txt_sponsor_order!!.isChecked = true
            txt_course_order!!.isChecked = false
        }
        txt_course_order!!.setOnClickListener {
            vpWorks!!.setCurrentItem(1, true)
            txt_sponsor_order!!.isChecked = false
            txt_course_order!!.isChecked = true
        }

    }

    override fun hasTitle() = true
    override fun getTitleStr() = "我的订单"
    override fun initView() {
    }
}
