package com.solvoto.book.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.priderex.common.Utils.AppManager
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.ui.CommonTipsDialog
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel
import com.zalbenex.beans.ResponseBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * 教材推荐第二步：the book checked in step one (name, ISBN, category, title page and seals come as extras)
 * gets its author, press and publish time, introduction and catalogue, then is committed. Each part filled
 * earns the reward step one read from the book test (authorAic, contentAic, directoryAic); status "1" means
 * every part is filled. The task's time limit keeps running in step one, which posts WrapperMessage ticks.
 */
class GoBooksRecmmendSecondStepActivity : BaseActivity(), TextWatcher {

    /** A countdown tick: seconds left, and whether the time is up. */
    class WrapperMessage(val countDown: Long, val isFinish: Boolean)

    private val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    private var bookName: String? = null
    private var isbn: String? = null
    private var classify: String? = null
    private var cover: String? = null
    private var titlePage: String? = null
    private var authorAic = 0
    private var contentAic = 0
    private var directoryAic = 0
    var content = ""
    var directory = ""
    private var agreeRule = false
    private var pvTime: TimePickerView? = null

    override fun getLayoutId(): Int = R.layout.activity_missionopt

    override fun getTitleStr(): String = "教材推荐"

    override fun hasTitle(): Boolean = true

    override fun needCommonLoading(): Boolean = true

