/*
 * Shows the user's score page: a rules text with four phrases in red, the current score, a streak
 * message and a status line whose colour depends on thresholds from the server. initView sets up
 * an edge-to-edge window and the static rule text, and onResume asks the view model for the score
 * status each time the page comes back to the front. Each response with code 200 that the
 * initListener observer receives goes through renderPage, which stores the score and threshold,
 * rewrites the threshold digit in the rules without losing the red spans, and styles the status
 * views. The stored score is handed to RedeemActivity when the confirm button is tapped.
 */
package com.solvoto.user.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.MyScoreStatus
import com.zalbenex.beans.ResponseBean
import com.solvoto.user.R
import com.solvoto.user.factory.MyInfoViewModelFactory
import com.solvoto.user.utils.ChoiceHelper
import com.solvoto.user.vm.MyScoreViewModel
import java.text.SimpleDateFormat
import java.util.Date

class MyScoreActivity : BaseActivity(){

    /**
     * Score from the last successful response. It stays 0 until then and is sent to RedeemActivity
     * as the "score" extra.
     */
    private var score = 0
    /**
     * Holds one below the server's critical value, so "score > critical" means the score is at or
     * above that value. For example, a server value of 6 is stored as 5.
     */
    private var critical = 0

    /**
     * Built on first access through MyInfoViewModelFactory and kept by ViewModelProvider for this
     * activity.
     */
    val viewModel:MyScoreViewModel by lazy {
        ViewModelProvider(
            this,
            MyInfoViewModelFactory()
        ).get(MyScoreViewModel::class.java)
    }

    override fun getLayoutId(): Int  = R.layout.activity_myscore

    override fun hasTitle(): Boolean = false

