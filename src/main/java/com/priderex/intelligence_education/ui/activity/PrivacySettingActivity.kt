/*
 * Privacy settings screen with a switch for personalized ads and a row that opens the privacy
 * policy page. The switch state lives in SpUtil under sp_personalized_key: initData loads it,
 * defaulting to true, and every toggle writes it back. The ads row is shown only while a user is
 * logged in, checked again on each onResume. The presenter result and upload callbacks are
 * implemented empty.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.SwitchCompat

import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 个人页面隐私设置界面
 *
 */
class PrivacySettingActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.IUploadFileBack {

    override fun onsucess(obj: Any) {}

    override fun onfailed(msg: String) {}

    override fun onAccountFrozen() {
        super.onAccountFrozen()
    }

    override fun initView() {
        val switchIndividuationAd = findViewById<SwitchCompat>(R.id.switch_individuation_ad)
        // Fires on any checked change, including ones made in code, so an isChecked assignment
        // made while this listener is attached writes that same value straight back.
        switchIndividuationAd.setOnCheckedChangeListener { buttonView, isChecked ->
            SpUtil.getIns().putBoolContent("sp_personalized_key", isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

        val llPrivacy = findViewById<LinearLayout>(R.id.ll_privacy)
        llPrivacy.setOnClickListener { v ->
            val intentAgreement = Intent(this@PrivacySettingActivity, X5WebViewActivity::class.java)
            intentAgreement.putExtra("weburl", IntelligenceEduUrlConstant.BASE_PRIVACY_URL_H5)
            intentAgreement.putExtra("title", "隐私政策")
            intentAgreement.putExtra("hasTitle", true)
            intentAgreement.putExtra("changeAPI", true)
            intentAgreement.putExtra("pageId", "4.0.1")
            startActivity(intentAgreement)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun initData() {
        setBasePresent(PersonalPresent(this))
        val switchIndividuationAd = findViewById<SwitchCompat>(R.id.switch_individuation_ad)
        // With nothing stored yet the switch starts on, so personalized ads count as enabled until
        // the user turns them off.
        switchIndividuationAd.isChecked = SpUtil.getIns().getBoolContent("sp_personalized_key", true)
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so the row appears or hides to match a login or logout done on
        // another screen.
        if (UserInfoManager.getIns().isLogin) {
            val llIndividuationAd = findViewById<RelativeLayout>(R.id.ll_individuation_ad)
            llIndividuationAd.visibility = View.VISIBLE
        } else {
            val llIndividuationAd = findViewById<RelativeLayout>(R.id.ll_individuation_ad)
            llIndividuationAd.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy_setting
    }

    override fun getTitleStr(): String {
        return "隐私设置"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {

    }

    override fun uploadFileFailed(msg: String?) {

    }

    override fun getPageId(): String {
        return "4.9"
    }
}
