/*
 * Lists UploadProductionBean entries, one row each, with a cover thumbnail, name, creation time,
 * class label and edit and delete buttons. Button clicks go to an optional OnClickListener that
 * callers register with setOnClickListener. Until one is set, clicks do nothing.
 */
package com.priderex.intelligence_education.ui.adapter

import android.widget.Button
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.UploadProductionBean
import com.priderex.intelligence_education.R

class DraftsAdapter(data: MutableList<out MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data as MutableList<MultiItemEntity>?) {
    private var onClickListener : OnClickListener ? = null

    init {
        addItemType(0, R.layout.drafts_item_layout)
    }

    /**
     * Both callbacks receive the row's position at click time and the bean bound to that row.
     */
    interface OnClickListener{
        fun onDeleteClick (position :Int ,info:UploadProductionBean)
        fun onCompileClick (position :Int ,info:UploadProductionBean)
    }

    fun setOnClickListener(onClickListener: OnClickListener){
        this.onClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

        val  info = item as UploadProductionBean
        val position = helper!!.position
        val img_cover = helper.itemView.findViewById<RoundAngleImageView>(R.id.img_production_cover)
        val txt_name = helper.itemView.findViewById<TextView>(R.id.txt_production_name)
        val txt_programme_class = helper.itemView.findViewById<TextView>(com.micknow.edu.R.id.txt_production_class)
        val txt_createTime = helper.itemView.findViewById<TextView>(R.id.txt_production_create_time)
        val btn_compile = helper.itemView.findViewById<Button>(R.id.btn_compile)
        val btn_delete = helper.itemView.findViewById<Button>(R.id.btn_delete)

        // without a cover image the video itself is used as thumbnail
        Glide.with(mContext)
            .load(if (info.videoCoverLocalPath.isNullOrEmpty()){info.videoLocalPath} else {info.videoCoverLocalPath})
            .fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(img_cover)

        txt_name.text = info.name
        txt_createTime.text = info.createTime

        // The label joins the parent and sort names with a hyphen, so parent A and sort B display
        // as A-B.
        if (info.simpleProductionSubClassLabel!=null){
            txt_programme_class.text = (info.simpleProductionSubClassLabel.parentName +"-"+info.simpleProductionSubClassLabel.sortName)

        }
        // Listeners are replaced on every bind and read helper.position when clicked, so a
        // recycled or shifted row reports its current position rather than the one it had when
        // bound.
        btn_compile!!.setOnClickListener {
            onClickListener?.onCompileClick(helper!!.position,info)
        }

        btn_delete!!.setOnClickListener {
            onClickListener?.onDeleteClick(helper!!.position,info)
        }
    }
}
