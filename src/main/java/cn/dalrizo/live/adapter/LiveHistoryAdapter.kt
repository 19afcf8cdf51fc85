/*
 * Binds each history entry to one row: convert casts the item to
 * HistoryLiveResultBean.LiveItemBean, finds four TextViews in the row and fills in the title,
 * start time, duration and audience count.
 */
package cn.dalrizo.live.adapter

import android.text.TextUtils
import android.widget.TextView

import cn.dalrizo.live.R

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.bean.HistoryLiveResultBean

class LiveHistoryAdapter(data: List<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // Only item type 0 is mapped to a layout, so every item in the list is expected to report
        // type 0.
        addItemType(0, R.layout.history_live_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // A null item or an item of another class makes this cast throw.
        val studentInfo = item as HistoryLiveResultBean.LiveItemBean
        val txtLiveTitle : TextView =  helper!!.itemView.findViewById(R.id.txt_live_title)
        val txtLiveStartTime : TextView =  helper.itemView.findViewById(R.id.txt_live_start_time)
        val txtLiveDuration : TextView =  helper.itemView.findViewById(R.id.txt_live_duration)
        val txtLiveNum : TextView =  helper.itemView.findViewById(R.id.txt_live_num)
        txtLiveTitle.text = studentInfo.liveTitle
        txtLiveStartTime.text = studentInfo.startTime
        // TextUtils.isEmpty counts both null and "" as empty, so a missing duration shows "-" and
        // a missing audience count shows "0".
        txtLiveDuration.text = if(TextUtils.isEmpty(studentInfo.duration)) "-" else  studentInfo.duration
        txtLiveNum.text = if(TextUtils.isEmpty(studentInfo.audienceNum)) "0" else  studentInfo.audienceNum
    }
}
