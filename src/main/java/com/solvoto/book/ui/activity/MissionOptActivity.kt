/*
 * Lets the user fill in a book mission's missing details and submit them for a reward estimate:
 * author, publisher and publication month, a brief intro, a table of contents, a title-page image
 * and up to two seal images. initData must load the MissionBean before initView renders it. Text
 * edits, editor results, seal removals and upload results each call renderCommitBtn, which enables
 * submission and shows the predicted reward. Images are compressed by upLoadFile and sent through
 * the view model, whose photoId LiveData reports back and records server and local paths in
 * pathMap. The commit click builds the request from those values and calls commitOpt, and
 * commitResut decides where to navigate next. Countdown ticks arrive through EventBus, and when
 * the countdown finishes an expiry dialog ends the session.
 */
package com.solvoto.book.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.priderex.common.Utils.AppManager
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.activity.SealDisplayActivity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.book.MissionBean
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.MissionOptViewModel

import java.io.File
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MissionOptActivity : BaseActivity(), TextWatcher, View.OnClickListener{
    /**
     * Created on first access with the module's factory; pathMap, the upload and commit LiveData
     * and the countdown timer all live here, so every member reads the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            BookRecViewModelFactory()
        ).get(MissionOptViewModel::class.java)
    }

    /**
     * upLoadFile dispatches on this value after compression, so it must be set before the photo
     * picker opens; the initial -1 matches no upload branch.
     */
    private var  isClickSeal = -1//0:标题页  1：印章1   2:印章2

    /**
     * Shared buffer that getPathArray clears and refills before each launch of
     * SealDisplayActivity; the returned list is this same instance.
     */
    val temPathArray: ArrayList<String> = ArrayList<String>()
    /**
     * Slot numbers parallel to temPathArray: 1 or 2 for seals, always 1 for the title page.
     * onActivityResult reads back the surviving numbers to decide which seal views stay visible.
     */
    val temPathArrayPos: ArrayList<Int> = ArrayList<Int>()

    /**
     * Assigned in initData; initView, renderCommitBtn and the commit click read it, so accessing
     * it before initData runs throws.
     */
    lateinit var missionBean: MissionBean

    /**
     * Text returned by the intro editor (request 100) and the directory editor (request 101); an
     * empty string means nothing was supplied, and neither adds reward nor counts toward
     * completion.
     */
    var content = ""
    var directory = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_missionopt
    }


    /**
     * Builds a year-and-month picker limited to dates between 1970 and today, with today as the
     * default selection.
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.YEAR, 1970) //设置开始日期
        startDate.set(Calendar.MONTH, 1)

        //时间选择器
        pvTime = TimePickerBuilder(this,
            OnTimeSelectListener { date, v -> //选中事件回调
                val instance = Calendar.getInstance()
                // Converts the picked Date through Calendar to read the four-digit year, since
                // Date.year is offset from 1900.
                instance.time = date
                val year = instance[Calendar.YEAR]

                // Date.month is zero-based, so March 2021 shows as "2021-3" with no zero padding.
                // Setting this text fires the TextWatcher and so re-evaluates the commit button.
                findViewById<TextView>(R.id.tv_publishtime).text = "$year-${date.month + 1}"
                Log.d("pvTime", "onTimeSelect" + date + date.year)
            })
            .setTitleText("选择时间")
            .setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .isDialog(false)
            .addOnCancelClickListener(View.OnClickListener { })
            .setRangDate(startDate, Calendar.getInstance())
            .build()

        //设置默认时间
        pvTime!!.setDate(Calendar.getInstance())

        //动态设置时间选择器Dialog相关属性
        val mDialog = pvTime!!.dialog
        // Window tweaks are applied only when the picker exposes a dialog; otherwise the picker
        // keeps its default layout.
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )

            params.leftMargin = 0
            params.rightMargin = 0
            pvTime!!.dialogContainerLayout.layoutParams = params

            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f)
            }
        }
    }

    /**
     * Built in initTimePicker during initView; the publish-time click dereferences it with !!, so
     * the picker must exist before that click.
     */
    private var pvTime: TimePickerView? = null

    override fun initView() {
        // Paired with unregister in onDestroy; the registration is what lets onMessageEvent
        // receive countdown ticks.
        EventBus.getDefault().register(this)

        val editText = findViewById<EditText>(R.id.et_author)
        editText.filters
        findViewById<TextView>(R.id.tv_rec_rule).setOnClickListener(View.OnClickListener { })

        initTimePicker()

        // Submission starts disabled; only renderCommitBtn re-enables it once some new information
        // is present.
        findViewById<ConstraintLayout>(R.id.ctl_commit).isEnabled = false

        // Starts the view model's countdown from the mission's remaining time; onDestroy cancels
        // the timer.
        viewModel.countDown(missionBean.countdownTime)//倒计时

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(this)


        //init UI
        renderPageInit(missionBean)


        findViewById<LinearLayout>(R.id.ll_briefinfo).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.putExtra("content", content)
                intent.putExtra("type", 1)//编辑简介
                // Request code 100 comes back in onActivityResult, which stores the returned text
                // in content.
                BookEditeMenu2DirectoryActivity.turnToWithResult(this@MissionOptActivity, intent, 100)
            }
        })

        findViewById<LinearLayout>(R.id.ll_menu).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent()
                intent.putExtra("content", directory)
                intent.putExtra("type", 2)//编辑目录
                // Request code 101 comes back in onActivityResult, which stores the returned text
                // in directory.
                BookEditeMenu2DirectoryActivity.turnToWithResult(this@MissionOptActivity, intent, 101)

            }
        })

        findViewById<TextView>(R.id.tv_tip_title_page).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                TitlePageIntroActivity.turnTo(this@MissionOptActivity)
            }
        })
        findViewById<TextView>(R.id.tv_tip_title_page).paint.apply {
            this.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        findViewById<RoundAngleImageView>(R.id.img_title_page).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                isClickSeal = 0
                // With no uploaded title page yet, the tap opens the photo source dialog.
                // Otherwise it opens the viewer on the local copy, where the image can be removed;
                // the result comes back through onActivityResult.
                if (TextUtils.isEmpty(viewModel.pathMap["titlePath"])) {
                    mPhotoHelper!!.showPanDialog(this@MissionOptActivity)
                } else {
                    val intent = Intent(this@MissionOptActivity, SealDisplayActivity::class.java)
                    intent.putStringArrayListExtra(
                        "imgPathArr",
                        getPathArray(false)
                    )
                    intent.putExtra("currentPos", 0)
                    intent.putIntegerArrayListExtra("remainPathArrPos", temPathArrayPos)
                    startActivityForResult(intent, 1029)
                }
            }
        })
        findViewById<RoundAngleImageView>(R.id.img_seal_2).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // getPathArray(true) runs before currentPos is computed, so the size reflects
                // visible seals. With both seals shown the position is 1; with only the second
                // seal shown it is 0.
                isClickSeal = 2
                val intent = Intent(this@MissionOptActivity, SealDisplayActivity::class.java)
                intent.putStringArrayListExtra("imgPathArr", getPathArray(true))
                intent.putExtra("tag", "seal")
                intent.putExtra("currentPos", temPathArray.size - 1)
                intent.putIntegerArrayListExtra("remainPathArrPos", temPathArrayPos)
                startActivityForResult(intent, 1028)
            }
        })
        findViewById<ImageView>(R.id.img_auth_add).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val img_seal = findViewById<RoundAngleImageView>(R.id.img_seal)
                // The new image fills slot 1 if it is empty, otherwise slot 2. So after the first
                // seal is removed while the second remains, the next upload goes into slot 1.
                if (img_seal.visibility == View.GONE) {
                    isClickSeal = 1
                } else {
                    isClickSeal = 2
                }
                mPhotoHelper!!.showPanDialog(this@MissionOptActivity)
            }
        })
        findViewById<RoundAngleImageView>(R.id.img_seal).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                    // The first seal is always index 0 in the list getPathArray builds, because it
                    // is added before the second.
                    isClickSeal = 1
                    val intent = Intent(this@MissionOptActivity, SealDisplayActivity::class.java)
                    intent.putStringArrayListExtra("imgPathArr", getPathArray(true))
                    intent.putExtra("tag", "seal")
                    intent.putExtra("currentPos", 0)
                    intent.putIntegerArrayListExtra("remainPathArrPos", temPathArrayPos)
                    startActivityForResult(intent, 1028
                    )
                }
        })

        // This activity is the watcher for all three author fields; afterTextChanged recomputes
        // the commit button on every edit.
        findViewById<EditText>(R.id.et_author).addTextChangedListener(this)

        //出版公司
        findViewById<EditText>(R.id.et_publisher).addTextChangedListener(this)
        //时间
        findViewById<TextView>(R.id.tv_publishtime).addTextChangedListener(this)
        findViewById<TextView>(R.id.tv_publishtime).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Hides the keyboard opened by the publisher field so the bottom picker is not
                // covered.
                UIUtils.hideKeyboardWithEt(findViewById<EditText>(R.id.et_publisher))
                pvTime!!.show()
            }
        })

        // Created at the end of initView; the title-page, add-seal and camera paths dereference it
        // with !!.
        mPhotoHelper = PhotoHelper()
    }

    /**
     * Fills the shared lists with the local paths of visible seals (slots 1 and 2) or with the
     * title page's local path, and returns temPathArray itself. A visible seal view is expected to
     * have its sealLocalPath key stored by the photoId observer; a missing key fails the !!.
     */
    private fun getPathArray(isSeal:Boolean):ArrayList<String> {
        temPathArray.clear()
        temPathArrayPos.clear()
        if (isSeal) {
            if (findViewById<RoundAngleImageView>(R.id.img_seal).visibility == View.VISIBLE) {
                temPathArray.add(viewModel.pathMap["sealLocalPath1"]!!)
                temPathArrayPos.add(1)
            }
            if (findViewById<RoundAngleImageView>(R.id.img_seal_2).visibility == View.VISIBLE) {
                temPathArray.add(viewModel.pathMap["sealLocalPath2"]!!)
                temPathArrayPos.add(2)
            }
        } else {
            temPathArray.add(viewModel.pathMap["titleLocalPath"]!!)
            temPathArrayPos.add(1)
        }
        return temPathArray
    }

    var agreeRule = false
    /**
     * Wires the agreement toggle and the commit button, and observes upload and commit results
     * from the view model.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.img_rule).apply {
            this.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    agreeRule = !agreeRule
                    findViewById<ImageView>(R.id.img_rule).setImageResource(if(agreeRule) R.mipmap.icon_radiobutton_checked else R.mipmap.icon_radiobutton_unchecked)
                }
            })
        }

        findViewById<ConstraintLayout>(R.id.ctl_commit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Submission is blocked until the rule checkbox is ticked, even when the button is
                // enabled.
                if (!agreeRule) {
                    toast("请勾选'我已阅读推荐完善相关规则'")
                    return
                }

                showLoading(false)

                var count = 0
                viewModel.predictAic = 0
                // Author, publisher and time are sent only when the mission had no author;
                // otherwise the fields hold the stored values and are disabled.
                if (missionBean.author == null) {
                    viewModel.author = findViewById<EditText>(R.id.et_author).text.toString()
                    viewModel.publishTime =
                        findViewById<TextView>(R.id.tv_publishtime).text.toString()
                    viewModel.publisher = findViewById<EditText>(R.id.et_publisher).text.toString()
                }
                viewModel.content = content.toString()
                viewModel.directory = directory.toString()

                viewModel.isbn = missionBean.isbn

                // count tallies three parts: all author fields, content and directory. A part
                // already present on the mission also counts. Example: author null, content
                // present, directory null, with the user filling all author fields and the
                // directory, gives count 3 and predictAic = bookAuthorAic + bookDirectoryAic.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_author).text.toString()) && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_publisher).text.toString()) && !TextUtils.isEmpty(findViewById<TextView>(R.id.tv_publishtime).text.toString())) {
                    count++
                }

                // Reward for the author part here depends only on the author field being
                // non-empty; publisher and time are not checked at this step.
                if (missionBean.author == null && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_author).text.toString())) {
                    viewModel.predictAic += missionBean.bookAuthorAic
                }
                if (missionBean.content == null) {
                    if (!TextUtils.isEmpty(content)) {
                        viewModel.predictAic += missionBean.bookContentAic
                        count++
                    }
                } else {
                    count++
                }
                if (TextUtils.isEmpty(missionBean.directory)) {
                    if (!TextUtils.isEmpty(directory)) {
                        viewModel.predictAic += missionBean.bookDirectoryAic
                        count++
                    }
                } else {
                    count++
                }
                // status "1" only when author info, content and directory are all present
                if (count == 3) {
                    viewModel.status = "1"
                } else {
                    viewModel.status = "0"
                }
                if (!TextUtils.isEmpty(viewModel.pathMap["titlePath"]))  {
                    viewModel.titlePage =
                        this@MissionOptActivity.viewModel!!.pathMap["titlePath"] as String
                }

                // Seals are joined as "path1,path2" when both are uploaded, as a single path when
                // only one is, and as an empty string when there are none, then sent as cover.
                var seal = ""
                if (!TextUtils.isEmpty(viewModel.pathMap["sealPath1"]))  {
                    seal =  viewModel.pathMap["sealPath1"] as String
                }
                if (!TextUtils.isEmpty(viewModel.pathMap["sealPath2"]))  {
                    if (!TextUtils.isEmpty(seal)) {
                        seal = "${seal},${viewModel.pathMap["sealPath2"] as String}"
                    } else {
                        seal = viewModel.pathMap["sealPath2"] as String
                    }
                }
                viewModel.cover = seal

                viewModel.commitOpt()
            }
        })

        viewModel.photoId.observe(this, Observer {
            finishLoading()
            // A missing res or any code other than 200 ends the upload with the server message, or
            // with a default tip. Nothing is recorded and the button is not recomputed.
            if (it.res?.code != 200) {
                toast(it.res?.msg ?: "图片上传失败，请重新上传")
                return@Observer
            }
            // position is the slot the upload was for (0 title, 1 and 2 seals). Each branch stores
            // the server's returned value under the *Path key, which is used for submission, and
            // the local display path under the *LocalPath key, which is used by the viewer.
            when (it.position) {
                0 -> {
                    //设置title page
                    Glide.with(this)
                        .load(it.showPath!!)
                        .fallback(R.mipmap.icon_gorecommend_updseal)
                        .error(R.mipmap.icon_gorecommend_updseal)
                        .into(findViewById<RoundAngleImageView>(R.id.img_title_page))
                    viewModel.pathMap["titlePath"] = "${it.res?.data}"
                    viewModel.pathMap["titleLocalPath"] = "${it.showPath}"
                }
                1 -> {
                    findViewById<RoundAngleImageView>(R.id.img_seal).visibility = View.VISIBLE
                    Glide.with(this)
                        .load(it.showPath!!)
                        .fallback(R.mipmap.icon_gorecommend_updseal)
                        .error(R.mipmap.icon_gorecommend_updseal)
                        .into(findViewById<RoundAngleImageView>(R.id.img_seal))
                    viewModel.pathMap["sealPath1"] = it.res?.data.toString()
                    viewModel.pathMap["sealLocalPath1"] = "${it.showPath}"
                }
                2 -> {
                    findViewById<RoundAngleImageView>(R.id.img_seal_2).visibility = View.VISIBLE
                    Glide.with(this)
                        .load(it.showPath!!)
                        .fallback(R.mipmap.icon_gorecommend_updseal)
                        .error(R.mipmap.icon_gorecommend_updseal)
                        .into(findViewById<RoundAngleImageView>(R.id.img_seal_2))
                    viewModel.pathMap["sealPath2"] = it.res?.data.toString()
                    viewModel.pathMap["sealLocalPath2"] = "${it.showPath}"
                }
                else -> {}
            }
            // Two seals are the limit, so the add button is hidden once both slots are shown.
            if (findViewById<RoundAngleImageView>(R.id.img_seal).visibility == View.VISIBLE && findViewById<RoundAngleImageView>(R.id.img_seal_2).visibility == View.VISIBLE){
                findViewById<ImageView>(R.id.img_auth_add).visibility = View.GONE
            }
            renderCommitBtn()
        })

        viewModel.commitResut.observe(this, Observer {
            finishLoading()
            // Code -1 only shows the message and keeps the user on the page.
            if (it.code == -1) {
                toast(it.msg)
                return@Observer
            }
            if (it.code == 200) {
                val intent = Intent()
                intent.putExtra("msg", "${it.msg.toString()}")
                GoBooksRecmmendSucActivity.turnTo(this@MissionOptActivity, intent)
                // Looks up the detail screen by class name; renaming that class makes
                // Class.forName throw here.
                AppManager.getAppManager().removeActivityDis(Class.forName("com.solvoto.book.ui.activity.MissionDetailActivity"))
                finish()
            } else {
                // Any other code opens the failure screen with that code, and this page stays open
                // underneath.
                val intent = Intent()
                intent.putExtra("errorCode", "${it.code}")
                intent.putExtra("type", 1)
                GoBooksRecmmendFailActivity.turnTo(this@MissionOptActivity, intent)
           }
        })
    }


    /**
     * Non-cancelable success notice; confirming removes the mission detail screen and closes this
     * one.
     */
    private fun showFinishDialog() {
        val commonTipsDialog = CommonTipsDialog(this)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
            .setTipsContent("完善提交成功")
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonText("我知道了")
            .setCancleable_(false)
            .setCanceledOnTouchOutside_(false)
            .setOnClickListener(object :CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    commonTipsDialog.dismiss()
                    AppManager.getAppManager().removeActivityDis(Class.forName("com.solvoto.book.ui.activity.MissionDetailActivity"))
                    finish()
                }
            })
    }

    override fun initData() {

        // The caller must put a serializable MissionBean under "missionBean"; without it the cast
        // throws.
        missionBean = intent.getSerializableExtra("missionBean") as MissionBean
    }

    /**
     * Fills the book header and sets each section's state. A part the mission already has is shown
     * as filled and disabled; a missing part stays editable and shows its expected reward.
     */
    private fun renderPageInit(missionDetail: MissionBean?) {
        if (missionDetail == null) {
            return
        }

        findViewById<TextView>(R.id.tv_booktype).text = missionDetail.classify
        findViewById<TextView>(R.id.tv_bookname).text = missionDetail.bookName
        findViewById<TextView>(R.id.tv_isbn).text =  "ISBN " + missionDetail.isbn
        Glide.with(this)
            .load(missionDetail.cover)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into( findViewById<RoundAngleImageView>(R.id.img_bookseal))

        if (missionDetail.content == null) {
            findViewById<LinearLayout>(R.id.ll_briefinfo).isEnabled = true
            findViewById<ImageView>(R.id.img_content_next).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_content_text_flag).text = "预计奖励" +  missionDetail.bookContentAic + "AIC"
            findViewById<TextView>(R.id.tv_content_text_flag).setTextColor(Color.parseColor("#999999"))
        } else {
            findViewById<LinearLayout>(R.id.ll_briefinfo).isEnabled = false
            findViewById<ImageView>(R.id.img_content_next).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_content_text_flag).text =  "已填写"
            findViewById<TextView>(R.id.tv_content_text_flag).setTextColor(Color.parseColor("#999999"))
        }
        if (missionDetail.directory == null) {
            findViewById<LinearLayout>(R.id.ll_menu).isEnabled = true
            findViewById<ImageView>(R.id.img_directory_next).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_directory_text_flag).text = "预计奖励" +  missionDetail.bookDirectoryAic + "AIC"
            findViewById<TextView>(R.id.tv_directory_text_flag).setTextColor(Color.parseColor("#999999"))
        } else {
            findViewById<LinearLayout>(R.id.ll_menu).isEnabled = false
            findViewById<ImageView>(R.id.img_directory_next).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_directory_text_flag).text =  "已填写"
            findViewById<TextView>(R.id.tv_directory_text_flag).setTextColor(Color.parseColor("#999999"))
        }

         if (missionDetail.author == null) {
            findViewById<EditText>(R.id.et_author).hint = "未填写"
            findViewById<EditText>(R.id.et_publisher).hint = "未填写"
            findViewById<TextView>(R.id.tv_publishtime).hint = "未填写"
             findViewById<EditText>(R.id.et_author).isEnabled = true
             findViewById<EditText>(R.id.et_publisher).isEnabled = true
             findViewById<TextView>(R.id.tv_publishtime).isEnabled = true
        } else {
            // When author is set, a null publisher leaves its field empty.
            findViewById<EditText>(R.id.et_author).setText(missionDetail.author!!)
            findViewById<EditText>(R.id.et_publisher).setText(missionDetail.publisher)
            findViewById<TextView>(R.id.tv_publishtime).text = missionDetail.publishTime
             findViewById<EditText>(R.id.et_author).isEnabled = false
             findViewById<EditText>(R.id.et_publisher).isEnabled = false
             findViewById<TextView>(R.id.tv_publishtime).isEnabled = false
        }
    }

    /**
     * Handles the image viewer result, photo picks, camera captures and editor results in turn.
     * Each path ends by recomputing the commit button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1028) {
                data!!.getStringArrayListExtra("remainPathArr")
                val remainPathArrPos = data.getIntegerArrayListExtra("remainPathArrPos")
            // The viewer's "tag" extra tells a seal result from a title-page result. For seals,
            // both views are hidden and then re-shown from the surviving slot numbers.
            if ("seal" == data.getStringExtra("tag")) {
                //find position
                findViewById<RoundAngleImageView>(R.id.img_seal).visibility = View.GONE
                findViewById<RoundAngleImageView>(R.id.img_seal_2).visibility = View.GONE
                // Example: with both seals shown the user removes the first, so remainPathArrPos
                // is [2]. The first seal stays hidden, the second is shown, the add button
                // returns, and sealPath1 and sealLocalPath1 are cleared below.
                if (remainPathArrPos!!.size == 2) {
                    findViewById<ImageView>(R.id.img_auth_add).visibility = View.GONE
                      findViewById<RoundAngleImageView>(R.id.img_seal_2).visibility = View.VISIBLE
                      findViewById<RoundAngleImageView>(R.id.img_seal).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.img_auth_add).visibility = View.VISIBLE
                }
                remainPathArrPos!!.forEach({
                    when(it) {
                        1 -> {
                            findViewById<RoundAngleImageView>(R.id.img_seal).visibility = View.VISIBLE
                        }
                        else -> {
                            findViewById<RoundAngleImageView>(R.id.img_seal_2).visibility = View.VISIBLE
                        }

                    }
                })

                    // Clearing the paths of a hidden slot keeps it out of the seal string built at
                    // commit time.
                    if (findViewById<RoundAngleImageView>(R.id.img_seal).visibility == View.GONE) {
                        viewModel.pathMap["sealLocalPath1"] = ""
                        viewModel.pathMap["sealPath1"] = ""
                    }
                    if (findViewById<RoundAngleImageView>(R.id.img_seal_2).visibility == View.GONE) {
                        viewModel.pathMap["sealLocalPath2"] = ""
                        viewModel.pathMap["sealPath2"] = ""
                    }

            } else {
                // An empty remainder means the title page was removed, so its paths are cleared
                // and the placeholder image is restored.
                if (remainPathArrPos!!.size == 0) {
                    viewModel.pathMap["titleLocalPath"] = ""
                    viewModel.pathMap["titlePath"] = ""
                    findViewById<RoundAngleImageView>(R.id.img_title_page).setImageResource(R.mipmap.icon_gorecommend_updseal)
                }
            }


            renderCommitBtn()
        }
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) { //从相冊
            if (data != null && data.data != null) {
                val mImageUri = data.data!!
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column; a null or empty cursor ends handling without an upload.
                val cursor = getContentResolver().query(
                    mImageUri, proj, null, null, null
                )
                if (cursor == null || !cursor.moveToFirst()) {
                    cursor?.close()
                    return
                }
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val imgPath = if (columnIndex >= 0) cursor.getString(columnIndex) else null
                cursor.close()

                Log.d("图片格式", "onActivityResult: " + imgPath)

                if (TextUtils.isEmpty(imgPath)) {
                    return
                }

                // The extension is the text after the last dot, and the match is case-sensitive.
                // "a.jpeg" passes, "a.Png" is rejected, and a path with no dot is compared whole.
                val format = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                if (!format.contains(imgPath!!.substring(imgPath.lastIndexOf(".") + 1, imgPath.length))) {

                    ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))
                } else {
                   upLoadFile(imgPath)
                }
            }

        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) { //来自相机
            // A cancelled capture leaves the temp file unused and uploads nothing.
            if (resultCode == RESULT_CANCELED) {
                return
            }
            try {

                // Any failure reading the camera temp path ends the loading and shows a tip.
                upLoadFile(mPhotoHelper!!.tempuri!!.path)
            } catch (e: Exception) {
                finishLoading()
                ToastHelper.toastMultiShortCenter("图片上传失败，请重新上传")
            }

        }

        // When an editor returns no data, the !! throws and the catch leaves content or directory
        // unchanged. A null "content" extra would be stored as the text "null".
        try {
            if (requestCode == 100) {
                content = "${data!!.getStringExtra("content")}"
            } else if (requestCode == 101) {
                 directory = "${data!!.getStringExtra("content")}"
            }
        } catch (e:Exception){}
        renderCommitBtn()

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Compresses the image first, then uploads the compressed file to the slot chosen by
     * isClickSeal. The loading indicator stays up until the photoId observer or onError ends it.
     */
    private fun upLoadFile( filePath:String?) {
        showLoading(false,false)
        //compress temp file
        BitmapUtils.compressPicFile(filePath, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString())
            }

            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString())


                when(isClickSeal) {
                    0 -> { //title
                        this@MissionOptActivity.viewModel!!.uploadTitle(file)
                    }
                    1 -> { //seal1
                        this@MissionOptActivity.viewModel!!.uploadSeal1(file)
                    }
                    2 -> {
                        this@MissionOptActivity.viewModel!!.uploadSeal2(file)
                    }
                }

            }

            override fun onError(e: Throwable?) {
                finishLoading()
                // The compression callback's thread is not assumed here, so the toast is posted to
                // the UI thread.
                this@MissionOptActivity.runOnUiThread {
                    ToastHelper.toastMultiShortCenter("图片上传失败，请重新上传")
                }
            }
        })
    }

    private var mPhotoHelper: PhotoHelper? = null


    override fun onDestroy() {
        super.onDestroy()
        BitmapUtils.cleanBitmapCache()
        EventBus.getDefault().unregister(this)
        // The init flag is checked before the timer is touched, so a page closed before the
        // countdown started does not access it.
        if (viewModel.isCountDownTimerInit && viewModel.countDownTimer != null) {
            viewModel.countDownTimer.cancel()
        }
    }

    /**
     * Enables submission when at least one part the mission lacked now has input, and shows the
     * sum of those parts' rewards. Example: author missing with all three fields filled, plus a
     * returned directory, gives bookAuthorAic + bookDirectoryAic. Uploaded images affect neither
     * the button nor the total.
     */
    private fun renderCommitBtn() {
        var enable = false
        //先计算能获得的
        var predictAic = 0
        // Unlike the commit click, the author reward here needs author, publisher and time all
        // non-empty.
        if (missionBean.author == null && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_author).text.toString()) && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_publisher).text.toString()) && !TextUtils.isEmpty(findViewById<TextView>(R.id.tv_publishtime).text.toString())) {
            predictAic += missionBean.bookAuthorAic//作者题
            enable = true
        }
        if (missionBean.directory == null) {
            if (!TextUtils.isEmpty(directory))  {
                predictAic += missionBean.bookDirectoryAic
                enable = true
            }
        }
        if (missionBean.content == null) {
            if (!TextUtils.isEmpty(content))  {
                predictAic += missionBean.bookContentAic
                enable = true
            }
        }

        if (findViewById<RoundAngleImageView>(R.id.img_seal).visibility == View.VISIBLE || findViewById<RoundAngleImageView>(R.id.img_seal_2).visibility == View.VISIBLE || !TextUtils.isEmpty(viewModel!!.pathMap["titleLocalPath"])) {
        }

        findViewById<TextView>(R.id.btn_commit).isEnabled = enable
        findViewById<ConstraintLayout>(R.id.ctl_commit).isEnabled = enable
        findViewById<TextView>(R.id.tv_btn_text2).text = "预计共奖励" + predictAic + "AIC"


    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Recomputes on every edit of the author, publisher or time field.
     */
    override fun afterTextChanged(s: Editable?) {
        renderCommitBtn()
    }

    override fun getTitleStr(): String {
        return "教材完善"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Back never exits directly; it goes through the discard confirmation.
     */
    override fun onBackPressed() {
        showEditeTips()
    }

    companion object {
        /**
         * Reuses the caller's intent, so extras such as "missionBean" must already be on it.
         */
        fun turnTo(context: Context, intent: Intent) {
            intent.apply {
                this.setClass(context, MissionOptActivity::class.java)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only the back row is registered with this listener.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.ll_back) {
            showEditeTips()
        }
    }

    /**
     * Leaving notifies the view model with the mission's ISBN through cancleOpt before finishing;
     * "continue" only dismisses the dialog.
     */
    private fun showEditeTips() {
        val commonTipsDialog = CommonTipsDialog(this)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
            .setTipsContent("退出当前编辑页,数据不保存")
            .setLeftButtonText("退出")
            .setRightButtonText("继续编辑")
            .setOnClickListener(object :CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    viewModel.cancleOpt(missionBean.isbn)
                    finish()
                }

                override fun onRightClick() {
                    UIUtils.dissMissDialog(commonTipsDialog)
                }
            })
    }

    /**
     * Non-cancelable, so an expired session can only return to the previous page.
     */
    private fun showExpireDialog() {
        val commonTipsDialog = CommonTipsDialog(this)
        commonTipsDialog.showTips()
        commonTipsDialog.setTitle("提示")
            .setTipsContent("您已超过120分钟完成任务时间上限")
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonText("返回上一页")
            .setCanceledOnTouchOutside_(false)
            .setCancleable_(false)
            .setOnClickListener(object :CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    UIUtils.dissMissDialog(commonTipsDialog)
                    finish()
                }
            })
    }
    /**
     * countDown is in seconds and is shown as zero-padded minutes and seconds, e.g. 3725 gives
     * "62:05". The percentage is measured against 7200 seconds: 3600 gives 50, and 30 truncates to
     * 0 and is raised to 1, so the bar never reads 0% while time remains. A finished tick forces
     * zeros and shows the expiry dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GoBooksRecmmendSecondStepActivity.WrapperMessage) {
        findViewById<TextView>(R.id.tv_reminder).text = "距结束" + (if((event.countDown / 60) < 10) "0" + "${event.countDown / 60}" else "${event.countDown / 60}") +  ':' +  if((event.countDown % 60) < 10) "0" + "${event.countDown % 60}" else "${event.countDown % 60}"

        var percent = (event.countDown / 7200F * 100).toInt()
        if (event.countDown > 0 && (event.countDown / 7200F * 100).toInt() <= 0) {
            percent = 1
        }

        findViewById<TextView>(R.id.tv_countdown_percent).text = "剩余" +   percent+ "%"
        findViewById<ProgressBar>(R.id.pb_remainder).progress = percent

        if (event.isFinish) {
            findViewById<TextView>(R.id.tv_countdown_percent).text = "剩余0%"
            findViewById<ProgressBar>(R.id.pb_remainder).progress = 0
            findViewById<TextView>(R.id.tv_reminder).text = "00:00"
            showExpireDialog()
        }
    }
}
