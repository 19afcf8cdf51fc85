/*
 * Shows one teacher identity submission in read-only form. The record id comes from the launching
 * intent's "logId" extra, and initView asks IdentityPresent for the matching LogTeacherBean while
 * a loading dialog is shown. renderPage then copies the bean's card images and text fields into
 * the layout. initData must run before initView, because initView uses both the presenter and the
 * id with !!.
 */
package com.priderex.intelligence_education.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.LogTeacherBean

class IdentityTeacherRecordDetailActivity : Base2BasePresentActivity<IdentityContact.IdentityPresent>() {

    /**
     * Record id taken from the intent; it is null if the extra is absent, and the !! in initView
     * then throws.
     */
    private var mLogId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_identityteacherrecoderdetails
    }

    override fun initData() {
        basePresent = IdentityPresent(this)
        mLogId = intent.getStringExtra("logId")
    }

    override fun getTitleStr(): String {
        return "教师提交详情"
    }

    override fun initView() {
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
        // On failure the page keeps its layout defaults, and only a toast shows the message.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        basePresent!!.logTeacherDetail(mLogId!!, object : IBaseViewT<LogTeacherBean> {
            override fun onsucess(obj: LogTeacherBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                renderPage(obj)
            }

            override fun onfailed(msg: String) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    private fun renderPage(obj: LogTeacherBean) {
        // The same mipmap is the placeholder while loading, the error image on a failed load and
        // the fallback for a null URL, so the teacher card view never stays blank.
        Glide.with(this).load(obj.teacherCardImageUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(findViewById<ImageView>(R.id.img_placeholder))
        // TextUtils.isEmpty is true for both null and "", so a missing job card URL hides the
        // second image instead of showing the fallback icon.
        if (TextUtils.isEmpty(obj.jobCardImageUrl)) {
            findViewById<ImageView>(R.id.img_placeholder1).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.img_placeholder1).visibility = View.VISIBLE
            Glide.with(this).load(obj.jobCardImageUrl)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .into(findViewById<ImageView>(R.id.img_placeholder1))
        }
        // Values are only written into the EditTexts with setText; nothing in this class reads
        // them back.
        findViewById<EditText>(R.id.et_no).setText(obj.teacherCardNo)
        findViewById<TextView>(R.id.tv_address).text = obj.area
        findViewById<TextView>(R.id.tv_schooltype).text = obj.category
        findViewById<EditText>(R.id.et_school).setText(obj.schoolName)
        findViewById<EditText>(R.id.et_subject).setText(obj.major)
        findViewById<EditText>(R.id.et_intro).setText(obj.introduce)
    }

    override fun needCommonLoading(): Boolean {
        return false
    }

    override fun hasTitle(): Boolean {
        return true
    }
}
