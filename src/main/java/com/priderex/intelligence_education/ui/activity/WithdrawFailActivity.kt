/*
 * Shows why a withdrawal failed and lets the user close the page. The reason text comes from the
 * fail_Reason intent extra and is set once in initView, and the button just finishes the activity.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent

/**
 * Implements PersonalContract.ILoginV5CallBack so PersonalPresent(this) can report to it; among
 * these callbacks only onAccountFrozen acts, passing on to the base class.
 */
class WithdrawFailActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(),
        PersonalContract.ILoginV5CallBack {
    override fun getPageId(): String = "0.1"
    override fun getLayoutId() = R.layout.activity_withdraw_fail
    override fun hasTitle() = true
    override fun getTitleStr() = "提现失败"
    override fun getBackType() = BACKTYPE_BACK

    private lateinit var mTxtFailFail: TextView
    private lateinit var mBtnGetIt: Button

    override fun initData() {
        basePresent = PersonalPresent(this)
    }

    override fun initView() {
        mTxtFailFail = findViewById(R.id.txt_fail_reason)
        mBtnGetIt = findViewById(R.id.btn_get_it)
        // A missing extra gives null, which leaves the reason text empty.
        mTxtFailFail.text = intent.getStringExtra("fail_Reason")
    }

    override fun initListener() {
        // Clicks arrive in onMultiClick via OnDelayClickListener, built here with argument 0.
        mBtnGetIt.setOnClickListener(object : OnDelayClickListener(0) {
            override fun onMultiClick(v: View?) {
                finish()
            }
        })
    }

    override fun onsucess(obj: Any) {
    }

    override fun onfailed(msg: String) {
    }

    override fun LoginonSucess(token: Any) {

    }

    override fun LoginonAccountFrozen() {

    }

    /**
     * Keeps the base-class handling of a frozen account by calling super.
     */
    override fun onAccountFrozen() {
        super.onAccountFrozen()
    }

    override fun LoginonFailedByNum() {

    }

    override fun Loginonfailed(msg: String) {

    }

    companion object {

        private const val TAG = "RegisterActivity"
    }


}
