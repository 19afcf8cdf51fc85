/*
 * Lets the user add a catalog entry (a titled time node with a cover frame) to a video, or edit an
 * existing one. It loads the video by courseId, plays it, and takes the time node either from a
 * time picker or from a tap on the progress bar. On release it captures the current frame, saves
 * it as a JPEG, compresses and uploads it, then sends the returned file id with the title and time
 * to addCatalog or updCatalog. The compile flag chooses between creating and editing.
 * selectTimeMillisecond and videoDurationMillisecond are shared between the player callbacks, the
 * picker and the release button.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.drawToBitmap

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.MediaUtils
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.UIUtils.dissMissDialog
import com.priderex.common.Utils.UIUtils.showDialog
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.baseview.views.AdvencedVideoView
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.VideoCatalogBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.service.DownloaderService
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IUpdateBaseView
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper.Companion.toastMultiShort
import com.priderex.intelligence_education.utils.ToastHelper.Companion.toastMultiShortCenter

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar
import java.util.Date

/**
 * The player callbacks report the video length (onDuration) and progress-bar taps
 * (onProgressClick), and IUploadFileBack receives the result of the cover upload.
 */
class CreateCatalogActivity : BaseNewActivity(), ViewTreeObserver.OnGlobalLayoutListener,
    AdvencedVideoView.AdvencedVideoViewListener, AdvencedVideoView.AdvencedVideoViewPlayListener,
    View.OnClickListener, AdvencedVideoView.OnProgressClickListener, AdvencedVideoView.OnDurationListener,
    PersonalContract.IUploadFileBack {
    /**
     * Holds the detail returned by queryOpusByOpusId in getVideoDetail.
     */
    private var mVideoRollbackBean: ProductionDetailBean? = null
    private var videoUrl = ""
    /**
     * Playback position reported by onPlayDuration, not the total video length.
     */
    private var duration = 0
    /**
     * Chosen time node in milliseconds. 0 means nothing is chosen yet and blocks release. It is
     * set from the edited item, the picker or a progress-bar tap.
     */
    private var selectTimeMillisecond = 0
    /**
     * Total video length from onDuration. While it is still 0 the picker rejects every selection.
     */
    private var videoDurationMillisecond = 0
    private var courseId: String? = null
    private var isSeries = 0
    /**
     * Upload result from uploadFileSuccess, later parsed with toInt as the cover id.
     */
    var fileCloudPath: String = ""
    var bitmap: Bitmap? = null
    private var mLivePresent: LivePresent? = null
    private var mLivePresentTime: LivePresent? = null
    private var currentDate: Date? = null
    private var timeFlag: Long = 0
    private var pvTime: TimePickerView? = null

    override fun getBackType(): Int {
        return BaseNewActivity.BACKTYPE_BACK
    }

    /**
     * In landscape the back button rotates to portrait instead of closing the screen.
     */
    override fun onBackClick(view: View?) {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            this.finish()
        } else {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private var openCoursechoosed = false

    //编辑目录
    private var compile = false
    var cataItemBean: VideoCatalogBean.VideoCatalogItemBean? = null

    companion object {
        private const val TAG = "OpenCourseRollBack"
        /**
         * Sends a user who is not logged in to LoginActivity instead of the given intent. The
         * expression body just returns Unit from either startActivity.
         */
        fun gotoOpenCourseRollBackActivity(context: Context, intent: Intent)
                = if (!UserInfoManager.getIns().isLogin()) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Reads the launch extras and creates the presenters. initView dereferences those presenters
     * with !!, so it depends on this having run first.
     */
    override fun initData() {
        courseId = intent.getStringExtra("courseId")
        isSeries = intent.getIntExtra("isSeries", 0)
        openCoursechoosed = intent.getBooleanExtra("openCoursechoosed", false)

        compile = intent.getBooleanExtra("compile", false)
        if (compile) {
            val videoCatalogItem = intent.getStringExtra("VideoCatalogItemBean");
            // In edit mode the item arrives as a JSON string extra, so edit mode requires that
            // extra and a timeNode in milliseconds.
            cataItemBean = Gson().fromJson(videoCatalogItem,VideoCatalogBean.VideoCatalogItemBean::class.java)
            selectTimeMillisecond = cataItemBean!!.timeNode
        }
        mLivePresent = LivePresent(this)
        mLivePresentTime = LivePresent(this)
        basePresent = PersonalPresent(this)
        mMediaUtils = MediaUtils.getInstance();
    }
    override fun initView() {
        mLivePresent!!.setLifeCycleOwner(this)
        mLivePresentTime!!.setLifeCycleOwner(this)
        basePresent!!.setLifeCycleOwner(this)
        Log.d("isAutoBrightness", ScreenHelper.isAutoBrightness(this).toString())
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mAvvvMain = findViewById<View>(R.id.avvv_main) as AdvencedVideoView
        et_catalog_title = findViewById<View>(R.id.et_catalog_title) as EditText
        txt_catalog_title_num = findViewById<View>(R.id.txt_catalog_title_num) as TextView
        txt_select_time = findViewById<View>(R.id.txt_select_time) as TextView
        btn_release_catalog = findViewById<View>(R.id.btn_release_catalog) as Button
        img = findViewById<View>(R.id.img) as ImageView
        // Rejects emoji and caps the title at 20 characters, which matches the "/20" counter
        // below.
        et_catalog_title!!.filters = arrayOf<InputFilter>(
            EmojiExcludeFilter(), InputFilter.LengthFilter(20)
        )

        et_catalog_title!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A pasted or typed newline is removed by resetting the whole text. The setText
                // call fires this watcher again, but the new text has no newline, so it stops
                // there. The cursor goes back to where the change began.
                if (s!!.toString().contains("\n")) {
                    val s1 = s.toString().replace("\n", "")
                    et_catalog_title!!.setText(s1)
                    et_catalog_title!!.setSelection(start)
                }
            }
            override fun afterTextChanged(s: Editable?) {
                // Counter such as "7/20字" for a seven-character title.
                txt_catalog_title_num!!.setText("%s/20字".format(s!!.length.toString()))
            }

        })

        mAvvvMain!!.setFullShow()
        mAvvvMain!!.setShareShow(false)
        mAvvvMain!!.setBackShow()
        mAvvvMain!!.setOnProgressClickListener(this)
        mAvvvMain!!.setOnAdvencedVideoViewPlayListener(this)
        mAvvvMain!!.setOnDurationListener(this)
        val window = window
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        timeFlag = Date().time
        currentDate = Date()
        initTimePicker()
        if (compile) {
            // timeNode is in milliseconds, so 95000 becomes 95 seconds and displays as "01:35".
            txt_select_time!!.setText(getFormatTime(selectTimeMillisecond / 1000))
            et_catalog_title!!.setText(cataItemBean!!.catalogContext.replace("\n", "").replace("\t", ""))
        }
        getVideoDetail()
        //点击时间显示时间选择器
        txt_select_time!!.setOnClickListener {
            pvTime!!.show()
        }

        // Release chain: validate the title and node, grab the frame, saveBitmap, upLoadFile
        // (compress), upLoadFileV1, then uploadFileSuccess. Each early exit dismisses the loading
        // dialog it opened.
        btn_release_catalog!!.setOnClickListener {
            if (et_catalog_title!!.text.isNullOrEmpty()) {
                toastMultiShort("目录标题不能为空")
                return@setOnClickListener
            }
            if (selectTimeMillisecond == 0) {
                toastMultiShort("请选择正确的时间节点")
                return@setOnClickListener
            }
            showDialog(mCommonLoadingDialogRoot!!)
            // The cover is whatever frame the player currently shows. A picker selection seeks to
            // the node first, so the frame follows the chosen time.
            bitmap = mAvvvMain!!.currentBitmap
            if (bitmap == null) {
                dissMissDialog(mCommonLoadingDialogRoot)
                toastMultiShortCenter("生成目录封面失败")
                return@setOnClickListener
            } else {
                LogUtils.e("所选择的时长" + selectTimeMillisecond)
                saveBitmap(bitmap!!)
            }
        }
    }

    /**
     * The picker shows only hour, minute and second columns within one day (00:00:00 to 23:59:59).
     * The picked time is read as an offset into the video, not as a date.
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 1 is February. Only the time fields matter here.
        startDate[2020, 1, 1, 0, 0] = 0
        val endDate = Calendar.getInstance()
        endDate[2020, 1, 1, 23, 59] = 59
        //时间选择器
        pvTime = TimePickerBuilder(this@CreateCatalogActivity,
            OnTimeSelectListener { date, v ->
                val cal = Calendar.getInstance()
                cal.time = date
                currentDate = date
                //选择视频的节点
                if (videoDurationMillisecond == 0) {
                    toastMultiShort("视频时长加载失败")
                    return@OnTimeSelectListener
                }
                // For example, 00:05:30 gives (0 + 300 + 30) * 1000 = 330000 ms.
                selectTimeMillisecond = (date.hours * 3600 + date.minutes * 60 + date.seconds) * 1000
                // For a 300000 ms video, picking 00:08:20 gives 500000 ms. That is rejected, and
                // the node resets to 0 so release is blocked until a valid choice is made.
                if (selectTimeMillisecond <= videoDurationMillisecond && selectTimeMillisecond != 0) {
                    // 视频时长 300s  用户选择的时长 500s  不能大于视频时长
                    mAvvvMain!!.seekTo(selectTimeMillisecond)
                    // Zero-pads each field, so 1:5:9 shows "01:05:09". This is the HH:MM:SS form,
                    // unlike the MM:SS of getFormatTime.
                    txt_select_time!!.text =
                        (if (date.hours < 10) """0${date.hours}""" else date.hours).toString() + ":" + (if (date.minutes < 10) """0${date.minutes}""" else date.minutes).toString() + ":" + (if (date.seconds < 10) """0${date.seconds}""" else date.seconds)
                } else {
                    toastMultiShort("请选择正确的时长")
                    selectTimeMillisecond = 0
                }
            }).setTitleText("选择时间")
                .setTimeSelectChangeListener { date -> Log.i("pvTime", "onTimeSelectChanged") }
                .setType(booleanArrayOf(false, false, false, true, true, true))
                .isDialog(false)
                .addOnCancelClickListener { }
                .setRangDate(startDate, endDate)
                .build()
        val mDialog = pvTime!!.dialog
        // Positions the picker dialog, when one exists, full width at the bottom with a slide
        // animation and a light dim.
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime!!.dialogContainerLayout.layoutParams = params
            val dialogWindow = mDialog.window
            dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim)
            //修改动画样式
            dialogWindow?.setGravity(Gravity.BOTTOM)
            //改成Bottom,底部显示
            dialogWindow?.setDimAmount(0.1f)
            //改变黑色背景的透明度
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.create_catalog_dialog
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "创建目录"
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    /**
     * 详情
     */
    fun getVideoDetail() {
        // Requires the courseId extra. On success the video starts rendering. Failure is ignored,
        // so no duration arrives and the picker keeps refusing selections.
        mLivePresent!!.queryOpusByOpusId(courseId!!, object : IBaseViewT<ProductionDetailBean> {
            override fun onsucess(obj: ProductionDetailBean) {
                mVideoRollbackBean = obj
                val mediaLink = obj.videoUrl
                renderVideo(mediaLink, obj.imgUrl)
                videoUrl = mediaLink
            }

            override fun onfailed(msg: String) {}
        })


    }




    var isFirstPlayVideo = true //标记 视频 是否是第一次播放
    /**
     * The first call only clears the flag. Later calls release the current player and show loading
     * before binding the new path. An empty link sets only the cover image.
     */
    private fun renderVideo(mediaLink: String?, videoSeal: String?) {
        mAvvvMain!!.setSealImg(videoSeal)
        if (TextUtils.isEmpty(mediaLink)) {
        } else {
            if (!isFirstPlayVideo) { //如果是切换视频（在重新绑定数据之前）
                mAvvvMain!!.resetPlayerForChangeVideo() //释放player
                mAvvvMain!!.showLoading()
            } else {
                isFirstPlayVideo = false
            }
            mAvvvMain!!.setVideoPath(mediaLink, false)
            mAvvvMain!!.drawToBitmap()
            mMediaUtils!!.setSource(mediaLink)
        }
    }

    /**
     * Converts seconds to MM:SS without wrapping into hours. For example, 9 gives "00:09", 95
     * gives "01:35" and 3725 gives "62:05".
     */
    fun getFormatTime(mDuration: Int): String {
        val mMin = mDuration / 60
        return if (mMin <= 0) {
            if (mDuration < 10) {
                "00:0$mDuration"
            } else {
                "00:$mDuration"
            }
        } else if (mMin < 10) {
            "0" + mMin + ":" + if (mDuration % 60 < 10) "0" + mDuration % 60 else (mDuration % 60).toString() + ""
        } else {
            mMin.toString() + ":" + if (mDuration % 60 < 10) "0" + mDuration % 60 else (mDuration % 60).toString() + ""
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards pause to the player so playback stops when the screen leaves the foreground.
        mAvvvMain!!.onPause()
    }

    override fun onDestroy() {
        // Releases the player before the base activity is torn down.
        mAvvvMain!!.onDestroy()

        super.onDestroy()
    }

    /**
     * Back order: landscape rotates to portrait, portrait full screen exits full screen, and only
     * then does the default back close the screen.
     */
    override fun onBackPressed() {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            if (mAvvvMain!!.isFullScreen) {
                mAvvvMain!!.setFullScreenOrNot(false)
                return
            }
            super.onBackPressed()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onGlobalLayout() {}

    override fun onChangeVideo(videoPath: String?) {}

    override fun onPlayComplete() {}

    override fun onShareClick() {}
    override fun onPlayDuration(duration: Int) {//得到视频播放的时长
        LogUtils.e("回调得到的视频已经播放了多久$duration")
        this.duration = duration
    }

    override fun onSuggestionClick() {}
    /**
     * A progress-bar tap sets the node without the duration check the picker does. 65400 ms
     * displays as "01:05" while the full millisecond value is kept for upload.
     */
    override fun onProgressClick(progressMillisecond: Int) {
        LogUtils.e("用户点击的时间是毫秒：$progressMillisecond")
        txt_select_time!!.text = getFormatTime(progressMillisecond / 1000)
        selectTimeMillisecond = progressMillisecond
    }

    var filename = ""

    /**
     * Names the file from the current time in milliseconds and writes it as a JPEG at quality 90
     * under DownloaderService.abPath. The path handed to upLoadFile is built by string
     * concatenation, so it only names saveFile when abPath ends with a separator.
     */
    fun saveBitmap(bitmap: Bitmap) {
        LogUtils.e("保存图片")
        filename = System.currentTimeMillis().toString() + ".jpg"
        val folderFile = File(DownloaderService.abPath)
        val saveFile = File(DownloaderService.abPath, filename)
        if (!folderFile.exists()) {
            folderFile.mkdirs()
        }
        try {
            val stream: OutputStream = FileOutputStream(saveFile)
            // use closes the stream even if compress or flush throws. The IOException then reaches
            // the catch below.
            stream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                stream.flush()
            }
            LogUtils.e("已经保存")
            upLoadFile(DownloaderService.abPath + filename)
        } catch (e: FileNotFoundException) {
            toastMultiShort("封面生成失败")
            LogUtils.e(e.toString())
            dissMissDialog(mCommonLoadingDialogRoot!!)
        } catch (e: IOException) {
            toastMultiShort("封面生成失败")
            LogUtils.e(e.toString())
            dissMissDialog(mCommonLoadingDialogRoot!!)
        }
    }

    /**
     * Compresses the saved cover, then uploads the compressed file with this activity as the
     * IUploadFileBack receiver. The compression error path posts its toast through runOnUiThread.
     */
    private fun upLoadFile(getdata: String) {
        showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPicFile(getdata, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString())
            }

            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString())
                basePresent!!.upLoadFileV1(file, this@CreateCatalogActivity)
            }

            override fun onError(e: Throwable?) {
                dissMissDialog(mCommonLoadingDialogRoot)
                runOnUiThread { toastMultiShort("目录封面生成失败，请重试") }
            }
        })
    }

    private var basePresent: PersonalPresent? = null

    /**
     * msg carries the uploaded file id. Success and clearRequest both return result code 101 with
     * type 1 and close the screen. onfailed only shows the message, so the user can press release
     * again.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        fileCloudPath = msg!!
        if (compile) {//编辑保存
            // toInt throws NumberFormatException if the upload result is not a plain integer.
            mLivePresent!!.updCatalog(cataItemBean!!.id,et_catalog_title!!.text.toString(), selectTimeMillisecond, fileCloudPath.toInt(),object : IUpdateBaseView<Any> {
                    override fun onsucess(obj: Any) {
                        dissMissDialog(mCommonLoadingDialogRoot)
                        intent.putExtra("type",1)
                        setResult(101,intent)
                        finish()
                    }
                    override fun onfailed(msg: String) {
                        dissMissDialog(mCommonLoadingDialogRoot)
                        toastMultiShort(msg)
                    }
                    override fun clearRequest(msg: String) {
                        toastMultiShort(msg)
                        dissMissDialog(mCommonLoadingDialogRoot)
                        intent.putExtra("type",1)
                        setResult(101,intent)
                        finish()
                    }
                })
        } else {//创建目录
            mLivePresent!!.addCatalog(courseId!!,et_catalog_title!!.text.toString(), selectTimeMillisecond, fileCloudPath.toInt(),object : IUpdateBaseView<Any> {
                        override fun onsucess(obj: Any) {
                            dissMissDialog(mCommonLoadingDialogRoot)
                            intent.putExtra("type",1)
                            setResult(101,intent)
                            finish()
                        }
                        override fun onfailed(msg: String) {
                            dissMissDialog(mCommonLoadingDialogRoot)
                            toastMultiShort(msg)
                        }
                        override fun clearRequest(msg: String) {
                            dissMissDialog(mCommonLoadingDialogRoot)
                            toastMultiShort(msg)
                            intent.putExtra("type",1)
                            setResult(101,intent)
                            finish()
                        }
                    })

        }

    }

    /**
     * Closes the loading dialog and shows the upload error, leaving the entered title and node for
     * a retry.
     */
    override fun uploadFileFailed(msg: String?) {
        dissMissDialog(mCommonLoadingDialogRoot)
        toastMultiShortCenter(msg!!)
    }

    /**
     * Generic presenter callbacks. Both close the loading dialog, and failure also shows the
     * message.
     */
    override fun onsucess(obj: Any) {
        dissMissDialog(mCommonLoadingDialogRoot)
    }

    override fun onfailed(msg: String) {
        dissMissDialog(mCommonLoadingDialogRoot)
        toastMultiShortCenter(msg)
    }

    override fun onUserfulTimeClock(videoPath: String?) {}
    /**
     * Supplies the length that the picker checks selections against.
     */
    override fun onDuration(durationSecond: Int, durationMillisecond: Int) { //获取视频时长
        videoDurationMillisecond = durationMillisecond
    }

    override fun onClick(v: View?) {}

    /**
     * Views bound in initView and read by the listeners and upload callbacks.
     */
    var et_catalog_title: EditText? = null
    var txt_catalog_title_num: TextView? = null

    var txt_select_time: TextView? = null
    var btn_release_catalog: Button? = null
    var img: ImageView? = null

    internal var mAvvvMain: AdvencedVideoView? = null
    /**
     * Set in initData and given the video link in renderVideo.
     */
    var mMediaUtils: MediaUtils? = null

}
