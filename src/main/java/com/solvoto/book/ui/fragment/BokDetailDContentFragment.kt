/*
 * Shows a book's detail section: rows for intro, catalogue, author, publisher and publish time, a
 * list of anchors' open courses, and an entry for creating an open course. Book data arrives
 * through renderPage, which may run before or after dealView. It always stores the bean, but it
 * only updates views once they are bound. The create-course row and the anchor list both use the
 * activity-scoped BookDetailsViewModel. The verifyR and anchorListR observers set up in
 * initListener turn its replies into navigation or list updates.
 */
package com.solvoto.book.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.CustomLinearLayoutManager
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.zalbenex.beans.book.RecordBokBeanV2
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.activity.BokDeatailsDBriefInfoActivity
import com.solvoto.book.ui.adapter.BokModuleDetailCourceAdapter
import com.solvoto.book.ui.dialog.AnchorListDialog
import com.solvoto.book.vm.BookDetailsViewModel

/**
 * 书详情对应的内容页面 用于更新显示内容
 */
class BokDetailDContentFragment : BaseNewFragment() {

    /**
     * All view fields stay null until dealView binds them; renderPage treats a null ll_briefinfo
     * as the sign that binding has not happened yet.
     */
    private var ll_briefinfo: LinearLayout? = null
    private var ll_menu: LinearLayout? = null
    private var ll_createopencourse: LinearLayout? = null


    private var tv_content_text_flag: TextView? = null
    private var img_content_next: ImageView? = null
    private var tv_directory_text_flag: TextView? = null
    private var img_directory_next: ImageView? = null


    private var tv_author: TextView? = null
    private var tv_publisher: TextView? = null
    private var tv_publishtime: TextView? = null


    private var clt_menu: ConstraintLayout? = null

