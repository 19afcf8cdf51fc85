/*
 * Binds one card per recommended book record and lets the user expand it to see who recommended
 * and who proofread the book. convert casts each item to RecordsBean. It fills the category,
 * title, ISBN, rank, reward and proofreading label, loads the cover with Glide, and builds two
 * nested lists through initRecDetail. The record's status chooses the card's icon and colours, and
 * whether a delete button is shown. On a rejected record, that button reports the recommendId to
 * the listener given to setOnDelNotPassListener. The nested Rec2CheckAdapter draws one person row
 * and uses its type to switch between recommender rows and proofreader rows.
 */
package com.solvoto.book.ui.adapter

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
import com.zalbenex.beans.kotlin.MyRecBokListBean.RecordsBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.book.R

/**
 * Only view type 0 is registered, so every item in data is expected to be a RecordsBean; convert
 * casts without checking.
 */
class MyRecBooksAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data) {

    private var mType: Int = 0
    /**
     * Optional; while it is null, tapping delete on a rejected record only reports the click to
     * the analytics helper.
     */
    private var delNotpassListener:DelNotPassListener? = null

    /**
     * Callback for the delete button, which is made visible only on records with status 3; it
     * receives that record's recommendId.
     */
    interface DelNotPassListener{
        fun ondelPressed(recommendId:String)
    }

    init {
        addItemType(0,R.layout.item_myrec)
    }

    fun setRecType(type:Int){
        this.mType = type
    }

    fun setOnDelNotPassListener(delNotpassListener:DelNotPassListener){
        this.delNotpassListener = delNotpassListener
    }

