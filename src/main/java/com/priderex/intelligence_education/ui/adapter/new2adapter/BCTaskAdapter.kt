/*
 * Binds task records into list cards showing the book, category, referrer, waiting time, a
 * formatted accepted/total count and the expected AIC. A progress bar fills to the accepted share
 * of all tasks and switches its drawable once at most one task remains. Catalog and intro status
 * flags choose enabled or disabled icons. The cover loads through Glide, which uses one image for
 * placeholder, error and null URL. The book name's width is capped relative to the screen width.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.UIUtils
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.utils.ScreenHelper
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.zalbenex.beans.kotlin.TaskRecord

class BCTaskAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_bc_tasklist)

    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        // The cast throws ClassCastException for any entity that is not a TaskRecord.
        val taskRecord= item as TaskRecord

        val mTvBookName=helper.itemView.findViewById<TextView>(R.id.tv_bookname)
        val mTvBookType=helper.itemView.findViewById<TextView>(R.id.tv_booktype)
        val mTvRecPerson=helper.itemView.findViewById<TextView>(R.id.tv_recperson)
        val mTvWaitTime=helper.itemView.findViewById<TextView>(R.id.tv_waittime)
        val mTvmyPosition=helper.itemView.findViewById<TextView>(R.id.tv_myposition)
        val mTvExpectAic=helper.itemView.findViewById<TextView>(R.id.tv_expectaic)
        val mImgMenu=helper.itemView.findViewById<ImageView>(R.id.img_menuflag)
        val mImgBriefInfo=helper.itemView.findViewById<ImageView>(R.id.img_breifinfo)
        val mImgBookSeal=helper.itemView.findViewById<ImageView>(R.id.img_bookseal)
        val mProgressBar=helper.itemView.findViewById<ProgressBar>(R.id.pb_jiaoduistatus)

        mTvBookName.setText(taskRecord.name)
        mTvBookType.setText(taskRecord.categoryName)
        mTvRecPerson.setText("推荐人:"+taskRecord.referrerName)
        mTvWaitTime.setText("已等待 "+TextUtilsHelper.getSecondsToStr(taskRecord.waitTime))

        val mSourceRenyuan=mContext.resources.getString(R.string.intelliedu_str_bc_count)
        // acceptedTask fills the first placeholder and taskCount the second.
        val mCountSource=String.format(mSourceRenyuan,taskRecord.acceptedTask,taskRecord.taskCount)
        mTvmyPosition.setText(mCountSource)

        val tSourceAic=mContext.resources.getString(R.string.intelliedu_str_cangetaic)
        val tExpectAic=String.format(tSourceAic,taskRecord.predictAic)
        mTvExpectAic.setText(tExpectAic)

        val mTotalnum=taskRecord.taskCount
        val mMynum=taskRecord.acceptedTask

        // The check uses the remaining count. With taskCount 5, acceptedTask 4 leaves 1 and picks
        // the first drawable, while acceptedTask 3 leaves 2 and picks the normal one.
        if(mTotalnum-mMynum<=1){
            mProgressBar.setProgressDrawable(mContext.resources.getDrawable(R.drawable.intelliedu_progressbar_myrecdetails))
        }else{
            mProgressBar.setProgressDrawable(mContext.resources.getDrawable(R.drawable.intelliedu_progressbar_myrecdetails_normal))
        }
        // Dividing as a float keeps the fraction. For example, 3 of 5 gives 0.6 × 100 = 60, where
        // integer division would give 0.
        mProgressBar.progress=(mMynum.toFloat()/mTotalnum*100).toInt()

        //设置状态
        if(taskRecord.catalogStatus==0){
            mImgMenu.setImageResource(R.mipmap.icon_bc_tasklist_menu_unenable)
        }else{
            mImgMenu.setImageResource(R.mipmap.icon_bc_tasklist_menu_enable)
        }

        // As with catalogStatus above, only 0 selects the disabled icon, and any other value shows
        // the enabled one.
        if(taskRecord.introStatus==0){
            mImgBriefInfo.setImageResource(R.mipmap.icon_bc_tasklist_briefinfo_unenable)
        }else{
            mImgBriefInfo.setImageResource(R.mipmap.icon_bc_tasklist_briefinfo_enable)
        }

        Glide.with(mContext)
            .load(taskRecord.coverUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)//占位图，下载失败也显示这个
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(mImgBookSeal)

        // The name's width is capped at the screen width minus 193.5dp converted by
        // UIUtils.dip2px. For example, if that gives 580 px on a 1080 px screen, the name gets at
        // most 500 px.
        mTvBookName.setMaxWidth(ScreenHelper.getScreenWidth(mContext)- UIUtils.dip2px(mContext, 193.5))

    }
}
