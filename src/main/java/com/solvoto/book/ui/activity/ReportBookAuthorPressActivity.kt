package com.solvoto.book.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R
import com.solvoto.book.bean.SubmitReport
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel
import java.util.Calendar

/**
 * 举报：作者/出版社/出版时间错误 (report module "2"). The book's current values are shown; the corrected ones
 * typed here are sent as the report's content.
 */
class ReportBookAuthorPressActivity : BaseActivity(), TextWatcher {

    private var bookID: String? = ""
    private lateinit var btn_commit: Button
    private var pvTime: TimePickerView? = null

    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.report_author_press_layout

    override fun getTitleStr(): String = "举报内容"

    override fun hasTitle(): Boolean = true

    override fun needCommonLoading(): Boolean = true

    override fun initData() {
    }

    override fun initView() {
        btn_commit = findViewById(R.id.btn_commit)
        bookID = intent.getStringExtra("bookID")
        findViewById<TextView>(R.id.txt_author_now).text = intent.getStringExtra("author")
        findViewById<TextView>(R.id.txt_publishing_now).text = intent.getStringExtra("publishing")
        findViewById<TextView>(R.id.txt_publish_time_now).text = intent.getStringExtra("publishTime")
        val filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(35))
        findViewById<EditText>(R.id.ed_author).filters = filters
        findViewById<EditText>(R.id.ed_publishing).filters = filters
        findViewById<EditText>(R.id.ed_author).addTextChangedListener(this)
        findViewById<EditText>(R.id.ed_publishing).addTextChangedListener(this)
        findViewById<TextView>(R.id.txt_publish_time).addTextChangedListener(this)
        pvTime = TimePickerBuilder(this) { date, _ ->
            val c = Calendar.getInstance()
            c.time = date
            findViewById<TextView>(R.id.txt_publish_time).text = "${c[Calendar.YEAR]}-${c[Calendar.MONTH] + 1}"
        }.setTitleText("选择时间")
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setRangDate(Calendar.getInstance().apply { set(Calendar.YEAR, 1970) }, Calendar.getInstance())
            .build()
        findViewById<TextView>(R.id.txt_publish_time).setOnClickListener {
            UIUtils.hideKeyboardWithEt(findViewById(R.id.ed_author))
            pvTime!!.show()
        }
        btn_commit.isEnabled = false
        btn_commit.setOnClickListener {
            showLoading(false, false)
            val report = SubmitReport()
            report.author = findViewById<EditText>(R.id.ed_author).text.toString()
            report.publishing = findViewById<EditText>(R.id.ed_publishing).text.toString()
            report.publishTime = findViewById<TextView>(R.id.txt_publish_time).text.toString()
            viewModel.submitReport(bookID!!, Gson().toJson(report), "2", UserInfoManager.getIns().getUserInfo().userId.toString())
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

    /** Commit is enabled while any corrected value has text. */
    override fun afterTextChanged(s: Editable?) {
        btn_commit.isEnabled = !TextUtils.isEmpty(findViewById<EditText>(R.id.ed_author).text) ||
                !TextUtils.isEmpty(findViewById<EditText>(R.id.ed_publishing).text) ||
                !TextUtils.isEmpty(findViewById<TextView>(R.id.txt_publish_time).text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