    /**
     * Runs on every bind, including recycled holders, so each view whose look depends on the
     * record is set again here. The views are looked up by id on each call rather than cached in
     * the holder.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val imgStatus: ImageView = helper.itemView.findViewById(R.id.img_status)
        val imgDisplay:ImageView = helper.itemView.findViewById(R.id.img_display)
        val llDetail:LinearLayout = helper.itemView.findViewById(R.id.ll_detail)
        val rcvRec:RecyclerView = helper.itemView.findViewById(R.id.rcv_rec)
        val rcvCheck:RecyclerView = helper.itemView.findViewById(R.id.rcv_check)
        val tvSplitline:TextView = helper.itemView.findViewById(R.id.tv_splitline)
        val tvBooktype:TextView = helper.itemView.findViewById(R.id.tv_booktype)
        val tvBookname:TextView = helper.itemView.findViewById(R.id.tv_bookname)
        val tvIsbn:TextView = helper.itemView.findViewById(R.id.tv_isbn)
        val tvMyposition: TextView = helper.itemView.findViewById(R.id.tv_myposition)
        val tvExpectaic:TextView = helper.itemView.findViewById(R.id.tv_expectaic)
        val imgBookseal:ImageView = helper.itemView.findViewById(R.id.img_bookseal)
        val tvCheckinfo:TextView = helper.itemView.findViewById(R.id.tv_checkinfo)
        val tvDelete:TextView = helper.itemView.findViewById(R.id.tv_delete)

        // Throws ClassCastException if an item is not a RecordsBean.
        var bean:RecordsBean = item as RecordsBean

        tvBooktype.text = bean.category
        tvBookname.text = bean.name
        tvIsbn.text = "ISBN "+bean.isbn
        tvMyposition.text = bean.recoCount.toString()
        tvExpectaic.text = bean.aicMoney.toString()
        // proofStatus picks the proofreading label and colour. 0 gives a grey fixed label, and 1
        // fills the jiaoduicom format with remainProofCount in orange. 2 and 3 give blue fixed
        // labels, and any other value uses the same format as 1 but in blue.
        if(bean.proofStatus == 0){
            tvCheckinfo.text = "暂无校对信息"
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
        }else if(bean.proofStatus == 1){
            val jiaoduicom:String = mContext.resources.getString(R.string.intelliedu_str_jiaoduicom)
            tvCheckinfo.text = String.format(jiaoduicom,bean.remainProofCount)
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_fb560a))
        }else if (bean.proofStatus == 2){
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_2696FF))
            tvCheckinfo.text = "平台校对中"
        }else if(bean.proofStatus == 3){
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_2696FF))
            tvCheckinfo.text = "审核通过"
        }else {
            tvCheckinfo.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_2696FF))
            val jiaoduicom:String = mContext.resources.getString(R.string.intelliedu_str_jiaoduicom)
            tvCheckinfo.text = String.format(jiaoduicom,bean.remainProofCount)
        }

        // recoCount fills the rank format and aicMoney the reward format, replacing the plain
        // numbers set above; the format resources must accept those value types or String.format
        // throws.
        var sortof = mContext.resources.getString(R.string.intelliedu_str_sortofrec)
        tvMyposition.text = String.format(sortof,bean.recoCount)
        var aiccangetNum =  mContext.resources.getString(R.string.intelliedu_str_cangetaic)
        tvExpectaic.text = String.format(aiccangetNum,bean.aicMoney)
        // The same book-seal image is shown while loading, when loading fails and when coverPath
        // is null.
        Glide.with(mContext)
                .load(bean.coverPath)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(imgBookseal)

        // The people lists are copied into new lists, so the nested adapters hold their own lists
        // rather than the bean's.
        val recList:MutableList<MultiItemEntity> = mutableListOf()
        val checkList:MutableList<MultiItemEntity> = mutableListOf()
        recList.addAll(bean.recoPersonMsgDtos)
        checkList.addAll(bean.proofPersonMsgDtos)

        // New nested adapters are attached on every bind, replacing whatever a recycled holder was
        // showing.
        initRecDetail(rcvRec,rcvCheck,recList,checkList)

        // A recycled row may come back expanded, so every bind starts collapsed.
        llDetail.visibility = View.GONE
        tvSplitline.visibility = View.GONE
        imgDisplay.rotation = 0f

        // The expanded state lives only in llDetail's visibility, not in the bean, so it is lost
        // on rebind and reset by the lines above.
        imgDisplay.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                //展开或收起推荐详情
                if(llDetail.visibility == View.VISIBLE){
                    llDetail.visibility = View.GONE
                    tvSplitline.visibility = View.GONE
                    imgDisplay.rotation = 0f
                }else{
                    llDetail.visibility = View.VISIBLE
                    tvSplitline.visibility = View.VISIBLE
                    imgDisplay.rotation = 180f
                }
                // The click is reported to the analytics helper after the toggle, whichever way it
                // went.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // status sets the status icon, the text colours and whether the reward text or the delete
        // button shows. 0, 1 and 2 keep dark text and the reward, while 3 greys the text and swaps
        // the reward for delete.
        when(bean.status){
            0 -> {
                //待审核
                imgStatus.setImageResource(R.mipmap.icon_myrec_item_status_waitforcheck)
                tvBookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvIsbn.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvMyposition.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvDelete.visibility = View.GONE
                tvExpectaic.visibility = View.VISIBLE


            }
            1 -> {
                //待校对
                imgStatus.setImageResource(R.mipmap.icon_myrec_item_status_waitforjiaodui)
                tvBookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvIsbn.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvMyposition.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvDelete.visibility = View.GONE
                tvExpectaic.visibility = View.VISIBLE


            }
            2 ->{
                //已推荐
                imgStatus.setImageResource(R.mipmap.icon_myrec_item_status_hasrecommend)
                tvBookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvIsbn.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvMyposition.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black333))
                tvDelete.visibility = View.GONE
                tvExpectaic.visibility = View.VISIBLE
                // For status 2 the reward text is rebuilt with the intelliedu_str_cangetaic_has
                // format, still fed with aicMoney.
                var statusStr =  mContext.resources.getString(R.string.intelliedu_str_cangetaic_has)
                tvExpectaic.text = String.format(statusStr,bean.aicMoney)
            }
            3 ->{
                //已拒绝
                imgStatus.setImageResource(R.mipmap.icon_myrec_item_status_notpass)
                tvBookname.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
                tvIsbn.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
                tvMyposition.setTextColor(mContext.resources.getColor(R.color.intelliedu_color_black999))
                tvDelete.visibility = View.VISIBLE
                tvExpectaic.visibility = View.GONE
                // The delete listener is set only in this branch, where the delete button is made
                // visible.
                tvDelete.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        if(delNotpassListener != null){
                            // recommendId is read from the item captured by this closure, that is,
                            // the record bound in this call.
                            delNotpassListener!!.ondelPressed((item as RecordsBean).recommendId)
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })

            }
        }
    }

    /**
     * Gives each nested list its own vertical LinearLayoutManager and a Rec2CheckAdapter; type 0
     * renders recommender rows and type 1 proofreader rows.
     */
    private fun initRecDetail(rcvRec: RecyclerView, rcvrCheck: RecyclerView,recList:List<MultiItemEntity>,
                              checkList:List<MultiItemEntity> ) {
        rcvRec.layoutManager = LinearLayoutManager(mContext)
        val rec2CheckAdapter = Rec2CheckAdapter(recList)
        rec2CheckAdapter.setType(0)
        rcvRec.adapter = rec2CheckAdapter

        rcvrCheck.layoutManager = LinearLayoutManager(mContext)
        val rec2CheckAdapter2 = Rec2CheckAdapter(checkList)
        rec2CheckAdapter2.setType(1)
        rcvrCheck.adapter = rec2CheckAdapter2

    }

