/*
 * A FrameLayout that inflates its own item layout and shows an icon, a label and a count badge.
 * All three constructors route to the three-argument one, so the binding exists however the view
 * is created.
 */
package com.telnevel.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.priderex.common.Utils.TextUtilsHelper
import com.telnevel.message.databinding.ItemMesageTopBinding

class MessageViewTopItemView : FrameLayout {

    private lateinit var viewBinding: ItemMesageTopBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        viewBinding =
            ItemMesageTopBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {

    }

    fun setIcon2Text(resId: Int, name: String) {
        viewBinding.imgIcon.setImageResource(resId)
        viewBinding.tvName.text = name
    }

    /**
     * Positive counts show the formatted badge. Zero or negative counts use GONE, so the hidden
     * badge also takes no space.
     */
    fun setDot(num: Int) {
        if (num > 0) {
            viewBinding.tvNum.visibility = View.VISIBLE
            viewBinding.tvNum.text = TextUtilsHelper.getDotNumStr(num)
        } else {
            viewBinding.tvNum.visibility = View.GONE
        }

    }
}
