package com.solvoto.book.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.priderex.common.baseview.activity.BaseActivity
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.MyMissionsViewModel
import com.zalbenex.beans.book.MissionBean
import java.io.Serializable

/**
 * 任务详情：one of my book missions (extra "isbn"): the book, the kind of mission, how complete it is and the
 * reward. A mission not yet complete can be continued: the check the book page runs ("去完善") opens the
 * completion page, which closes this page when its commit succeeds.
 */
class MissionDetailActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(MyMissionsViewModel::class.java)
    }
    private var isbn = ""

    override fun getLayoutId(): Int = R.layout.activity_mission_detail

    override fun getTitleStr(): String = "任务详情"

    override fun hasTitle(): Boolean = true

    override fun needCommonLoading(): Boolean = true

    override fun initData() {
        isbn = intent.getStringExtra("isbn") ?: ""
    }

    override fun initView() {
        findViewById<Button>(R.id.btn_opt).visibility = View.GONE
        findViewById<Button>(R.id.btn_opt).setOnClickListener {
            showLoading()
            viewModel.optVerify(isbn)
        }
        viewModel.getMissionDetail(isbn)
    }

    override fun initListener() {
        viewModel.missionR.observe(this, Observer {
            if (it.code != 200 || it.data == null) {
                toast(it.msg)
                return@Observer
            }
            val mission = it.data
            findViewById<TextView>(R.id.tv_bookname).text = mission.bookName
            findViewById<TextView>(R.id.tv_isbn).text = "ISBN " + mission.isbn
            findViewById<TextView>(R.id.tv_mission_type).text = if (mission.type == 0) "推荐任务" else "完善任务"
            findViewById<TextView>(R.id.tv_opt_progress).text =
                if (mission.status == 1) "已完善" else "完善度${mission.level}/4"
            findViewById<TextView>(R.id.tv_expectaic).text =
                if (mission.status == 1) "已奖励${mission.alreadyAic}AIC" else "预计可奖励${mission.predictAic}AIC"
            // reported or complete missions are not continued
            findViewById<Button>(R.id.btn_opt).visibility =
                if (mission.status != 1 && mission.reportStatus != 1) View.VISIBLE else View.GONE
        })
        viewModel.optVerifyR.observe(this, Observer {
            finishLoading()
            if (it.code != 200) {
                toast(it.msg)
                return@Observer
            }
            // As on the book page: the answer is the mission to complete, with this mission's ISBN.
            val missionBean = Gson().fromJson(Gson().toJson(it.data), MissionBean::class.java)
            missionBean.isbn = isbn
            val intent = Intent()
            intent.putExtra("missionBean", missionBean as Serializable)
            MissionOptActivity.turnTo(this, intent)
        })
    }

    companion object {
        fun turnTo(context: Context, isbn: String) {
            context.startActivity(Intent(context, MissionDetailActivity::class.java).putExtra("isbn", isbn))
        }
    }
}
