/*
 * Lets the user spend an AIC balance to redeem points off their current score, pricing each point
 * by a tiered rule list. initData seeds the score from the intent and asks the view model for the
 * score status and the rules. Three LiveData observers then update the shared fields score,
 * critical and remainAic: R fills the rule list and balance, R_SCORE the score and threshold, and
 * R_REDEEM the result of a redemption. The input watcher and the cost helpers read those fields
 * and the last R value, so rules must have arrived before any cost is computed.
 */
package com.solvoto.user.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.MyScoreStatus
import com.zalbenex.beans.RedeemRuleAllBean
import com.zalbenex.beans.ResponseBean
import com.solvoto.user.R
import com.solvoto.user.adapter.RedeemRuleAdapter
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.vm.RedeemViewModel

class RedeemActivity : BaseActivity() {
    val viewModel: RedeemViewModel by lazy {
        ViewModelProvider(this, MyInfoViewModelFactory()).get(RedeemViewModel::class.java)
    }

    /**
     * Stored as the server threshold minus one. The text shows score - critical points to redeem,
     * floored at zero.
     */
    private var critical: Int = 0
    /**
     * AIC balance, set only by the R and R_REDEEM observers.
     */
    private var remainAic: Int = 0
    private var score: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_redeemactivity
    }


    override fun initView() {
        mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(false)
        //兑换所有
        findViewById<TextView>(R.id.tv_aic_allin).setOnClickListener {
            // Fills the input with the most points the balance covers. The watcher below then
            // prices it.
            val able = remainAicCanRedeemScore()
            findViewById<EditText>(R.id.et_aic).setText(able.toString())

        }
        //输入AIC校验
        findViewById<EditText>(R.id.et_aic).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.e("wason--->>>", "inputnum:$s")
                // An empty field resets the cost to zero and disables confirm, so commitRedeem
                // never parses an empty string.
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<TextView>(R.id.tv_needaic).text = "0"
                    findViewById<Button>(R.id.btn_confirm).isEnabled = false
                    return
                }

                // Strips leading zeros. setText runs this watcher again on the cleaned text, and
                // the cursor is moved back to the end.
                if (s.toString().length > 1 && s.toString().startsWith("0")) {
                    findViewById<EditText>(R.id.et_aic).setText(TextUtilsHelper.removeNumberO(s.toString()))
                    findViewById<EditText>(R.id.et_aic).setSelection(findViewById<EditText>(R.id.et_aic).text.toString().length)
                }

                var i = s.toString().toInt()
                //判断最大可以兑换分数
                var inputmax = remainAicCanRedeemScore()
                // Input above what the balance covers is replaced by that maximum. That setText
                // re-enters the watcher, which prices it on the normal path. Confirm stays
                // disabled when the maximum is zero.
                if (i > inputmax) {
                    findViewById<EditText>(R.id.et_aic).setText(inputmax.toString())
                    findViewById<TextView>(R.id.tv_needaic).text = countRedeemAllNedAic(inputmax).toString()
                    findViewById<Button>(R.id.btn_confirm).isEnabled = if (inputmax > 0) true else false
                    findViewById<EditText>(R.id.et_aic).setSelection(findViewById<EditText>(R.id.et_aic).text.toString().length)
                    return
                }
                val needAic = countRedeemAllNedAic(i)
                findViewById<TextView>(R.id.tv_needaic).text = needAic.toString()
                Log.e("needAic",needAic.toString())
                // Because of the cap above, confirm is only enabled for 1 to
                // remainAicCanRedeemScore() points, which never exceeds score.
                findViewById<Button>(R.id.btn_confirm).isEnabled = if (i > 0) true else false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        //返回
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        //沉浸式
        initWindow()
        //初始化兑换比
        initRedeemRule()
        //设置状态栏高度
        findViewById<TextView>(R.id.tv_space)!!.height = ScreenHelper.getStatusBarHeight(this)
        //显示当前记分
        findViewById<TextView>(R.id.tv_current_score).text = "当前记分:$score"
        //距离解除限制的距离
        findViewById<TextView>(R.id.tv_distance).text = "距离恢复正常使用还需赎回${if (score - critical >= 0) score - critical else 0}分"
        //兑换
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                UIUtils.showDialog(mCommonLoadingDialogRoot)
                // Sends the displayed AIC cost and the point count. The loading dialog shown here
                // is dismissed in the R_REDEEM observer.
                viewModel.commitRedeem(findViewById<TextView>(R.id.tv_needaic).text.toString().toInt(),
                    findViewById<EditText>(R.id.et_aic).text.toString().toInt())
            }
        })
    }



    var list: MutableList<MultiItemEntity> = ArrayList()
    private lateinit var mAdapter: RedeemRuleAdapter
    /**
     * 剩余AIC可以赎回的记分数
     */
    private fun remainAicCanRedeemScore(): Int {
        if (remainAic <= 0) return 0
        var currentScore = score
        var currentRemainAic = remainAic
        var seconds = 0
        while (--currentScore >= 0) {
            val rule: Int = if (currentScore >= viewModel.R.value!!.data.let { it.RULE.size - 1 }) {
                viewModel.R.value!!.data.RULE[viewModel.R.value!!.data.let { it.RULE.size - 1 }].VALUE
            } else {
                viewModel.R.value!!.data.RULE[currentScore].VALUE
            }
            if (currentRemainAic < rule) break
            seconds++
            currentRemainAic -= rule
        }

        return seconds
    }

    /**
     * 赎回所有分数需要的aic
     */
    private fun countRedeemAllNedAic(): Int {
        if (score <= 0) return 0
        var needAic = 0
        val lastIndex = viewModel.R.value!!.data.RULE.size - 1
        var currentScore = score
        while (--currentScore >= 0) {
            needAic += if (currentScore >= lastIndex) {
                viewModel.R.value!!.data.RULE[lastIndex].VALUE
            } else {
                viewModel.R.value!!.data.RULE[currentScore].VALUE
            }
        }
        return needAic
    }

    /**
     * 赎回指定分数需要的aic
     */
    private fun countRedeemAllNedAic(needScore: Int): Int {
        if (needScore <= 0) return 0
        var needAic = 0
        val lastIndex = viewModel.R.value!!.data.RULE.size - 1
        // 从当前记分往下逐分累加，超出规则条数的部分按最后一条规则计算
        for (index in score - 1 downTo score - needScore) {
            needAic += if (index >= lastIndex) {
                viewModel.R.value!!.data.RULE[lastIndex].VALUE
            } else {
                viewModel.R.value!!.data.RULE[index].VALUE
            }
        }
        return needAic
    }

    private fun initRedeemRule() {
        // The adapter shares viewModel.data. The R observer refills that same list and notifies
        // this adapter, so this must run before rules arrive.
        mAdapter = RedeemRuleAdapter(viewModel.data)
        findViewById<RecyclerView>(R.id.rcy_rule)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcy_rule)!!.adapter = mAdapter
    }

    override fun initListener() {
        val owner: LifecycleOwner = this
        viewModel.R.observe(owner, Observer<ResponseBean<RedeemRuleAllBean>> {
            // Any code other than 200 shows the message and leaves the rules and balance
            // unchanged.
            if (it.code != 200) {
                toast(it.msg)
                return@Observer
            }
            remainAic = it.data.AIC
            findViewById<TextView>(R.id.tv_remain_score).text = "剩余AIC ${it.data.AIC}"
            // The hint is computed after remainAic is updated, so it reflects the new balance.
            findViewById<EditText>(R.id.et_aic).hint = "可赎回记分:" + remainAicCanRedeemScore().toString()
            viewModel.data.clear()
            viewModel.data.addAll(it.data.RULE)
            mAdapter.notifyDataSetChanged()
        })
        viewModel.R_SCORE.observe(owner, Observer<ResponseBean<Any>> {
            if (it.code != 200) {
                toast(it.msg)
                return@Observer
            }
            val gson = Gson()
            // data arrives untyped, so it is serialized back to JSON and parsed as MyScoreStatus.
            val status = gson.fromJson(gson.toJson(it.data), MyScoreStatus::class.java)
            score = status.score
            critical = status.critical - 1
            renderPage()
        })
        viewModel.R_REDEEM.observe(owner, Observer<ResponseBean<Any>> {
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
            if (it.code != 200) {
                toast(it.msg)
                return@Observer
            }
            toast(it.msg)
            val gson = Gson()
            val result = gson.fromJson(gson.toJson(it.data), RedeemViewModel.RedeemResultBean::class.java)
            score = result.score
            remainAic = result.aic
            findViewById<TextView>(R.id.tv_remain_score).text = "剩余AIC ${result.aic}"
            renderPage()
            // Caches the new score and a checked flag under keys suffixed with the user id, so
            // each account has its own entries.
            SpUtil.getIns().putIntConent("myScore_MineModule" + UserInfoManager.getIns().userInfo.userId, score)
            SpUtil.getIns().putBoolContent("hasCheckMyScore" + UserInfoManager.getIns().userInfo.userId, true)
            // Clearing the input runs the watcher's empty branch, which zeroes the cost and
            // disables confirm.
            findViewById<EditText>(R.id.et_aic).setText("")
            findViewById<EditText>(R.id.et_aic).hint = "可赎回记分:" + remainAicCanRedeemScore().toString()
        })
    }

    private fun renderPage() {
        findViewById<TextView>(R.id.tv_current_score).text = "当前记分:$score"
        // Same floored distance as set in initView, recomputed after score or critical changes.
        findViewById<TextView>(R.id.tv_distance).text = "距离恢复正常使用还需赎回${if (score - critical < 0) 0 else score - critical}分"
    }

    private fun initWindow() {
        // On API 21+ the content is laid out under a transparent status bar. Older versions fall
        // back to a translucent one. tv_space is sized to the status bar height to keep content
        // below it.
        if (Build.VERSION.SDK_INT >= 21) {
            val window: Window = getWindow()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setFitSystemWindow(false)
        setAndroidNativeLightStatusBar(this, false)
    }

    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        // true adds the light-status-bar flag for dark icons. false repeats the flags initWindow
        // already set.
        if (dark) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun hasTitle(): Boolean {
        return false
    }

    override fun initData() {
        score = intent.getIntExtra("score", 0)
        viewModel.getScoreHomePage()
        viewModel.getRedeemRule()
    }

    /**
     * initView dereferences mCommonLoadingDialogRoot with !!, so this screen asks for the common
     * loading dialog.
     */
    override fun needCommonLoading(): Boolean {
        return true
    }
}