     /**
      * Shared row adapter for both nested lists. setType must be called before the rows are bound,
      * because convert branches on adapterType. It casts items to RecoPersonMsgBean for 0 and to
      * ProofPersonMsgBean for any other value.
      */
     class Rec2CheckAdapter(data:List<MultiItemEntity>) :
            BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data){

        /**
         * Defaults to 0, the recommender layout.
         */
        var adapterType:Int = 0

        init {
            addItemType(0,R.layout.item_reccheck)
        }

        fun setType(type:Int){
            adapterType = type
        }


        /**
         * helper is assumed non-null; the !! throws otherwise.
         */
        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            val imgHeadicon = helper!!.itemView.findViewById<View>(R.id.img_headicon) as ImageView
            val tvNickname = helper.itemView.findViewById<View>(R.id.tv_nickname) as TextView
            val tvSort = helper.itemView.findViewById<View>(R.id.tv_sort) as TextView
            val tvTime = helper.itemView.findViewById<View>(R.id.tv_time) as TextView
            val tvCheckstatus = helper.itemView.findViewById<View>(R.id.tv_checkstatus) as TextView

            //设置字体
            val typeface = ResourcesCompat.getFont(mContext,R.font.helvetica)
            // The font is applied to the nickname and time only; tvSort and tvCheckstatus keep the
            // layout's typeface.
            tvNickname.typeface = typeface
            tvTime.typeface = typeface

            if(adapterType == 0){//推荐人
                // 头像、昵称、推荐时间
                tvSort.visibility = View.VISIBLE
                tvCheckstatus.visibility = View.GONE
                tvTime.visibility = View.VISIBLE
                // Throws ClassCastException if a recommender list holds another bean type.
                var recBean = item as RecordsBean.RecoPersonMsgBean
                Glide.with(mContext)
                        .load(recBean.file)
                        .error(R.mipmap.icon_default_headicon)
                        .fallback(R.mipmap.icon_default_headicon)
                        .placeholder(R.mipmap.icon_default_headicon)
                        .into(imgHeadicon)
                tvNickname.text = recBean.nickName
                // Rows are numbered in reverse: with three recommenders, position 0 shows 3.,
                // position 1 shows 2. and position 2 shows 1.
                tvSort.text = (data.size - helper.position).toString()+"."
                tvTime.text = recBean.recommendTime
            }else{
                //校对人
                // 头像、昵称、状态
                tvSort.visibility = View.GONE
                tvCheckstatus.visibility = View.VISIBLE
                tvTime.visibility = View.GONE
                // Throws ClassCastException if a proofreader list holds another bean type.
                var checkBean = item as RecordsBean.ProofPersonMsgBean
                Glide.with(mContext)
                        .load(checkBean.file)
                        .error(R.mipmap.icon_default_headicon)
                        .fallback(R.mipmap.icon_default_headicon)
                        .placeholder(R.mipmap.icon_default_headicon)
                        .into(imgHeadicon)
                tvNickname.text = checkBean.nickName
                when(checkBean.modifyStatus){
                   0 -> tvCheckstatus.text = "未校对"
                   1 -> tvCheckstatus.text = "通过"
                   2 -> tvCheckstatus.text = "已修改"
                }


            }
        }
    }
}
