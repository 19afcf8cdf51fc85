/*
 * Binds each report record into my_report_item_layout, which is registered as item type 0, and
 * casts every item to MyReportRecordBean. The model code chooses the error label, and the same
 * text goes into both the header and the reason row. The status code chooses the dispose text and
 * its colour, and decides whether the reject reason row is shown. The book name and the creation
 * time are copied from the bean unchanged.
 */
package com.solvoto.book.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvoto.book.R
import com.solvoto.book.bean.MyReportRecordBean

/**
 * The data list must hold only MyReportRecordBean items, because convert casts every item and any
 * other type throws ClassCastException.
 */
class MyReportRecordItemAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(data) {

    init {
        // Type 0 is the only layout registered here, so each item's item type must be 0 for this
        // layout to be inflated.
        addItemType(0, R.layout.my_report_item_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean: MyReportRecordBean = item as MyReportRecordBean
        val txtErrorName=helper!!.itemView.findViewById<TextView>(R.id.txt_error_name)
        val txtGetScore=helper.itemView.findViewById<TextView>(R.id.txt_get_score)
        val txtBookName= helper.itemView.findViewById<TextView>(R.id.txt_book_name)
        val llReportReason= helper.itemView.findViewById<LinearLayout>(R.id.ll_report_reason)
        val txtReportReason= helper.itemView.findViewById<TextView>(R.id.txt_report_reason)
        val llDisposeStatus= helper.itemView.findViewById<LinearLayout>(R.id.ll_dispose_status)
        val txtDisposeStatus= helper.itemView.findViewById<TextView>(R.id.txt_dispose_status)
        val llRejectReason= helper.itemView.findViewById<LinearLayout>(R.id.ll_reject_reason)
        val txtRejectReason= helper.itemView.findViewById<TextView>(R.id.txt_reject_reason)
        val llReportTime= helper.itemView.findViewById<LinearLayout>(R.id.ll_report_time)
        val txtReportTime= helper.itemView.findViewById<TextView>(R.id.txt_report_time)
        // A model value outside 0 to 3 sets neither label, so a recycled row keeps the text of the
        // record it last showed.
        when(bean.model){
            0->{
                txtErrorName.text="教材目录错误"
                txtReportReason.text="教材目录错误"
            }
            1->{
                txtErrorName.text="内容简介错误"
                txtReportReason.text="内容简介错误"
            }
            2->{
                txtErrorName.text="作者/出版社/出版时间错误"
                txtReportReason.text="作者/出版社/出版时间错误"
            }
            3->{
                txtErrorName.text="教材名/分类错误"
                txtReportReason.text="教材名/分类错误"
            }
        }
        txtBookName.text=bean.content
        // Statuses 10 and 20 hide the reject row and the score, and 30 shows the reject row filled
        // from refuseReason. Any other status changes nothing, so visibility, text and colour stay
        // as the previous binding left them. For example, a view first bound with status 30 and
        // then reused for status 40 still shows the old reject reason.
        when(bean.status){
            10->{
                llRejectReason.visibility=View.GONE
                txtDisposeStatus.text="正在处理"
                txtDisposeStatus.setTextColor(mContext.resources.getColor(R.color.disposestatus_43B478))
                txtGetScore.visibility=View.GONE
            }
            20->{
                llRejectReason.visibility=View.GONE
                txtDisposeStatus.text="处理完成,举报成功"
                txtDisposeStatus.setTextColor(mContext.resources.getColor(R.color.disposestatus_43B478))
                txtGetScore.visibility=View.GONE
            }
            30->{
                // This branch is the only one that makes the reject row visible, so statuses 10
                // and 20 must keep hiding it to undo a recycled rejected row.
                llRejectReason.visibility=View.VISIBLE
                txtDisposeStatus.text="处理完成,已驳回"
                txtDisposeStatus.setTextColor(mContext.resources.getColor(R.color.disposestatus_666666))
                txtGetScore.visibility=View.GONE
                txtRejectReason.text=bean.refuseReason
            }
        }
        txtReportTime.text=bean.createTime
    }
}
