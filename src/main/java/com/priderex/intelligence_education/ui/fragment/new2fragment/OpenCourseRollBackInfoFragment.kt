package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.view.View
import android.widget.TextView
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.priderex.common.baseview.views.ExpandableTextView
import com.priderex.intelligence_education.R
import com.zalbenex.beans.MyVideoPreBean

/**
 * 简介: the intro page of a booked open course (LivePreOpenCourseActivity, page 0): its title, play
 * count, start time and introduction. The parts of the shared layout that belong to a published work (its author's
 * row, series, recommendations, labels, likes, collecting, the ad) stay hidden: the course's detail names no author.
 */
class OpenCourseRollBackInfoFragment : BaseNewFragment() {
    private var tv_title: TextView? = null
    private var tv_video_time: TextView? = null
    private var tv_watchcount: TextView? = null
    private var tv_briefinfo: ExpandableTextView? = null
    private var bean: MyVideoPreBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_opencourserollbackinfofragment
    }

    override fun dealData() {
    }

    override fun dealView() {
        tv_title = mContentView!!.findViewById(R.id.tv_title)
        tv_video_time = mContentView!!.findViewById(R.id.tv_video_time)
        tv_watchcount = mContentView!!.findViewById(R.id.tv_watchcount)
        tv_briefinfo = mContentView!!.findViewById(R.id.tv_briefinfo)
        for (id in intArrayOf(R.id.ll_series, R.id.ll_recommend_video, R.id.ll_label, R.id.ll_praise,
                R.id.tv_collect, R.id.fl_ad)) {
            mContentView!!.findViewById<View>(id).visibility = View.GONE
        }
        (mContentView!!.findViewById<View>(R.id.img_headicon).parent as View).visibility = View.GONE
        bean?.let { renderPage(it, false) }
    }

    /**
     * Shows the course of each detail response; one that comes before the page's view exists is shown when it does.
     */
    fun renderPage(bean: MyVideoPreBean, refresh: Boolean) {
        this.bean = bean
        if (tv_title == null) return
        tv_title!!.text = bean.title
        tv_video_time!!.text = bean.startTime
        tv_watchcount!!.text = bean.watchNumber.toString()
        tv_briefinfo!!.setOriginalText(if (bean.intro.isNullOrEmpty()) "暂无简介" else bean.intro)
    }
}
