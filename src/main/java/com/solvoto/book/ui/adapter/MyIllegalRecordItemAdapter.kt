/*
 * Binds illegal-record entries to rows of a RecyclerView list through BaseMultiItemQuickAdapter,
 * with one item type and one layout registered. convert casts each entry to MyIllegalRecordBean,
 * shows its content as the book name and maps its numeric type, model and status codes to fixed
 * text.
 */
package com.solvoto.book.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvoto.book.R
import com.solvoto.book.bean.MyIllegalRecordBean

class MyIllegalRecordItemAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.my_illegal_item_layout)
    }

    /**
     * helper is nullable in the signature but is dereferenced with !!, so a null holder throws
     * NullPointerException; a null item or one of another class fails the cast on the next line.
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val myIllegalRecord = item as MyIllegalRecordBean

        val txt_illegal_type = helper!!.itemView.findViewById(R.id.txt_illegal_type) as TextView
        val txt_book_name = helper.itemView.findViewById(R.id.txt_book_name) as TextView
        val ll_report_reason = helper.itemView.findViewById(R.id.ll_report_reason) as LinearLayout
        val txt_report_reason = helper.itemView.findViewById(R.id.txt_report_reason) as TextView
        val ll_dispose_status = helper.itemView.findViewById(R.id.ll_dispose_status) as LinearLayout
        val txt_dispose_status = helper.itemView.findViewById(R.id.txt_dispose_status) as TextView
        /*
            "type":     //违规类型（0教材1视频）
            "content":  //违规名称
            "model":    //违规模块（0目录1简介2作者/出版社/出版时间3教材名/分类）
            "status":   //处理状态（0已违规1已违规并计分）
        */
        when (myIllegalRecord.type) {
            // Codes outside 0 and 1 match no branch and leave the text the recycled row already
            // showed; the model and status mappings below behave the same way.
            0 -> txt_illegal_type.text = "教材"
            1 -> txt_illegal_type.text = "视频"
        }
        txt_book_name.text = myIllegalRecord.content

        // Model codes follow the block comment above: 0 to 3 select messages about the table of
        // contents, the introduction, author/publisher/date, and title/category.
        when (myIllegalRecord.model) {
            0 -> txt_report_reason.text = "教材目录内容不正确"
            1 -> txt_report_reason.text = "内容简介不正确"
            2 -> txt_report_reason.text = "作者/出版社/出版时间内容不正确"
            3 -> txt_report_reason.text = "教材名/分类内容不正确"
        }

        when (myIllegalRecord.status) {
            0 -> txt_dispose_status.text = "已违规"
            1 -> txt_dispose_status.text = "已违规并计分"
        }
    }
}
