/*
 * Lets the user exchange an AIC balance for stock, or unlocked stock back into AIC, at the rate
 * held in currentNedDatBean.proportion. refreshCurrentData asks the presenter for balances and the
 * rate, stores them in currentNedDatBean, and renderPage resets both input panels; every listener
 * returns early until that bean is set. Two TextWatchers turn typed amounts into the result shown
 * beside them and enable the exchange button only for a result above 0. exChangeAic, flipped by
 * selectAic and selectStock, chooses which panel's result the button submits, and after a
 * successful submit the data is fetched again, which also closes the loading dialog.
 */
package com.priderex.intelligence_education.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.FortuneContract
import com.priderex.intelligence_education.entity.StockRuleNewBean
import com.priderex.intelligence_education.present.FortunePresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.StockExchangeRuleNewAdapter
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.ExchangeNedDatBean

/**
 * The generic argument types basePresent, which initData sets to a FortunePresent built on this
 * activity; every request in the class goes through it.
 */
class ExchangeStockActivity : Base2BasePresentActivity<FortuneContract.IFortunePresent>() {

    /**
     * Latest balances and rate from returnExchangeMsg; null until the first fetch succeeds, and
     * each click listener and watcher does nothing while it is null. Replaced as a whole on every
     * refresh.
     */
    var currentNedDatBean: ExchangeNedDatBean? = null
    var mEtStock: EditText? = null
    var mEtAic: EditText? = null
    var tv_aic_allin: TextView? = null
    var tv_stock2aic_stock_allin: TextView? = null
    var imgExchangeMoney: ImageView? = null
    var mBtnExchange: Button? = null
    var ctlToggleAic: ConstraintLayout? = null
    var ctlToggleStock: ConstraintLayout? = null
    var ctlAic2stock: ConstraintLayout? = null
    var ctlStock2aic: ConstraintLayout? = null
    var tv_aic_lable: TextView? = null
    var tv_stock_lable: TextView? = null
    var tv_stockyue: TextView? = null
    var tv_aicyue: TextView? = null
    var llExchangeAicBg: LinearLayout? = null
    var llExchangeStockBg: LinearLayout? = null
    /**
     * Rows for the rule table; initData appends them and the adapter created in initView is given
     * this same list.
     */
    var list: MutableList<MultiItemEntity> = ArrayList()
    var mAdapter: StockExchangeRuleNewAdapter? = null
    var mRcyRuleList: RecyclerView? = null

    /**
     * true means the AIC-to-stock panel is active, false the stock-to-AIC panel; it decides which
     * result TextView the exchange button reads and whether 0 or 1 is sent to aicStockExchange.
     */
    var exChangeAic: Boolean = true

