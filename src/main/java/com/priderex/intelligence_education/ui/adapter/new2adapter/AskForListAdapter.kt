/*
 * Binds each application record to one RecyclerView row through the quick-adapter base class,
 * which calls convert as each row is bound. convert casts the item to IdentityLogBean. It picks
 * the title and icon from campaignType. It then uses status to set which status image, status
 * text, time line and reject-reason text are shown. The reject reason is stored in the
 * reject-reason view's tag, and tapping that view opens a tips dialog that reads it back.
 */
package com.priderex.intelligence_education.ui.adapter.new2adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.IdentityLogBean

/**
 * Only item type 0 is registered, so every entry uses item_askforlist, and each entry must be an
 * IdentityLogBean or the cast in convert throws ClassCastException.
 */
class AskForListAdapter(data: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_askforlist)
    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val target=item as IdentityLogBean
        helper!!
        //样式
        val imgIcon=helper.itemView.findViewById<ImageView>(R.id.img_icon)
        val imgStatus=helper.itemView.findViewById<ImageView>(R.id.img_status)
        val tvName=helper.itemView.findViewById<TextView>(R.id.tv_name)
        val tvApplyTime=helper.itemView.findViewById<TextView>(R.id.tv_apply_time)
        val tvStatus=helper.itemView.findViewById<TextView>(R.id.tv_status)
        val tvGet2rejectTime=helper.itemView.findViewById<TextView>(R.id.tv_get2reject_time)//获得或者驳回时间
        val tvRejectRes=helper.itemView.findViewById<TextView>(R.id.tv_reject_res)

        //name//iconimg
        if (target.campaignType==0){
            //志愿者认证
            tvName.text="志愿者认证"
            imgIcon.setImageResource(R.mipmap.icon_askforlist_volunteer)
        }else if (target.campaignType==1){
            //教师认证
            tvName.text="教师认证申请"
            imgIcon.setImageResource(R.mipmap.icon_askforlist_teacher)
        }
        tvApplyTime.text="申请时间:${target.createTime}"

        // Each branch sets the visibility of every view it touches because rows are recycled. For
        // example, status 1 shows only the submitted text, status 2 shows the status image and the
        // approval time, and status 4 hides the status text and shows the reject-reason text with
        // approveTime as the reject time.
        if (target.status==1){
            //待审核
            imgStatus.visibility=View.GONE
            tvStatus.visibility=View.VISIBLE
            tvRejectRes.visibility=View.GONE
            tvStatus.text="提交申请"
            tvGet2rejectTime.visibility=View.GONE
        }else if (target.status==2){
            //已通过
            imgStatus.visibility=View.VISIBLE
            imgStatus.setImageResource(R.mipmap.icon_askforlist_status)
            tvStatus.visibility=View.VISIBLE
            tvRejectRes.visibility=View.GONE
            tvStatus.text="获得标识"
            tvGet2rejectTime.text="获得时间:${target.approveTime}"
            tvGet2rejectTime.visibility=View.VISIBLE
        }else if (target.status==4){
            //已驳回
            imgStatus.setImageResource(R.mipmap.icon_identity_nopass)
            imgStatus.visibility=View.VISIBLE
            tvStatus.visibility=View.GONE//status被替换成了驳回原因
            tvRejectRes.visibility=View.VISIBLE
            tvGet2rejectTime.text="驳回时间:${target.approveTime}"
            tvGet2rejectTime.visibility=View.VISIBLE
        }else{
            imgStatus.visibility=View.GONE
            imgStatus.setImageResource(R.mipmap.icon_askforlist_status)
            tvStatus.visibility=View.VISIBLE
            tvRejectRes.visibility=View.GONE
            tvStatus.text="状态错误"
            tvGet2rejectTime.text="获得时间:${target.approveTime}"
            tvGet2rejectTime.visibility=View.VISIBLE
        }

        //tag中保存驳回原因,点击时弹窗展示
        tvRejectRes.tag=if (TextUtils.isEmpty(target.refuseReason))"" else target.refuseReason
        tvRejectRes.setOnClickListener {
            // A new dialog is built on each tap using the adapter's context, and its text is read
            // from the clicked view's tag rather than from target.
            val commonTipsDialog=CommonTipsDialog(mContext)
            commonTipsDialog.showTips()
                    .setTitle("拒绝原因")
                    .setTipsContent(if (TextUtils.isEmpty(it.tag.toString()))"" else it.tag.toString())
                    .setLeftButtonVisiable(View.GONE)
                    .setRightButtonVisiable(View.VISIBLE)
                    .setRightButtonText("我知道了")
                    .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onLeftClick() {

                        }

                        override fun onRightClick() {
                            // The right button only closes the dialog, and only if it is showing;
                            // the left button is hidden and its handler is empty.
                            if (commonTipsDialog.isShowing!!){commonTipsDialog.dismiss()}
                        }

                    })
        }
    }
}
