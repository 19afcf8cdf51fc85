package com.solvoto.book.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.priderex.common.Utils.ISBN
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel

/**
 * 教材检测 (/book/bookrec1): checks whether a book (name and ISBN) may be recommended, the first step of
 * recommending on its own. 200 may be recommended, 501 the book is already in the library (it can be opened),
 * 502 someone is recommending it now.
 */
class BookTestActivity : BaseActivity() {

    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }
    private var existingBookId = 0

    override fun getLayoutId(): Int = R.layout.activity_book_test

    override fun getTitleStr(): String = "教材检测"

    override fun hasTitle(): Boolean = true

    override fun needCommonLoading(): Boolean = true

    override fun initData() {
    }

    override fun initView() {
        val etName = findViewById<EditText>(R.id.et_bookname)
        val etIsbn = findViewById<EditText>(R.id.et_isbn)
        val tvResult = findViewById<TextView>(R.id.tv_test_result)
        findViewById<Button>(R.id.btn_checkbook).setOnClickListener {
            val name = TextUtilsHelper.getStrWithoutSpace(etName)
            val isbn = TextUtilsHelper.getStrWithoutSpace(etIsbn)
            if (name.isEmpty()) {
                tvResult.text = "教材名不能为空"
                return@setOnClickListener
            }
            if (isbn.length != 10 && isbn.length != 13 || !ISBN.checkISBN(etIsbn.text.toString())) {
                tvResult.text = "请输入正确的ISBN码"
                return@setOnClickListener
            }
            showLoading(false, false)
            viewModel.checkBean.isbn = etIsbn.text.toString()
            viewModel.checkBean.name = etName.text.toString()
            viewModel.checkFlag.value = !(viewModel.checkFlag.value ?: true)
        }
        findViewById<Button>(R.id.btn_go_next).setOnClickListener {
            if (existingBookId != 0) {
                BokDetailActivity.turnTo(this, Intent().putExtra("bokId", existingBookId.toString()))
            } else {
                GoBooksRecmmendActivity.turnTo(this)
            }
        }
    }

    override fun initListener() {
        viewModel.bookTestLD.observe(this, Observer { result ->
            finishLoading()
            val tvResult = findViewById<TextView>(R.id.tv_test_result)
            val next = findViewById<Button>(R.id.btn_go_next)
            val response = result.getOrNull()
            existingBookId = 0
            next.isEnabled = false
            when {
                response == null -> tvResult.text = "网络连接错误"
                response.code == 200 -> {
                    tvResult.text = "该教材可以推荐"
                    next.text = "去推荐"
                    next.isEnabled = true
                }
                response.code == 501 -> {
                    tvResult.text = "您输入的ISBN已存在"
                    existingBookId = response.data?.bookId ?: 0
                    next.text = "查看该教材"
                    next.isEnabled = existingBookId != 0
                }
                response.code == 502 -> tvResult.text = "该教材正在推荐中,请稍后再试"
                else -> tvResult.text = response.msg
            }
        })
    }
}
