/*
 * Runs a volunteer identity form with two yes/no checkbox pairs, a four-way touzi choice that
 * applies only when cb_timebank_captain_is is checked, an introduction text, and up to four proof
 * pictures. Pictures come from the gallery or camera through PhotoHelper and are uploaded through
 * mPersonalPresent. Each upload returns an ID that fills the lowest empty slot of four, together
 * with the local path used for display. Tapping a thumbnail opens SealDisplayActivity, and the
 * slots it reports back stay filled while the rest are cleared. Submit checks the form and sends
 * it through basePresent, and a "logId" extra loads an existing record to prefill the page first.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.bumptech.glide.Glide
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.SealDisplayActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.LogParticulerBean
import kotlinx.android.synthetic.main.activity_identityvolunteerauth.*

import java.io.File

class IdentityVolunteerAuthActivity : Base2BasePresentActivity<IdentityContact.IdentityPresent>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener, PersonalContract.IUploadFileBack {
    private var mPersonalPresent: PersonalContract.IPersonalPresent? = null
    /**
     * Each slot keeps a pair of values: the ID that is submitted (xxxImgId) and the path or URL
     * that is shown (xxxImgIdLocal). A slot counts as filled only when its ID is non-empty, which
     * is the test getRemainImg, setImgPathArray and the submit handler all use.
     */
    private var fisrtImgId: String? = null
    private var fisrtImgIdLocal: String? = null
    private var secondImgId: String? = null
    private var secondImgIdLocal: String? = null
    private var thirdImgId: String? = null
    private var thirdImgIdLocal: String? = null
    private var forthImgId: String? = null
    private var forthImgIdLocal: String? = null


    override fun onsucess(obj: Any) {

    }

    override fun onfailed(msg: String) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
    }

    /**
     * msg is stored as the uploaded file's ID in the slot getRemainImg returns before any
     * assignment. Example: slots 1 and 3 filled and 2 empty, so the picture goes into slot 2.
     * getRemainImg is then called again, sees slot 2 as filled and returns 4, so the add button
     * stays visible. It is hidden only when that second call returns 0.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        when (getRemainImg()) {
            1 -> {
                fisrtImgId = msg
                img_auth_first.visibility = View.VISIBLE
                img_auth_first.setImageURI(Uri.parse(absolutePath))
                fisrtImgIdLocal = absolutePath
            }
            2 -> {
                secondImgId = msg
                img_auth_second.visibility = View.VISIBLE
                img_auth_second.setImageURI(Uri.parse(absolutePath))
                secondImgIdLocal = absolutePath
            }
            3 -> {
                thirdImgId = msg
                img_auth_third.visibility = View.VISIBLE
                img_auth_third.setImageURI(Uri.parse(absolutePath))
                thirdImgIdLocal = absolutePath
            }
            4 -> {
                forthImgId = msg
                img_auth_forth.visibility = View.VISIBLE
                img_auth_forth.setImageURI(Uri.parse(absolutePath))
                forthImgIdLocal = absolutePath
            }
        }
        if (getRemainImg() == 0) {
            img_auth_add.visibility = View.GONE
        } else {
            img_auth_add.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the lowest slot number (1..4) whose ID is null or empty, or 0 when all four have
     * IDs. Later slots are not checked once an empty one is found, so gaps are refilled first.
     */
    private fun getRemainImg(): Int {
        if (TextUtils.isEmpty(fisrtImgId)) {
            return 1
        } else if (TextUtils.isEmpty(secondImgId)) {
            return 2
        } else if (TextUtils.isEmpty(thirdImgId)) {
            return 3
        } else if (TextUtils.isEmpty(forthImgId)) {
            return 4
        } else {
            return 0
        }
    }

    /**
     * Two parallel lists rebuilt by setImgPathArray: index i of tempImgArrayPath holds a display
     * path, and index i of tempImgIDArrayPathPos holds that path's slot number (1..4).
     */
    private var tempImgArrayPath: ArrayList<String>? = null
    private var tempImgIDArrayPathPos: ArrayList<Int>? = null
    /**
     * Appends only filled slots, in slot order, and returns the path list. Example: slots 1 and 3
     * filled gives paths [p1, p3] and positions [1, 3]. A slot whose ID is set must also have its
     * local path set, or the !! throws.
     */
    private fun setImgPathArray(): ArrayList<String> {
        if (tempImgArrayPath == null) {
            tempImgArrayPath = ArrayList<String>()
        } else {
            // removeAll with the list itself empties it while keeping the same instance.
            tempImgArrayPath!!.removeAll(tempImgArrayPath!!)
        }

        if (tempImgIDArrayPathPos == null) {
            tempImgIDArrayPathPos = ArrayList<Int>()
        } else {
            tempImgIDArrayPathPos!!.removeAll(tempImgIDArrayPathPos!!)
        }

        if (!TextUtils.isEmpty(fisrtImgId)) {
            tempImgArrayPath!!.add(fisrtImgIdLocal!!)
            tempImgIDArrayPathPos!!.add(1)
        }
        if (!TextUtils.isEmpty(secondImgId)) {
            tempImgArrayPath!!.add(secondImgIdLocal!!)
            tempImgIDArrayPathPos!!.add(2)
        }
        if (!TextUtils.isEmpty(thirdImgId)) {
            tempImgArrayPath!!.add(thirdImgIdLocal!!)
            tempImgIDArrayPathPos!!.add(3)
        }
        if (!TextUtils.isEmpty(forthImgId)) {
            tempImgArrayPath!!.add(forthImgIdLocal!!)
            tempImgIDArrayPathPos!!.add(4)
        }
        return tempImgArrayPath!!
    }
    /**
     * Shows the failure text and closes the loading dialog opened by upLoadFile. msg must not be
     * null because of the !!.
     */
    override fun uploadFileFailed(msg: String?) {
        ToastHelper.toastMultiShortCenter(msg!!)
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
    }

    /**
     * Turns three groups into single-choice sets: the two captain boxes, the four touzi boxes and
     * the two lz boxes. Only a box becoming checked has any effect. Unchecking the other boxes
     * calls back here with isChecked false, and those calls are ignored, so the callbacks do not
     * loop. A box the user unchecks leaves its group with no choice, which submit reports as -1.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (buttonView!!.id) {
            R.id.cb_timebank_captain_no -> {
                if (isChecked) {
                    cb_timebank_captain_is.isChecked = false
                    ctl_touzi.visibility = View.GONE
                }
            }
            R.id.cb_timebank_captain_is -> {
                if (isChecked) {
                    cb_timebank_captain_no.isChecked = false
                    ctl_touzi.visibility = View.VISIBLE
                }
            }

            R.id.tv_timebank_captain_touzi1 -> {
                if (isChecked) {
                    tv_timebank_captain_touzi2.isChecked = false
                    tv_timebank_captain_touzi3.isChecked = false
                    tv_timebank_captain_touzi4.isChecked = false
                }
            }
            R.id.tv_timebank_captain_touzi2 -> {
                if (isChecked) {
                    tv_timebank_captain_touzi1.isChecked = false
                    tv_timebank_captain_touzi3.isChecked = false
                    tv_timebank_captain_touzi4.isChecked = false
                }
            }
            R.id.tv_timebank_captain_touzi3 -> {
                if (isChecked) {
                    tv_timebank_captain_touzi1.isChecked = false
                    tv_timebank_captain_touzi2.isChecked = false
                    tv_timebank_captain_touzi4.isChecked = false
                }
            }
            R.id.tv_timebank_captain_touzi4 -> {
                if (isChecked) {
                    tv_timebank_captain_touzi1.isChecked = false
                    tv_timebank_captain_touzi2.isChecked = false
                    tv_timebank_captain_touzi3.isChecked = false
                }
            }
            R.id.tv_timebank_lz_is -> {
                if (isChecked) {
                    tv_timebank_lz_no.isChecked = false
                }
            }
            R.id.tv_timebank_lz_no -> {
                if (isChecked) {
                    tv_timebank_lz_is.isChecked = false
                }
            }
        }
    }

    /**
     * Created in initView. The add button opens its dialog, and its tempuri supplies the camera
     * picture path in onActivityResult.
     */
    var photoHelper: PhotoHelper? = null

    override fun initView() {
        // The introduction drops emoji through EmojiExcludeFilter and is capped at 200 characters.
        et_intro.filters = arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(200))
        // tv_complete is shown as a bold title-bar action, and tapping it resets the whole form
        // and all slots through renderPageClear.
        findViewById<TextView>(R.id.tv_complete).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_complete).textSize = 14f
        findViewById<TextView>(R.id.tv_complete).setTextColor(resources!!.getColor(R.color.common_color_006DED))
        findViewById<TextView>(R.id.tv_complete).text = "清空内容"
        findViewById<TextView>(R.id.tv_complete).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            //清空
            renderPageClear()
        }

        photoHelper = PhotoHelper()

        // All eight checkboxes share onCheckedChanged, which tells them apart by view id.
        cb_timebank_captain_is.setOnCheckedChangeListener(this)
        cb_timebank_captain_no.setOnCheckedChangeListener(this)
        tv_timebank_lz_is.setOnCheckedChangeListener(this)
        tv_timebank_lz_no.setOnCheckedChangeListener(this)
        tv_timebank_captain_touzi4.setOnCheckedChangeListener(this)
        tv_timebank_captain_touzi3.setOnCheckedChangeListener(this)
        tv_timebank_captain_touzi2.setOnCheckedChangeListener(this)
        tv_timebank_captain_touzi1.setOnCheckedChangeListener(this)


        // The chosen gallery or camera picture comes back through onActivityResult, which leads to
        // upLoadFile.
        img_auth_add.setOnClickListener {
            photoHelper!!.showPanDialog(this)
        }
        // Thumbnails use onClick, which opens the viewer for the tapped slot.
        img_auth_first.setOnClickListener(this)
        img_auth_second.setOnClickListener(this)
        img_auth_third.setOnClickListener(this)
        img_auth_forth.setOnClickListener(this)

        // Checks run in this order: captain choice, then touzi choice only when the captain answer
        // is yes, then the lz choice, then the introduction, and then at least one picture. The
        // first check that fails shows a toast and stops the submit.
        img_commit.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                val campaignId = intent.getStringExtra("campaignId")
                // If both boxes read checked, the later test wins and the value is 0.
                // onCheckedChanged normally keeps them exclusive.
                var isTimeBankOwner = -1//0:否 1:是
                if (cb_timebank_captain_is.isChecked) {
                    isTimeBankOwner = 1
                }
                if (cb_timebank_captain_no.isChecked) {
                    isTimeBankOwner = 0
                }
                if (isTimeBankOwner == -1) {
                    ToastHelper.toastMultiShortCenter("未选择行长选项")
                    return
                }

                var isGroupOfficer = -1//0:否 1:是
                if (tv_timebank_lz_is.isChecked) {
                    isGroupOfficer = 1
                }
                if (tv_timebank_lz_no.isChecked) {
                    isGroupOfficer = 0
                }

                // bankType is 0..3 for touzi1..4 and is read whatever the captain choice is. It is
                // required only when isTimeBankOwner is 1. With the captain answer no it is -1
                // unless a touzi box is still checked.
                var bankType = -1//银行类型
                if (tv_timebank_captain_touzi1.isChecked) {
                    bankType = 0
                }
                if (tv_timebank_captain_touzi2.isChecked) {
                    bankType = 1
                }
                if (tv_timebank_captain_touzi3.isChecked) {
                    bankType = 2
                }
                if (tv_timebank_captain_touzi4.isChecked) {
                    bankType = 3
                }
                if (isTimeBankOwner == 1) {
                    if (bankType == -1) {
                        ToastHelper.toastMultiShortCenter("未选择投资类别")
                        return
                    }
                }

                if (isGroupOfficer == -1) {
                    ToastHelper.toastMultiShortCenter("未选择群主选项")
                    return
                }
                // IDs are gathered in slot order and empty slots are skipped. Example: only slots
                // 1 and 4 filled gives [id1, id4].
                var newImgIDs = ArrayList<String>()
                if (!TextUtils.isEmpty(fisrtImgId)) {
                    newImgIDs.add(fisrtImgId!!)
                }
                if (!TextUtils.isEmpty(secondImgId)) {
                    newImgIDs.add(secondImgId!!)
                }
                if (!TextUtils.isEmpty(thirdImgId)) {
                    newImgIDs.add(thirdImgId!!)
                }
                if (!TextUtils.isEmpty(forthImgId)) {
                    newImgIDs.add(forthImgId!!)
                }
                if (TextUtils.isEmpty(et_intro.text.toString())) {
                    ToastHelper.toastMultiShortCenter("请填写认证说明")
                    return
                }
                if (newImgIDs.size <= 0) {
                    ToastHelper.toastMultiShortCenter("请上传图片证明")
                    return
                }

                if (TextUtils.isEmpty(et_intro.text.toString())) {
                    ToastHelper.toastMultiShortCenter("请输入职业介绍")
                    return
                }

                UIUtils.showDialog(mCommonLoadingDialogRoot)
                // campaignId comes from the starting intent and must be present, or the !! throws.
                // On success the server's message is shown as a toast, and the activity finishes
                // 500 ms later through a Handler. On failure the dialog closes and the page stays
                // open for another try.
                basePresent!!.identityCommitParticaler(campaignId!!, isTimeBankOwner, isGroupOfficer, bankType, et_intro.text.toString(), newImgIDs, object : IBaseView {
                    override fun onsucess(obj: Any) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        ToastHelper.toastMultiShortCenter(obj.toString())
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                finish()
                            }
                        }, 500L)
                    }

                    override fun onfailed(msg: String) {
                        ToastHelper.toastMultiShortCenter(msg)
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    }

                    override fun clearRequest() {
                    }
                })
            }
        })
        // A non-empty "logId" extra means an existing record is loaded and rendered into the form.
        // When the extra is absent the form starts empty.
        val logId = intent.getStringExtra("logId")
        if (!TextUtils.isEmpty(logId)) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            basePresent!!.logParticulerDetail((intent.getStringExtra("logId") as String?).toString(), object : IBaseViewT<LogParticulerBean> {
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
    }

    /**
     * Fills the form from a loaded record. Any isTimeBankOwner or isGroupOfficer value other than
     * 1 checks the "no" box. The isChecked writes also fire onCheckedChanged, which keeps the
     * groups exclusive and toggles ctl_touzi.
     */
    private fun renderPage(logParticulerBean: LogParticulerBean) {
        cb_timebank_captain_no.isChecked = logParticulerBean.isTimeBankOwner != 1
        cb_timebank_captain_is.isChecked = logParticulerBean.isTimeBankOwner == 1
        if (logParticulerBean.isTimeBankOwner == 1) {
            ctl_touzi.visibility = View.VISIBLE
            // A bankType outside 0..3 leaves all touzi boxes as they were.
            when (logParticulerBean.bankType) {
                0 -> {
                    tv_timebank_captain_touzi1.isChecked = true
                    tv_timebank_captain_touzi2.isChecked = false
                    tv_timebank_captain_touzi3.isChecked = false
                    tv_timebank_captain_touzi4.isChecked = false
                }
                1 -> {
                    tv_timebank_captain_touzi1.isChecked = false
                    tv_timebank_captain_touzi2.isChecked = true
                    tv_timebank_captain_touzi3.isChecked = false
                    tv_timebank_captain_touzi4.isChecked = false
                }
                2 -> {
                    tv_timebank_captain_touzi1.isChecked = false
                    tv_timebank_captain_touzi2.isChecked = false
                    tv_timebank_captain_touzi3.isChecked = true
                    tv_timebank_captain_touzi4.isChecked = false
                }
                3 -> {
                    tv_timebank_captain_touzi1.isChecked = false
                    tv_timebank_captain_touzi2.isChecked = false
                    tv_timebank_captain_touzi3.isChecked = false
                    tv_timebank_captain_touzi4.isChecked = true
                }
            }
        } else {
            ctl_touzi.visibility = View.GONE
        }

        tv_timebank_lz_is.isChecked = logParticulerBean.isGroupOfficer == 1
        tv_timebank_lz_no.isChecked = logParticulerBean.isGroupOfficer != 1

        et_intro.setText(logParticulerBean.introduce)

        // pictureIdList supplies the display URLs and idList the IDs at the same index, so idList
        // needs at least as many entries. Counts 1..4 fill slots from 1 upward. Any other count,
        // including 0, fills no slot. The add button is hidden only for a count of 4.
        when (logParticulerBean.pictureIdList.size) {
            1 -> {
                img_auth_first.visibility = View.VISIBLE
                Glide.with(this).load(logParticulerBean.pictureIdList[0]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_first)

                fisrtImgIdLocal = logParticulerBean.pictureIdList[0]
                fisrtImgId = logParticulerBean.idList[0]
            }
            2 -> {
                img_auth_first.visibility = View.VISIBLE
                img_auth_second.visibility = View.VISIBLE
                Glide.with(this).load(logParticulerBean.pictureIdList[0]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_first)
                Glide.with(this).load(logParticulerBean.pictureIdList[1]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_second)


                fisrtImgIdLocal = logParticulerBean.pictureIdList[0]
                fisrtImgId = logParticulerBean.idList[0]
                secondImgIdLocal = logParticulerBean.pictureIdList[1]
                secondImgId = logParticulerBean.idList[1]
            }
            3 -> {
                img_auth_first.visibility = View.VISIBLE
                img_auth_second.visibility = View.VISIBLE
                img_auth_third.visibility = View.VISIBLE
                Glide.with(this).load(logParticulerBean.pictureIdList[0]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_first)
                Glide.with(this).load(logParticulerBean.pictureIdList[1]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_second)
                Glide.with(this).load(logParticulerBean.pictureIdList[2]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_third)

                fisrtImgIdLocal = logParticulerBean.pictureIdList[0]
                fisrtImgId = logParticulerBean.idList[0]
                secondImgIdLocal = logParticulerBean.pictureIdList[1]
                secondImgId = logParticulerBean.idList[1]
                thirdImgIdLocal = logParticulerBean.pictureIdList[2]
                thirdImgId = logParticulerBean.idList[2]
            }
            4 -> {
                img_auth_first.visibility = View.VISIBLE
                img_auth_second.visibility = View.VISIBLE
                img_auth_third.visibility = View.VISIBLE
                img_auth_forth.visibility = View.VISIBLE
                Glide.with(this).load(logParticulerBean.pictureIdList[0]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_first)
                Glide.with(this).load(logParticulerBean.pictureIdList[1]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_second)
                Glide.with(this).load(logParticulerBean.pictureIdList[2]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_third)
                Glide.with(this).load(logParticulerBean.pictureIdList[3]).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_forth)

                fisrtImgIdLocal = logParticulerBean.pictureIdList[0]
                fisrtImgId = logParticulerBean.idList[0]
                secondImgIdLocal = logParticulerBean.pictureIdList[1]
                secondImgId = logParticulerBean.idList[1]
                thirdImgIdLocal = logParticulerBean.pictureIdList[2]
                thirdImgId = logParticulerBean.idList[2]
                forthImgIdLocal = logParticulerBean.pictureIdList[3]
                forthImgId = logParticulerBean.idList[3]

                img_auth_add.visibility = View.GONE
            }
        }
    }

    /**
     * Unchecks every box, hides ctl_touzi and empties the introduction. It also hides the
     * thumbnails, resets their images to icon_auth_add and shows the add button. Nulling all eight
     * slot fields makes getRemainImg return 1, so the next upload goes into slot 1.
     */
    private fun renderPageClear() {
        cb_timebank_captain_no.isChecked = false
        cb_timebank_captain_is.isChecked = false
        ctl_touzi.visibility = View.GONE
        tv_timebank_captain_touzi1.isChecked = false
        tv_timebank_captain_touzi2.isChecked = false
        tv_timebank_captain_touzi3.isChecked = false
        tv_timebank_captain_touzi4.isChecked = false
        tv_timebank_lz_is.isChecked = false
        tv_timebank_lz_no.isChecked = false
        et_intro.setText("")
        img_auth_first.visibility = View.GONE
        img_auth_second.visibility = View.GONE
        img_auth_third.visibility = View.GONE
        img_auth_forth.visibility = View.GONE
        img_auth_first.setImageResource(R.mipmap.icon_auth_add)
        img_auth_second.setImageResource(R.mipmap.icon_auth_add)
        img_auth_third.setImageResource(R.mipmap.icon_auth_add)
        img_auth_forth.setImageResource(R.mipmap.icon_auth_add)
        img_auth_add.visibility = View.VISIBLE
        fisrtImgId = null
        fisrtImgIdLocal = null
        secondImgId = null
        secondImgIdLocal = null
        thirdImgId = null
        thirdImgIdLocal = null
        forthImgId = null
        forthImgIdLocal = null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identityvolunteerauth
    }

    override fun getPageId(): String {
        return "1.1.0"
    }

    override fun getTitleStr(): String {
        return "志愿者认证"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun needCommonLoading(): Boolean = true

    /**
     * basePresent serves the submit and the record load. mPersonalPresent serves uploads and is
     * tied to this activity's lifecycle. Both are used through !! later, so they must exist before
     * any upload or submit.
     */
    override fun initData() {
        basePresent = IdentityPresent(this)
        mPersonalPresent = PersonalPresent(this)
        mPersonalPresent!!.setLifeCycleOwner(this)
    }

    /**
     * The tapped thumbnail maps to the zero-based index 0..3 (slot number minus 1), sent as
     * currentPos.
     */
    override fun onClick(v: View?) {
        var remainImg = 0
        when (v!!.id) {
            R.id.img_auth_first -> {
                remainImg = 0
            }
            R.id.img_auth_second -> {
                remainImg = 1
            }
            R.id.img_auth_third -> {
                remainImg = 2
            }
            R.id.img_auth_forth -> {
                remainImg = 3
            }
        }
        val mIntent = Intent(this, SealDisplayActivity::class.java)
        // setImgPathArray must run before the next line, because it is what fills
        // tempImgIDArrayPathPos. On the first tap that list is still null, so reading it first
        // would throw at the !!.
        mIntent.putExtra("imgPathArr", setImgPathArray())
        mIntent.putExtra("remainPathArrPos", tempImgIDArrayPathPos!!)
        mIntent.putExtra("currentPos", remainImg)
        // The viewer's answer returns with result code 1028 and is handled at the top of
        // onActivityResult.
        startActivityForResult(mIntent, 1028)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Chosen by result code 1028, not by request code. The remaining slot numbers come back
        // under "remainPathArrPos" and must be present because of the !!.
        if (resultCode == 1028) {
            val imgPathArray = data!!.getStringArrayListExtra("remainPathArr")
            val tempImgIDArrayPathPos = data.getIntegerArrayListExtra("remainPathArrPos")
            adaptImg(imgPathArray, tempImgIDArrayPathPos!!)
        }
        // For a gallery pick, the file path is read from the MediaStore DATA column of the
        // returned content URI. A missing row or column gives an empty path and an early return,
        // which also skips the super call at the end.
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
            //相册图片
            if (null != data) {
                if (data.data != null) {
                    val uri = data.data
                    val proj = arrayOf<String>(MediaStore.Images.Media.DATA)
                    val actualimagecursor: Cursor?
                    actualimagecursor = contentResolver.query(uri!!, proj, null, null, null)
                    val actual_image_column_index = actualimagecursor!!.getColumnIndex(MediaStore.Images.Media.DATA)
                    val hasRow = actualimagecursor.moveToFirst()
                    val getdata = if (hasRow && actual_image_column_index >= 0) actualimagecursor.getString(actual_image_column_index) else ""
                    actualimagecursor.close()
                    Log.d("图片格式", "onActivityResult: ${getdata}")
                    if (TextUtils.isEmpty(getdata)) {
                        return
                    }
                    // The extension is the text after the last dot and is compared
                    // case-sensitively against this list. "/x/a.png" gives "png" and is accepted.
                    // "a.Jpg" is rejected. A path with no dot compares the whole path and is
                    // rejected.
                    val strings = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                    val substring = getdata.substring(getdata.lastIndexOf(".") + 1, getdata.length)
                    if (!strings.contains(substring)) {
                        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))
                    } else {
                        upLoadFile(getdata)
                    }
                }
            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
            //相机图片
            if (resultCode == RESULT_CANCELED) {
                // A cancelled camera capture uploads nothing. Otherwise the path of the
                // PhotoHelper temp URI is uploaded.
                return
            }
            upLoadFile(photoHelper!!.tempuri!!.path)
        }
        // Runs after the branches above, except when an early return skips it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * All four thumbnails are hidden, then only the slots listed in tempImgIDArrayPathPos are
     * shown again, reloaded from their stored local paths. A slot still hidden afterwards loses
     * its ID and path. Example: slots [1, 2, 3] before and [1, 3] returned clears slot 2 and shows
     * the add button. The next upload then fills slot 2 through getRemainImg. Exactly 4 positions
     * hide the add button.
     */
    private fun adaptImg(imgPathArray: ArrayList<String>?, tempImgIDArrayPathPos: ArrayList<Int>) {
        img_auth_first.visibility = View.GONE
        img_auth_second.visibility = View.GONE
        img_auth_third.visibility = View.GONE
        img_auth_forth.visibility = View.GONE
        if (tempImgIDArrayPathPos.size == 4) {
            img_auth_add.visibility = View.GONE
        } else {
            img_auth_add.visibility = View.VISIBLE
        }
        tempImgIDArrayPathPos?.let {
            it.forEach {
                when (it) {
                    1 -> {
                        img_auth_first.visibility = View.VISIBLE
                        Glide.with(this).load(fisrtImgIdLocal).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_first)
                    }
                    2 -> {
                        img_auth_second.visibility = View.VISIBLE
                        Glide.with(this).load(secondImgIdLocal).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_second)
                    }
                    3 -> {
                        img_auth_third.visibility = View.VISIBLE
                        Glide.with(this).load(thirdImgIdLocal).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_third)
                    }
                    4 -> {
                        img_auth_forth.visibility = View.VISIBLE
                        Glide.with(this).load(forthImgIdLocal).error(R.mipmap.icon_bookrec_myrec_item_bookseal).fallback(R.mipmap.icon_bookrec_myrec_item_bookseal).placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_auth_forth)
                    }
                }
            }
            if (img_auth_first.visibility == View.GONE) {
                fisrtImgIdLocal = null
                fisrtImgId = null
            }
            if (img_auth_second.visibility == View.GONE) {
                secondImgIdLocal = null
                secondImgId = null
            }
            if (img_auth_third.visibility == View.GONE) {
                thirdImgIdLocal = null
                thirdImgId = null
            }
            if (img_auth_forth.visibility == View.GONE) {
                forthImgIdLocal = null
                forthImgId = null
            }
        }
    }

    /**
     * Uploads only when the path names an existing file, and a missing file does nothing. The
     * loading dialog opened here is closed by uploadFileSuccess or uploadFileFailed, which receive
     * the result because this activity is passed as the callback.
     */
    private fun upLoadFile(getdata: String?) {
        val file = File(getdata)
        if (file.exists()) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            mPersonalPresent!!.upLoadFileV2(file, this)
        }
    }
}
