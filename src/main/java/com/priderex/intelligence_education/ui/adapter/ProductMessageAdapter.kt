/*
 * Binds product message entries to one item layout, filling in the title, explanation, time,
 * unread dot and an optional rectify prompt for each entry. For data types 19 and 20, Gson parses
 * the message data into a content object, and its operation type decides which extra views show.
 * Any other type shows the raw message text as the title and hides the rest. Taps go to the one
 * listener given to setOnClickListener. That listener is read only when a tap happens, so it can
 * be set after rows are bound.
 */
package com.priderex.intelligence_education.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.priderex.common.bean.ProductMessageBean
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.utils.LogUtils

/**
 * Every item in the list must be a ProductMessageBean, because convert casts each item to that
 * class.
 */
class ProductMessageAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    //点击事件
    private var mOnClickListener: ClickListener? = null

    init {
        // Only item type 0 gets a layout, so entries are expected to report that type.
        addItemType(0, R.layout.product_message_item_layout);
    }

    //点击事件
    fun setOnClickListener(onClickListener: ClickListener) {
        // Until this is called the listener is null, and taps on bound rows do nothing because of
        // the safe calls.
        this.mOnClickListener = onClickListener
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // The cast throws ClassCastException if the list holds any other MultiItemEntity.
        val productMessageBean: ProductMessageBean = item as ProductMessageBean
        LogUtils.e(productMessageBean.msgData.toString())
        val titlAllLayout = helper!!.itemView.findViewById<LinearLayout>(R.id.ll_all_layout)
        val activeFlagView = helper.itemView.findViewById<ImageView>(R.id.img_point_red)
        val titleView = helper.itemView.findViewById<TextView>(R.id.txt_message_status)
        val contentView = helper.itemView.findViewById<TextView>(R.id.txt_product_name)
        val contentDescView = helper.itemView.findViewById<TextView>(R.id.txt_reason)
        val jumpLayout = helper.itemView.findViewById<LinearLayout>(R.id.ll_jump)
        val jumpView = helper.itemView.findViewById<TextView>(R.id.txt_jump_type)
        val timeView = helper.itemView.findViewById<TextView>(R.id.txt_time)
        // 19、20 的消息内容为 JSON，其余类型直接显示消息文本
        if (productMessageBean.dataType == 19) {
            // An activeFlag of 0 shows the red dot. Any other value, for example 1, hides it.
            if (productMessageBean.activeFlag == 0) {
                activeFlagView.visibility = View.VISIBLE
            } else {
                activeFlagView.visibility = View.GONE
            }
            // The class token comes from an inner-class instance built on a fresh outer bean, and
            // Gson fills that content type from the message text.
            val bean = Gson().fromJson<ProductMessageBean.ProductMessageContent>(
                productMessageBean.msgData.toString(),
                ProductMessageBean().ProductMessageContent().javaClass
            )
            titleView.text = bean.title
            contentView.visibility = View.VISIBLE
            contentView.text = bean.explain
            timeView.visibility = View.VISIBLE
            timeView.text = productMessageBean.createTime
            // Type 2 shows the rectify link and puts the reason label before the remarks. Types 1
            // and 3 hide both views and clear the reason text.
            when (bean.operationType) {
                1 -> {
                    jumpView.visibility = View.GONE
                    contentDescView.visibility = View.GONE
                    contentDescView.text = ""
                }
                2 -> {
                    jumpView.visibility = View.VISIBLE
                    contentDescView.visibility = View.VISIBLE
                    jumpView.text = "去整改>"
                    contentDescView.text = "原因：" + bean.remarks
                }
                3 -> {
                    jumpView.visibility = View.GONE
                    contentDescView.visibility = View.GONE
                    contentDescView.text = ""
                }
            }
            // The parsed isJump value goes to the listener, which decides whether to navigate.
            // helper.position is read at tap time, not at bind time.
            jumpLayout.setOnClickListener {
                mOnClickListener?.onClick(
                    helper.position,
                    productMessageBean,
                    bean.isJump
                )
            }
        } else if (productMessageBean.dataType == 20) {
            // Type 20 is bound exactly like type 19: same dot rule, same parsing and same
            // operation-type handling.
            if (productMessageBean.activeFlag == 0) {
                activeFlagView.visibility = View.VISIBLE
            } else {
                activeFlagView.visibility = View.GONE
            }
            val bean = Gson().fromJson<ProductMessageBean.ProductMessageContent>(
                productMessageBean.msgData.toString(),
                ProductMessageBean().ProductMessageContent().javaClass
            )
            titleView.text = bean.title
            contentView.visibility = View.VISIBLE
            contentView.text = bean.explain
            timeView.visibility = View.VISIBLE
            timeView.text = productMessageBean.createTime
            when (bean.operationType) {
                1 -> {
                    jumpView.visibility = View.GONE
                    contentDescView.visibility = View.GONE
                    contentDescView.text = ""
                }
                2 -> {
                    jumpView.visibility = View.VISIBLE
                    contentDescView.visibility = View.VISIBLE
                    jumpView.text = "去整改>"
                    contentDescView.text = "原因：" + bean.remarks
                }
                3 -> {
                    jumpView.visibility = View.GONE
                    contentDescView.visibility = View.GONE
                    contentDescView.text = ""
                }
            }
            jumpLayout.setOnClickListener {
                mOnClickListener?.onClick(
                    helper.position,
                    productMessageBean,
                    bean.isJump
                )
            }
        } else {
            // Other types are plain text, so the title shows msgData.toString() and every other
            // view is hidden.
            titleView.text = productMessageBean.msgData.toString()
            activeFlagView.visibility = View.GONE
            contentView.visibility = View.GONE
            contentDescView.visibility = View.GONE
            jumpView.visibility = View.GONE
            timeView.visibility = View.GONE
        }

        // The whole-row click is attached for every data type and passes only the position and the
        // entry.
        titlAllLayout.setOnClickListener {
            mOnClickListener?.onItemClick(helper.position, productMessageBean)
        }
    }

    /**
     * The host implements this to handle both the jump row tap and the whole-row tap.
     */
    public interface ClickListener {
        /**
         * 点击事件
         */
        fun onClick(position: Int, info: ProductMessageBean, isJump: Int);

        fun onItemClick(position: Int, info: ProductMessageBean);

    }
}
