package com.solvoto.book.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.solvoto.book.R

// 书详情右上角“更多”弹窗：举报 / 取消
class MoreOperationDialog(mContext: Context, theme: Int) : Dialog(mContext, theme) {

    init {
        setContentView(R.layout.dialog_more_operation)
        window!!.decorView.setBackgroundColor(0x00FFFFFF)
        window!!.setWindowAnimations(com.priderex.common.R.style.dialog_anim)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
        findViewById<View>(R.id.tv_more_cancel).setOnClickListener { dismiss() }
    }

    /**
     * The report entry; the book page sets what it does.
     */
    fun Report(): View {
        return findViewById(R.id.tv_more_report)
    }

    fun showTips(): MoreOperationDialog {
        show()
        return this
    }
}
