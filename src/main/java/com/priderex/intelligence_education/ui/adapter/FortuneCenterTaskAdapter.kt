/*
 * Binds rows of a reward-task list, each with a task name, its AIC reward, rule text, a do-task
 * button and a claim button. The adapter does not act on taps. Both click handlers pass the row's
 * adapter position to the TaskBtnClickListener set through setOnTaskBtnClickListener, then report
 * the click to the analytics tracker. Each task's own fields set the button states: the reward
 * amount, the status flag and the type.
 */
package com.priderex.intelligence_education.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.TaskTaskDto

class FortuneCenterTaskAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    private var mTaskBtnClickListener: TaskBtnClickListener? = null

    /**
     * Only GETAIC is registered here, and it maps to the task row layout.
     */
    init {
        addItemType(GETAIC, R.layout.item_fortunecentertask)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item must be a TaskTaskDto. The cast throws ClassCastException for any other item.
        val taskBean = item as TaskTaskDto
        val tvTaskType = helper?.itemView?.findViewById<TextView>(R.id.tv_type)
        val tvAicAmount = helper?.itemView?.findViewById<TextView>(R.id.tv_aicamount)
        val tvTaskRule = helper?.itemView?.findViewById<TextView>(R.id.tv_rule)
        val tvDotask = helper?.itemView?.findViewById<TextView>(R.id.tv_mission)
        val tvGetAic = helper?.itemView?.findViewById<TextView>(R.id.tv_getaic)
        val imgCompleted = helper?.itemView?.findViewById<ImageView>(R.id.img_completed)

        tvTaskType?.text = taskBean.name
        tvAicAmount?.text = "${taskBean.aicMoney}AIC"
        tvTaskRule?.text = taskBean.priceIntroduce

        tvDotask?.setOnClickListener(object :android.view.View.OnClickListener{
            override fun onClick(v: View?) {
                // With no listener set, a tap only records the analytics event.
                if (mTaskBtnClickListener != null) {
                    mTaskBtnClickListener!!.onCompleteClick(helper!!.position)
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        tvGetAic!!.setOnClickListener(object :android.view.View.OnClickListener{
            override fun onClick(v: View?) {

                if (mTaskBtnClickListener != null) {
                    mTaskBtnClickListener!!.onFetchClick(helper!!.position)
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // A positive reward, e.g. aicMoney 5, shows "5AIC" and enables claiming. Zero or below
        // disables the claim button and hides the amount. Both branches set every one of these
        // properties, so a recycled row never keeps the previous task's state.
        if (taskBean.aicMoney > 0) {
            tvGetAic!!.text = "领取"
            tvGetAic!!.isEnabled = true
            tvAicAmount!!.visibility = View.VISIBLE
        } else {
            tvGetAic!!.isEnabled = false
            tvGetAic!!.text = "领取"
            tvAicAmount!!.visibility = View.GONE
        }

        // A true status hides the do-task button, leaving only the claim button.
        if (taskBean.status) {
            tvDotask?.visibility = View.GONE
        } else {
            tvDotask?.visibility = View.VISIBLE
        }

        // Types 2, 3 and 4 share one label. Any type outside 1 to 8 leaves the label text
        // unchanged.
        when (taskBean.type) {
            1 -> tvDotask!!.text = "去注册>>"
            2 -> tvDotask!!.text = "去认证>>"
            3 -> tvDotask!!.text = "去认证>>"
            4 -> tvDotask!!.text = "去认证>>"
            5 -> tvDotask!!.text = "去邀请>>"
            6 -> tvDotask!!.text = "去评论>>"
            7 -> tvDotask!!.text = "去发布>>"
            8 -> tvDotask!!.text = "去直播>>"
        }
    }

    fun setOnTaskBtnClickListener(taskBtnClickListener: TaskBtnClickListener) {
        this.mTaskBtnClickListener = taskBtnClickListener
    }

    interface TaskBtnClickListener {
        fun onCompleteClick(positon: Int)

        fun onFetchClick(positon: Int)
    }

    companion object {
        val GETAIC = 0
        val DOTASK = 1
        var COMPLETE = 2
    }

}
