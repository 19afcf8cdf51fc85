/*
 * Binds each checklist record into a card showing the book type, name, ISBN and cover, a formatted
 * accepted-versus-total task count, an expected-AIC line and a status icon chosen by taskStatus.
 * Each card holds its own RecyclerView. On every bind that list gets a new nested adapter built
 * from the record's corrector list. An arrow button shows or hides that detail area. The nested
 * Rec2CheckAdapter has two modes, set through setType before it is attached: mode 0 reads items as
 * recommender messages, and any other value reads them as corrector entries.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.MyCheckListRecorderBean
import com.zalbenex.beans.kotlin.MyRecBokListBean

/**
 * Only item type 0 is registered, so each entity in data must report type 0 to get the checklist
 * card layout.
 */
class BCMyCheckListAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    private var mType:Int=0
    private var delNotpassListener:DelNotPassListener ?= null

    init {
        addItemType(0, R.layout.item_bc_mychecklist)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        // The cast throws ClassCastException for any entity that is not a MyCheckListRecorderBean.
        val record=item as MyCheckListRecorderBean

        val mImgStatus=helper.itemView.findViewById<ImageView>(R.id.img_status)
        val mImgDisPlay=helper.itemView.findViewById<ImageView>(R.id.img_display)
        val mLlDetail=helper.itemView.findViewById<LinearLayout>(R.id.ll_detail)
        val mRcvCheck=helper.itemView.findViewById<RecyclerView>(R.id.rcv_check)
        val mTvSplitLine=helper.itemView.findViewById<TextView>(R.id.tv_splitline)
        val mTvBookType=helper.itemView.findViewById<TextView>(R.id.tv_booktype)
        val mTvBookName=helper.itemView.findViewById<TextView>(R.id.tv_bookname)
        val mTvIsbn=helper.itemView.findViewById<TextView>(R.id.tv_isbn)
        val mTvCheckPersons=helper.itemView.findViewById<TextView>(R.id.tv_checkpersons)
        val mTvExpectAic=helper.itemView.findViewById<TextView>(R.id.tv_expectaic)
        val mImgBookSeal=helper.itemView.findViewById<ImageView>(R.id.img_bookseal)
        val mTvCheckStatus=helper.itemView.findViewById<TextView>(R.id.tv_checkinfo)
        val mTvDelete=helper.itemView.findViewById<TextView>(R.id.tv_delete)

        mTvBookType.setText(record.categoryName)
        mTvBookName.setText(record.name)
        mTvIsbn.setText("ISBN "+record.isbn)
        mTvExpectAic.setText(record.predictAic.toString())

        val tSource=mContext.resources.getString(R.string.intelliedu_str_jiaoduicom_renyuan)
        // The format gets acceptedTask first and taskCount second. For example, values 2 and 5
        // fill the resource's first and second placeholders in that order.
        val tCheckPersons=String.format(tSource,record.acceptedTask,record.taskCount)
        mTvCheckPersons.setText(tCheckPersons)

        val tSourceAic=mContext.resources.getString(R.string.intelliedu_str_cangetaic)
        val tExpectAic=String.format(tSourceAic,record.predictAic)
        // This formatted text replaces the raw number set a few lines above. For taskStatus 2 it
        // is replaced again by the intelliedu_str_cangetaic_has format.
        mTvExpectAic.setText(tExpectAic)

        // One bookseal image serves as the placeholder while loading, on load error, and when
        // coverUrl is null.
        Glide.with(mContext)
            .load(record.coverUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)//占位图，下载失败也显示这个
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(mImgBookSeal)

        // A new list is built on each bind. addAll needs the corrector entries to be
        // MultiItemEntity, which is the element type the nested adapter takes.
        val listDatas=ArrayList<MultiItemEntity>()

        listDatas.addAll(record.pressCorrectorInfoDTOList)
        initRecDetail(mRcvCheck,listDatas)

        // 展开/收起校对详情
        mLlDetail.visibility=View.GONE
        // Cards are recycled, so every bind resets the detail area to collapsed. Without this, a
        // reused card would keep the expanded state of its previous record. The open state lives
        // only in the views, so a card scrolled away and back shows collapsed.
        mTvSplitLine.visibility=View.GONE
        mImgDisPlay.rotation=0f
        // The handler reads the detail area's current visibility to pick the direction. The arrow
        // turns to 180 degrees when open and back to 0 when closed.
        mImgDisPlay.setOnClickListener {
            if(mLlDetail.visibility==View.VISIBLE){
                mLlDetail.visibility=View.GONE
                mTvSplitLine.visibility=View.GONE
                mImgDisPlay.rotation=0f
            }else{
                mLlDetail.visibility=View.VISIBLE
                mTvSplitLine.visibility=View.VISIBLE
                mImgDisPlay.rotation=180f
            }
        }

        // Values 0 and 1 change only the icon, while 2 also rewrites the AIC line. For any other
        // value this bind does not set the status image.
        when(record.taskStatus){

            0->mImgStatus.setImageResource(R.mipmap.icon_bc_mychecklist_checking)
            1->mImgStatus.setImageResource(R.mipmap.icon_bc_mychecklist_waitbc1)
            2->{
                mImgStatus.setImageResource(R.mipmap.icon_bc_mybclist_complete)
                val tSourceAic=mContext.resources.getString(R.string.intelliedu_str_cangetaic_has)
                val tExpectAic=String.format(tSourceAic,record.predictAic)
                mTvExpectAic.setText(tExpectAic)
            }
        }
    }

    /**
     * This replaces the inner list's layout manager and adapter on each bind, so the nested rows
     * match the current record. setType(1) runs before the adapter is attached, so the first
     * layout already takes the corrector branch.
     */
    private fun initRecDetail(rcvrCheck: RecyclerView, listCheck: List<MultiItemEntity>) {

        rcvrCheck.layoutManager = LinearLayoutManager(mContext)
        val  mAdapterDetail =Rec2CheckAdapter(listCheck)
        mAdapterDetail.setType(1)
        rcvrCheck.adapter = mAdapterDetail

    }

    class Rec2CheckAdapter(data:List<MultiItemEntity>):BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data){

        var adapterType=0

        init {
            addItemType(0,R.layout.item_reccheck)//推荐详情
        }

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {

            val mImgHead=helper!!.itemView.findViewById<View>(com.micknow.edu.R.id.img_headicon) as ImageView
            val mImgHuizhang=helper.itemView.findViewById<View>(R.id.img_isme) as ImageView
            val mTvNickName=helper.itemView.findViewById<View>(com.micknow.edu.R.id.tv_nickname) as TextView
            val mTvSort=helper.itemView.findViewById<View>(R.id.tv_sort) as TextView
            val mTvTime=helper.itemView.findViewById<View>(com.micknow.edu.R.id.tv_time) as TextView
            val mTvCheckStatus=helper.itemView.findViewById<View>(R.id.tv_checkstatus) as TextView//校对状态

            val typeface=ResourcesCompat.getFont(mContext,R.font.helvetica)
            mTvNickName.setTypeface(typeface)
            mTvTime.setTypeface(typeface)

            // Mode 0 casts items to RecoPersonMsgBean and numbers rows upward from 1 by adapter
            // position. The outer adapter passes 1, which takes the else branch.
            if(adapterType==0){
                //推荐详情
                mTvSort.visibility=View.VISIBLE
                mTvCheckStatus.visibility=View.GONE
                mTvTime.visibility=View.VISIBLE

                val recommend=item as MyRecBokListBean.RecordsBean.RecoPersonMsgBean

                Glide.with(mContext)
                    .load(recommend.file)
                    .error(R.mipmap.icon_default_headicon)//占位图，下载失败也显示这个
                    .fallback(R.mipmap.icon_default_headicon)
                    .placeholder(R.mipmap.icon_default_headicon)
                    .into(mImgHead)

                mTvNickName.setText(recommend.nickName)
                mTvSort.setText((helper.position+1).toString())
                mTvTime.setText(recommend.recommendTime)
            } else{

                mTvSort.visibility=View.VISIBLE
                mTvCheckStatus.visibility=View.VISIBLE
                mTvTime.visibility=View.GONE//不显示校对时间

                // The numbers count down. With 3 items, positions 0, 1 and 2 show "3.", "2." and
                // "1.".
                mTvSort.setText((data.size-helper.position).toString()+".")

                val corrector=item as MyCheckListRecorderBean.PressCorrectorInfoDTOListBean//校对者
                // Only flag 1 sets the badge visible; any other value hides it.
                if(corrector.flag==1)mImgHuizhang.visibility=View.VISIBLE else mImgHuizhang.visibility=View.GONE

                Glide.with(mContext)
                    .load(corrector.headPortrait)
                    .error(R.mipmap.icon_default_headicon)//占位图，下载失败也显示这个
                    .fallback(R.mipmap.icon_default_headicon)
                    .placeholder(R.mipmap.icon_default_headicon)
                    .into(mImgHead)

                mTvNickName.setText(corrector.nickName)

                // Codes 1, 2 and 3 map to the modified, checked and task-accepted labels. Any
                // other code leaves whatever text an earlier bind put in this view.
                when(corrector.modifyStatus){

                    1->mTvCheckStatus.setText("已修改")
                    2->mTvCheckStatus.setText("已校对")
                    3->mTvCheckStatus.setText("已接受任务")
                }
            }
        }

        fun setType(type:Int){
            adapterType=type
        }

    }

    fun setRecType(type:Int){
        mType=type
    }

    fun setOnDelNotPassListener(delNotpassListener:DelNotPassListener){
        this.delNotpassListener=delNotpassListener
    }

    interface DelNotPassListener{
        fun ondelPressed(recommendId:String)
    }
}