    private fun initRuleContent(){
        val ruleStr = "智能教育运维方对智能教育APP教材推荐功能（仅对标识股东开放使用）的使用规范以及每位股东的良好体验，我们将制定举报记分方式来保证每位股东的良好体验，具体规则如下：\n" +
                "1.每位股东（有标识）可推荐教材，其余股东（有标识）可进行教材完善，当教材完善100%，教材点击量达到100时进行对推荐和完善者发放AIC奖励，同时可进行对教材进行举报记分，当推荐教材、作者、教材目录、内容简介被举报时将增加记分，若股东乱举报者也将会被记分。\n" +
                "2.每位股东初始记分为0分，为正常状态，当记分为6-11分区间时（含6、11)，将限制兑换AIC&股权操作，则不能兑换AIC&股权，当记分大于12分时（含12分），将冻结标识，只允许领取股息。\n" +
                "3.股东记分增加大于0时，需到“我的记分”赎回当前记分，赎回记分需要扣除记分相对AIC。\n" +
                "4.最终解释权归智能教育运维方，为保证每位股东的使用，请务必规范使用智能教育。"

        val spannableString = SpannableString(ruleStr)
        // 设置局部文字颜色
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#FF0000"))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#FF0000"))
        val colorSpan3 = ForegroundColorSpan(Color.parseColor("#FF0000"))
        val colorSpan4 = ForegroundColorSpan(Color.parseColor("#FF0000"))

        // Each end offset is the length of the phrase being searched for (6, 17, 25 and 13
        // characters), so each span covers exactly that phrase. Each phrase must occur in ruleStr,
        // because indexOf returns -1 otherwise and setSpan does not accept a negative start.
        spannableString.setSpan(
            colorSpan1,
            ruleStr.indexOf("推荐和完善者"),
            ruleStr.indexOf("推荐和完善者") + 6,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            colorSpan2,
            ruleStr.indexOf("推荐教材、作者、教材目录、内容简介"),
            ruleStr.indexOf("推荐教材、作者、教材目录、内容简介") + 17,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        Log.d("wasonindex","initRuleContent: "+ruleStr.indexOf("将限制兑换AIC&股权操作，则不能兑换AIC&股权"))
        spannableString.setSpan(
            colorSpan3,
            ruleStr.indexOf("将限制兑换AIC&股权操作，则不能兑换AIC&股权"),
            ruleStr.indexOf("将限制兑换AIC&股权操作，则不能兑换AIC&股权") + 25,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            colorSpan4,
            ruleStr.indexOf("将冻结标识，只允许领取股息"),
            ruleStr.indexOf("将冻结标识，只允许领取股息") + 13,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tv_rule_content).text = spannableString
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    RedeemActivity::class.java
                ).putExtra("score", score)
            )
        }

        findViewById<ImageView>(R.id.img_more).setOnClickListener {
            ChoiceHelper().showPanDialog(this)
        }

        initWindow()
        initRuleContent()
        // The window lays content out under the transparent status bar, so this spacer is sized to
        // the bar's height to push the page below it.
        findViewById<TextView>(R.id.tv_space).height = ScreenHelper.getStatusBarHeight(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetches again every time the page returns to the front, so a change made in
        // RedeemActivity shows up here.
        viewModel.getScoreStatus()
    }

    private fun initWindow() {
        // On Lollipop and later the status bar is made fully transparent with the app drawing
        // behind it. Older versions only get a translucent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        setFitSystemWindow(false)
        // With false, this writes the same two layout flags as above. With true it would set the
        // light status bar flag and drop LAYOUT_STABLE.
        setAndroidNativeLightStatusBar(this@MyScoreActivity,false)
    }

    override fun initListener() {
        viewModel.R.observe(this, Observer {
            // A response with any code other than 200 only shows its message, and the page keeps
            // what it last rendered.
            if (it.code != 200) {
                toast(it.msg)
            } else {
               try {
                   renderPage(it)
               }catch (e:Exception){
                   // Any exception thrown while rendering, such as an unparsable scoreTime, is
                   // printed and does not reach the observer's caller.
                   e.printStackTrace()
               }
            }
        })
    }

    private fun renderPage(responseBean: ResponseBean<MyScoreStatus>) {
        score = responseBean.data.score
        critical = responseBean.data.critical - 1

        // Replaces every "6" in the current rule text with the server's critical value, and the
        // red spans stay in place. A value of 8 turns "6-11" and "含6" into "8-11" and "含8". On a
        // later resume there is no "6" left to replace, unless an earlier value contained one.
        findViewById<TextView>(R.id.tv_rule_content).text = replaceKeepingSpans(findViewById<TextView>(R.id.tv_rule_content).text, "6", (critical+1).toString())

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // SimpleDateFormat.parse throws ParseException if scoreTime does not match this pattern.
        val date = sdf.parse(responseBean.data.scoreTime)

        val currentDate = Date()
        val dayTime = 1000L * 60 * 60 * 24
        // Whole days since scoreTime, rounded down. Two days and three hours gives 2, which the
        // message shows as 3.
        val day = (currentDate.time - date.time) / dayTime

        if (responseBean.data.score > critical) {
            findViewById<TextView>(R.id.tv_myscore_status).text =
                "您已经连续${day + 1}天超过${responseBean.data.score}分,请尽快赎回"
        } else {
            findViewById<TextView>(R.id.tv_myscore_status).text =
                "您已经连续${day + 1}天保持优秀行为啦,继续保持"
        }

        findViewById<TextView>(R.id.tv_myscore).text = responseBean.data.score.toString()

        //未超过临界分
        if (responseBean.data.score <= critical) {
            findViewById<TextView>(R.id.tv_score_intor).visibility = View.GONE
            findViewById<TextView>(R.id.tv_myscore).setTextColor(Color.parseColor("#2696FF"))
        }else {
            //超过11分为冻结，其余为限制兑换
            if (critical + 1 > responseBean.data.score || 11 < responseBean.data.score) {
                findViewById<TextView>(R.id.tv_myscore).setTextColor(Color.parseColor("#FB560A"))
                findViewById<TextView>(R.id.tv_score_intor).text =
                    "您当前标识已被冻结,只允许领取学分,请尽快赎回"
                findViewById<TextView>(R.id.tv_score_intor).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_myscore).setTextColor(Color.parseColor("#F5A623"))
                findViewById<TextView>(R.id.tv_score_intor).text =
                    "您当前已被限制兑换学分&证书。"
                findViewById<TextView>(R.id.tv_score_intor).visibility = View.VISIBLE
            }
        }
    }

    private fun replaceKeepingSpans(text: CharSequence, target: String, value: String): CharSequence {
        val builder = SpannableStringBuilder(text)
        var index = builder.indexOf(target)
        while (index >= 0) {
            builder.replace(index, index + target.length, value)
            // The next search starts after the inserted text, so a value that itself contains the
            // target is not replaced again and the loop ends.
            index = builder.indexOf(target, index + value.length)
        }
        return builder
    }

    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val window: Window = activity.window
        val decorView = window.decorView
        if (dark) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun initData() {
        // The preference key joins a fixed prefix with the current user's id, so the flag is
        // stored separately for each user.
        SpUtil.ins.putBoolContent("hasCheckMyScore"+ UserInfoManager.getIns().userInfo.userId,true)
    }
}
