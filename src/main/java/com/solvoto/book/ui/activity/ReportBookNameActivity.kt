/*
 * Lets the user report a book's name and category and submits the report through BookViewModel.
 * initView reads the book id, name and category from the launching intent, builds the category
 * picker and asks the view model for the classify list, which later fills the picker. The picker
 * callback and the commit handler share categoryName and categoryId, and commit turns the shown
 * category name back into an id by matching names. initListener watches the submit result, hides
 * loading, and on code 200 closes this screen and opens CommitSuccessActivity.
 */
package com.solvoto.book.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.ClassifyDto
import com.solvoto.book.R
import com.solvoto.book.bean.SubmitReport
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel

class ReportBookNameActivity : BaseActivity() {
    var TAG = "ReportBookNameActivity"
    private var bookID: String? = ""
    private var name: String? = ""
    private var categoryName: String? = ""
    /**
     * Starts at 0 and changes only when a classify entry's name matches categoryName or the user
     * picks an entry; commit sends whatever value it holds then.
     */
    private var categoryId: Int? = 0
    private lateinit var btn_commit: Button
    var report: SubmitReport? = null
    private var pvOptions: OptionsPickerView<ClassifyDto>? = null
    private var currentCategoryPosition = 0


    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.report_bookname_classify_layout
    }

    override fun getTitleStr(): String {
        return "举报内容"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initView() {
        btn_commit = findViewById(R.id.btn_commit)
        bookID = intent.getStringExtra("bookID")
        name = intent.getStringExtra("name")
        categoryName = intent.getStringExtra("category")
        // report starts with the intent's name, so an empty name field still submits the original
        // name; name!! makes the name extra required.
        report = SubmitReport()
        report!!.name = name!!
        findViewById<TextView>(R.id.txt_classify_detail).text = categoryName
        intTypePicker()
        viewModel.getClassifyList()
        findViewById<LinearLayout>(R.id.ll_classify).setOnClickListener {
            UIUtils.hideKeyboardWithEt(findViewById(R.id.ed_BookName))
            // The list is requested just above and may not have arrived yet, in which case a click
            // only shows a toast.
            if (viewModel.classifyList_2.value == null) {
                ToastHelper.toastMultiShortCenter("分类数据异常")
                return@setOnClickListener
            }
            pvOptions!!.setPicker(viewModel.classifyList_2.value!!)
            // Preselects the entry whose name equals categoryName; if several names match, the
            // last call to setSelectOptions wins.
            for (i in viewModel.classifyList_2.value!!.indices) {
                Log.e(TAG, "initView: $categoryName" )
                if (viewModel.classifyList_2.value!![i].name!! == categoryName) {
                    Log.e(TAG, "initView: $i" )
                    pvOptions!!.setSelectOptions(i)
                }
            }
            pvOptions!!.show()

        }
        // Typed names are capped at 35 characters, and emoji are filtered out.
        findViewById<EditText>(R.id.ed_BookName).filters = arrayOf(
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(35)
        )
        // The commit button is enabled while either the name or the category has text
        findViewById<EditText>(R.id.ed_BookName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each watcher checks its own new text together with the other view's text, so the
            // rule holds whichever view changes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btn_commit.isEnabled =
                    !TextUtils.isEmpty(s) || !TextUtils.isEmpty(findViewById<TextView>(R.id.txt_classify_detail).text)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        findViewById<TextView>(R.id.txt_classify_detail).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btn_commit.isEnabled =
                    !TextUtils.isEmpty(s) || !TextUtils.isEmpty(findViewById<EditText>(R.id.ed_BookName).text)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        btn_commit.setOnClickListener {
            // Loading is shown before the checks below, so the early return has to call
            // finishLoading itself.
            showLoading(false, false)
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.ed_BookName).text)) {
                report!!.name = findViewById<EditText>(R.id.ed_BookName).text.toString()
            }
            if (viewModel.classifyList_2.value == null) {
                finishLoading()
                ToastHelper.toastMultiShortCenter("分类数据异常")
                return@setOnClickListener
            }
            // Resolves the id by name instead of trusting the picker alone, so a category taken
            // unchanged from the intent also gets an id; the last match wins, and with no match
            // categoryId keeps its earlier value.
            for (i in viewModel.classifyList_2.value!!.indices) {
                if (viewModel.classifyList_2.value!![i].name!! == categoryName) {
                    categoryId = viewModel.classifyList_2.value!![i].id
                }
            }
            report!!.category = categoryId!!
            // The report is sent as the JSON form of report, with the literal "3" and the current
            // user's id as further arguments.
            viewModel.submitReport(bookID!!.toString(), Gson().toJson(report), "3", UserInfoManager.getIns().getUserInfo().userId.toString())
        }

    }

    private fun intTypePicker() {
        // The picker does not cycle and starts at index 0; the callback writes the chosen name
        // into the label, which fires the label watcher, and stores that entry's name and id.
        pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                currentCategoryPosition = options1
                findViewById<TextView>(R.id.txt_classify_detail).text =
                    viewModel.classifyList_2.value!![options1].name
                categoryName = viewModel.classifyList_2.value!![options1].name
                categoryId = viewModel.classifyList_2.value!![options1].id
            }
        })
            .setTitleText("分类选择")
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0, 0)
            .setOutSideCancelable(false)
            .isDialog(false)
            .isRestoreItem(true)
            .build()
    }

    override fun initData() {

    }

    override fun initListener() {
        // Code -1 is shown as a connection error; on 200 this screen finishes before the success
        // screen starts, so back does not return here; any other code shows the server message.
        viewModel.reportR.observe(this, {
            finishLoading()
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@observe
            }
            if (it.code == 200) {
                finish()
                startActivity(Intent(this@ReportBookNameActivity, CommitSuccessActivity::class.java))
            } else {
                toast(it.msg)
            }
        })
    }
}
