/*
 * Collects a video, its cover image, a title, an introduction, labels and a creation type, and
 * packs them into an UploadProductionBean for release. The video comes from camera capture or a
 * content picker. onActivityResult resolves the returned URI through MediaStore to a file path,
 * then reads the size from the cursor and the duration through MediaMetadataRetriever. If no cover
 * exists yet, it grabs a frame, saves it as a JPEG and uploads it through the presenter, and
 * uploadFileSuccess stores the resulting cover id and path. Labels are read from a JSON cache in
 * SpUtil, refreshed from the presenter and picked in a dialog, and checkData validates every field
 * before filling the bean.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.dalrizo.live.dialog.LiveRoomSelectLabelDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.CornerTransform
import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.PhotoHelper.Companion.CAMERA_WITH_DATA
import com.priderex.common.Utils.PhotoHelper.Companion.PHOTO_PICKED_WITH_DATA
import com.priderex.common.Utils.PhotoHelper.Companion.REQ_CROP
import com.priderex.common.Utils.PhotoHelper.Companion.VIDEO_DELETE_WITH_DATA
import com.priderex.common.Utils.PhotoHelper.Companion.VIDEO_PICKED_WITH_DATA
import com.priderex.common.Utils.PhotoHelper.Companion.VIDEO_TRANSCRIBE_WITH_DATA
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.bean.LiveLabelBean
import com.priderex.common.bean.ProductionClassBean
import com.priderex.common.bean.ProductionLabelBean
import com.priderex.common.bean.UploadProductionBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.service.DownloaderService
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.XCFlowLayout
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract.IPersonalPresent
import com.priderex.intelligence_education.contract.PersonalContract.IUploadFileBack
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.priderex.intelligence_education.utils.VideoHash
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel
import kotlinx.android.synthetic.main.activity_create_expand_layout.*
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays

/**
 * Implements IUploadFileBack so that the presenter's upLoadFileV1, which receives this activity,
 * can report the cover upload outcome through uploadFileSuccess and uploadFileFailed.
 */
