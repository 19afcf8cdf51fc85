package com.solvoto.book.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R
import com.solvoto.book.bean.SubmitReport
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel

/**
 * A report on one text of a book (its introduction or its catalogue): the current text is shown and the
 * corrected text typed here is sent as the report's content under report module [model].
 */
abstract class ReportBookTextActivity : BaseActivity() {

    /** The report module: "1" introduction, "0" catalogue. */
    protected abstract val model: String

    /** The intent extra holding the current text. */
    protected abstract val textExtra: String

    /** Puts the corrected text into the report. */
    protected abstract fun fill(report: SubmitReport, text: String)

    private var bookID: String? = ""
    private lateinit var btn_commit: Button

    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.report_book_text_layout

    override fun getTitleStr(): String = "举报内容"

    override fun hasTitle(): Boolean = true

    override fun needCommonLoading(): Boolean = true

    override fun initData() {
    }

    override fun initView() {
        btn_commit = findViewById(R.id.btn_commit)
        bookID = intent.getStringExtra("bookID")
        findViewById<TextView>(R.id.txt_text_now).text = intent.getStringExtra(textExtra)
        val edText = findViewById<EditText>(R.id.ed_text)
        btn_commit.isEnabled = false
        edText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                btn_commit.isEnabled = !TextUtils.isEmpty(s)
            }
        })
        btn_commit.setOnClickListener {
            showLoading(false, false)
            val report = SubmitReport()
            fill(report, edText.text.toString())
            viewModel.submitReport(bookID!!, Gson().toJson(report), model, UserInfoManager.getIns().getUserInfo().userId.toString())
        }
    }

    override fun initListener() {
        viewModel.reportR.observe(this, {
            finishLoading()
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@observe
            }
            if (it.code == 200) {
                finish()
                startActivity(Intent(this, CommitSuccessActivity::class.java))
            } else {
                toast(it.msg)
            }
        })
    }
}
