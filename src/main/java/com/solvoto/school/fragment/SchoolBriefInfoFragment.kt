package com.solvoto.school.fragment

import android.widget.TextView
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.solvoto.school.R

/**
 * One tab of the school detail page: the school's introduction (type 0), departments (1) or majors (2),
 * shown as text. The text comes in the arguments ("content") and is replaced by renderPager when fresher
 * details arrive.
 */
class SchoolBriefInfoFragment : BaseNewFragment() {

    private var content: String? = null
    private var tvContent: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_school_briefinfo
    }

    override fun dealData() {
        content = arguments?.getString("content")
    }

    override fun dealView() {
        tvContent = mContentView!!.findViewById(R.id.tv_school_briefinfo)
        tvContent!!.text = content ?: ""
    }

    /**
     * Keeps the text, and shows it if the view is already there.
     */
    fun renderPager(content: String) {
        this.content = content
        tvContent?.text = content
    }
}
