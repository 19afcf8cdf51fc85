/*
 * Binds AIC transaction rows from RecorderReceiveCenter items. The count, description and time
 * fill the row, and a one-character tag is picked from the description. Tapping the count view
 * sends the item's aicId and aicCount through onMultiClick to the listener registered with
 * setOnFocusLisener.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.RecorderReceiveCenter

/**
 * aic 列表 适配器
 */
class FetchAicListAdapter(data: List<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Receiver of count taps. It stays null until setOnFocusLisener is called, and until then the
     * safe call in the click handler drops each tap.
     */
    private var mFocusLisener:FetchAICLisener? = null

    init {
        // Every row is inflated from item_fetchaiclist under view type 0, the only type registered
        // here.
        addItemType(0, R.layout.item_fetchaiclist)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // The cast throws for a null item or for any other entity type.
        val t:RecorderReceiveCenter = item as RecorderReceiveCenter

        // The !! calls make binding throw if the holder is null or the layout lacks one of these
        // ids; tv_time is looked up through another module's R class.
        val v_fetch:TextView = helper?.itemView?.findViewById(R.id.tv_aic)!!
        val v_desc:TextView = helper.itemView?.findViewById(R.id.tv_type)!!
        val v_time:TextView = helper.itemView?.findViewById(com.micknow.edu.R.id.tv_time)!!
        val v_type:TextView = helper.itemView?.findViewById(R.id.tv_label)!!
        val tv_aic_count:TextView = helper.itemView?.findViewById(R.id.tv_aic_count)!!

        v_fetch.setOnClickListener(object :OnDelayClickListener(){
            override fun onMultiClick(v: View?) {
                mFocusLisener?.onFetchAIC(item.aicId,item.aicCount)
            }

        })


        // The count is shown twice: aicCount 15 becomes "15AIC" both on the tap target and on the
        // count label.
        v_fetch.setText(t.aicCount.toString()+ "AIC")
        tv_aic_count.setText(t.aicCount.toString()+ "AIC")
        v_desc.setText(t.description)
        v_time.setText(t.aicTime)

        // 不同事件 设置标签
        if(!TextUtils.isEmpty(t.description)){
            // Branches are tested in order and the first substring match wins. The two flow-total
            // cases also replace the description text, while the others keep it and only set the
            // tag.
            if(t.description.contains("教材校对AIC总流水")){
                v_desc.setText("校对任务奖励")
                v_type.setText("校")
            }else if(t.description.contains("教材推荐AIC总流水")){
                v_desc.setText("推荐教材奖励")
                v_type.setText("推")
            }else if(t.description.contains("系统发放")){
                v_type.setText("系")
            }else if(t.description.contains("推广邀请")){
                v_type.setText("邀")
            }else if(t.description.contains("首次标识")){
                v_type.setText("标")
            }else if(t.description.contains("直播录播")){
                v_type.setText("播")
            }else if(t.description.contains("收视活动")){
                v_type.setText("活")
            }else{
                // The fallback tag is the first character of the description, so "abc" gives "a".
                // It cannot go out of range because empty descriptions take the else branch.
                v_type.setText(t.description.subSequence(0,1))
            }
        }else{
            // Clears the tag so a recycled row does not keep the previous item's tag.
            v_type.setText("")
        }
    }

    public fun setOnFocusLisener(cancleLisener:FetchAICLisener){
        this.mFocusLisener = cancleLisener;
    }

    public interface FetchAICLisener{
        public fun onFetchAIC(id:String, aicCount:Int)
    }


}
