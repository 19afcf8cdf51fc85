package com.solvoto.book.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.solvoto.book.R

// 荐书须知：第一次进入荐书页面时展示一次
class BookRecTipsDialog(mContext: Context) : Dialog(mContext, R.style.dialogDim) {

    init {
        setContentView(R.layout.dialog_bookrec_tips)
        window!!.decorView.setBackgroundColor(0x00FFFFFF)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.CENTER)
        findViewById<View>(R.id.btn_i_know).setOnClickListener { dismiss() }
    }
}
