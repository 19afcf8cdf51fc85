package com.solvoto.video.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.solvoto.video.R
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.vm.CourseDetailFragmentVM
import org.greenrobot.eventbus.EventBus

// 课程详情：课程介绍，并把课程信息交给所在页面渲染头部
class CourseDetailFrament : BaseNewFragment() {

    companion object {
        /**
         * bundleType values of the Bundles the course pages pass over EventBus: RENDERPAGE carries the
         * course's head (cover, title, price, counts) to the detail page, PLAYVIDEO a lesson to play, and
         * UPDTITLE (also what a Bundle without bundleType reads as on the player) a new title.
         */
        const val RENDERPAGE = 0
        const val UPDTITLE = 1
        const val PLAYVIDEO = 2
    }

    private val tvIntro by lazy { mContentView!!.findViewById<TextView>(R.id.tv_course_intro) }
    private val viewModel by lazy {
        ViewModelProvider(this, VideoVMFactory()).get(CourseDetailFragmentVM::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_course_detail

    override fun dealData() {
    }

    override fun dealView() {
        viewModel.getGaoCourseDetails()
    }

    override fun initListener() {
        viewModel.R_DETAIL.observe(this, Observer {
            if (it.code != 200 || it.data == null) {
                toast(it.msg)
                return@Observer
            }
            val detail = it.data
            tvIntro.text = detail.intro ?: ""
            val bundle = Bundle()
            bundle.putInt("bundleType", RENDERPAGE)
            bundle.putString("cover", detail.cover)
            bundle.putString("courseTitle", detail.title)
            bundle.putString("intro", detail.intro)
            bundle.putString("remark", detail.remark)
            bundle.putString("peopleCount", detail.peopleCount.toString())
            bundle.putString("buyCount", detail.buyCount.toString())
            bundle.putString("author", detail.author)
            bundle.putString("price", detail.price.toString())
            EventBus.getDefault().post(bundle)
        })
    }
}
