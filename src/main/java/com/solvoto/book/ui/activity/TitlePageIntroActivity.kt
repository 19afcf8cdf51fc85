/*
 * Static explainer screen with a title bar; initView renders one fixed sentence in which a single
 * range is set in bold.
 */
package com.solvoto.book.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R

class TitlePageIntroActivity : BaseActivity() {

    companion object {
        /**
         * Starts this screen with a plain Intent that carries no extras.
         */
        fun turnTo(context: Context) {
            context.startActivity(Intent(context, TitlePageIntroActivity::class.java))
        }
    }

    override fun getTitleStr(): String {
        return "什么是扉页"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_titlepageintro
    }

    override fun initData() {
    }

    override fun initView() {
        val stringBuilder =
            SpannableString("扉页是书翻开后的第一张（即整本书的第二页），指衬纸下面印有书名、出版者名、作者名的单张页。")
        // Offsets 27 to 40 count UTF-16 units, and each character here is one unit, so the bold
        // run covers the 28th through 40th characters; editing the sentence means recounting them.
        stringBuilder.setSpan(
            StyleSpan(Typeface.BOLD), 27, 40,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_bold).text = stringBuilder
    }

}