class CreateExpandActivity : Base2BasePresentActivity<IPersonalPresent>(),
    IUploadFileBack {


    companion object {
        private const val TAG = "SettingActivity"
    }

    override fun onfailed(msg: String) {

    }

    override fun onsucess(obj: Any) {

    }

    override fun onAccountFrozen() {
        super.onAccountFrozen()
    }


    /**
     * Guards the capture and pick buttons against double launches. A click sets it to true, and
     * onActivityResult resets it whatever the result code, so a cancelled picker also re-enables
     * the buttons.
     */
    var isClick = false
    private var mCommonTips: CommonTipsDialog? = null
    private var mPhotoHelper: PhotoHelper? = null

    var selectLabelDialog: LiveRoomSelectLabelDialog? = null
    /**
     * Filled only by the request-code-1 branch of onActivityResult, from a JSON string extra.
     */
    var productionClassBean: ProductionClassBean.SimpleProductionSubClassLabel? = null
    var uploadProductionBean: UploadProductionBean? = null
    /**
     * Length in whole seconds, as returned by getLocalVideoDuration.
     */
    var videoDuration = 0
    /**
     * -1 means no cover has been uploaded; uploadFileSuccess sets it and clearVideo resets it.
     */
    var videoCoverCloudId = -1
    /**
     * While empty, each newly chosen video gets a cover captured automatically from its own
     * frames. Once it is set, later video picks keep the existing cover.
     */
    var videoCoverLocalPath = ""
    var videoLocalPath = ""
    /**
     * Byte count from the MediaStore SIZE column, stored as decimal text.
     */
    var videoSize = ""
    /**
     * Written on each video pick; it is not copied into the bean by checkData.
     */
    var videoHash = ""
    var mCourseId = ""
    /**
     * The labels shown as chips and sent on release. The dialog confirmation rebuilds it
     * wholesale, and deleting a chip removes one entry.
     */
    var mSelectLabel: MutableList<ProductionLabelBean.SimpleProductionLabel> = mutableListOf()
    /**
     * The same selection in the dialog's own label type; it is handed back to each new dialog so
     * the previous picks start preselected.
     */
    var mTempSelectLabel: MutableList<LiveLabelBean.SimpleLabel> = mutableListOf()
    /**
     * Rebuilt from mSelectLabel on every checkData call and serialized into the bean's tagName.
     */
    var mReleaseLabelList: MutableList<ProductionLabelBean.ReleaseLabelBean> = mutableListOf()
    /**
     * Chapter sort id from the launching intent, defaulting to 0; checkData copies it unchanged
     * into the bean.
     */
    var sortId = 0
    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    /**
     * Binds the presenter and reads the launch extras. When "courseId" is absent, the nullable
     * cast plus toString makes mCourseId the text "null", not an empty string.
     */
    override fun initData() {
        basePresent = PersonalPresent(this)
        mHandler = Handler()


        mCourseId = (intent.getStringExtra("courseId") as String?).toString()
        sortId = intent.getIntExtra("sortId", 0)
        if (mSelectLabel.size > 0) {
            flow_my_select.setChildView(mSelectLabel, 2, this)
        }

        // Deleting a chip removes it from mSelectLabel only. mTempSelectLabel, which seeds the
        // dialog, keeps that label until the dialog is confirmed again.
        flow_my_select.setAddView(object : XCFlowLayout.addViewListener {
            override fun OnDelete(value: ProductionLabelBean.SimpleProductionLabel) {
                mSelectLabel.remove(value)
            }

            override fun OnSelect(value: ProductionLabelBean.SimpleProductionLabel) {

            }

        })
    }


    var mHandler: Handler? = null
    /**
     * Wires every view: the input limits and counters, the default thumbnail, the capture and pick
     * launchers, the cover and label actions, and the release button.
     */
    override fun initView() {
        mCommonTips = CommonTipsDialog(this)

        //圆角处理
        transformation = CornerTransform(this, UIUtils.dip2px(this, 10.0))

        //只是绘制右边2个圆角
        transformation!!.setExceptCorner(false, false, true, true)


        // Drops emoji and caps the title at 20 characters, so the "n/20字" counter below can never
        // exceed its limit.
        et_production_title.filters =
            arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(20))
        /** 监听视频标题的变化 */
        et_production_title.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against the cap, e.g. 7 characters gives "7/20字".
                txt_title_num.text = s!!.length.toString() + "/20字"
            }
        })
        //生产详情
        et_production_video_introduce.filters =
            arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(120))
        /** 监听视频简介的变化 */
        et_production_video_introduce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                //禁止输入回车键
                val queTag = s!!.toString()
                // Strips line breaks, e.g. pasting "ab\ncd" leaves "abcd". setText fires this
                // watcher again, but the new text has no newline, so the recursion stops after one
                // pass. The text before start had no newlines already, so start is still a valid
                // cursor position in the shorter text.
                if (queTag.contains("\n")) {
                    val tag: String = queTag.replace("\n", "")
                    et_production_video_introduce.setText(tag)
                    et_production_video_introduce.setSelection(start)
                }

            }

            override fun afterTextChanged(s: Editable?) {
                // Counter against the 120-character cap set by the length filter above.
                txt_introduce_num.text = s!!.length.toString() + "/120字"
            }
        })

        //首次展示默认封面
        Glide.with(this@CreateExpandActivity).asBitmap().load(R.mipmap.select_video_default)
            .skipMemoryCache(true)
            .transform(transformation!!)
            .fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
            .into(video_thumbnail)

        /**
         * 录制视频
         */
        ll_shoot_video.setOnClickListener {

            // Ignores taps while a capture or pick is already pending.
            if (!isClick) {
                isClick = true
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // MediaStore defines quality 1 as high quality and 0 as low quality.
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                // The result arrives in the VIDEO_TRANSCRIBE_WITH_DATA branch of onActivityResult.
                startActivityForResult(intent, VIDEO_TRANSCRIBE_WITH_DATA)
            }

        }
        /**
         * 从本地相册选择视频
         */
        ll_select_local_video.setOnClickListener {

            if (!isClick) {
                isClick = true
                // Opens a chooser for any video MIME type. The returned URI is resolved in the
                // VIDEO_PICKED_WITH_DATA branch, which handles both document URIs and plain
                // content URIs.
                val intent = Intent()
                intent.type = "video/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(Intent.createChooser(intent, "Select video"), VIDEO_PICKED_WITH_DATA)
            }

        }
        /**
         * 查看大视频
         */
        img_play_production.setOnClickListener {
            // Playback needs a chosen video. A RESULT_OK return from the player under
            // VIDEO_DELETE_WITH_DATA makes onActivityResult call clearVideo.
            if (TextUtils.isEmpty(videoLocalPath)) {
                toast("请先拍摄视频或上传视频")
            } else {
                val intent = Intent(this@CreateExpandActivity, PlayFullVideoActivity::class.java)
                intent.putExtra("videoPath", videoLocalPath)
                startActivityForResult(intent, VIDEO_DELETE_WITH_DATA)
            }

        }

        mPhotoHelper = PhotoHelper()

        //更改封面
        txt_change_cover.setOnClickListener {
            // A cover can only be replaced once a video exists, since the auto-captured cover and
            // the upload both follow a video pick.
            if (TextUtils.isEmpty(videoLocalPath)) {
                toast("请先拍摄视频或上传视频")
            } else {
                mPhotoHelper!!.showPanDialog(this)
            }

        }
        //选择标签
        ll_select_tips.setOnClickListener {

            // Debounces taps for 2000 ms. lastClickTime starts at 0, so the first tap always
            // passes; a tap at t+1500 ms is ignored and one at t+2100 ms passes.
            if (System.currentTimeMillis() - lastClickTime!! > 2000) {
                lastClickTime = System.currentTimeMillis()
                getProductionLabelFromLocal()
            }


        }


        //创作公约
        txt_release_rule.setOnClickListener {
            // Opens the creation rules page in the web view screen, with a title bar and the
            // "changeAPI" flag set.
            val intent = Intent(this@CreateExpandActivity, X5WebViewActivity::class.java)
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_CREATE_URL_H5)
            intent.putExtra("title", "创作公约")
            intent.putExtra("changeAPI", true)
            intent.putExtra("hasTitle", true)
            this@CreateExpandActivity.startActivity(intent)
        }

        //发布
        btn_release_production.setOnClickListener(ReleaseClickListener(this))


    }


    /**
     * Shows a tip with only the right "确定" button visible; both button callbacks just dismiss the
     * dialog.
     */
    fun showCommonTipDialog(detail: String) {
        mCommonTips!!.showTips()
        mCommonTips!!.setTitle("提示").setTipsContent(detail)
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonVisiable(View.VISIBLE).setRightButtonText("确定")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    mCommonTips!!.dismiss()
                }

                override fun onRightClick() {
                    mCommonTips!!.dismiss()
                }
            })
    }



    /**
     * Time of the last accepted label-button tap, in milliseconds, read by the debounce in
     * initView.
     */
    var lastClickTime: Long? = 0L
    /**
     * 获取最新的标签数据
     */
    private fun getProductionLabelFromLocal() {
        val content =
            SpUtil.ins.getContent("ProductionLabelList_new")
        if (content.isEmpty()) {
            getProductionLabelFromCloud(true)
        } else {
            val data = Gson().fromJson(content, LiveLabelBean::class.java)
            if (data != null) {
                getProductionLabelFromCloud(false)
                showDialog(data)
            } else {
                getProductionLabelFromCloud(true)
            }
        }
    }

    /**
     * The flag controls the spinner, whether the dialog opens on success and whether a failure is
     * toasted. A quiet refresh (false) only rewrites the "ProductionLabelList_new" cache, so the
     * next tap sees the newer labels.
     */
    private fun getProductionLabelFromCloud(showLoading: Boolean) {
        if (showLoading) {
            showLoading(false, false)
        }
        (basePresent as IPersonalPresent).getTagInfoList(object :
            IBaseViewT<LiveLabelBean> {
            override fun onsucess(data: LiveLabelBean) {
                // Called on every success, including quiet refreshes that never showed a spinner.
                finishLoading()
                SpUtil.ins.putContent(
                    "ProductionLabelList_new",
                    Gson().toJson(data)
                )
                if (showLoading) {
                    showDialog(data)
                }
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onfailed(message: String) {
                // Quiet refresh failures are dropped without a message; the dialog already open
                // from the cache stays as it is.
                if (showLoading) {
                    finishLoading()
                    toast(message)
                }
            }
        })
    }

    /**
     * Builds a fresh dialog each time, preselected with mTempSelectLabel, and lists the ordinary
     * and activity label groups.
     */
    private fun showDialog(data: LiveLabelBean) {
        selectLabelDialog = LiveRoomSelectLabelDialog(this)
        selectLabelDialog!!.setFlowMySelect(mTempSelectLabel)

        if (selectLabelDialog!!.isShowing) {
            return
        }
        selectLabelDialog!!.show()
        selectLabelDialog!!.showDialog(data.ordinary, data.activity)
        selectLabelDialog!!.setOnClickListener(object : LiveRoomSelectLabelDialog.LiveRoomOkClickListener {
            // Confirmation replaces the whole selection. Both lists and the chip views are cleared
            // first, so an empty confirmation leaves no labels and checkData will then reject the
            // release.
            override fun onRightClick(leftTitle: MutableList<LiveLabelBean.SimpleLabel>) {
                mSelectLabel.clear()
                mTempSelectLabel.clear()
                flow_my_select.removeAllViews()
                if (leftTitle.size > 0) {
                    for (i in leftTitle.indices) {
                        val simpleLabel = ProductionLabelBean.SimpleProductionLabel()
                        // Converts each dialog label into the production label type, turning the
                        // dialog's labelId into the integer id that later goes into the release
                        // JSON.
                        simpleLabel.id = leftTitle[i].labelId.toInt()
                        simpleLabel.tagName = leftTitle[i].labelName
                        simpleLabel.tagType = leftTitle[i].labelType
                        mSelectLabel.add(simpleLabel)

                    }
                    mTempSelectLabel.addAll(leftTitle)
                    // Rebuilds the chips from the new list, passing 2 as the layout's second
                    // argument, as initData does.
                    flow_my_select.setChildView(mSelectLabel, 2, this@CreateExpandActivity)
                }
            }
        })

    }

    /**
     * Builds a new bean on every call and checks, in order: video, title, labels, creation type
     * and agreement. The first failure shows a toast and returns false, leaving the bean partly
     * filled. True means every field below has been set.
     */
    fun checkData(): Boolean {
        uploadProductionBean = UploadProductionBean()
        //视频路径判断
        if (videoLocalPath.isEmpty()) {
            toast("请先拍摄视频或上传视频")
            return false
        } else {
            // Copies the video, cover, duration and size fields. The cover id may still be -1 and
            // the cover path empty if no cover was produced.
            uploadProductionBean!!.videoLocalPath = videoLocalPath
            uploadProductionBean!!.videoCoverCloudId = videoCoverCloudId
            uploadProductionBean!!.videoCoverLocalPath = videoCoverLocalPath
            uploadProductionBean!!.duration = videoDuration
            uploadProductionBean!!.size = videoSize
        }
        //标题判断
        if (et_production_title.getText().isEmpty()) {
            toast("请先填写标题")
            return false
        }
        uploadProductionBean!!.name = et_production_title.getText().toString()
        //简介
        uploadProductionBean!!.introduce = et_production_video_introduce.getText().toString()

        //标签
        if (mSelectLabel.isEmpty()) {
            toast("请先选择标签")
            return false
        } else {
            mReleaseLabelList.clear()
            for (i in mSelectLabel.indices) {
                val releaseLabelBean = ProductionLabelBean.ReleaseLabelBean()
                releaseLabelBean.id = mSelectLabel[i].id
                releaseLabelBean.tagName = mSelectLabel[i].tagName
                mReleaseLabelList.add(releaseLabelBean)
            }
            // tagName holds a JSON array of ReleaseLabelBean objects, one per chip in chip order,
            // each carrying only id and tagName.
            uploadProductionBean!!.tagName = Gson().toJson(mReleaseLabelList)
        }
        //视频类型
        if (!rb_production_type_by_self.isChecked && !rb_production_type_by_other.isChecked) {
            toast("请先选择视频类型")
            return false
        }


        // Self-made maps to 2 and from-others to 1. The second check runs last, so if both were
        // checked the result would be 1.
        var type = -1
        if (rb_production_type_by_self.isChecked) {
            type = 2
        }
        if (rb_production_type_by_other.isChecked) {
            type = 1
        }
        uploadProductionBean!!.creationType = type
        // This screen always marks the upload as both a catalog and an expand creation.
        uploadProductionBean!!.isCreateCatalog = 1
        uploadProductionBean!!.isCreateExpand = 1
        //创建章节分类
        uploadProductionBean!!.sortId = sortId
        // Agreement to the creation rules is checked last, so the other toasts take priority.
        if (!checkbox.isChecked) {
            toast("请先同意\"智能教育创作公约\"")
            return false
        }
        return true
    }


    /**
     * Set in initView and dereferenced with !! in every thumbnail load, so those loads require
     * initView to have run.
     */
    var transformation: CornerTransform? = null
    /**
     * 返回值处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isClick = false

        if (resultCode == RESULT_OK) {
            //1.从相册中选择拿到视频地址进行处理
            //2.拍摄视频
            //3.截取封面
            //4.接口设置封面
            if (requestCode == VIDEO_TRANSCRIBE_WITH_DATA) {
                val uri = data!!.data ?: return
                val cursor =
                    contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    rtl_video_thumbnail.visibility = View.VISIBLE //视频view
                    ll_select_video.visibility = View.GONE //上传view
                    // The loop body runs at most once because of the break; if moveToFirst fails,
                    // the fields keep their previous values but the video view is still shown.
                    while (cursor.moveToFirst()) {
                        videoLocalPath =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                        videoDuration =
                            getLocalVideoDuration(videoLocalPath)
                        videoSize =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                                .toString()
                        videoHash = VideoHash().getVideoHash(videoLocalPath)
                        val url =
                            cursor.getString((cursor.getColumnIndex(MediaStore.Video.Media.DATA)))

                        Glide.with(this@CreateExpandActivity).asBitmap().load(videoLocalPath)
                            .skipMemoryCache(true)
                            .transform(transformation!!)
                            .fallback(R.mipmap.select_video_default)
                            .error(R.mipmap.select_video_default).into(video_thumbnail)
                        LogUtils.e("视频地址-》$videoLocalPath  $videoDuration   $videoSize  $url")

                        if (videoCoverLocalPath.isEmpty()) {
                            //如果封面没有上传，给封面默认截取一个
                            val videoThumb = getVideoThumb(videoLocalPath)
                            // A null frame skips the cover. saveBitmap writes the frame to disk
                            // and starts the cover upload.
                            if (videoThumb != null) saveBitmap(videoThumb)
                        }
                        break
                    }
                    cursor.close()
                }


            } else if (requestCode == VIDEO_PICKED_WITH_DATA) {
                val videoUri = data!!.data ?: return
                // Document ids from the media provider take the form "type:id", e.g. "video:42"
                // gives "42", which is then matched against the video _ID column. An id without a
                // colon becomes "", which matches no row.
                if (DocumentsContract.isDocumentUri(this, videoUri)) {
                    val wholeID =
                        DocumentsContract.getDocumentId(videoUri)
                    val id =
                        wholeID.split(":".toRegex()).toTypedArray().getOrElse(1) { "" }
                    val sel = MediaStore.Video.Media._ID + "=?"
                    val cursor = contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        null,
                        sel,
                        arrayOf(id),
                        null
                    )
                    if (cursor != null) {
                        rtl_video_thumbnail.visibility = View.VISIBLE //视频view
                        ll_select_video.visibility = View.GONE //上传view
                        while (cursor.moveToFirst()) {
                            videoLocalPath =
                                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                            videoHash = VideoHash().getVideoHash(videoLocalPath)
                            videoDuration = getLocalVideoDuration(
                                videoLocalPath
                            )
                            videoSize =
                                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                                    .toString()

                            val url =
                                cursor.getString((cursor.getColumnIndex(MediaStore.Video.Media.DATA)))

                            Glide.with(this@CreateExpandActivity).asBitmap().load(videoLocalPath)
                                .skipMemoryCache(true)
                                .transform(transformation!!)
                                .fallback(R.mipmap.select_video_default)
                                .error(R.mipmap.select_video_default).into(video_thumbnail)
                            LogUtils.e("视频地址-》$videoLocalPath  $videoDuration   $videoSize  $url")

                            if (videoCoverLocalPath.isEmpty()) {
                                //如果封面没有上传，给封面默认截取一个
                                val videoThumb = getVideoThumb(videoLocalPath)
                                if (videoThumb != null) saveBitmap(videoThumb)

                            }
                            break
                        }
                        cursor.close()
                    }
                } else {
                    //加判断 是否包含
                    if (videoUri.path!!.contains("content:")) {
                        val idd =
                            videoUri.path!!.split("/".toRegex()).toTypedArray()
                        val _id = idd[idd.size - 1]
                        val cursor = contentResolver.query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            null,
                            "_id=?",
                            arrayOf(_id),
                            null
                        )
                        if (cursor != null) {
                            rtl_video_thumbnail.visibility = View.VISIBLE //视频view
                            ll_select_video.visibility = View.GONE //上传view
                            while (cursor.moveToFirst()) {
                                videoLocalPath =
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                videoHash = VideoHash().getVideoHash(videoLocalPath)
                                videoDuration =
                                    getLocalVideoDuration(
                                        videoLocalPath
                                    )
                                videoSize =
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                                        .toString()

                                val url =
                                    cursor.getString((cursor.getColumnIndex(MediaStore.Video.Media.DATA)))

                                Glide.with(this@CreateExpandActivity).asBitmap()
                                    .load(videoLocalPath).skipMemoryCache(true)
                                    .transform(transformation!!)
                                    .fallback(R.mipmap.select_video_default)
                                    .error(R.mipmap.select_video_default).into(video_thumbnail)


                                LogUtils.e("视频地址-》$videoLocalPath  $videoDuration   $videoSize  $url")

                                if (videoCoverLocalPath.isEmpty()) {
                                    //如果封面没有上传，给封面默认截取一个
                                    val videoThumb = getVideoThumb(videoLocalPath)
                                    if (videoThumb != null) saveBitmap(videoThumb)

                                }
                                break
                            }
                            cursor.close()
                        }
                    } else {
                        // Any other URI is queried directly, relying on its provider to expose the
                        // DATA and SIZE columns.
                        val cursor =
                            contentResolver.query(videoUri, null, null, null, null)
                        if (cursor != null) {
                            rtl_video_thumbnail.visibility = View.VISIBLE //视频view
                            ll_select_video.visibility = View.GONE //上传view
                            while (cursor.moveToFirst()) {
                                videoLocalPath =
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                videoHash = VideoHash().getVideoHash(videoLocalPath)

                                videoDuration = getLocalVideoDuration(
                                    videoLocalPath
                                )
                                videoSize =
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                                        .toString()

                                val url =
                                    cursor.getString((cursor.getColumnIndex(MediaStore.Video.Media.DATA)))

                                Glide.with(this@CreateExpandActivity).asBitmap()
                                    .load(videoLocalPath).skipMemoryCache(true)
                                    .transform(transformation!!)
                                    .fallback(R.mipmap.select_video_default)
                                    .error(R.mipmap.select_video_default).into(video_thumbnail)


                                LogUtils.e("视频地址-》$videoLocalPath  $videoDuration   $videoSize  $url")

                                if (videoCoverLocalPath.isEmpty()) {
                                    //如果封面没有上传，给封面默认截取一个
                                    val videoThumb = getVideoThumb(videoLocalPath)
                                    if (videoThumb != null) saveBitmap(videoThumb)

                                }
                                break
                            }
                            cursor.close()
                        }
                    }
                }
            } else if (requestCode == VIDEO_DELETE_WITH_DATA) {
                //删除视频
                clearVideo()
            } else if (requestCode == PHOTO_PICKED_WITH_DATA) {
                //从相册中选择照片获取照片地址
                if (data == null || data.data == null) {
                    return
                }
                val uri = data.data!!
                // The picked image's file path is read from the DATA column; a missing column or
                // empty path ends handling silently.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = contentResolver.query(uri, filePathColumn, null, null, null)!!
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                if (columnIndex < 0) {
                    cursor.close()
                    return
                }
                var mediaPath = cursor.getString(columnIndex)
                cursor.close()
                Log.d("photoformat", "onActivityResult: $mediaPath")
                if (TextUtils.isEmpty(mediaPath)) {
                    return
                }
                // The extension is the text after the last '.', e.g. "/sd/a.JPG" gives "JPG",
                // which is accepted. The match is exact-case, so "Jpg" is rejected. A path without
                // a '.' yields the whole path, which never matches.
                val index = mediaPath.lastIndexOf(".") + 1
                val endIndex = mediaPath.length
                val format = mediaPath.substring(index, endIndex)
                Log.d("photoformat", format)
                if (!Arrays.asList(
                        "jpg",
                        "jpeg",
                        "png",
                        "PNG",
                        "JPG",
                        "JPEG"
                    ).contains(
                        mediaPath.substring(
                            mediaPath.lastIndexOf(".") + 1,
                            mediaPath.length
                        )
                    )
                ) {
                    ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))
                } else {
                    // Crops at a 3:2 aspect. The output height is screen width / 3 * 2 with
                    // integer division first, e.g. 1080 gives 720 and 1081 also gives 720.
                    mPhotoHelper!!.cropSelfActivity(
                        this,
                        Uri.fromFile(File(mediaPath)),
                        3,
                        2,
                        ScreenHelper.getScreenWidth(this),
                        ScreenHelper.getScreenWidth(this) / 3 * 2,
                        2
                    )
                }
            } else if (requestCode == CAMERA_WITH_DATA) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return
                }
                try {
                    // Crops the photo the camera wrote to PhotoHelper's tempuri with the same 3:2
                    // settings; any exception, such as a null tempuri, is shown as a retry toast.
                    mPhotoHelper!!.cropSelfActivity(
                        this,
                        mPhotoHelper!!.tempuri!!,
                        3,
                        2,
                        ScreenHelper.getScreenWidth(this),
                        ScreenHelper.getScreenWidth(this) / 3 * 2,
                        2
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHelper.toastMultiShortCenter("拍照失败，请重试")
                }
            } else if (requestCode == REQ_CROP) {
                // 获取截图返回值后并为其解决方案
                if (resultCode == RESULT_OK) {
                    // The crop result URI is turned into a real file path, then compressed and
                    // uploaded as the new cover.
                    val uri = data!!.data ?: return
                    val path = FileUtilCorp.getRealFilePathFromUri(applicationContext, uri)
                    upLoadFile(path)
                }
            } else if (requestCode == 1) {
                // Reads a sub-class label as JSON from the "SimpleProductionSubClassLabel" extra
                // of a request-code-1 result.
                productionClassBean = Gson().fromJson(
                    data!!.getStringExtra("SimpleProductionSubClassLabel"),
                    ProductionClassBean.SimpleProductionSubClassLabel::class.java
                )
                LogUtils.e("获得的" + productionClassBean!!.sortName)
            }
        }
    }


    /**
     * Shows the loading dialog, compresses the image through BitmapUtils, then uploads the
     * compressed file with this activity as the callback. The dialog is dismissed in onError,
     * uploadFileSuccess or uploadFileFailed.
     */
    private fun upLoadFile(getdata: String) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        //图片压缩上传
        BitmapUtils.compressPicFile(getdata, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File?) { //开始压缩
                Log.d("CompressFile onStart", file!!.length().toString())
            }

            override fun onSuccess(file: File?) { //完成压缩
                Log.d("CompressFile success", file!!.length().toString())
                (basePresent as IPersonalPresent).upLoadFileV1(
                    file,
                    this@CreateExpandActivity
                )
            }

            override fun onError(e: Throwable) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // The error callback may arrive off the main thread, so the follow-up is posted
                // through runOnUiThread.
                runOnUiThread(UploadErrorRunnable)
            }
        })
    }


    /**
     * Resets the path and cover so the next pick auto-captures a fresh cover. Duration, size and
     * hash are left as they are, but checkData rejects the empty path before reading them.
     */
    private fun clearVideo() {
        videoLocalPath = ""
        videoCoverCloudId = -1
        videoCoverLocalPath = ""

        Glide.with(this@CreateExpandActivity).asBitmap().load(R.mipmap.select_video_default)
            .skipMemoryCache(true)
            .transform(transformation!!)
            .fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
            .into(video_thumbnail)

        rtl_video_thumbnail.visibility = View.GONE //视频view
        ll_select_video.visibility = View.VISIBLE //上传view
    }

    override fun initListener() {
        super.initListener()
    }

    /**
     * msg carries the uploaded cover's id as decimal text. Storing the local path also stops later
     * video picks from replacing this cover.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        videoCoverCloudId = msg!!.toInt()
        videoCoverLocalPath = absolutePath!!


        //封面上传成功后更新封面
        Glide.with(this@CreateExpandActivity).asBitmap().load(absolutePath).skipMemoryCache(true)
            .transform(transformation!!)
            .fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
            .into(video_thumbnail)

    }

    override fun uploadFileFailed(msg: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        // Shows the presenter's failure message centred; the previous cover id and path stay
        // unchanged.
        ToastHelper.toastMultiShort(msg!!, Gravity.CENTER)
    }


    /**
     * 获取本地视频的时长
     *
     * @param filePath
     */
    fun getLocalVideoDuration(filePath: String): Int {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(filePath)
            (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                ?: 10000) / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            mmr.release()
        }
    }

    /**
     * 获取视频封面
     *
     * @param filePath
     * @return
     */
    fun getVideoThumb(filePath: String): Bitmap? {
        val media = MediaMetadataRetriever()
        return try {
            media.setDataSource(filePath)
            media.frameAtTime
        } finally {
            media.release()
        }
    }

    /**
     * Name of the last captured cover file, replaced on each saveBitmap call.
     */
    var filename = ""
    /**
     * Writes the frame as a JPEG at quality 90 under DownloaderService.abPath, named by the
     * current millisecond, e.g. "1700000000000.jpg". It creates the directory first if needed,
     * then hands the file to upLoadFile.
     */
    fun saveBitmap(bitmap: Bitmap) {
        LogUtils.e("保存图片")

        filename = System.currentTimeMillis().toString() + ".jpg" // 默认是jpg
        val appDir = File(DownloaderService.abPath)
        val file = File(DownloaderService.abPath, filename) //创建File
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        try {
            val stream: FileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.flush()
            stream.close()

            LogUtils.e("已经保存")
            upLoadFile(DownloaderService.abPath + filename)
        } catch (e: FileNotFoundException) {
            // A write failure shows "封面生成失败" and skips the upload, leaving videoCoverLocalPath
            // empty.
            ToastHelper.toastMultiShort("封面生成失败")
            LogUtils.e(e.toString())
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot!!)
        } catch (e: IOException) {
            ToastHelper.toastMultiShort("封面生成失败")
            LogUtils.e(e.toString())
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot!!)
        }
    }


    override fun getLayoutId() = R.layout.activity_create_expand_layout

    override fun getTitleStr() = "创建拓展"


    override fun hasTitle(): Boolean {
        return true
    }


}
