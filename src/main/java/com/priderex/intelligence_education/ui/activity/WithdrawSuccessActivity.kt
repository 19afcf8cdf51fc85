/*
 * Shows a titled confirmation screen whose only control is a button that closes it. It binds a
 * PersonalPresent presenter at data setup, looks the button up at view setup and wires it at
 * listener setup. All presenter and login callbacks are left empty, so nothing the presenter
 * reports changes this screen.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import android.widget.Button
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent

class WithdrawSuccessActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.ILoginV5CallBack {

    companion object {
        private const val TAG = "RegisterActivity"
    }

    /**
     * Assigned in initView and read in initListener, so initListener must run after initView, or a
     * lateinit access error is thrown.
     */
    private lateinit var mBtnGetIt : Button

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_success
    }

    override fun getPageId(): String {
        return "0.1"
    }

    override fun initData() {
        setBasePresent(PersonalPresent(this))
    }

    override fun initView() {
        mBtnGetIt = findViewById(R.id.btn_get_it)
    }

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_BACK
    }

    override fun initListener() {
        mBtnGetIt.setOnClickListener(object : OnDelayClickListener(0) {
            override fun onMultiClick(v: View?) {
                // Finishing returns to whichever screen is below this one in the back stack.
                finish()
            }
        })
    }

    override fun Loginonfailed(msg: String) {

    }

    override fun LoginonSucess(token: Any) {

    }

    override fun LoginonFailedByNum() {

    }

    override fun LoginonAccountFrozen() {

    }

    override fun onfailed(msg: String) {

    }

    override fun onsucess(obj: Any) {

    }

    override fun getTitleStr(): String {
        return "提现成功"
    }

    override fun hasTitle(): Boolean {
        return true
    }

}