    override fun initData() {
        bookName = intent.getStringExtra("bookName")
        isbn = intent.getStringExtra("isbn")
        classify = intent.getStringExtra("classify")
        cover = intent.getStringExtra("cover")
        titlePage = intent.getStringExtra("titlePage")
        authorAic = intent.getIntExtra("authorAic", 0)
        contentAic = intent.getIntExtra("contentAic", 0)
        directoryAic = intent.getIntExtra("directoryAic", 0)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_bookname).text = bookName
        findViewById<TextView>(R.id.tv_isbn).text = "ISBN $isbn"
        // Step one hands on the category and the photos as ids only (the uploads' ids, no addresses): nothing to show.
        findViewById<ImageView>(R.id.img_bookseal).visibility = View.GONE
        findViewById<TextView>(R.id.tv_booktype).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_photos).visibility = View.GONE
        findViewById<TextView>(R.id.tv_content_text_flag).text = "预计奖励${contentAic}AIC"
        findViewById<TextView>(R.id.tv_directory_text_flag).text = "预计奖励${directoryAic}AIC"
        findViewById<ConstraintLayout>(R.id.ctl_commit).isEnabled = false

        findViewById<LinearLayout>(R.id.ll_briefinfo).setOnClickListener {
            val intent = Intent()
            intent.putExtra("content", content)
            intent.putExtra("type", 1)//编辑简介
            BookEditeMenu2DirectoryActivity.turnToWithResult(this, intent, 100)
        }
        findViewById<LinearLayout>(R.id.ll_menu).setOnClickListener {
            val intent = Intent()
            intent.putExtra("content", directory)
            intent.putExtra("type", 2)//编辑目录
            BookEditeMenu2DirectoryActivity.turnToWithResult(this, intent, 101)
        }
        initTimePicker()
        findViewById<TextView>(R.id.tv_publishtime).setOnClickListener {
            UIUtils.hideKeyboardWithEt(findViewById(R.id.et_author))
            pvTime!!.show()
        }
        findViewById<EditText>(R.id.et_author).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_publisher).addTextChangedListener(this)
        findViewById<TextView>(R.id.tv_publishtime).addTextChangedListener(this)
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        renderCommitBtn()
    }

    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.YEAR, 1970)
        startDate.set(Calendar.MONTH, 1)
        pvTime = TimePickerBuilder(this) { date, _ ->
            val instance = Calendar.getInstance()
            instance.time = date
            findViewById<TextView>(R.id.tv_publishtime).text = "${instance[Calendar.YEAR]}-${instance[Calendar.MONTH] + 1}"
        }
            .setTitleText("选择时间")
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .isDialog(false)
            .setRangDate(startDate, Calendar.getInstance())
            .build()
        pvTime!!.setDate(Calendar.getInstance())
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_rule).setOnClickListener {
            agreeRule = !agreeRule
            findViewById<ImageView>(R.id.img_rule).setImageResource(if (agreeRule) R.mipmap.icon_radiobutton_checked else R.mipmap.icon_radiobutton_unchecked)
        }
        findViewById<ConstraintLayout>(R.id.ctl_commit).setOnClickListener {
            if (!agreeRule) {
                toast("请勾选'我已阅读推荐完善相关规则'")
                return@setOnClickListener
            }
            commit()
        }
    }

    private fun authorFilled(): Boolean {
        return !TextUtils.isEmpty(findViewById<EditText>(R.id.et_author).text) &&
                !TextUtils.isEmpty(findViewById<EditText>(R.id.et_publisher).text) &&
                !TextUtils.isEmpty(findViewById<TextView>(R.id.tv_publishtime).text)
    }

    /** The reward of the parts filled so far. */
    private fun predictAic(): Int {
        var predict = 0
        if (authorFilled()) predict += authorAic
        if (!TextUtils.isEmpty(content)) predict += contentAic
        if (!TextUtils.isEmpty(directory)) predict += directoryAic
        return predict
    }

    /** Commit needs at least one part filled. */
    private fun renderCommitBtn() {
        val enable = authorFilled() || !TextUtils.isEmpty(content) || !TextUtils.isEmpty(directory)
        findViewById<TextView>(R.id.btn_commit).isEnabled = enable
        findViewById<ConstraintLayout>(R.id.ctl_commit).isEnabled = enable
        findViewById<TextView>(R.id.tv_btn_text2).text = "预计共奖励" + predictAic() + "AIC"
    }

    private fun commit() {
        showLoading(false, false)
        val status = if (authorFilled() && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(directory)) "1" else "0"
        viewModel.coroutineScope.launch {
            val res: ResponseBean<Any> = try {
                viewModel.bokPresent.bookRecCommit(
                    bookName, isbn,
                    findViewById<EditText>(R.id.et_author).text.toString(),
                    classify, content, cover, directory, predictAic().toString(),
                    findViewById<TextView>(R.id.tv_publishtime).text.toString(),
                    findViewById<EditText>(R.id.et_publisher).text.toString(),
                    status, titlePage
                )!!
            } catch (e: Exception) {
                ResponseBean(-1, "网络连接错误")
            }
            finishLoading()
            when (res.code) {
                -1 -> toast(res.msg)
                200 -> {
                    val intent = Intent()
                    intent.putExtra("msg", res.msg)
                    GoBooksRecmmendSucActivity.turnTo(this@GoBooksRecmmendSecondStepActivity, intent)
                    // Step one is done as well.
                    AppManager.getAppManager().removeActivityDis(GoBooksRecmmendActivity::class.java)
                    finish()
                }
                else -> {
                    val intent = Intent()
                    intent.putExtra("errorCode", "${res.code}")
                    intent.putExtra("type", 0)
                    GoBooksRecmmendFailActivity.turnTo(this@GoBooksRecmmendSecondStepActivity, intent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor answers with the text whichever way it was left; no answer keeps what was there.
        if (data == null) return
        if (requestCode == 100) {
            content = data.getStringExtra("content") ?: ""
            findViewById<TextView>(R.id.tv_content_text_flag).text = if (TextUtils.isEmpty(content)) "预计奖励${contentAic}AIC" else "已填写"
        } else if (requestCode == 101) {
            directory = data.getStringExtra("content") ?: ""
            findViewById<TextView>(R.id.tv_directory_text_flag).text = if (TextUtils.isEmpty(directory)) "预计奖励${directoryAic}AIC" else "已填写"
        }
        renderCommitBtn()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        renderCommitBtn()
    }

    private fun showExpireDialog() {
        val tipDialog = CommonTipsDialog(this)
        tipDialog.showTips()
        tipDialog.setTitle("提示").setTipsContent("您已超过120分钟完成任务时间上限").setLeftButtonVisiable(View.GONE)
            .setRightButtonText("返回上一页").setCancleable_(false).setCanceledOnTouchOutside_(false)
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    UIUtils.dissMissDialog(tipDialog)
                    finish()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WrapperMessage) {
        val minutes = event.countDown / 60
        val seconds = event.countDown % 60
        findViewById<TextView>(R.id.tv_reminder).text =
            "距结束${if (minutes < 10) "0$minutes" else "$minutes"}:${if (seconds < 10) "0$seconds" else "$seconds"}"
        var percent = (event.countDown.toFloat() / 7200f * 100f).toInt()
        if (event.countDown > 0 && percent <= 0) {
            percent = 1
        }
        findViewById<TextView>(R.id.tv_countdown_percent).text = "剩余${percent}%"
        findViewById<ProgressBar>(R.id.pb_remainder).progress = percent
        if (event.isFinish) {
            findViewById<TextView>(R.id.tv_countdown_percent).text = "剩余0%"
            findViewById<ProgressBar>(R.id.pb_remainder).progress = 0
            findViewById<TextView>(R.id.tv_reminder).text = "00:00"
            showExpireDialog()
        }
    }

    companion object {
        /**
         * Keeps the caller's extras and only sets the target class.
         */
        fun turnTo(context: Context, intent: Intent) {
            intent.setClass(context, GoBooksRecmmendSecondStepActivity::class.java)
            context.startActivity(intent)
        }
    }
}
