/*
 * Runs a two-stage textbook recommendation form. In the first stage the user types a name and
 * ISBN, which are validated and handed to the view model. A code 200 result unlocks the second
 * stage, where a title page image, one or two seal images and a category are gathered before the
 * second-step screen opens. Photos come back through onActivityResult, are compressed and uploaded
 * to the slot chosen by isClickSeal, and the upload results are stored in viewModel.pathMap, which
 * the commit button, the image display screen and the outgoing intent all read. observe(), called
 * from initData, must be registered for results to reach the UI. An EventBus countdown event
 * drives the remaining-time bar and the expiry dialog, and btn_checkbook being GONE is the only
 * marker that the second stage is active.
 */
package com.solvoto.book.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Paint
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.priderex.common.Utils.AppManager
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.ISBN
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.TextUtilsHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.activity.SealDisplayActivity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ClassifyDto
import com.zalbenex.beans.MyRecBokTestBean
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.dialog.BookRecTipsDialog
import com.solvoto.book.vm.BookViewModel

import java.io.File

import kotlinx.android.synthetic.main.activity_gobooksrecmmend_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoBooksRecmmendActivity : BaseActivity(), TextWatcher {


    /**
     * Read from the MountCanRecPerDay extra in initData and shown in the tv_tips text; turnTo
     * passes no extras, so a launch through it leaves this at 0.
     */
    private var mMountCanRecPerDay = 0
    private var pvOptions: OptionsPickerView<ClassifyDto>? = null
    private var mPhotoHelper: PhotoHelper? = null
    /**
     * Index into classifyList_2 of the category last picked; the commit handler reads the id at
     * this index, and it stays 0 until the picker reports a choice.
     */
    private var currentCategoryPosition = 0
    var myRecBokTestBean: MyRecBokTestBean? = null

    /**
     * Created on first access through BookRecViewModelFactory; it holds pathMap, checkBean, the
     * LiveData observed here and the countdown timer, so every handler in this screen shares one
     * instance.
     */
    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    private val logTag = "GoBooksRecmmendActivity"

    //第0个为标题页 1 印章一 2 印章二
    private var isClickSeal = -1

    /**
     * Enables the check button only when both the name and the ISBN are non-empty once spaces are
     * stripped; runs from this activity's own afterTextChanged for both fields.
     */
    fun changeCheckBtnStatus() {
        btn_checkbook.isEnabled =
            TextUtilsHelper.getStrWithoutSpace(et_bookname)
                .isNotEmpty() && TextUtilsHelper.getStrWithoutSpace(et_isbn)
                .isNotEmpty()
    }

    override fun dealRout() {
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gobooksrecmmend_new
    }


    override fun initView() {
        AppManager.getAppManager().addActivity(this)
        EventBus.getDefault().register(this)

        tv_tip_title_page.setOnClickListener {
            TitlePageIntroActivity.turnTo(this)
        }
        AppManager.getAppManager().addActivity(this)

        // In the second stage (check button GONE), leaving asks for confirmation through
        // showEditeTips; in the first stage it finishes at once, the same rule onBackPressed uses.
        ll_back.setOnClickListener {
            if (btn_checkbook.visibility == View.GONE) {
                showEditeTips()
            } else {
                finish()
            }
        }
        // Built once, with whatever value mMountCanRecPerDay holds at this point; later changes to
        // the field do not update the text.
        tv_tips.text = "用户每日只允许推荐" + mMountCanRecPerDay + "本教材"


        showTips()

        // Packs everything gathered so far into an intent for the second-step screen; the button
        // only becomes visible in renderPage after a code 200 check result.
        ctl_commit.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent()
                // The !! chain depends on bookTestLD still holding the successful check response
                // whose data produced the second stage.
                intent.putExtra("contentAic", viewModel.bookTestLD.value!!.getOrNull()!!.data!!.contentAic)
                intent.putExtra("directoryAic", viewModel.bookTestLD.value!!.getOrNull()!!.data!!.directoryAic)
                intent.putExtra("authorAic", viewModel.bookTestLD.value!!.getOrNull()!!.data!!.authorAic)
                intent.putExtra("bookName", et_bookname.text.toString())
                intent.putExtra("isbn", TextUtilsHelper.getStrWithoutSpace(et_isbn))
                intent.putExtra("titlePage", viewModel.pathMap["titlePath"])
                // Uses currentCategoryPosition, so the list must still be the one the picker was
                // filled from when the category was chosen.
                intent.putExtra("classify", "" + viewModel.classifyList_2.value!![currentCategoryPosition].id)

                // Joins the server paths of the uploaded seals with a comma: only seal 2 at "b"
                // gives "b", both at "a" and "b" give "a,b", and with neither set the extra stays
                // "".
                var tIds: String? = ""
                if (!TextUtils.isEmpty(viewModel.pathMap["sealPath1"])) {
                    tIds = viewModel.pathMap["sealPath1"]
                }

                if (!TextUtils.isEmpty(viewModel.pathMap["sealPath2"])) {
                    if (!TextUtils.isEmpty(tIds)) {
                        tIds = "$tIds,${viewModel.pathMap["sealPath2"]}"
                    } else {
                        tIds = viewModel.pathMap["sealPath2"]
                    }

                }
                intent.putExtra("cover", tIds)

                GoBooksRecmmendSecondStepActivity.turnTo(this@GoBooksRecmmendActivity, intent)
            }

        })



        tv_tip_title_page.paint.flags = Paint.UNDERLINE_TEXT_FLAG


        // The book name is capped at 35 characters and emoji are filtered from both fields; the
        // ISBN has no length filter, so its length is checked on tap instead.
        et_bookname.filters =
            arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(35))
        et_isbn.filters =
            arrayOf<InputFilter>(EmojiExcludeFilter())


        // Stays disabled until renderCommitBtn finds a seal, a title page and a category all
        // present.
        ctl_commit.isEnabled = false

        intTypePicker()

        et_bookname.addTextChangedListener(this)
        et_isbn.addTextChangedListener(this)
        // Checks run in order and stop at the first failure: non-empty name, non-empty ISBN,
        // stripped ISBN length of exactly 10 or 13, then ISBN.checkISBN on the raw text, which may
        // still contain spaces; for example "978 7 111" strips to 9 characters and is rejected
        // before checkISBN runs.
        btn_checkbook.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View?) {
                if (TextUtilsHelper.getStrWithoutSpace(et_bookname).isEmpty()) {
                    ToastHelper.toastMultiShortCenter("教材名不能为空")
                    return
                }
                if (TextUtilsHelper.getStrWithoutSpace(et_isbn).isEmpty()) {
                    ToastHelper.toastMultiShortCenter("isbn不能为空")
                    return
                }


                if (TextUtilsHelper.getStrWithoutSpace(et_isbn).length != 10 && TextUtilsHelper.getStrWithoutSpace(
                        et_isbn
                    ).length != 13
                ) {
                    ToastHelper.toastMultiShortCenter("请输入正确的ISBN码")
                    return
                }
                if (!ISBN.checkISBN(et_isbn.text.toString())) {
                    ToastHelper.toastMultiShortCenter("请输入正确的ISBN码")
                    return
                }
                showLoading(false, false)

                // The stripped ISBN and the unstripped name are put into checkBean before
                // checkFlag changes, so the request built from checkFlag sees the current values.
                viewModel.checkBean.isbn = TextUtilsHelper.getStrWithoutSpace(et_isbn)
                viewModel.checkBean.name = et_bookname.text.toString()

                // Flips checkFlag on every tap: null becomes false, false becomes true and true
                // becomes false, so each tap sets a value different from the previous one.
                viewModel.checkFlag.value = if (viewModel.checkFlag.value == null) false else !viewModel.checkFlag.value!!
            }

        })
        // A separate watcher from the activity's own, so a category change re-evaluates the commit
        // button instead of the check button.
        tv_type.addTextChangedListener(textWatcher)
        ll_choosetype.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null list means the getClassifyList call started at the end of initView has
                // not delivered data.
                if (viewModel.classifyList_2.value == null) {
                    ToastHelper.toastMultiShortCenter("分类数据异常")
                    return
                }
                pvOptions!!.setPicker(viewModel.classifyList_2.value)
                pvOptions!!.show()
            }

        })

        // With no uploaded title page the tap opens the photo source panel; with one, it opens the
        // display screen on request code 1029 with the single title path, reported as position 1.
        img_title_page.setOnClickListener {
            isClickSeal = 0
            if (TextUtils.isEmpty(viewModel.pathMap["titlePath"])) {
                mPhotoHelper!!.showPanDialog(this)
            } else {
                val intent = Intent(this, SealDisplayActivity::class.java)
                intent.putStringArrayListExtra("imgPathArr", getPathArray(false))
                intent.putExtra("currentPos", 0)
                intent.putIntegerArrayListExtra("remainPathArrPos", temPathArrayPos)

                startActivityForResult(intent, 1029)
            }
        }


        // getPathArray runs before temPathArray.size is read, so currentPos points at the last
        // seal: 1 when both seals are shown and 0 when only seal 2 is.
        img_seal_2.setOnClickListener {
            isClickSeal = 2
            val intent = Intent(this, SealDisplayActivity::class.java)
            intent.putStringArrayListExtra("imgPathArr", getPathArray(true))
            intent.putExtra("tag", "seal")
            intent.putExtra("currentPos", temPathArray.size - 1)
            intent.putIntegerArrayListExtra("remainPathArrPos", temPathArrayPos)

            startActivityForResult(intent, 1028)
        }

        // The add button fills seal slot 1 while that image is hidden and otherwise slot 2, so a
        // removed first seal is refilled before a second one is added.
        img_auth_add.setOnClickListener {
            if (img_seal.visibility == View.GONE) {
                isClickSeal = 1
            } else {
                isClickSeal = 2
            }
            mPhotoHelper!!.showPanDialog(this)
        }


        img_seal.setOnClickListener {

            isClickSeal = 1
            val intent = Intent(this, SealDisplayActivity::class.java)
            intent.putStringArrayListExtra("imgPathArr", getPathArray(true))
            intent.putExtra("tag", "seal")
            intent.putExtra("currentPos", 0)
            intent.putIntegerArrayListExtra("remainPathArrPos", temPathArrayPos)

            startActivityForResult(intent, 1028)
        }

        // Created after the listeners are attached, which is fine because they only use it when
        // tapped.
        mPhotoHelper = PhotoHelper()
        viewModel.getClassifyList()
    }

    /**
     * Both lists are reused by every getPathArray call and passed to the display screen;
     * temPathArrayPos records the slot number (1 or 2) each path in temPathArray came from.
     */
    val temPathArray = arrayListOf<String>()
    val temPathArrayPos = arrayListOf<Int>()
    /**
     * For seals it adds only the slots whose image is visible, e.g. only seal 2 shown gives paths
     * [sealLocalPath2] with positions [2]; for the title page it always adds titleLocalPath with
     * position 1, which throws if that key was never set.
     */
    private fun getPathArray(seal: Boolean): ArrayList<String> {
        temPathArray.clear()
        temPathArrayPos.clear()
        if (seal) {
            if (img_seal.visibility == View.VISIBLE) {
                temPathArray.add(viewModel.pathMap["sealLocalPath1"]!!)
                temPathArrayPos.add(1)
            }

            if (img_seal_2.visibility == View.VISIBLE) {
                temPathArray.add(viewModel.pathMap["sealLocalPath2"]!!)
                temPathArrayPos.add(2)
            }
        } else {
            temPathArray.add(viewModel.pathMap["titleLocalPath"]!!)
            temPathArrayPos.add(1)

        }
        return temPathArray
    }

    private fun observe() {
        // Handles the check result: a null response shows a network error toast, code 501 offers
        // the existing book by its bookId, 502 reports it is already being recommended, any other
        // non-200 code shows the server message, and 200 switches to the second stage.
        viewModel.bookTestLD.observe(this, Observer { result ->
            finishLoading()
            val response = result.getOrNull()
            if (response == null) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
            } else {
                if (response.code != 200) {
                    if (response.code == 501) {
                        show501Dialog(response.data!!.bookId)
                    } else if (response.code == 502) {
                        show502Dialog()
                    } else {
                        toast(response.msg)
                    }
                } else {
                    renderPage(response.data!!)
                    // Starts the view model countdown from the server's countdownTime; its ticks
                    // appear to arrive through onMessageEvent.
                    viewModel.countDown(response.data!!.countdownTime)
                    Log.d(logTag, "initView: ")
                }

            }
        })


        // Upload results carry the slot in position: 0 is the title page and 1 and 2 are the
        // seals. Each stores the server path (res.data as a string) and the local path used by the
        // display screen; a non-200 result only shows the message and leaves the slot unchanged.
        viewModel.photoId.observe(
            this,
            Observer { it ->
                finishLoading()
                if (it.res!!.code != 200) {
                    toast(it.res!!.msg)
                    return@Observer
                }
                when (it.position) {
                    0 -> {
                        Glide.with(this).load(it.showPath!!)
                            .fallback(R.mipmap.icon_gorecommend_updseal)
                            .error(R.mipmap.icon_gorecommend_updseal)
                            .into(img_title_page)
                        viewModel.pathMap["titlePath"] = it.res!!.data.toString()
                        viewModel.pathMap["titleLocalPath"] = it.showPath!!
                    }

                    1 -> {
                        img_seal.visibility = View.VISIBLE
                        Glide.with(this).load(it.showPath!!)
                            .fallback(R.mipmap.icon_gorecommend_updseal)
                            .error(R.mipmap.icon_gorecommend_updseal)
                            .into(img_seal)
                        viewModel.pathMap["sealPath1"] = it.res!!.data.toString()
                        viewModel.pathMap["sealLocalPath1"] = it.showPath!!

                    }
                    2 -> {
                        img_seal_2.visibility = View.VISIBLE
                        Glide.with(this).load(it.showPath!!)
                            .fallback(R.mipmap.icon_gorecommend_updseal)
                            .error(R.mipmap.icon_gorecommend_updseal)
                            .into(img_seal_2)
                        viewModel.pathMap["sealPath2"] = it.res!!.data.toString()
                        viewModel.pathMap["sealLocalPath2"] = it.showPath!!
                    }
                }


                // Once both seal images are visible no slot is free, so the add button is hidden;
                // onActivityResult shows it again when a seal is removed.
                if (img_seal.visibility == View.VISIBLE && img_seal_2.visibility == View.VISIBLE) {
                    img_auth_add.visibility = View.GONE
                }


                renderCommitBtn()
            })
    }

    /**
     * The flag defaults to true and is set to false before the dialog opens, so the tips dialog
     * appears only the first time it is read as true on this device's stored preferences.
     */
    private fun showTips() {
        if (SpUtil.getIns().getBoolContent("bok_tips_has_no_show", true)) {
            SpUtil.getIns().putBoolContent("bok_tips_has_no_show", false)
            BookRecTipsDialog(this).show()
        }
    }

    /**
     * Moves the screen into the second stage: the check button is hidden, which back handling,
     * cancleRec and changeCheckBtnStatus's target all depend on, the image and category cards
     * appear, and name and ISBN are locked so the checked values cannot change.
     */
    private fun renderPage(obj: MyRecBokTestBean) {
        // The reward figure comes from the basicAic integer in SpUtil, not from the check
        // response.
        tv_btn_text2.text = "预计共奖励${SpUtil.getIns().getIntContent("basicAic")}AIC"

        tv_tips.visibility = View.GONE
        btn_checkbook.visibility = View.GONE
        ctl_commit.visibility = View.VISIBLE


        cv_forth.visibility = View.VISIBLE
        cv_third.visibility = View.VISIBLE
        cv_second.visibility = View.VISIBLE

        et_bookname.isEnabled = false
        et_isbn.isEnabled = false


    }

    /**
     * Commit is enabled only if at least one seal image is visible, titleLocalPath is non-empty
     * and the category text is non-empty; btn_commit mirrors the same state.
     */
    private fun renderCommitBtn() {


        ctl_commit.isEnabled =
            if (img_seal.visibility == View.VISIBLE || img_seal_2.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(viewModel.pathMap["titleLocalPath"])) {
                    if (tv_type.text?.isNotEmpty() == true) {
                        true
                    } else false
                } else false
            } else {
                false
            }


        btn_commit.isEnabled = ctl_commit.isEnabled
    }

    /**
     * observe() is registered here, so check and upload results are only delivered once this has
     * run.
     */
    override fun initData() {
        mMountCanRecPerDay = intent.getIntExtra("MountCanRecPerDay", 0)
        observe()
    }

    /**
     * A selection stores options1 and writes the category name into tv_type, whose watcher then
     * re-runs renderCommitBtn; only the first level of the picker is used.
     */
    private fun intTypePicker() {
        pvOptions = OptionsPickerBuilder(
            this,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    option2: Int,
                    options3: Int,
                    v: View
                ) {
                    //返回的分别是三个级别的选中位置
                    currentCategoryPosition = options1
                    tv_type.text = viewModel.classifyList_2.value!![options1].name
                }
            })
            .setTitleText("分类选择")
            .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0, 0)
            .setOutSideCancelable(false)
            .isDialog(false)
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build<ClassifyDto>()

    }

    override fun getTitleStr() = "教材推荐"

    override fun hasTitle() = true

    /**
     * Result code 1028 comes back from the display screen for both request codes 1028 and 1029;
     * the "seal" tag separates seal edits from title page edits, and remainPathArrPos lists the
     * slot numbers the user kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1028) {
            data!!.getStringArrayListExtra("remainPathArr")
            var remainPos = data.getIntegerArrayListExtra("remainPathArrPos")

            // Both seals are hidden first and then re-shown from remainPos; for example, deleting
            // seal 1 of two leaves [2], so the add button returns, only seal 2 is shown and slot
            // 1's paths are cleared.
            if ("seal" == data.getStringExtra("tag")) {
                img_seal.visibility = View.GONE
                img_seal_2.visibility = View.GONE
                if (remainPos!!.size == 2) {

                    img_auth_add.visibility = View.GONE
                    img_seal.visibility = View.VISIBLE
                    img_seal_2.visibility = View.VISIBLE

                } else {
                    img_auth_add.visibility = View.VISIBLE
                }

                remainPos?.forEach {
                    when (it) {

                        1 -> img_seal.visibility = View.VISIBLE
                        else -> img_seal_2.visibility = View.VISIBLE
                    }
                }

                if (img_seal.visibility == View.GONE) {
                    viewModel.pathMap["sealLocalPath1"] = ""
                    viewModel.pathMap["sealPath1"] = ""
                }

                if (img_seal_2.visibility == View.GONE) {
                    viewModel.pathMap["sealLocalPath2"] = ""
                    viewModel.pathMap["sealPath2"] = ""
                }

            } else {
                // For the title page an empty remaining list means the image was deleted, so both
                // paths are cleared and the placeholder image is shown again.
                if (remainPos!!.size == 0) {
                    viewModel.pathMap["titleLocalPath"] = ""
                    viewModel.pathMap["titlePath"] = ""
                    img_title_page.setImageResource(R.mipmap.icon_gorecommend_updseal)
                }
            }

            renderCommitBtn()


        }

        // Looks up the file path of the picked image through the MediaStore DATA column; a missing
        // row, column or path ends handling with no upload.
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
            if (data != null && data.data != null) {
                val cr: Cursor? =
                    contentResolver?.query(data.data!!, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
                if (cr == null || !cr.moveToFirst()) {
                    cr?.close()
                    return
                }
                val index = cr.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val photoPath = if (index >= 0) cr.getString(index) else null
                cr.close()

                Log.d("图片格式", "onActivityResult: $photoPath")

                if (photoPath.isNullOrEmpty()) return

                var array = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")

                // Takes the text after the last dot and compares it with the listed spellings:
                // "a.png" passes and "a.gif" shows the format tip; with no dot, lastIndexOf gives
                // -1 and the whole path is compared.
                var isInclude = array.contains(photoPath.substring(photoPath.lastIndexOf(".") + 1, photoPath.length))
                if (!isInclude) {
                    var tips = getString(R.string.intelliedu_str_photo_tips)
                    ToastHelper.toastMultiShortCenter(tips)
                } else {


                    upLoadFile(photoPath)
                }
            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
            // A cancelled camera shot is ignored; otherwise the temporary file path kept by
            // PhotoHelper is uploaded, and any exception, such as a null path, hides loading and
            // shows a processing failure toast.
            if (resultCode == Activity.RESULT_CANCELED) {
                return
            }
            try {

                upLoadFile(mPhotoHelper!!.tempuri!!.path)
            } catch (e: Exception) {
                finishLoading()
                ToastHelper.toastMultiShortCenter("图片处理失败")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    private fun resetPath() {
        viewModel.pathMap["sealPath1"] = ""
        viewModel.pathMap["sealPath2"] = ""
        viewModel.pathMap["sealLocalPath1"] = ""
        viewModel.pathMap["sealLocalPath2"] = ""
    }

    /**
     * Shows loading, compresses the file, then routes the compressed file to the upload call for
     * the slot in isClickSeal; a value outside 0 to 2 uploads nothing and leaves loading for the
     * photoId observer, which never fires.
     */
    private fun upLoadFile(path: String) {


        showLoading(false, true)
        BitmapUtils.compressPicFile(path, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString())
            }

            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString())
                when (isClickSeal) {
                    0 -> viewModel.uploadTitle(file)
                    1 -> viewModel.uploadSeal1(file)
                    2 -> viewModel.uploadSeal2(file)
                }
            }

            // The toast is posted with runOnUiThread so it is shown on the main thread whichever
            // thread runs the callback.
            override fun onError(e: Throwable?) {
                finishLoading()
                runOnUiThread {
                    ToastHelper.toastMultiShortCenter("图片处理失败")
                }
            }
        })
    }


    /**
     * Attached only to tv_type; it re-checks the commit button after every category text change.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            renderCommitBtn()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * Unregisters the EventBus subscriber registered in initView and cancels the countdown timer
     * only when the view model reports it initialized and non-null.
     */
    override fun onDestroy() {
        super.onDestroy()
        BitmapUtils.cleanBitmapCache()
        EventBus.getDefault().unregister(this)
        if (viewModel.isCountDownTimerInit) {
            if (viewModel.countDownTimer != null) {
                viewModel.countDownTimer!!.cancel()
            }
        }
    }

    /**
     * 取消推荐
     */
    private fun cancleRec() {
        // Cancels through the view model only in the second stage, when the ISBN has passed the
        // check; in the first stage there is nothing to cancel.
        if (btn_checkbook.visibility == View.GONE) {
            viewModel.cancleRec(TextUtilsHelper.getStrWithoutSpace(et_isbn))
        }
    }

    /**
     * Shared by et_bookname and et_isbn; only the after-change callback is used, to refresh the
     * check button.
     */
    override fun afterTextChanged(s: Editable?) {
        changeCheckBtnStatus()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * 处理返回键
     */
    override fun onBackPressed() {
        // Mirrors the ll_back handler, so the system back key also asks before leaving the second
        // stage.
        if (btn_checkbook.visibility == View.GONE) {
            showEditeTips()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The dialog is shown first and then configured; "exit" cancels the recommendation and
     * finishes, while "continue editing" only dismisses the dialog.
     */
    private fun showEditeTips() {
        var tipDialog: CommonTipsDialog = CommonTipsDialog(this)
        tipDialog.showTips()
        tipDialog.setTitle("提示").setTipsContent("退出当前编辑页,数据不保存").setLeftButtonText("退出")
            .setRightButtonText("继续编辑").setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    cancleRec()
                    finish()
                }

                override fun onRightClick() {
                    UIUtils.dissMissDialog(tipDialog)
                }
            })
    }

    /**
     * The left button is hidden, so dismissing through the right button is the only action and the
     * screen stays open.
     */
    private fun show502Dialog() {
        var tipDialog: CommonTipsDialog = CommonTipsDialog(this)
        tipDialog.showTips()
        tipDialog.setTitle("提示").setTipsContent("该教材正在推荐中,请稍后再试").setLeftButtonVisiable(View.GONE)
            .setRightButtonText("我知道了")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    UIUtils.dissMissDialog(tipDialog)
                }
            })
    }


    /**
     * "Give up" finishes this screen; "view" opens the detail screen with bookId as a string under
     * the bokId key and leaves this screen on the stack.
     */
    private fun show501Dialog(bookId: Int) {
        var tipDialog: CommonTipsDialog = CommonTipsDialog(this)
        tipDialog.showTips()
        tipDialog.setTitle("提示").setTipsContent("您输入的ISBN已存在\n是否去查看该教材").setLeftButtonText("放弃")
            .setRightButtonText("查看")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    UIUtils.dissMissDialog(tipDialog)
                    finish()
                }

                override fun onRightClick() {
                    UIUtils.dissMissDialog(tipDialog)
                    var intent = Intent()
                    intent.putExtra("bokId", bookId.toString())
                    BokDetailActivity.turnTo(this@GoBooksRecmmendActivity, intent)
                }
            })
    }

    /**
     * Cannot be cancelled by back or by an outside touch, so the right button, which finishes the
     * screen, is the only way out.
     */
    private fun showExpireDialog() {
        var tipDialog: CommonTipsDialog = CommonTipsDialog(this)
        tipDialog.showTips()
        tipDialog.setTitle("提示").setTipsContent("您已超过120分钟完成任务时间上限").setLeftButtonVisiable(View.GONE)
            .setRightButtonText("返回上一页").setCancleable_(false).setCanceledOnTouchOutside_(false)
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {

                }

                override fun onRightClick() {
                    UIUtils.dissMissDialog(tipDialog)
                    finish()
                }
            })
    }

    override fun needCommonLoading() = true

    /**
     * countDown is in seconds and shown as zero-padded minutes and seconds, e.g. 3725 gives
     * "62:05". The percentage is taken against 7200 seconds, the 120 minutes named in the expiry
     * dialog, and truncated, so 3725 gives 51.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GoBooksRecmmendSecondStepActivity.WrapperMessage) {
        tv_reminder.text =
            "距结束${if (event.countDown / 60 < 10) "0" + event.countDown / 60 else event.countDown / 60}:${if (event.countDown % 60 < 10) "0" + event.countDown % 60 else event.countDown % 60}"
        var percent = (event.countDown.toFloat() / 7200f * 100f).toInt()
        // A positive countdown that truncates to 0 percent is shown as 1, e.g. 30 seconds gives
        // 0.41 and shows 1, so the bar only reads 0 when time is really up.
        if (event.countDown > 0 && (event.countDown.toFloat() / 7200f * 100f).toInt() <= 0) {
            percent = 1
        }
        tv_countdown_percent.text = "剩余${percent}%"
        pb_remainder.progress = percent

        // A finished event overrides the values just written with zeros and opens the expiry
        // dialog.
        if (event.isFinish) {
            tv_countdown_percent.text = "剩余0%"
            pb_remainder.progress = 0
            tv_reminder.text = "00:00"
            showExpireDialog()
        }
    }

    override fun getPageId(): String = "1.2.0"


    companion object {
        private const val TAG = "GoBooksRecmmendActivity"

        /**
         * Starts the screen with no extras, so MountCanRecPerDay is read as its default 0.
         */
        fun turnTo(context: Context) {
            val intent = Intent(context, GoBooksRecmmendActivity::class.java)
            context.startActivity(intent)
        }
    }
}
