/*
 * Binds TaskBean rows: a type icon chosen from the row position, the task name, its credit value,
 * and a progress area that switches between a finished state and an N/M counter depending on
 * taskFinishNum and useNum. Each colour and image is set in both branches, so recycled rows don't
 * keep the other state's look.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.TaskBean
import com.priderex.intelligence_education.R

class TaskAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0,R.layout.task_item_layout)
    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as TaskBean
        val position = helper!!.position
        val img_task_type = helper.itemView.findViewById<ImageView>(R.id.img_task_type)
        val txt_task_name = helper.itemView.findViewById<TextView>(R.id.txt_task_name)
        val txt_task_aic = helper.itemView.findViewById<TextView>(R.id.txt_task_aic)
        val img_task_status = helper.itemView.findViewById<ImageView>(R.id.img_task_status)
        val txt_task_progress = helper.itemView.findViewById<TextView>(R.id.txt_task_progress)
        if (helper.position == 0){
            img_task_type.setImageResource(R.mipmap.icon_task_1)
        } else {
            // Icons cycle through five by position: (position + 1) % 5 maps 1 to icon_2, 2 to
            // icon_3, 3 to icon_4, 4 to icon_5, 5 to icon_1 and 6 to icon_2; position 0 is handled
            // above and gets icon_1.
            when ((helper.position+1)%5) {
                0 -> img_task_type.setImageResource(R.mipmap.icon_task_5)
                1 -> img_task_type.setImageResource(R.mipmap.icon_task_1)
                2 -> img_task_type.setImageResource(R.mipmap.icon_task_2)
                3 -> img_task_type.setImageResource(R.mipmap.icon_task_3)
                4 -> img_task_type.setImageResource(R.mipmap.icon_task_4)
                else -> img_task_type.setImageResource(R.mipmap.icon_task_1)
            }

        }
        txt_task_name.text = bean.name
        // Credit value followed by its unit, so 5 becomes "5学分".
        txt_task_aic.text = "${bean.certify}学分"
        // Finished once taskFinishNum reaches useNum, so 3 of 3 (or more) shows the finished
        // label, while 2 of 3 shows "2/3".
        if (bean.taskFinishNum >= bean.useNum) {
            txt_task_progress.text =  "已完成"
            txt_task_progress.setTextColor(mContext.resources.getColor(R.color.common_color_C8C8C8))
            img_task_status.setImageResource(R.mipmap.icon_task_finish)
            txt_task_name.setTextColor(mContext.resources.getColor(R.color.common_color_999999))
        } else {
            txt_task_progress.text =  bean.taskFinishNum.toString()+"/"+bean.useNum.toString()
            txt_task_progress.setTextColor(mContext.resources.getColor(R.color.white))
            txt_task_name.setTextColor(mContext.resources.getColor(R.color.common_color_333333))
            img_task_status.setImageResource(R.mipmap.icon_task_unfinished)
        }
    }
}