    /**
     * Book currently shown, set by renderPage or setMRecordBokBean; every click handler returns
     * early while it is null.
     */
    private var mRecordBokBean: RecordBokBeanV2? = null
    /**
     * Passed to AnchorListDialog together with the tapped anchor's userId.
     */
    private var mBokId: String? = null
    private var mBokModuleDetailCourceAdapter: BokModuleDetailCourceAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_bokdetaildcontent
    }


    override fun needCommonLoading(): Boolean {
        return true
    }

    /**
     * With no arguments bundle, mBokId stays null unless setMBokId is called; a bundle without the
     * "bokId" key yields an empty string.
     */
    override fun dealData() {
        arguments?.let {
            mBokId = requireArguments().getString("bokId", "")
        }
    }

    override fun dealView() {
        ll_createopencourse = mContentView!!.findViewById(R.id.ll_createopencourse)
        ll_briefinfo = mContentView!!.findViewById(R.id.ll_briefinfo)
        ll_menu = mContentView!!.findViewById(R.id.ll_menu)


        tv_publisher = mContentView!!.findViewById(R.id.tv_publisher)
        tv_publishtime = mContentView!!.findViewById(R.id.tv_publishtime)

        tv_content_text_flag = mContentView!!.findViewById(R.id.tv_content_text_flag)
        tv_directory_text_flag = mContentView!!.findViewById(R.id.tv_directory_text_flag)

        img_content_next = mContentView!!.findViewById(R.id.img_content_next)
        img_directory_next = mContentView!!.findViewById(R.id.img_directory_next)
        tv_author = mContentView!!.findViewById(R.id.tv_author)
        // The intro and catalogue rows open the same activity with their text under "breifinfo";
        // only the "type" extra, 0 here and 1 for the catalogue, differs between the two launches.
        ll_briefinfo!!.setOnClickListener {
            if (mRecordBokBean == null) {
                return@setOnClickListener
            }
            val intent = Intent(context, BokDeatailsDBriefInfoActivity::class.java)
            intent.putExtra("breifinfo", mRecordBokBean!!.intro)
            intent.putExtra("type", 0)
            startActivity(intent)
        }

        ll_menu!!.setOnClickListener {
            if (mRecordBokBean == null) {
                return@setOnClickListener
            }
            val intent = Intent(context, BokDeatailsDBriefInfoActivity::class.java)
            intent.putExtra("breifinfo", mRecordBokBean!!.catalogContent)
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        // 去开课
        ll_createopencourse!!.setOnClickListener {
            if (mRecordBokBean == null) {
                return@setOnClickListener
            }
            // Logged-out users are routed to the login screen instead. verifyStatus shows a
            // loading indicator that the verifyR observer later clears.
            if (UserInfoManager.getIns().isLogin) {
                verifyStatus(1, true)
            } else {
                ARouter.getInstance().build("/login/loginactivity").navigation()
            }
        }

        rcv_opencourse = mContentView!!.findViewById(R.id.rcv_opencourse)
        // Scrolling of the list is switched off through the custom layout manager.
        val linearLayoutManager = CustomLinearLayoutManager(requireContext())
        linearLayoutManager.setScrollEnabled(false)
        rcv_opencourse!!.layoutManager = linearLayoutManager
        // The adapter starts empty; the anchorListR observer later replaces its data with
        // setNewData.
        val mData: MutableList<MultiItemEntity> = ArrayList()
        mBokModuleDetailCourceAdapter = BokModuleDetailCourceAdapter(mData)
        rcv_opencourse!!.adapter = mBokModuleDetailCourceAdapter
        mBokModuleDetailCourceAdapter!!.setOnItemClickListener { _, _, i ->

            val recordAnchor = viewModel.anchorListR.value!!.data?.get(i)
            val anchorListDialog = context?.let {
                AnchorListDialog(
                    it, com.priderex.common.R.style.dialogDim,
                    recordAnchor!!.userId.toString(), mBokId!!
                )
            }
            anchorListDialog!!.showTips()
            val headPortrait = recordAnchor!!.headPortrait
            // A null or empty head portrait is passed as an empty string.
            anchorListDialog!!.setHeadInof(
                if (TextUtils.isEmpty(headPortrait)) "" else headPortrait,
                recordAnchor!!.nickName,
                recordAnchor!!.selfSignature
            )
        }


        // If renderPage ran before the views were bound, it only stored the bean, so it is
        // replayed here now that the views exist.
        mRecordBokBean?.let { renderPage(it) }
        mBokId?.let {
        }
    }

    override fun initListener() {
        // Replies with a code other than 200 leave the current list untouched.
        viewModel.anchorListR.observe(this, Observer {
            if (it.code != 200) return@Observer
            mBokModuleDetailCourceAdapter!!.setNewData(it.data as MutableList<MultiItemEntity>?)
        })

        viewModel.verifyR.observe(this, Observer {
            // finishLoading runs before the code check, so the loading shown by verifyStatus ends
            // on both success and failure. On success, the live-creation route gets the book id as
            // a string and the book name, with myOpenCourseFlag set to true.
            finishLoading()
            if (it.code != 200) {
                toast(it.msg)
                return@Observer
            }
            ARouter.getInstance().build("/live/livecreateactivity")
                .withBoolean("myOpenCourseFlag", true)
                .withString("bokId", mRecordBokBean!!.bookId.toString() + "")
                .withString("bookName", mRecordBokBean!!.name).navigation()
        })
    }

    /**
     * Stores the bean before the binding check, so a call made too early is not lost; dealView
     * renders it later.
     */
    fun renderPage(recordBokBean: RecordBokBeanV2) {
        this.mRecordBokBean = recordBokBean
        if (ll_briefinfo == null) {
            return
        }

        // Only null counts as unfilled: an empty intro still enables the row and shows "去查看".
        // Unfilled rows are grey #999999, and viewable ones are #333333.
        if (recordBokBean.intro == null) {
            ll_briefinfo!!.isEnabled = false
            img_content_next!!.visibility = View.INVISIBLE
            tv_content_text_flag!!.text = "未填写"
            tv_content_text_flag!!.setTextColor(Color.parseColor("#999999"))
        } else {
            ll_briefinfo!!.isEnabled = true
            img_content_next!!.visibility = View.VISIBLE
            tv_content_text_flag!!.text = "去查看"
            tv_content_text_flag!!.setTextColor(Color.parseColor("#333333"))
        }

        // Same rule as the intro row, applied to catalogueContent and the directory views.
        if (recordBokBean.catalogContent == null) {
            ll_menu!!.isEnabled = false
            img_directory_next!!.visibility = View.INVISIBLE
            tv_directory_text_flag!!.text = "未填写"
            tv_directory_text_flag!!.setTextColor(Color.parseColor("#999999"))
        } else {
            ll_menu!!.isEnabled = true
            img_directory_next!!.visibility = View.VISIBLE
            tv_directory_text_flag!!.text = "去查看"
            tv_directory_text_flag!!.setTextColor(Color.parseColor("#333333"))
        }
        // The author alone decides all three rows: with no author, publisher and publish time also
        // show as unfilled. With an author, a null publishTime leaves its row empty.
        if (mRecordBokBean!!.author == null) {
            tv_author!!.text = "未填写"
            tv_author!!.setTextColor(Color.parseColor("#999999"))
            tv_publisher!!.text = "未填写"
            tv_publisher!!.setTextColor(Color.parseColor("#999999"))
            tv_publishtime!!.text = "未填写"
            tv_publishtime!!.setTextColor(Color.parseColor("#999999"))
        } else {
            // Filled detail rows use #666666, lighter than the #333333 of the viewable intro and
            // catalogue flags.
            tv_author!!.text = mRecordBokBean!!.author
            tv_author!!.setTextColor(Color.parseColor("#666666"))
            tv_publisher!!.text = mRecordBokBean!!.publisher
            tv_publisher!!.setTextColor(Color.parseColor("#666666"))
            tv_publishtime!!.text = mRecordBokBean!!.publishTime
            tv_publishtime!!.setTextColor(Color.parseColor("#666666"))
        }
    }


    /**
     * Only type reaches the view model, as a string; for example, type 1 is sent as "1".
     */
    private fun verifyStatus(type: Int, myOpenCourseFlag: Boolean) {
        showLoading()
        viewModel.verifyCreateRightV2(type.toString() + "")
    }

    /**
     * Unlike renderPage, these accessors only store or return values and never update the views.
     */
    fun getMRecordBokBean(): RecordBokBeanV2? {
        return mRecordBokBean
    }

    fun setMRecordBokBean(recordBokBean: RecordBokBeanV2?) {
        mRecordBokBean = recordBokBean
    }


    fun getMBokId(): String? {
        return mBokId
    }

    fun setMBokId(mBokId: String?) {
        this.mBokId = mBokId
    }

    /**
     * Created on first access and scoped to the host activity, so this fragment and any other user
     * of that activity with this factory share one instance. The host must be an
     * AppCompatActivity, and the fragment must be attached when this is first read.
     */
    val viewModel by lazy {
        ViewModelProvider(
            activity as AppCompatActivity,
            BookRecViewModelFactory()
        ).get(BookDetailsViewModel::class.java)
    }


    /**
     * Bound in dealView; the anchor adapter is attached to it there.
     */
    private var rcv_opencourse: RecyclerView? = null


}
