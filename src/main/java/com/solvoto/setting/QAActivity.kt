/*
 * Shows a help screen with a horizontal row of four question categories above a vertical list of
 * questions loaded through the view model. initData has to run before initView, because it creates
 * the lateinit adapters that initView attaches. initListener observes the view model's R live data
 * and pushes each emission into the question list. Tapping a category reselects it, reloads
 * questions and sets the heading. Tapping a question opens the detail screen with that question as
 * JSON.
 */
package com.solvoto.setting

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2Activity
import com.priderex.common.ui.SpacesHorizonalDecoration
import com.zalbenex.beans.kotlin.QaBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.setting.adapter.QaListAdapter
import com.solvoto.setting.adapter.QaTypeAdapter
import com.solvoto.setting.databinding.ActivityQaBinding
import com.solvoto.setting.vm.QaVMModel

/**
 * 问题反馈
 */
class QAActivity :Base2Activity<ActivityQaBinding>(){
    /**
     * Lazy, so the view model is obtained on first access, scoped to this activity.
     */
    val qaViewModel:QaVMModel by lazy {
        ViewModelProvider(this).get(QaVMModel::class.java)
    }
    private lateinit var mTypeAdapter:QaTypeAdapter
    private lateinit var mAdapter:QaListAdapter
    private var typeList = arrayListOf<MultiItemEntity>()
    override fun initView() {
        titleView!!.findViewById<TextView>(R.id.tv_complete).let {
            it.text = "意见反馈"
            it.visibility = View.VISIBLE
            it.setOnClickListener { }
            it.setTextColor(Color.parseColor("#333333"))
        }

        viewBinding.rcy.addItemDecoration(SpacesHorizonalDecoration(UIUtils.dip2px(this,15.0)))
        viewBinding.rcy.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        viewBinding.rcy.adapter = mTypeAdapter


        viewBinding.rcyQalist.layoutManager = LinearLayoutManager(this)

        viewBinding.rcyQalist.adapter = mAdapter
        qaViewModel.getFaqs()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            with(Intent(this,QADetailActivity::class.java)) {
                // The position indexes the view model's current list, which has to line up with
                // the adapter's rows; the item travels as a JSON string under the key qabean.
                putExtra("qabean", Gson().toJson(qaViewModel.R.value?.get(position) as QaBean))
                startActivity(this)
            }
        }

        viewBinding.imgContact.setOnClickListener {
            with(Intent(this,QAContactActivity::class.java)){
                startActivity(this)
            }
            // Reports the click to the analytics helper after the contact screen is started.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        typeList.add(TypeBean().apply {
            isSelected = true
            typeId = 0
            typeName = "常见问题"
        })
        typeList.add(TypeBean().apply {
            isSelected = false
            // Every category keeps typeId 0, so a category is identified by its index in typeList
            // instead.
            typeId = 0
            typeName = "登录问题"
        })

        typeList.add(TypeBean().apply {
            isSelected = false
            typeId = 0
            typeName = "直播问题"
        })

        typeList.add(TypeBean().apply {
            typeId = 0
            typeName = "其他问题"
        })

        mTypeAdapter = QaTypeAdapter(typeList,object : QaTypeAdapter.OnMyItemClickListener{
            override fun onClick(position: Int) {
                // Sets the flag on the tapped index and clears it on every other, leaving exactly
                // one category selected.
                for ((i, data:MultiItemEntity) in typeList.withIndex()) {
                    (data as TypeBean).isSelected = i == position
                }

                if (position == 0){
                    qaViewModel.getFaqs()
                }else {
                    // The index doubles as the type, so tapping 直播问题 calls getQByType(2).
                    qaViewModel.getQByType(position)
                }

                when(position){

                    0-> viewBinding.tvTitle.text = "常见问题"
                    1-> viewBinding.tvTitle.text = "登录问题"
                    2-> viewBinding.tvTitle.text = "直播问题"
                    3-> viewBinding.tvTitle.text = "其他问题"
                }

                // Full refresh, so both the old and new selected items redraw.
                mTypeAdapter.notifyDataSetChanged()
            }

        })


        // Built from whatever R holds at this point, which may still be empty; loaded data arrives
        // later through the observer in initListener.
        mAdapter = QaListAdapter(qaViewModel.R.value)
    }

    override fun initListener() {
        qaViewModel.R.observe(this, Observer {
            // Replaces the whole list with the emitted result.
            mAdapter.setNewData(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun getTitleStr(): String {
        return "反馈与帮助"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    class TypeBean: MultiItemEntity {

        var typeId = 0

        var typeName = ""

        var isSelected=false

        /**
         * Every entry reports view type 0, so the adapter treats them all as one kind of row.
         */
        override fun getItemType(): Int {
            return 0
        }


    }
}
