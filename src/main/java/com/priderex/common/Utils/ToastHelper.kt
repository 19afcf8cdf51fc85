/*
 * Shows short-text toasts that use custom layouts instead of the platform's default look. Each
 * function inflates a layout, puts the message into its tv_content TextView, attaches that view to
 * the toast and shows it. The variants differ only in the context source, the layout, the duration
 * and the screen position.
 */
package com.priderex.common.Utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.priderex.common.MyApplication
import com.priderex.common.R

class ToastHelper {
    companion object {

        /**
         * This overload uses the caller's context, so the inflated view takes that context's
         * theme. The other functions use the application context and need no Activity at hand.
         */
        fun toastMultiShortCenter(context: Context, msg: String) {
            val toast = Toast(context)
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_toast_view, null)
            // Every layout used here must contain a TextView with id tv_content, or findViewById
            // returns null and setting the text fails.
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvContent.text = msg
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        fun toastMultiShortCenter(msg: String) {
            val toast = Toast(MyApplication.getGlApplication())
            val view = LayoutInflater.from(MyApplication.getGlApplication())
                .inflate(R.layout.layout_toast_view, null)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvContent.text = msg
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        fun toastMultiShortCenterHaveImg(msg: String) {
            val toast = Toast(MyApplication.getGlApplication())
            val view = LayoutInflater.from(MyApplication.getGlApplication())
                .inflate(R.layout.layout_toast_view_have_img, null)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvContent.text = msg
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        /**
         * Unlike the centered variants, this one stays on screen for the long duration and sits at
         * the top edge.
         */
        fun toastMultiShortTop(msg: String) {
            val toast = Toast(MyApplication.getGlApplication())
            val view = LayoutInflater.from(MyApplication.getGlApplication())
                .inflate(R.layout.layout_toast_permission, null)
            val tvContent = view.findViewById<TextView>(R.id.tv_content)
            tvContent.text = msg
            toast.view = view
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.TOP, 0, 0)
            toast.show()
        }
    }

}
