/*
 * Binds comment rows into item_production_comment and casts each item to
 * CommentRecordNewBean.SimpleCommentBean. Each bind loads the avatar with Glide, trims the time
 * text and configures the ExpandableTextView. It also toggles the teacher and particuler badges
 * and adds up the width they use, so that after layout the nickname is limited to the space left
 * on the row. The checkbox shows only when isShowCheck is set and mirrors isCheck. A change is
 * written back to the bean, then passed to the ClickListener set through setOnClickListener, then
 * reported to Sensors analytics.
 */
package com.solvoto.book.ui.adapter

import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.views.ExpandableTextView
import com.priderex.common.bean.CommentRecordNewBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvoto.book.R

class ProductionCommentsAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * This stays null until setOnClickListener is called, and checkbox changes still update the
     * bean without it.
     */
    private var mOnClickListener: ClickListener? = null

    init {
        addItemType(0, R.layout.item_production_comment)
    }

    fun setOnClickListener(onClickListener: ClickListener) {
        mOnClickListener = onClickListener
    }

    interface ClickListener {
        fun onClick(position: Int, check: Boolean, info: CommentRecordNewBean.SimpleCommentBean)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        val bean = item as CommentRecordNewBean.SimpleCommentBean
        val cltRootview: ConstraintLayout = helper!!.itemView.findViewById(R.id.clt_rootview)
        cltRootview.setBackgroundColor(mContext.resources.getColor(R.color.common_color_transparent))
        val tvTime = helper.itemView.findViewById<TextView>(R.id.tv_time)
        tvTime.visibility = View.VISIBLE
        val checkbox = helper.itemView.findViewById<CheckBox>(R.id.checkbox)
        val imgHeadIcon = helper.itemView.findViewById<ImageView>(R.id.img_headicon)
        val tvIdentityV = helper.itemView.findViewById<TextView>(R.id.tv_identity_v)
        val tvIdentityT = helper.itemView.findViewById<TextView>(R.id.tv_identity_t)
        val tvCommentContent = helper.itemView.findViewById<ExpandableTextView>(R.id.tv_comment)
        val tvNickName = helper.itemView.findViewById<TextView>(R.id.tv_nickname)
        Glide.with(mContext)
            .load(bean.headPortrait)
            .error(R.mipmap.icon_default_headicon)
            .fallback(R.mipmap.icon_default_headicon)
            .placeholder(R.mipmap.icon_default_headicon)
            .into(imgHeadIcon)
        // Removes the first five characters of createTime, so a createTime shorter than five
        // characters throws StringIndexOutOfBoundsException.
        tvTime.text = bean.createTime.substring(5, bean.createTime.length)
        //内容显示
        tvCommentContent.initWidth(UIUtils.getScreenWidth(mContext) / 2)
        // 收起时最多显示的行数
        tvCommentContent.setMaxLines(6)
        tvCommentContent.setHasAnimation(true)
        // 是否要在一行后换行显示伸缩字样
        tvCommentContent.setCloseInNewLine(true)
        // 伸缩颜色
        tvCommentContent.setOpenSuffixColor(mContext.resources.getColor(R.color.expand_text))
        tvCommentContent.setCloseSuffixColor(mContext.resources.getColor(R.color.expand_text))
        tvCommentContent.setOriginalText(bean.content)
        // Pixels reserved beside the nickname: 88.5 dp as a base plus 41 dp for each badge shown.
        // With both badges shown that is 170.5 dp, converted to pixels.
        var width = UIUtils.dip2px(mContext, 88.5)

        if (bean.isTeacher == 1){
            tvIdentityT.visibility = View.VISIBLE
            width += UIUtils.dip2px(mContext, 41.0)
        } else{
            tvIdentityT.visibility =View.GONE
        }

        if (bean.isParticuler == 1){
            tvIdentityV.visibility = View.VISIBLE
            width += UIUtils.dip2px(mContext, 41.0)

        }else{
            tvIdentityV.visibility =View.GONE
        }
        tvTime.setTag(width)
        tvNickName.text = bean.nickName

        // Posted because tvTime.width is still zero before layout. The runnable runs after layout
        // and sets the nickname's maximum width to the screen width minus the reserved width minus
        // the time width. For example, a 1080 px screen with 266 px reserved and a 200 px time
        // gives 614 px.
        tvTime.post {
            val mWidth = ScreenHelper.getScreenWidth(mContext) - width - tvTime.width
            tvNickName.maxWidth = mWidth
            Log.d("tv_time.width", tvTime.width.toString())
        }
        if (bean.isShowCheck) {
            checkbox.visibility = View.VISIBLE
        } else {
            checkbox.visibility = View.GONE
        }
        // Clears the listener before restoring isChecked, so that setting the state on a recycled
        // row does not fire the previous bean's listener and overwrite its isCheck or call the
        // ClickListener.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = bean.isCheck
        // The callback receives the adapter position at click time and the new state. bean.isCheck
        // keeps the state, so a rebind shows the row as the user left it.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            bean.isCheck = isChecked

            mOnClickListener?.let {
                it.onClick(helper.position, isChecked, bean)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }
    }

}