    override fun initView() {
        // Keeps the loading dialog from being dismissed by a tap outside it while a request is
        // pending.
        if (mCommonLoadingDialogRoot != null) {
            mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(false)
        }
        mBtnExchange = findViewById<View>(com.micknow.edu.R.id.btn_exchange) as Button?
        tv_aic_allin = findViewById<View>(R.id.tv_aic_allin) as TextView?
        tv_stock2aic_stock_allin = findViewById<TextView>(R.id.tv_stock2aic_stock_allin)
        mBtnExchange!!.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                if (currentNedDatBean == null) return
                // The dialog shown here is closed by refreshCurrentData's callbacks after a
                // success, or by onfailed below.
                UIUtils.showDialog(mCommonLoadingDialogRoot)
                // The amount sent comes from the displayed result, not the raw input: for
                // AIC-to-stock it is tv_can2stock times proportion, so with a rate of 1000 and
                // 2500 typed the result 2 sends 2000; for stock-to-AIC it is tv_stock2aic_can2aic
                // divided by proportion, which gives back the stock count. The second argument is
                // 0 for AIC-to-stock and 1 for the other way.
                basePresent!!.aicStockExchange(if (exChangeAic) Integer.parseInt(findViewById<TextView>(R.id.tv_can2stock).text.toString()) * currentNedDatBean!!.proportion else Integer.parseInt(findViewById<TextView>(R.id.tv_stock2aic_can2aic).text.toString()) / currentNedDatBean!!.proportion, if (exChangeAic) 0 else 1, object : IBaseViewT<String> {
                    override fun onsucess(obj: String) {
                        ToastHelper.toastMultiShortCenter(obj)
                        // No dismiss here: the refresh closes the dialog whether it succeeds or
                        // fails, and its renderPage clears both inputs.
                        refreshCurrentData()
                    }

                    override fun onfailed(msg: String) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        ToastHelper.toastMultiShortCenter(msg)
                    }
                })
            }
        })
        tv_aic_allin!!.setOnClickListener { v ->
            if (currentNedDatBean == null) {
                return@setOnClickListener
            }
            val et_aic = findViewById<EditText>(R.id.et_aic)
            // Fills the AIC input with the largest multiple of proportion not above the balance,
            // e.g. aicCount 2500 and proportion 1000 give 2000 and a result of 2. Setting the text
            // also fires the et_aic watcher, which recomputes the same values and sets the button
            // state.
            et_aic.setText((currentNedDatBean!!.aicCount / currentNedDatBean!!.proportion * currentNedDatBean!!.proportion).toString())
            val tv_can2stock = findViewById<TextView>(R.id.tv_can2stock)
            tv_can2stock.text = (currentNedDatBean!!.aicCount / currentNedDatBean!!.proportion).toString() + ""
        }
        tv_stock2aic_stock_allin!!.setOnClickListener { v ->
            if (currentNedDatBean == null) {
                return@setOnClickListener
            }
            val stock = findViewById<EditText>(R.id.et_stock2aic_stock)
            // Puts the full unlocked count into the input; the watcher on this field then runs and
            // updates the result and button.
            stock.setText(currentNedDatBean!!.unLockStockCount.toString() + "")
            val canToAic = findViewById<TextView>(R.id.tv_stock2aic_can2aic)
            // Result is unlocked count times proportion, e.g. 3 unlocked at a rate of 1000 shows
            // 3000.
            canToAic.text = (currentNedDatBean!!.unLockStockCount * currentNedDatBean!!.proportion).toString() + ""
        }
        // Keeps the stock input within unLockStockCount and mirrors it as AIC in
        // tv_stock2aic_can2aic.
        findViewById<EditText>(R.id.et_stock2aic_stock).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                if (currentNedDatBean == null) return
                LogUtils.d("et_stock2aic_stock$s")
                // Empty input shows a result of 0 and disables the button.
                if (TextUtils.isEmpty(s.toString())) {
                    val canto = findViewById<TextView>(R.id.tv_stock2aic_can2aic)
                    canto.text = "0"
                    val btn_exchange = findViewById<Button>(R.id.btn_exchange)
                    btn_exchange.isEnabled = false
                } else {
                    // Strips leading zeros with TextUtilsHelper.removeNumberO and moves the cursor
                    // to the end; the setText call runs this watcher again for the new text.
                    if (s.toString().length > 1 && s.toString().startsWith("0")) {
                        findViewById<EditText>(R.id.et_stock2aic_stock).setText(TextUtilsHelper.removeNumberO(s.toString()))
                        findViewById<EditText>(R.id.et_stock2aic_stock).setSelection(findViewById<EditText>(R.id.et_stock2aic_stock).text.toString().length)
                    }
                    // Text that does not parse as an Int, such as a number too long for Int,
                    // becomes Int.MAX_VALUE so the cap below applies.
                    val exstock = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    if (exstock > currentNedDatBean!!.unLockStockCount) {
                        // Over the cap the field is reset to unLockStockCount, which fires this
                        // watcher again with an in-range value; the result and button are set here
                        // as well, and the return skips the normal path. E.g. 5 unlocked and 9
                        // typed: the field becomes 5 and the result 5 times proportion.
                        findViewById<EditText>(R.id.et_stock2aic_stock).setText("" + currentNedDatBean!!.unLockStockCount)
                        val canToStock = findViewById<TextView>(R.id.tv_stock2aic_can2aic)
                        canToStock.text = (currentNedDatBean!!.unLockStockCount * currentNedDatBean!!.proportion).toString() + ""
                        val btn_exchange = findViewById<Button>(R.id.btn_exchange)
                        btn_exchange.isEnabled = currentNedDatBean!!.unLockStockCount * currentNedDatBean!!.proportion > 0
                        findViewById<EditText>(R.id.et_stock2aic_stock).setSelection(findViewById<EditText>(R.id.et_stock2aic_stock).text.toString().length)
                        return
                    }
                    // Normal path: with proportion 1000, typing 3 shows 3000 and enables the
                    // button; typing 0 shows 0 and disables it.
                    val exaic = exstock * currentNedDatBean!!.proportion
                    val canto = findViewById<TextView>(R.id.tv_stock2aic_can2aic)
                    canto.text = exaic.toString()
                    val btn_exchange = findViewById<Button>(R.id.btn_exchange)
                    btn_exchange.isEnabled = exaic > 0
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Same steps as the stock watcher, for the AIC input, but capped at aicCount and converted
        // by integer division, so any remainder under one proportion is dropped.
        findViewById<EditText>(R.id.et_aic).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                if (currentNedDatBean == null) return
                LogUtils.d("et_stock2aic_stock$s")
                if (TextUtils.isEmpty(s.toString())) {
                    val canToStock = findViewById<TextView>(R.id.tv_can2stock)
                    canToStock.text = "0"
                    val btn_exchange = findViewById<Button>(R.id.btn_exchange)
                    btn_exchange.isEnabled = false
                } else {
                    if (s.toString().length > 1 && s.toString().startsWith("0")) {
                        findViewById<EditText>(R.id.et_aic).setText(TextUtilsHelper.removeNumberO(s.toString()))
                        findViewById<EditText>(R.id.et_aic).setSelection(findViewById<EditText>(R.id.et_aic).text.toString().length)
                    }
                    val aic = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    // E.g. aicCount 2500, proportion 1000, 3000 typed: the field becomes 2500 and
                    // the result 2; the button is enabled only when the balance covers at least
                    // one proportion.
                    if (aic > currentNedDatBean!!.aicCount) {
                        findViewById<EditText>(R.id.et_aic).setText("" + currentNedDatBean!!.aicCount)
                        val canToStock = findViewById<TextView>(R.id.tv_can2stock)
                        canToStock.text = (currentNedDatBean!!.aicCount / currentNedDatBean!!.proportion).toString() + ""
                        val btn_exchange = findViewById<Button>(R.id.btn_exchange)
                        btn_exchange.isEnabled = currentNedDatBean!!.aicCount / currentNedDatBean!!.proportion > 0
                        findViewById<EditText>(R.id.et_aic).setSelection(findViewById<EditText>(R.id.et_aic).text.toString().length)
                        return
                    }
                    // Integer division: 1999 at a rate of 1000 gives 1, and any amount under 1000
                    // gives 0, which leaves the button disabled.
                    val exStock = aic / currentNedDatBean!!.proportion
                    val canToStock = findViewById<TextView>(R.id.tv_can2stock)
                    canToStock.text = exStock.toString()
                    Log.d("canStock", (exStock > 0).toString())
                    val btn_exchange = findViewById<Button>(R.id.btn_exchange)
                    btn_exchange.isEnabled = exStock > 0
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mRcyRuleList = findViewById<View>(R.id.rcy_rule) as RecyclerView?
        imgExchangeMoney = findViewById<View>(R.id.img_exchange_money) as ImageView?
        mAdapter = StockExchangeRuleNewAdapter(list)
        // The rule table is a vertical list over list.
        mRcyRuleList!!.setLayoutManager(LinearLayoutManager(this))
        mRcyRuleList!!.setAdapter(mAdapter)
        ctlToggleAic = findViewById<View>(R.id.ctl_toggle_aic) as ConstraintLayout?
        ctlToggleStock = findViewById<View>(R.id.ctl_toggle_stock) as ConstraintLayout?
        ctlAic2stock = findViewById<View>(R.id.ctl_aic2stock) as ConstraintLayout?
        ctlStock2aic = findViewById<View>(R.id.ctl_stock2aic) as ConstraintLayout?
        tv_aic_lable = findViewById<View>(R.id.tv_aic_lable) as TextView?
        tv_aicyue = findViewById<View>(R.id.tv_aicyue) as TextView?
        tv_stock_lable = findViewById<View>(R.id.tv_stock_lable) as TextView?
        tv_stockyue = findViewById<View>(R.id.tv_stockyue) as TextView?
        mEtAic = findViewById<View>(com.micknow.edu.R.id.et_aic) as EditText?
        mEtStock = findViewById<View>(com.micknow.edu.R.id.et_stock2aic_stock) as EditText?
        llExchangeAicBg = findViewById<View>(R.id.ll_exchange_aic_bg) as LinearLayout?
        llExchangeStockBg = findViewById<View>(R.id.ll_exchange_stock_bg) as LinearLayout?
        imgExchangeMoney!!.setOnClickListener { v ->
            if (exChangeAic) {
                // Tapping the arrow image switches to the direction opposite to the one
                // exChangeAic records.
                selectStock()
            } else {
                selectAic()
            }
        }
        // The two tabs select a direction directly; tapping the active one just reapplies its
        // styling and button state.
        ctlToggleAic!!.setOnClickListener { v -> selectAic() }
        ctlToggleStock!!.setOnClickListener { v -> selectStock() }
        // First load of balances; it dereferences basePresent, which initData assigns, so initData
        // must already have run when initView gets here.
        refreshCurrentData()
    }

    /**
     * Both callbacks close the loading dialog, which is how the dialog opened by an exchange gets
     * closed. On success the bean is replaced before renderPage, so the watchers fired by its
     * setText calls see the new values.
     */
    fun refreshCurrentData() {
        basePresent!!.returnExchangeMsg(object : IBaseViewT<ExchangeNedDatBean> {
            override fun onsucess(obj: ExchangeNedDatBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                currentNedDatBean = obj
                renderPage(obj)
            }

            override fun onfailed(msg: String) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    /**
     * Shows the rate and both balances, writes the exchangeable maxima into the input hints, then
     * clears both inputs and results. Clearing fires both watchers' empty branch, so the button
     * ends up disabled until the user types.
     */
    private fun renderPage(obj: ExchangeNedDatBean) {
        val tv_exchange_rate2 = findViewById<TextView>(R.id.tv_exchange_rate2)
        tv_exchange_rate2.text = obj.proportion.toString() + getString(R.string.intelliedu_xuefen_aic_str)
        tv_aicyue!!.text = obj.aicCount.toString()
        // The balance shown is stockCount, while the hint and the caps use unLockStockCount.
        tv_stockyue!!.text = obj.stockCount.toString()
        val et_aic = findViewById<EditText>(R.id.et_aic)
        // Hint uses the AIC balance rounded down to a multiple of proportion, the same value the
        // all-in action fills in.
        et_aic.hint = String.format(resources.getString(R.string.intelliedu_str_canexchangeaic), obj.aicCount / obj.proportion * obj.proportion)
        val et_stock2aic_stock = findViewById<EditText>(R.id.et_stock2aic_stock)
        et_stock2aic_stock.hint = String.format(resources.getString(R.string.intelliedu_str_canexchangestock), obj.unLockStockCount)
        findViewById<EditText>(R.id.et_aic).setText("")
        findViewById<EditText>(R.id.et_stock2aic_stock).setText("")
        val tv_can2stock = findViewById<TextView>(R.id.tv_can2stock)
        tv_can2stock.text = "0"
        val tv_stock2aic_can2aic = findViewById<TextView>(R.id.tv_stock2aic_can2aic)
        tv_stock2aic_can2aic.text = "0"
    }

    /**
     * Switches to stock-to-AIC. The button is enabled only if the visible result is above 0.
     */
    fun selectStock() {
        llExchangeAicBg!!.setBackgroundResource(R.drawable.intelliedu_shape_exchange_aic_unselected)
        llExchangeStockBg!!.setBackgroundResource(R.drawable.intelliedu_shape_exchange_stock_selected)
        ctlToggleAic!!.setBackgroundColor(resources.getColor(R.color.common_color_white))
        ctlToggleStock!!.setBackgroundColor(resources.getColor(R.color.common_color_f6f7f9))
        exChangeAic = false
        ctlAic2stock!!.setVisibility(View.GONE)
        ctlStock2aic!!.setVisibility(View.VISIBLE)
        imgExchangeMoney!!.setImageResource(R.mipmap.icon_exchange_money1)
        tv_aic_lable!!.setTextColor(resources.getColor(R.color.common_color_999999))
        tv_aicyue!!.setTextColor(resources.getColor(R.color.common_color_999999))
        tv_stock_lable!!.setTextColor(resources.getColor(R.color.common_color_333333))
        tv_stockyue!!.setTextColor(resources.getColor(R.color.common_color_333333))
        val tv_stock2aic_can2aic = findViewById<TextView>(R.id.tv_stock2aic_can2aic)
        // Button state comes from the stock-to-AIC result already on screen, kept from before the
        // switch; code here only ever fills that TextView with integer text.
        findViewById<Button>(R.id.btn_exchange).isEnabled = Integer.parseInt(tv_stock2aic_can2aic.text.toString()) > 0
        if (currentNedDatBean != null) {
            // With nothing unlocked the button stays disabled and its label is replaced with a
            // lock-period notice; selectAic restores the normal label.
            if (currentNedDatBean!!.unLockStockCount <= 0) {
                val btn_exchange = findViewById<Button>(R.id.btn_exchange)
                btn_exchange.isEnabled = false
                btn_exchange.text = "锁定期内,暂不可兑换"
            }
        }
    }

    /**
     * Mirror of selectStock for the AIC-to-stock panel; it also resets the button label, since
     * selectStock may have replaced it, and takes the button state from tv_can2stock.
     */
    fun selectAic() {
        llExchangeAicBg!!.setBackgroundResource(R.drawable.intelliedu_shape_exchange_aic_selected)
        llExchangeStockBg!!.setBackgroundResource(R.drawable.intelliedu_shape_exchange_stock_unselected)
        ctlToggleAic!!.setBackgroundColor(resources.getColor(R.color.common_color_f6f7f9))
        ctlToggleStock!!.setBackgroundColor(resources.getColor(R.color.common_color_white))
        exChangeAic = true
        ctlAic2stock!!.setVisibility(View.VISIBLE)
        ctlStock2aic!!.setVisibility(View.GONE)
        imgExchangeMoney!!.setImageResource(R.mipmap.icon_exchange_money)
        tv_aic_lable!!.setTextColor(resources.getColor(R.color.common_color_333333))
        tv_aicyue!!.setTextColor(resources.getColor(R.color.common_color_333333))
        tv_stock_lable!!.setTextColor(resources.getColor(R.color.common_color_999999))
        tv_stockyue!!.setTextColor(resources.getColor(R.color.common_color_999999))
        val tv_can2stock = findViewById<TextView>(R.id.tv_can2stock)
        val btn_exchange = findViewById<Button>(R.id.btn_exchange)
        btn_exchange.isEnabled = Integer.parseInt(tv_can2stock.text.toString()) > 0
        btn_exchange.text = "兑换"
    }

    override fun initData() {

        // Builds the fixed rule table: one row for holdings below 10 million shares at 1000 AIC
        // per certificate, then nine range rows. These rows are only displayed; conversions use
        // proportion from the fetched data.
        var rule = StockRuleNewBean()
        rule.needStock = "低于1000万份"
        rule.exchangeRule = "1000AIC:1证书"
        list.add(rule)
        // For i from 0 to 8 the range runs from (1+i)000 to (2+i)000 in units of ten thousand
        // shares, at (2+i)000 AIC per certificate; every branch of the when builds the same text,
        // so i = 0 gives 1000 to 2000 at 2000 AIC and i = 8 gives 9000 to 10000 at 10000 AIC.
        for (i in 0..8) {
            val rule2 = StockRuleNewBean()
            rule2.needStock = "介于" + (1 + i) + "000万份-" + (2 + i) + "000万份"
            when (i) {
                0, 1 -> rule2.exchangeRule = (2 + i).toString() + "000AIC:1证书"
                2, 3, 4 -> rule2.exchangeRule = (2 + i).toString() + "000AIC:1证书"
                5, 6, 7 -> rule2.exchangeRule = (2 + i).toString() + "000AIC:1证书"
                8 -> rule2.exchangeRule = (2 + i).toString() + "000AIC:1证书"
            }
            list.add(rule2)
        }
        // Set after the rules are built; initView and every later request dereference this
        // presenter.
        basePresent = FortunePresent(this)
    }

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_BACK
    }

    override fun getTitleBgColor(): Int {
        return resources.getColor(R.color.common_color_white)
    }

    override fun getLayoutId(): Int {
        // This layout supplies every view id looked up in the class.
        return R.layout.activity_exchangestock_new
    }

    override fun getPageId(): String {
        return "1.5.0"
    }

    override fun getTitleBarColor(): Int {
        return R.color.common_color_white
    }

    override fun getTitleStr(): String {
        return "申请兑换"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Returns true; initView only configures mCommonLoadingDialogRoot when it is non-null.
     */
    override fun needCommonLoading(): Boolean {
        return true
    }
}
