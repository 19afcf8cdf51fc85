/*
 * Shows one volunteer identity submission in read-only form. initData reads the "logId" extra and
 * builds IdentityPresent, and initView fetches the LogParticulerBean while a loading dialog is up.
 * renderPage maps the bean's integer flags onto pairs of radio buttons and its picture list onto
 * up to four image views. renderPage only sets the views it has a case for, so any view outside
 * those cases keeps what the layout declares.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.LogParticulerBean

class IdentityVolunteerDetailsActivity : Base2BasePresentActivity<IdentityContact.IdentityPresent>() {

    /**
     * Record id from the intent's "logId" extra. It must be present, because initView passes it
     * with !!.
     */
    private var mLogId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_identityvolunteerauthdetail
    }

    /**
     * Must run before initView, which uses both the presenter and mLogId set here with !!.
     */
    override fun initData() {
        basePresent = IdentityPresent(this)
        mLogId = intent.getStringExtra("logId")
    }

    override fun getTitleStr(): String {
        return "志愿者提交详情"
    }

    override fun initView() {
        // Both callbacks dismiss the dialog first. A failure shows the message as a toast and
        // leaves every view at its layout default, because renderPage runs only on success.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        basePresent!!.logParticulerDetail(mLogId!!, object : IBaseViewT<LogParticulerBean> {
            override fun onsucess(obj: LogParticulerBean) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                renderPage(obj)
            }

            override fun onfailed(msg: String) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg)
            }
        })
    }

    private fun renderPage(obj: LogParticulerBean) {
        // Each yes/no pair is set to opposite values, so exactly one button is checked. Only the
        // value 1 counts as yes; 0, 2 or any other value checks the no button.
        findViewById<RadioButton>(R.id.cb_timebank_captain_no).isChecked =
            obj.isTimeBankOwner != 1
        findViewById<RadioButton>(R.id.cb_timebank_captain_is).isChecked =
            obj.isTimeBankOwner == 1
        // The investment section is visible only when isTimeBankOwner is 1. Otherwise it is hidden
        // and bankType is ignored.
        if (obj.isTimeBankOwner == 1) {
            findViewById<ConstraintLayout>(R.id.ctl_touzi).visibility = View.VISIBLE
            // A bankType from 0 to 3 checks the matching one of the four buttons and unchecks the
            // other three; for example, 2 checks touzi3 only. Any other value matches no branch
            // and leaves all four as the layout set them.
            when (obj.bankType) {
                0 -> {
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi1).isChecked = true
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi2).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi3).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi4).isChecked = false
                }
                1 -> {
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi1).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi2).isChecked = true
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi3).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi4).isChecked = false
                }
                2 -> {
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi1).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi2).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi3).isChecked = true
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi4).isChecked = false
                }
                3 -> {
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi1).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi2).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi3).isChecked = false
                    findViewById<RadioButton>(R.id.tv_timebank_captain_touzi4).isChecked = true
                }
            }
        } else {
            findViewById<ConstraintLayout>(R.id.ctl_touzi).visibility = View.GONE
        }
        // Same rule as the owner pair: an isGroupOfficer of 1 checks the yes button, and anything
        // else checks the no button.
        findViewById<RadioButton>(R.id.tv_timebank_lz_is).isChecked =
            obj.isGroupOfficer == 1
        findViewById<RadioButton>(R.id.tv_timebank_lz_no).isChecked =
            obj.isGroupOfficer != 1
        // The introduction is filled in whatever the flags above are.
        findViewById<EditText>(R.id.et_intro).setText(obj.introduce)
        // The list size decides how many image slots become visible, filled in order from index 0.
        // For example, size 2 shows and loads first and second, while third and forth keep their
        // layout visibility. Size 0, or more than 4, matches no branch, so no picture is loaded at
        // all.
        when (obj.pictureIdList.size) {
            1 -> {
                findViewById<ImageView>(R.id.img_auth_first).visibility = View.VISIBLE
                // Each entry is cast to String, so a list holding any other type throws
                // ClassCastException here. The shared mipmap covers loading, failed loads and null
                // entries.
                Glide.with(this)
                    .load(obj.pictureIdList[0] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_first))
            }
            2 -> {
                findViewById<ImageView>(R.id.img_auth_first).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_auth_second).visibility = View.VISIBLE
                Glide.with(this)
                    .load(obj.pictureIdList[0] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_first))
                Glide.with(this).load(obj.pictureIdList[1] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_second))

            }
            3 -> {
                findViewById<ImageView>(R.id.img_auth_first).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_auth_second).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_auth_third).visibility = View.VISIBLE
                Glide.with(this).load(obj.pictureIdList[0] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_first))
                Glide.with(this).load(obj.pictureIdList[1] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_second))
                Glide.with(this).load(obj.pictureIdList[2] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_third))
            }
            // Four is the largest count handled. List index i always goes to the i-th slot, in the
            // order first, second, third, forth.
            4 -> {
                findViewById<ImageView>(R.id.img_auth_first).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_auth_second).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_auth_third).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_auth_forth).visibility = View.VISIBLE
                Glide.with(this).load(obj.pictureIdList[0] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_first))
                Glide.with(this).load(obj.pictureIdList[1] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_second))
                Glide.with(this).load(obj.pictureIdList[2] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_third))
                Glide.with(this).load(obj.pictureIdList[3] as String)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<ImageView>(R.id.img_auth_forth))

            }
        }
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getPageId(): String {
        return "1.1.2.0"
    }
}
