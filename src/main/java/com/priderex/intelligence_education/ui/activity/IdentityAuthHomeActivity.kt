/*
 * Shows the identity application home screen and keeps it in step with server data. The presenter
 * is created in initData, and getHomeData runs on every onResume, so the presenter must exist
 * before the first resume. Each successful load is cached in mIdentityHomeDatBean and passed to
 * renderPager. renderPager fills the campaign time, remaining places, progress bar and teacher
 * count, then picks which seal, rejection and apply images are visible for each application
 * status. The volunteer and teacher click listeners receive this activity, and the auth callbacks
 * later read the cached home data through it.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.IdentityHomeDatBean

/**
 * 标识申请首页
 */
class IdentityAuthHomeActivity :
        Base2BasePresentActivity<IdentityContact.IdentityPresent>() {

    override fun initView() {
        if (basePresent != null) {
            // Guarded because the presenter is only assigned in initData; if it is still null
            // here, no lifecycle owner is set.
            basePresent!!.setLifeCycleOwner(this)
        }

        findViewById<TextView>(R.id.tv_complete).textSize = 14f

        // A user info status of 1 hides tv_mybc; any other value shows it.
        if (UserInfoManager.getIns().userInfo.status == 1) {
            findViewById<TextView>(R.id.tv_mybc).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_mybc).visibility = View.VISIBLE
        }

        //申请记录
        findViewById<TextView>(R.id.tv_complete).visibility = View.VISIBLE
        // The title bar's right-hand text view is reused as the entry to the application record
        // list.
        findViewById<TextView>(R.id.tv_complete).text = "申请记录"
        findViewById<TextView>(R.id.tv_complete).setTextColor(resources.getColor(R.color.common_color_333333))
        findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            startActivity(Intent(this@IdentityAuthHomeActivity, AskForListActivity::class.java))
        }

        //志愿者申请按钮
        findViewById<ImageView>(R.id.img_askfor_volunteer).setOnClickListener(VolunteerClickListener(this))
        //教师申请按钮
        findViewById<ImageView>(R.id.img_askfor_btn).setOnClickListener(AskForClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the statuses after the user comes back from an
        // application screen.
        getHomeData()
    }

    /**
     * Stays null until the first successful load; the auth callbacks read it with !!, so their
     * success path relies on it being set.
     */
    var mIdentityHomeDatBean: IdentityHomeDatBean? = null

    private fun getHomeData() {
        // Requires initData to have set the presenter, otherwise the !! throws.
        basePresent!!.getIdentityHomeData(object : IBaseView {
            override fun onsucess(obj: Any) {
                // The cast expects the presenter to deliver an IdentityHomeDatBean; any other type
                // throws ClassCastException.
                mIdentityHomeDatBean = obj as IdentityHomeDatBean
                renderPager(mIdentityHomeDatBean!!)
            }

            override fun onfailed(msg: String) {
                // A failed load only shows a toast, so the cached bean and the views keep whatever
                // the last success set.
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun clearRequest() {}

        })
    }

    /**
     * 刷新页面
     */
    private fun renderPager(obj: IdentityHomeDatBean) {
        findViewById<TextView>(R.id.tv_time).text = obj.campaignStartTime
        // Remaining places are the maximum minus those already passed: a maximum of 100 with 37
        // passed is formatted with 100 and 63.
        findViewById<TextView>(R.id.tv_remainder).text = String.format(
            resources.getString(R.string.intelliedu_str_iden_remainder),
            obj.maxOfPassParticulerIdentity,
            (obj.maxOfPassParticulerIdentity - obj.numOfPassParticulerIdentity))
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum, which could otherwise cut off the passed count.
        findViewById<ProgressBar>(R.id.pb_volunteer_remainder).max = obj.maxOfPassParticulerIdentity
        findViewById<ProgressBar>(R.id.pb_volunteer_remainder).progress = obj.numOfPassParticulerIdentity
        findViewById<TextView>(R.id.tv_teachermount).text =
            String.format(resources.getString(R.string.intelliedu_str_iden_teamount),
                obj.numOfPassTeacherIdentity)

        //重点志愿者申请状态 1审批中、2体验中、3未通过、4未申请
        if (obj.particulerApplyStatus == 1) {
            // Statuses 1 and 2 share one seal view with different icons and hide both the apply
            // and rejection images. A status outside 1 to 4 matches no branch and leaves the views
            // as they were.
            findViewById<ImageView>(R.id.img_seal_applying2experience_v_btn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_seal_applying2experience_v_btn).setImageResource(R.mipmap.icon_identity_applyingfor)
            findViewById<ImageView>(R.id.img_askfor_volunteer).visibility = View.GONE
            findViewById<ImageView>(R.id.img_nopass_v_btn).visibility = View.GONE
        } else if (obj.particulerApplyStatus == 2) {
            findViewById<ImageView>(R.id.img_seal_applying2experience_v_btn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_seal_applying2experience_v_btn).setImageResource(R.mipmap.icon_indentity_experience)
            findViewById<ImageView>(R.id.img_askfor_volunteer).visibility = View.GONE
            findViewById<ImageView>(R.id.img_nopass_v_btn).visibility = View.GONE
        } else if (obj.particulerApplyStatus == 3) {
            findViewById<ImageView>(R.id.img_seal_applying2experience_v_btn).visibility = View.GONE
            // Status 3 brings back the clickable apply image together with the rejection marker.
            findViewById<ImageView>(R.id.img_askfor_volunteer).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_nopass_v_btn).visibility = View.VISIBLE
        } else if (obj.particulerApplyStatus == 4) {
            findViewById<ImageView>(R.id.img_seal_applying2experience_v_btn).visibility = View.GONE
            findViewById<ImageView>(R.id.img_askfor_volunteer).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_nopass_v_btn).visibility = View.GONE
        }

        //教师申请状态 1审批中、2体验中、3未通过、4未申请
        if (obj.teacherApplyStatus == 1) {
            // The teacher images follow the same status mapping as the volunteer ones above, with
            // their own view ids.
            findViewById<ImageView>(R.id.img_seal_applying2experience_btn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_seal_applying2experience_btn).setImageResource(R.mipmap.icon_identity_applyingfor)
            findViewById<ImageView>(R.id.img_nopass_btn).visibility = View.GONE
            findViewById<ImageView>(R.id.img_askfor_btn).visibility = View.GONE
        } else if (obj.teacherApplyStatus == 2) {
            findViewById<ImageView>(R.id.img_seal_applying2experience_btn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_seal_applying2experience_btn).setImageResource(R.mipmap.icon_indentity_experience)
            findViewById<ImageView>(R.id.img_nopass_btn).visibility = View.GONE
            findViewById<ImageView>(R.id.img_askfor_btn).visibility = View.GONE
        } else if (obj.teacherApplyStatus == 3) {
            findViewById<ImageView>(R.id.img_seal_applying2experience_btn).visibility = View.GONE
            findViewById<ImageView>(R.id.img_nopass_btn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_askfor_btn).visibility = View.VISIBLE
        } else if (obj.teacherApplyStatus == 4) {
            findViewById<ImageView>(R.id.img_seal_applying2experience_btn).visibility = View.GONE
            findViewById<ImageView>(R.id.img_nopass_btn).visibility = View.GONE
            findViewById<ImageView>(R.id.img_askfor_btn).visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Creates the presenter that getHomeData and the lifecycle setup in initView depend on.
        basePresent = IdentityPresent(this)
    }

    override fun getLayoutId() = R.layout.activity_identityauthhome

    override fun getPageId() = "1.1"

    override fun needCommonLoading() = true

    override fun getTitleStr() = "标识申请"

    override fun hasTitle() = true
}
