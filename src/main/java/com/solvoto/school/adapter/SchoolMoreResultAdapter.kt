/*
 * Lists schools as rows with a logo, a name, invitation text and an invite button, using item type
 * 5. convert loads the logo through Glide and sets the button's enabled state, label and shape
 * from the bean's status. It then attaches a click listener that passes the row position to the
 * OnInviteClickListner stored by setOnInviteClickListner.
 */
package com.solvoto.school.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.OnDelayClickListener
import com.zalbenex.beans.kotlin.SchoolBean
import com.solvoto.school.R

class SchoolMoreResultAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Public and nullable: while it is null, taps on the invite button do nothing.
     */
    var mInviteClickListner: OnInviteClickListner? =null
    constructor(data: List<MultiItemEntity>) : super(data) {
        // Only items whose item type is 5 are inflated with this layout.
        addItemType(5, R.layout.item_homefragment_school)
    }
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val schoolBean = item as SchoolBean

        val imageView = helper.itemView.findViewById<ImageView>(R.id.img_school);
        val tvCollegeName = helper.itemView.findViewById<TextView>(R.id.tv_schoolname);
        val btn_invite = helper.itemView.findViewById<Button>(R.id.btn_invite);
        val tv_invitationstatus = helper.itemView.findViewById<TextView>(R.id.tv_invitationstatus);

        // The default school icon is shown while loading, after a load error, and as the fallback
        // when logo is null.
        Glide.with(mContext)
                .load(schoolBean.logo)
                .error(R.mipmap.icon_school_default)
                .fallback(R.mipmap.icon_school_default)
                .placeholder(R.mipmap.icon_school_default)
                .into(imageView);
        tvCollegeName.text = schoolBean.name

        // Concatenating with an empty string turns invited into text whatever its type.
        tv_invitationstatus.text=""+schoolBean.invited

        // Each branch sets the enabled state, label and background, so a recycled row can't carry
        // over another school's button state; a disabled button delivers no clicks.
        if(schoolBean.status){
            btn_invite.isEnabled=false
            btn_invite.text="已邀请"
            btn_invite.setBackgroundResource(R.drawable.intelliedu_schoolitem_button_shape_unable)
        }else{
            btn_invite.text="邀请公开课"
            btn_invite.isEnabled=true
            btn_invite.setBackgroundResource(R.drawable.intelliedu_schoolitem_button_shape)
        }

        // A new listener is attached on every bind, replacing the one left from the row's previous
        // item.
        btn_invite.setOnClickListener(object :OnDelayClickListener(){
            override fun onMultiClick(v: View?) {
                if(mInviteClickListner!=null){
                    // helper.position is read when the click happens, not at bind time, so it
                    // gives the row's position at the moment of the tap.
                    mInviteClickListner?.onInviteClick(helper.position)
                }
            }
        })
    }

    fun setOnInviteClickListner(mInviteClickListner: OnInviteClickListner) {
        this.mInviteClickListner = mInviteClickListner
    }

    /**
     * Receives the adapter position of the tapped row, not the SchoolBean itself.
     */
    interface OnInviteClickListner {
        fun onInviteClick(position: Int)
    }
}
