/*
 * Shows toasts from the application context with plain text, an inflated layout or a caller's
 * view, optionally placed by a gravity with zero offsets. The multi-line variants inflate a layout
 * and write the message into its tv_content TextView. showNoticeToast builds a notice from
 * dialog_notice, renders the content as HTML and counts a title timer down before cancelling the
 * toast. Every method needs IntellApplication.getApp() to be non-null, because the !! throws
 * otherwise.
 */
package com.priderex.intelligence_education.utils

import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.priderex.intelligence_education.IntellApplication
import com.priderex.intelligence_education.R

class ToastHelper {

    companion object {

        /**
         * 自定义的Toast
         */
        fun toastShort(msg: String) {
            val toast = Toast.makeText(IntellApplication.getApp()!!, msg, Toast.LENGTH_SHORT)
            toast.setText(msg)
            toast.show()
        }

        /**
         * 自定义的Toast
         */
        fun toastShort(resId: Int, gravity: Int) {
            // The layout is inflated with no parent, so layout params on its root are not applied
            // by any container.
            val toast = Toast(IntellApplication.getApp()!!)
            toast.setView(
                LayoutInflater.from(IntellApplication.getApp()!!).inflate(resId, null)
            )
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.setGravity(gravity, 0, 0)
            toast.show()
        }

        /**
         * 自定义的Toast
         */
        fun toastShort(view: View, gravity: Int) {
            val toast = Toast(IntellApplication.getApp()!!)
            // The caller's view becomes the toast's content as it is, with no text set here.
            toast.setView(view)
            toast.setDuration(Toast.LENGTH_SHORT)
            toast.setGravity(gravity, 0, 0)
            toast.show()
        }

        /**
         * 自定义的Toast
         */
        fun toastLong(msg: String) {
            val toast = Toast.makeText(IntellApplication.getApp()!!, msg, Toast.LENGTH_LONG)
            toast.setText(msg)
            toast.show()
        }

        /**
         * 自定义的Toast,支持多行描述
         */
        fun toastMultiLong(msg: String) {
            val toast = Toast(IntellApplication.getApp()!!)
            val v =
                LayoutInflater.from(IntellApplication.getApp()!!)
                    .inflate(R.layout.layout_toast_view, null)
            // The cast throws if the inflated layout has no TextView with id tv_content. Every
            // multi-line helper needs its layout to contain that id.
            val tvContent = v.findViewById(R.id.tv_content) as TextView
            tvContent.text = msg
            toast.view = v
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        }

        /**
         * 自定义的Toast,支持多行描述
         */
        fun toastMultiShort(msg: String) {
            val toast = Toast(IntellApplication.getApp()!!)
            val v =
                LayoutInflater.from(IntellApplication.getApp()!!)
                    .inflate(R.layout.layout_toast_view, null)
            val tvContent = v.findViewById(R.id.tv_content) as TextView
            tvContent.text = msg
            toast.view = v
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }

        /**
         * 自定义的Toast,支持多行描述
         */
        fun toastMultiShort(msg: String, gravity: Int) {
            val toast = Toast(IntellApplication.getApp()!!)
            val v =
                LayoutInflater.from(IntellApplication.getApp()!!)
                    .inflate(R.layout.layout_toast_view, null)
            val tvContent = v.findViewById(R.id.tv_content) as TextView
            tvContent.text = msg
            toast.view = v
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(gravity, 0, 0)
            toast.show()
        }

        /**
         * 自定义的Toast,支持多行描述
         */
        fun toastMultiShortCenter(msg: String) {
            val toast = Toast(IntellApplication.getApp()!!)
            val v =
                LayoutInflater.from(IntellApplication.getApp()!!)
                    .inflate(R.layout.layout_toast_view, null)
            val tvContent = v.findViewById(R.id.tv_content) as TextView
            tvContent.text = msg
            toast.view = v
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        /**
         * 自定义的Toast,支持多行描述
         */
        fun toastMultiShortTop(msg: String) {
            val toast = Toast(IntellApplication.getApp()!!)
            val v =
                LayoutInflater.from(IntellApplication.getApp()!!)
                    .inflate(R.layout.layout_toast_permission, null)
            val tvContent = v.findViewById(R.id.tv_content) as TextView
            tvContent.text = msg
            toast.view = v
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
        }

        /**
         * 自定义的Toast,支持多行描述
         */
        fun toastMultiShortCenterHaveImg(msg: String) {
            // Uses the image variant of the toast layout, centred, with a short duration.
            val toast = Toast(IntellApplication.getApp()!!)
            val v =
                LayoutInflater.from(IntellApplication.getApp()!!)
                    .inflate(R.layout.layout_toast_view_have_img, null)
            val tvContent = v.findViewById(R.id.tv_content) as TextView
            tvContent.text = msg
            toast.view = v
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        /**
         * 显示消息公告
         */
        fun showNoticeToast(title: String, content: String) {
            // Seconds shown in the title. The handler below lowers this value and cancels the
            // toast once it reaches 1.
            var autoSecond = 5
            val view = LayoutInflater.from(IntellApplication.getApp()!!)
                .inflate(R.layout.dialog_notice, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_sys_title)
            val tvContent = view.findViewById<TextView>(R.id.tv_tips_content)
            val rlSureBg = view.findViewById<RelativeLayout>(R.id.rl_btn_bg)
            // The confirm-button area is made invisible, so it still takes its space, while the
            // user-notice block is removed from the layout entirely.
            rlSureBg.visibility = View.INVISIBLE
            val rlNoticeBg = view.findViewById<RelativeLayout>(R.id.rl_user_notice)
            rlNoticeBg.visibility = View.GONE
            var msg = content
            // Html.fromHtml collapses plain newlines like any other whitespace, so each \n becomes
            // <br> to keep the line breaks.
            msg = msg.replace("\n".toRegex(), "<br>")
            tvContent.text = getClickableHtml(msg)
            val titleText = String.format("  %s（%ds）", title, autoSecond)
            tvTitle.text = titleText
            val toast = Toast(IntellApplication.getApp()!!)
            toast.duration = Toast.LENGTH_LONG
            toast.view = view
            // Centred, with the toast moved 100 pixels down.
            toast.setGravity(Gravity.CENTER, 0, 100)
            toast.show()
            // Counts the title's seconds down, then hides the toast
            val handler: Handler = object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // Trace: the title shows 5 when the toast appears. Ticks at 200, 1200, 2200
                    // and 3200 ms lower it to 4, 3, 2 and 1. The tick at 4200 ms finds 1 and
                    // cancels the toast without rescheduling, which ends the loop.
                    if (autoSecond > 1) {
                        autoSecond--
                        val titleText = String.format("  %s（%ds）", title, autoSecond)

                        tvTitle.text = titleText
                        this.sendEmptyMessageDelayed(0, 1000)
                    } else {
                        toast.cancel()
                    }
                }
            }
            // The first tick comes after only 200 ms, so the initial 5 shows only briefly before
            // the title drops to 4.
            handler.sendEmptyMessageDelayed(0, 200)
        }

        /**
         * Parses the string as HTML and wraps the resulting Spanned in a SpannableStringBuilder,
         * keeping its spans.
         */
        private fun getClickableHtml(html: String): CharSequence {
            val spannedHtml = Html.fromHtml(html)
            return SpannableStringBuilder(spannedHtml)
        }
    }
}
