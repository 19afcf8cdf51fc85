/*
 * Edits one saved draft of a video work, then saves it back, deletes it or publishes it. initData
 * fills the form from the draft passed as JSON in the "info" extra. The video, cover, class and
 * labels then change through pickers whose answers arrive in onActivityResult. Each cover image is
 * saved or compressed and then uploaded, so uploadFileSuccess can record its cloud id.
 * checkProductionToDrafts and checkData each rebuild uploadProductionBean from the fields and
 * widgets, the first for a draft and the second for release. The exits that save, publish or
 * delete the draft return RESULT_OK with a "type" and the incoming "position", so the caller can
 * update its list.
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
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.LiveLabelBean
import com.priderex.common.bean.ProductionClassBean
import com.priderex.common.bean.ProductionLabelBean
import com.priderex.common.bean.UploadProductionBean
import com.priderex.common.bean.UploadVideoResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.service.DownloaderService
import com.priderex.common.ui.CommonExplainDialog
import com.priderex.common.ui.CommonLoadingProgressDialog
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.DeleteDraftsDialog
import com.priderex.common.ui.XCFlowLayout
import com.priderex.common.videoupload.TXUGCPublish
import com.priderex.common.videoupload.TXUGCPublishTypeDef
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.priderex.intelligence_education.utils.VideoHash
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel

import kotlinx.android.synthetic.main.activity_compile_production_layout.*

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Presenter calls go through basePresent, which initData sets. Image uploads report back through
 * the IUploadFileBack methods uploadFileSuccess and uploadFileFailed. The back arrow reaches
 * onLeft, and the RightOnClickCallBack reaches onClick.
 */
class CompileVideoActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.IUploadFileBack, BaseActivity.LeftOnBackCallBack, BaseActivity.RightOnClickCallBack {

    companion object {
        private const val TAG = "SettingActivity"
    }

    /**
     * Cloud id of the current cover, -1 while no cover has been uploaded. It is set from the id
     * text in uploadFileSuccess and reset by clearVideo.
     */
    var videoCoverCloudId: Int = -1
    /**
     * Local file of the current cover. Empty means there is no cover yet, which makes video
     * selection and release generate one from a video frame.
     */
    var videoCoverLocalPath = ""
    /**
     * Whole seconds, as returned by getLocalVideoDuration.
     */
    var videoDuration: Int = 0
    /**
     * Byte count from the MediaStore SIZE column, kept as decimal text, the form the draft bean
     * stores.
     */
    var videoSize = ""
    /**
     * Worked out for each newly chosen video, but copied into the bean only once the cloud upload
     * of the video completes.
     */
    var videoHash: String = ""
    var transformation: CornerTransform? = null
    var mHandler: Handler? = null
    var productionClassBean: ProductionClassBean.SimpleProductionSubClassLabel? = null
    var uploadProductionBean: UploadProductionBean? = null
    /**
     * Index of this draft in the caller's list, from the "position" extra. It is sent back
     * unchanged with every result.
     */
    var position = -1
    /**
     * Labels in production form. The flow layout shows this list, drafts store it and checkData
     * sends it.
     */
    var mSelectLabel: MutableList<ProductionLabelBean.SimpleProductionLabel> = ArrayList()
    /**
     * The same choice in the label dialog's own form, handed to the dialog as its preselection.
     */
    var mTempSelectLabel: MutableList<LiveLabelBean.SimpleLabel> = java.util.ArrayList()
    /**
     * Scratch list that checkData rebuilds on each call and serializes into the bean's tagName.
     */
    var mReleaseLabelList: MutableList<ProductionLabelBean.ReleaseLabelBean> = ArrayList();
    /**
     * Time of the last accepted tap on the label row, used by the two-second throttle in initView.
     */
    var lastClickTime: Long? = 0L
    /**
     * True from the launch of a video picker until any activity result arrives, so a second tap
     * cannot start a second picker.
     */
    var isClick: Boolean = false

    var selectLabelDialog: LiveRoomSelectLabelDialog? = null;

    /**
     * Absolute path of the chosen video. Empty means no video, which blocks playing, cover changes
     * and release.
     */
    internal var videoLocalPath: String = ""
    private var mPhotoHelper: PhotoHelper? = null
    private var mCommonTips: CommonTipsDialog? = null

    private val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_compile_production_layout
    }

    override fun getTitleStr(): String {
        return "编辑视频"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun onfailed(msg: String) {
    }

    override fun onsucess(obj: Any) {

    }

    /**
     * Precondition: the "info" extra must parse to an UploadProductionBean, because every later
     * access uses !!. Gson returns null for a null string, so a missing extra throws at the first
     * access.
     */
    override fun initData() {
        setBasePresent(PersonalPresent(this))
        mHandler = Handler()
        transformation = CornerTransform(this, UIUtils.dip2px(this, 10.0))
        transformation!!.setExceptCorner(false, false, true, true)
        LogUtils.e((intent.getStringExtra("info") as String?).toString())

        uploadProductionBean = Gson().fromJson(intent.getStringExtra("info"), UploadProductionBean::class.java)
        position = intent.getIntExtra("position", -1)
        setDeleteImg(true, R.mipmap.icon_delete_drafts)

        // A draft that has a video shows its thumbnail and hides the picker row. Otherwise the
        // picker stays visible.
        if (!(uploadProductionBean!!.videoLocalPath.isNullOrEmpty())) {
            videoLocalPath = uploadProductionBean!!.videoLocalPath
            videoDuration = uploadProductionBean!!.duration
            videoSize = uploadProductionBean!!.size
            Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                    .transform(transformation!!).fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
                    .into(video_thumbnail)
            rtl_video_thumbnail.visibility = View.VISIBLE
            ll_select_video.visibility = View.GONE
        }

        // Loaded into the same view after the video, so a saved cover replaces the video frame.
        if (!(uploadProductionBean!!.videoCoverLocalPath.isNullOrEmpty())) {
            videoCoverLocalPath = uploadProductionBean!!.videoCoverLocalPath
            videoCoverCloudId = uploadProductionBean!!.videoCoverCloudId
            Glide.with(this).asBitmap().load(videoCoverLocalPath).skipMemoryCache(true)
                    .transform(transformation!!).fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
                    .into(video_thumbnail)
        }

        et_production_title.setText(uploadProductionBean!!.name)
        et_production_video_introduce.setText(uploadProductionBean!!.introduce)
        if (uploadProductionBean!!.simpleProductionSubClassLabel != null) {
            productionClassBean = uploadProductionBean!!.simpleProductionSubClassLabel
            txt_production_class.text = "${productionClassBean!!.parentName}-${productionClassBean!!.sortName}"
        }

        // Draft labels go only into mSelectLabel. mTempSelectLabel stays empty, so the label
        // dialog opens with no preselection until a choice is confirmed there.
        if (uploadProductionBean!!.simpleProductionLabelList.size > 0) {
            mSelectLabel.addAll(uploadProductionBean!!.simpleProductionLabelList)
        }

        flow_my_select.setChildView(mSelectLabel, 2, this)
        flow_my_select.setAddView(object : XCFlowLayout.addViewListener {
            override fun OnSelect(minfo: ProductionLabelBean.SimpleProductionLabel?) {

            }

            // Keeps mSelectLabel in step with a label removed from the layout, so drafts and
            // release no longer carry it.
            override fun OnDelete(minfo: ProductionLabelBean.SimpleProductionLabel?) {

                mSelectLabel.remove(minfo)
            }
        })


        // creationType 2 checks the by-self radio and 1 checks the by-other one. Any other value
        // leaves both unchecked, and checkData then refuses to release.
        if (uploadProductionBean!!.creationType == 2) {
            rb_production_type_by_self.isChecked = true
        }
        if (uploadProductionBean!!.creationType == 1) {
            rb_production_type_by_other.isChecked = true
        }

        // Zero in the bean means the box is checked. checkData and checkProductionToDrafts write
        // back the same mapping.
        allow_create_expand.isChecked = uploadProductionBean!!.isCreateExpand == 0
        allow_create_catalog.isChecked = uploadProductionBean!!.isCreateCatalog == 0


    }

    /**
     * Builds the tips dialog and registers this activity for the back arrow and the title bar's
     * right button. It then attaches the input limits and every click handler.
     */
    override fun initView() {
        mCommonTips = CommonTipsDialog(this@CompileVideoActivity)
        addOnLeftCallBack(this)
        addOnSaveCallBack(this)
        // Emoji are filtered out and the title is capped at 20 characters, matching the "n/20"
        // counter the watcher writes.
        et_production_title!!.filters = arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(20))
        et_production_title!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                txt_title_num.text = "${s!!.length.toString()}/20字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The introduction allows 120 characters, matching its counter.
        et_production_video_introduce.filters = arrayOf<InputFilter>(EmojiExcludeFilter(), InputFilter.LengthFilter(120))
        et_production_video_introduce.addTextChangedListener(object : TextWatcher {
            // Strips line breaks as they are typed or pasted. setText fires this watcher again,
            // but the new text has no break, so it stops after one round. The cursor returns to
            // where the edit began. Example: pasting "ab\ncd" at offset 0 leaves "abcd" with the
            // cursor at 0.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.toString().contains("\n")) {
                    val mContent = s.toString().replace("\n", "")
                    et_production_video_introduce.setText(mContent)
                    et_production_video_introduce.setSelection(start)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                txt_introduce_num.text = "${s!!.length.toString()}/120字"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        img_create_catalog_query.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val commonExplainDialog = CommonExplainDialog(this@CompileVideoActivity)
                commonExplainDialog.showTips()
                commonExplainDialog.setTitle(getString(R.string.catalog_titie), getString(R.string.catalog_titie_1),
                        getString(R.string.catalog_titie_content_1), getString(R.string.catalog_titie_2),
                        getString(R.string.catalog_titie_content_2))
            }
        })
        img_create_expand_query.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val commonExplainDialog = CommonExplainDialog(this@CompileVideoActivity)
                commonExplainDialog.showTips()
                commonExplainDialog.setTitle(getString(R.string.expand_titie), getString(R.string.expand_titie_1),
                        getString(R.string.expand_titie_content_1), getString(R.string.expand_titie_2),
                        getString(R.string.expand_titie_content_2))
            }
        })

        // isClick stops a double tap from opening two camera screens; onActivityResult clears it.
        // EXTRA_VIDEO_QUALITY 1 asks the camera for high quality.
        ll_shoot_video.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!isClick) {
                    isClick = true
                    val videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    this@CompileVideoActivity.startActivityForResult(videoIntent, PhotoHelper.VIDEO_TRANSCRIBE_WITH_DATA)
                }
            }
        })
        // Opens a chooser over apps that return video content. The answer arrives under
        // VIDEO_PICKED_WITH_DATA.
        ll_select_video.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!isClick) {
                    isClick = true
                    val intent = Intent()
                    intent.type = "video/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    this@CompileVideoActivity.startActivityForResult(Intent.createChooser(intent, "Select video"), PhotoHelper.VIDEO_PICKED_WITH_DATA)
                }

            }
        })


        // The player's result comes back under VIDEO_DELETE_WITH_DATA. A RESULT_OK there removes
        // the video through clearVideo.
        img_play_production.setOnClickListener {
            if (TextUtils.isEmpty(videoLocalPath)){
                toast("请先拍摄视频或上传视频")
            }else{
                val intent = Intent(this@CompileVideoActivity,PlayFullVideoActivity::class.java)
                intent.putExtra("videoPath",videoLocalPath)
                this@CompileVideoActivity.startActivityForResult(intent,PhotoHelper.VIDEO_DELETE_WITH_DATA)
            }
        }

        mPhotoHelper = PhotoHelper()
        // Cover changes need a video first. The panel's photo or camera result then goes through
        // the crop and upload path in onActivityResult.
        txt_change_cover.setOnClickListener {
            if (TextUtils.isEmpty(videoLocalPath)){
                toast("请先拍摄视频或上传视频")
            }else{
                mPhotoHelper!!.showPanDialog(this@CompileVideoActivity)
            }
        }

        // Ignores taps within 2000 ms of the last accepted one. Example: a tap accepted at 10000
        // drops one at 11500 (gap 1500) but lets one at 12100 (gap 2100) open the labels.
        // lastClickTime starts at 0, so the first tap always passes.
        ll_select_tips.setOnClickListener {
            val curClickTime = System.currentTimeMillis()
            if (curClickTime - lastClickTime!! <= 2000) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            getProductionLabelFromLocal()
        }

        // Passes the current class ids so the class screen can preselect them. Its pick returns
        // under request code 1.
        ll_select_class.setOnClickListener {
            val intent = Intent(this@CompileVideoActivity, ProductionClassActivity::class.java)
            if (productionClassBean != null) {
                intent.putExtra("classify", productionClassBean!!.id)
                intent.putExtra("ParentClassifyId", productionClassBean!!.parentId)
            }
            this@CompileVideoActivity.startActivityForResult(intent, 1)
        }

        txt_release_rule.setOnClickListener {
            val intent = Intent(this@CompileVideoActivity, X5WebViewActivity::class.java)
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_CREATE_URL_H5);
            intent.putExtra("title", "创作公约")
            intent.putExtra("changeAPI", true)
            intent.putExtra("hasTitle", true)
            startActivity(intent)

        }

        // checkProductionToDrafts rebuilds uploadProductionBean as a side effect.
        // saveProductToDrafts must run right after it to send that bean.
        save_drafts.setOnClickListener {

            if (checkProductionToDrafts()) {
                saveProductToDrafts()
            } else {
                toast("没有可存稿的内容")
            }
        }

        // checkData runs first and leaves a fresh uploadProductionBean filled from the form.
        // Nothing is uploaded if it returns false.
        btn_release_production.setOnClickListener {
            if (checkData()) {
                // Without a cover, a frame of the video is saved and uploaded as one. Its id
                // arrives later in uploadFileSuccess.
                if (videoCoverLocalPath.isEmpty()) {
                    val bitmap = getVideoThumb(videoLocalPath)
                    if (bitmap != null) {
                        saveBitmap(bitmap)
                    } else {
                        toast("封面生成失败")
                    }
                } else {
                    uploadProductionBean!!.videoCoverLocalPath = videoCoverLocalPath
                    uploadProductionBean!!.videoCoverCloudId = videoCoverCloudId

                    // An existing cover file is shrunk to a 100 by 100 thumbnail, compressed and
                    // uploaded again, which gives a new cloud id through uploadFileSuccess. A
                    // missing file keeps the id copied above.
                    val videoCoverLocalPathFile = File(videoCoverLocalPath)
                    if (videoCoverLocalPathFile.exists()) {

                        val absolutePath = videoCoverLocalPathFile.absolutePath
                        mPhotoHelper!!.getImageThumbnail(absolutePath, 100, 100)?.let { it1 ->
                            mPhotoHelper!!.compressBitmap(it1)?.let { it1 ->
                                saveBitmap(it1)
                            }
                        }
                    }


                }

                // The work itself goes out with its video, as on the release screen: the upload
                // signature, the cloud upload, then the work with the video's id and address.
                showLoading(false, false)
                // The signature request starts right away, while a cover upload begun above may
                // still be running.
                basePresent!!.getSignature(object : IBaseViewT<UploadVideoResultBean> {
                    override fun onsucess(obj: UploadVideoResultBean) {
                        finishLoading()
                        // Only type 0 continues. Any other type ends here once the loading view is
                        // closed, with no message.
                        if (obj.type != 0) return
                        val dialog = CommonLoadingProgressDialog(this@CompileVideoActivity)
                        dialog.show()
                        dialog.setTipsContent("正在上传视频")
                        val publish = TXUGCPublish(this@CompileVideoActivity, "independence_android")
                        val param = TXUGCPublishTypeDef.TXPublishParam()
                        param.videoPath = videoLocalPath
                        param.signature = obj.signature
                        publish.setListener(object : TXUGCPublishTypeDef.ITXVideoPublishListener {
                            override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                                // Percent as a whole number: 512 of 2048 bytes gives 25. The guard
                                // skips updates while the total is not positive, which also avoids
                                // dividing by zero.
                                if (totalBytes > 0) dialog.setProgress((uploadBytes * 100 / totalBytes).toString())
                            }

                            override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
                                dialog.dismiss()
                                // A null result or a non-zero retCode stops before the work is
                                // sent, so no work goes out without a video id.
                                if (result == null || result.retCode != 0) {
                                    showCommonTipDialog("上传视频失败")
                                    return
                                }
                                uploadProductionBean!!.fileID = result.videoId
                                uploadProductionBean!!.playUrl = result.videoURL
                                uploadProductionBean!!.videoHash = videoHash
                                // Read after the video's upload, so the cover uploaded on the tap goes
                                // with the work.
                                uploadProductionBean!!.videoCoverCloudId = videoCoverCloudId
                                // Sends the form data checkData filled in, now joined by the
                                // video's id, address and hash.
                                basePresent!!.uploadProduction(uploadProductionBean!!, object : IBaseViewT<Int> {
                                    override fun onsucess(obj: Int) {
                                        toast("发布成功")
                                        // Type 1 tells the drafts list to drop this draft.
                                        val intent = Intent()
                                        intent.putExtra("type", 1)
                                        intent.putExtra("position", position)
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }

                                    // On failure the screen stays open with the bean as filled, so
                                    // release can be tapped again.
                                    override fun onfailed(msg: String) {
                                        showCommonTipDialog(msg)
                                    }
                                })
                            }
                        })
                        // Starts the upload. The listener above drives the progress dialog and the
                        // follow-up call.
                        publish.publishVideo(param)
                    }

                    override fun onfailed(msg: String) {
                        finishLoading()
                        toast("上传视频失败")
                    }
                })
            }

        }

    }


    /**
     * Shows the shared tips dialog with a single confirm button. Both callbacks only close it.
     */
    fun showCommonTipDialog(detail: String) {
        mCommonTips!!.showTips()
        mCommonTips!!.setTitle("提示")
                .setTipsContent(detail)
                .setLeftButtonVisiable(View.GONE)
                .setRightButtonVisiable(View.VISIBLE)
                .setRightButtonText("确定")
                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onRightClick() {
                        mCommonTips!!.dismiss()
                    }

                    override fun onLeftClick() {
                        mCommonTips!!.dismiss()
                    }
                })
    }

    /**
     * 检查数据是否为空
     */
    fun checkProductionToDrafts(): Boolean {
        // Replaces uploadProductionBean with a new bean that holds whatever is filled in, stamped
        // with the current time to the minute. Only a video, a title or an introduction counts as
        // content. The cover, class, labels, type and flags are copied too but never make the
        // result true. onLeft uses the same result to decide whether to warn before leaving.
        uploadProductionBean = UploadProductionBean()
        uploadProductionBean!!.createTime = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        var isHasData = false
        // Video size and duration are stored here.
        if (!videoLocalPath!!.isNullOrEmpty()) {
            uploadProductionBean!!.videoLocalPath = videoLocalPath
            uploadProductionBean!!.size = videoSize
            uploadProductionBean!!.duration = videoDuration
            isHasData = true
        }

        if (!et_production_title.text.isNullOrEmpty()) {
            uploadProductionBean!!.name = et_production_title.text.toString()
            isHasData = true
        }
        if (!et_production_video_introduce.text.isNullOrEmpty()) {
            uploadProductionBean!!.introduce = et_production_video_introduce.text.toString()
            isHasData = true
        }
        uploadProductionBean!!.videoCoverLocalPath = videoCoverLocalPath
        uploadProductionBean!!.videoCoverCloudId = videoCoverCloudId


        if (productionClassBean != null) {
            // The class is copied field by field into a new object rather than shared with
            // productionClassBean.
            uploadProductionBean!!.simpleProductionSubClassLabel = ProductionClassBean.SimpleProductionSubClassLabel()
            uploadProductionBean!!.simpleProductionSubClassLabel.id = productionClassBean!!.id
            uploadProductionBean!!.simpleProductionSubClassLabel.parentId = productionClassBean!!.parentId
            uploadProductionBean!!.simpleProductionSubClassLabel.sortName = productionClassBean!!.sortName
            uploadProductionBean!!.simpleProductionSubClassLabel.parentName = productionClassBean!!.parentName
            uploadProductionBean!!.simpleProductionSubClassLabel.createTime = productionClassBean!!.createTime
            uploadProductionBean!!.simpleProductionSubClassLabel.updateTime = productionClassBean!!.updateTime
            uploadProductionBean!!.simpleProductionSubClassLabel.activeFlag = productionClassBean!!.activeFlag
            uploadProductionBean!!.simpleProductionSubClassLabel.version = productionClassBean!!.version
        }


        // An empty selection leaves the label list as the new bean has it.
        if (mSelectLabel.isNotEmpty()) {
            uploadProductionBean!!.simpleProductionLabelList = ArrayList()
            uploadProductionBean!!.simpleProductionLabelList.addAll(mSelectLabel)

        }

        if (rb_production_type_by_self.isChecked) {
            uploadProductionBean!!.creationType = 2
        }
        if (rb_production_type_by_other.isChecked) {
            uploadProductionBean!!.creationType = 1
        }
        // Unchecked boxes are not written here, while checkData writes 1 for them.
        if (allow_create_catalog.isChecked) {
            uploadProductionBean!!.isCreateCatalog = 0
        }

        if (allow_create_expand.isChecked) {
            uploadProductionBean!!.isCreateExpand = 0
        }

        return isHasData
    }

    /**
     * Validates the form for release in a fixed order: video, title, class, labels, creation type,
     * then agreement. It stops at the first gap with a toast and returns false. The bean is
     * replaced at the start, so a false result leaves it partly filled. The introduction may be
     * empty.
     */
    fun checkData(): Boolean {
        uploadProductionBean = UploadProductionBean()
        if (videoLocalPath.isEmpty()) {
            toast("请先拍摄视频或上传视频")
            return false
        }
        uploadProductionBean!!.videoLocalPath = videoLocalPath
        uploadProductionBean!!.videoCoverCloudId = videoCoverCloudId
        uploadProductionBean!!.videoCoverLocalPath = videoCoverLocalPath


        uploadProductionBean!!.duration = videoDuration
        uploadProductionBean!!.size = videoSize

        if (et_production_title.text.isEmpty()) {
            toast("请先填写标题")
            return false
        }
        uploadProductionBean!!.name = et_production_title.text.toString()
        uploadProductionBean!!.introduce = et_production_video_introduce.text.toString()
        // A class object without a sortName counts as no class.
        if (productionClassBean == null || productionClassBean!!.sortName.isNullOrEmpty()) {
            toast("请先选择分类")
            return false
        }
        uploadProductionBean!!.sortId = productionClassBean!!.id
        uploadProductionBean!!.simpleProductionSubClassLabel = productionClassBean

        if (mSelectLabel.isEmpty()) {
            toast("请先选择标签")
            return false
        }

        // Cleared first so repeated release taps do not pile up entries. The labels become a JSON
        // array with one object per label, in selection order.
        mReleaseLabelList.clear()
        for (i in 0 until mSelectLabel.size) {
            val releaseLabelBean = ProductionLabelBean.ReleaseLabelBean()
            releaseLabelBean.id = mSelectLabel.get(i).id
            releaseLabelBean.tagName = mSelectLabel.get(i).tagName
            mReleaseLabelList.add(releaseLabelBean)
        }
        uploadProductionBean!!.tagName = Gson().toJson(mReleaseLabelList)


        // Both radios unchecked means no creation type, so release is refused.
        if (!rb_production_type_by_self.isChecked && !rb_production_type_by_other.isChecked) {
            toast("请先选择视频类型")
            return false
        }
        var creationType = -1
        if (rb_production_type_by_self.isChecked) {
            creationType = 2
        }

        if (rb_production_type_by_other.isChecked) {
            creationType = 1
        }
        uploadProductionBean!!.creationType = creationType
        // For both flags, checked maps to 0 and unchecked to 1.
        if (allow_create_catalog.isChecked) {
            uploadProductionBean!!.isCreateCatalog = 0
        } else {
            uploadProductionBean!!.isCreateCatalog = 1
        }

        if (allow_create_expand.isChecked) {
            uploadProductionBean!!.isCreateExpand = 0
        } else {
            uploadProductionBean!!.isCreateExpand = 1
        }
        // The agreement box is checked last, after the bean is filled.
        if (!checkbox.isChecked) {
            toast("请先同意\"智能教育创作公约\"")

            return false
        }
        return true
    }

    private fun getProductionLabelFromLocal() {
        // Cached labels are shown at once when the cache under this key parses to an object, and
        // the cache is refreshed in the background. With no cache, or a cache that parses to null,
        // the labels are fetched behind a loading view and then shown.
        val productionLabelListStr = SpUtil.ins.getContent("ProductionLabelList_new");
        if (productionLabelListStr.isNullOrEmpty()) {
            getProductionLabelFromCloud(true)
        } else {
            val newproductionLabelListStr = Gson().fromJson(productionLabelListStr, LiveLabelBean::class.java)
            if (newproductionLabelListStr != null) {
                getProductionLabelFromCloud(false)
                showDialog(newproductionLabelListStr) //取本地的
            } else {
                getProductionLabelFromCloud(true)
            }

        }

    }

    /**
     * 存稿成功
     */
    private fun saveProductToDrafts() {
        // Type 2 hands the caller the bean built by checkProductionToDrafts as JSON in "info",
        // with the same position, so the draft at that index can be replaced.
        toast("存稿成功")
        val newintent = Intent()
        newintent.putExtra("type", 2)
        newintent.putExtra("position", position)
        newintent.putExtra("info", Gson().toJson(uploadProductionBean!!))
        this@CompileVideoActivity.setResult(Activity.RESULT_OK, newintent)
        this@CompileVideoActivity.finish()
    }

    /**
     * showLoadingDialog marks a foreground fetch: only then is the dialog shown and an error
     * toasted. A background refresh still calls finishLoading on success and rewrites the cache.
     */
    private fun getProductionLabelFromCloud(showLoadingDialog: Boolean) {
        if (showLoadingDialog) {
            showLoading(false, false)
        }
        basePresent!!.getTagInfoList(object : IBaseViewT<LiveLabelBean> {
            override fun onsucess(obj: LiveLabelBean) {
                finishLoading()
                SpUtil.ins.putContent("ProductionLabelList_new", Gson().toJson(obj))
                if (showLoadingDialog) {
                    showDialog(obj)
                }
            }

            override fun onfailed(msg: String) {
                if (showLoadingDialog) {
                    finishLoading()
                    toast(msg)
                }
            }
        })
    }

    /**
     * Builds a new label dialog on each call, preselected from mTempSelectLabel, and shows the
     * ordinary and activity label groups.
     */
    private fun showDialog(labelCloud: LiveLabelBean) {
        selectLabelDialog = LiveRoomSelectLabelDialog(this)
        selectLabelDialog!!.setFlowMySelect(mTempSelectLabel)
        if (selectLabelDialog!!.isShowing) {
            return
        }
        selectLabelDialog!!.show()
        selectLabelDialog!!.showDialog(labelCloud.ordinary, labelCloud.activity)
        selectLabelDialog!!.setOnClickListener(object : LiveRoomSelectLabelDialog.LiveRoomOkClickListener {

            // Confirming replaces the whole selection. Both lists and the layout are emptied
            // first, so an empty confirmation removes every label.
            override fun onRightClick(list: List<LiveLabelBean.SimpleLabel>) {
                this@CompileVideoActivity.mSelectLabel.clear()
                this@CompileVideoActivity.mTempSelectLabel.clear()
                flow_my_select.removeAllViews()
                if (list.size <= 0) {
                    return
                }
                for (i in 0 until list.size) {
                    val simpleProductionLabel = ProductionLabelBean.SimpleProductionLabel()
                    // Each dialog label becomes a production label with the same id, name and
                    // type.
                    simpleProductionLabel.id = list[i].labelId.toInt()
                    simpleProductionLabel.tagName = list[i].labelName
                    simpleProductionLabel.tagType = list[i].labelType
                    this@CompileVideoActivity.mSelectLabel.add(simpleProductionLabel)
                }

                // The dialog-form copy is kept for the next opening's preselection.
                this@CompileVideoActivity.mTempSelectLabel.addAll(list);
                flow_my_select.setChildView(mSelectLabel, 2, this@CompileVideoActivity)
            }
        })
    }


    /**
     * Reads the duration metadata in milliseconds and returns whole seconds, rounded down: 65432
     * ms gives 65. Missing metadata counts as 10000 ms, so it gives 10, and an exception while
     * reading gives 0. The retriever is released on every path.
     */
    fun getLocalVideoDuration(filePath: String): Int {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val Videotime = duration?.let { Integer.parseInt(it) } ?: 10000
            return Videotime / 1000
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mmr.release()
        }

        return 0
    }

    /**
     * Any result, including a cancel, clears isClick so the video pickers work again. Only
     * RESULT_OK results are handled, and each request code below updates one part of the form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isClick = false
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoHelper.VIDEO_TRANSCRIBE_WITH_DATA) {
                // Recorded video: the returned content uri is queried for its file path and size.
                // The thumbnail row is shown as soon as the cursor exists, even if it has no rows.
                val uri = data!!.data ?: return
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    rtl_video_thumbnail.visibility = View.VISIBLE
                    ll_select_video.visibility = View.GONE
                    if (cursor.moveToFirst()) {
                        videoLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                        // Hash, duration and size are worked out from the new file before its
                        // thumbnail is loaded.
                        videoHash = VideoHash().getVideoHash(videoLocalPath)
                        videoDuration = getLocalVideoDuration(videoLocalPath)
                        videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)).toString()
                        var videoPath: String = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                        Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                                .transform(transformation!!).fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
                                .into(video_thumbnail)
                        LogUtils.e("视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + videoPath)
                        // A frame becomes the cover only when there is none yet. saveBitmap
                        // uploads it and uploadFileSuccess stores its id.
                        if (videoCoverLocalPath.isEmpty()) {
                            val bitmap = getVideoThumb(videoLocalPath)
                            bitmap?.let { saveBitmap(it) }
                        }
                    }
                    cursor.close()
                }
            } else if (requestCode == PhotoHelper.VIDEO_PICKED_WITH_DATA) {
                val uri = data!!.data ?: return
                // Document uris are resolved through the video table by id. All other uris go to
                // the else branch.
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A media document id has the form "type:id", so the part after the colon is
                    // the row id in the external video table. Any other id is not queried.
                    val array = docId.split(":".toRegex()).toTypedArray()
                    if (array.size != 2 || array[0] != "video" || array[1].toLongOrNull() == null) {
                        toast("无法读取该视频")
                        return
                    }
                    val id = array[1]
                    val cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_id=$id", null, null)
                    if (cursor != null) {
                        rtl_video_thumbnail.visibility = View.VISIBLE
                        ll_select_video.visibility = View.GONE
                        if (cursor.moveToFirst()) {
                            videoLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            videoHash = VideoHash().getVideoHash(videoLocalPath)
                            videoDuration = getLocalVideoDuration(videoLocalPath)
                            videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)).toString()
                            var videoPath: String = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                                    .transform(transformation!!).fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
                                    .into(video_thumbnail)
                            LogUtils.e("视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + videoPath)
                            if (videoCoverLocalPath.isEmpty()) {
                                val bitmap = getVideoThumb(videoLocalPath)
                                bitmap?.let { saveBitmap(it) }
                            }
                        }
                        cursor.close()
                    }
                } else {
                    // When the path embeds another content uri, its last segment is taken as the
                    // row id in the video table.
                    if (uri.path!!.contains("content:")) {
                        val arr = uri.path!!.split("/".toRegex()).toTypedArray()
                        val id = arr[arr.size - 1]
                        val cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_id=$id", null, null)
                        if (cursor != null) {
                            rtl_video_thumbnail.visibility = View.VISIBLE
                            ll_select_video.visibility = View.GONE
                            if (cursor.moveToFirst()) {
                                videoLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                                videoHash = VideoHash().getVideoHash(videoLocalPath)
                                videoDuration = getLocalVideoDuration(videoLocalPath)
                                videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)).toString()
                                var videoPath: String = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                                Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                                        .transform(transformation!!).fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
                                        .into(video_thumbnail)
                                LogUtils.e("视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + videoPath)
                                if (videoCoverLocalPath.isEmpty()) {
                                    val bitmap = getVideoThumb(videoLocalPath)
                                    bitmap?.let { saveBitmap(it) }
                                }
                            }
                            cursor.close()
                        }
                    } else {
                        // Any other uri is queried directly, expecting the DATA and SIZE columns.
                        val cursor1 = contentResolver.query(uri, null, null, null, null)
                        if (cursor1 != null) {
                            rtl_video_thumbnail.visibility = View.VISIBLE
                            ll_select_video.visibility = View.GONE
                            if (cursor1.moveToFirst()) {
                                videoLocalPath = cursor1.getString(cursor1.getColumnIndex(MediaStore.MediaColumns.DATA))
                                videoHash = VideoHash().getVideoHash(videoLocalPath)
                                videoDuration = getLocalVideoDuration(videoLocalPath)
                                videoSize = cursor1.getLong(cursor1.getColumnIndex(MediaStore.MediaColumns.SIZE)).toString()
                                var videoPath: String = cursor1.getString(cursor1.getColumnIndex(MediaStore.MediaColumns.DATA))
                                Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                                        .transform(transformation!!).fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
                                        .into(video_thumbnail)
                                LogUtils.e("视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + videoPath)
                                if (videoCoverLocalPath.isEmpty()) {
                                    val bitmap = getVideoThumb(videoLocalPath)
                                    bitmap?.let { saveBitmap(it) }
                                }
                            }
                            cursor1.close()
                        }
                    }
                }
            } else if (requestCode == PhotoHelper.VIDEO_DELETE_WITH_DATA) {
                // RESULT_OK from the full-screen player removes the video and its cover.
                clearVideo()
            } else if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
                // Picked photo: its file path is read from the DATA column. A missing row, column
                // or path ends the handling here.
                if (data != null && data.data != null) {
                    val uri = data.data!!
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    val actualimagecursor = contentResolver.query(uri, proj, null, null, null)
                    if (actualimagecursor == null || !actualimagecursor.moveToFirst()) {
                        actualimagecursor?.close()
                        return
                    }
                    val idx = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val img_path = if (idx >= 0) actualimagecursor.getString(idx) else ""
                    actualimagecursor.close()


                    Log.d("photoformat", "onActivityResult: " + img_path)
                    if (TextUtils.isEmpty(img_path)) return
                    val format = img_path.substring(img_path.lastIndexOf(".") + 1)
                    Log.d("photoformat", format)
                    // The text after the last dot must match one listed spelling exactly, so
                    // "x.Jpg" is rejected. A path without a dot compares the whole path and is
                    // rejected too. Accepted photos are cropped at 3:2 with the screen width as
                    // width: 1080 gives 1080 by 720, since 1080 / 3 * 2 is 720.
                    if (arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG").contains(img_path.substring(img_path.lastIndexOf(".") + 1))) {
                        mPhotoHelper!!.cropSelfActivity(this@CompileVideoActivity, Uri.fromFile(File(img_path)), 3, 2,
                                ScreenHelper.getScreenWidth(this), ScreenHelper.getScreenWidth(this) / 3 * 2, 2)
                    } else {
                        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))
                    }
                }
            } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return
                }
                try {
                    // The camera wrote to mPhotoHelper's temp uri, which is cropped with the same
                    // 3:2 settings. Any exception is caught and shown as a toast.
                    mPhotoHelper!!.cropSelfActivity(this@CompileVideoActivity, mPhotoHelper!!.tempuri!!, 3, 2, ScreenHelper.getScreenWidth(this), ScreenHelper.getScreenWidth(this) / 3 * 2, 2);
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHelper.toastMultiShortCenter("拍照失败，请重试")
                }
            } else if (requestCode == PhotoHelper.REQ_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                    // The crop result's real file path goes to upLoadFile, which continues the
                    // cover upload.
                    val uri = data!!.data ?: return
                    upLoadFile(FileUtilCorp.getRealFilePathFromUri(applicationContext, uri))
                }
            } else if (requestCode == 1) {
                // Request code 1 is the class screen. Its choice comes back as JSON under
                // "SimpleProductionSubClassLabel" and is shown as parent-class.
                val gson = Gson()
                this.productionClassBean = gson.fromJson(data!!.getStringExtra("SimpleProductionSubClassLabel"), ProductionClassBean.SimpleProductionSubClassLabel::class.java)
                LogUtils.e("获得的" + this.productionClassBean!!.sortName)
                txt_production_class.text = "${productionClassBean!!.parentName}-${productionClassBean!!.sortName}"
            }
        }
    }

    /**
     * Shows the loading view, compresses the image and uploads the compressed file. The outcome
     * comes back through uploadFileSuccess or uploadFileFailed, which close the loading view. On a
     * compression error the view is closed here and the toast is posted to the UI thread.
     */
    private fun upLoadFile(getdata: String) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)

        BitmapUtils.compressPicFile(getdata, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString())
            }

            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString())
                basePresent!!.upLoadFileV1(file, this@CompileVideoActivity)
            }

            override fun onError(e: Throwable?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                runOnUiThread { ToastHelper.toastMultiShort("图片压缩失败") }
            }
        })
    }

    /**
     * 清空视频
     */
    private fun clearVideo() {
        // Resets the video and its cover to the empty state so the picker row shows again.
        // videoHash, videoDuration and videoSize keep their values until the next video sets them.
        videoLocalPath = ""
        videoCoverCloudId = -1
        videoCoverLocalPath = ""
        Glide.with(this@CompileVideoActivity).asBitmap().load(R.mipmap.select_video_default).skipMemoryCache(true)
                .transform(transformation!!).fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
                .into(video_thumbnail)
        rtl_video_thumbnail.visibility = View.GONE
        ll_select_video.visibility = View.VISIBLE

    }

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_LISTENER;
    }

    override fun initListener() {
        super.initListener()
    }

    /**
     * Called for every image upload started here, whether a generated frame or a cropped photo.
     * msg carries the cloud id as decimal text and becomes videoCoverCloudId, and absolutePath
     * becomes the local cover shown in the thumbnail.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {

        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        videoCoverCloudId = msg!!.toInt()
        videoCoverLocalPath = absolutePath!!

        Glide.with(this@CompileVideoActivity).asBitmap().load(absolutePath).skipMemoryCache(true)
                .transform(transformation!!).fallback(R.mipmap.select_video_default).error(R.mipmap.select_video_default)
                .into(video_thumbnail)
    }


    /**
     * Only closes the loading view and shows the message. The previous cover id and path stay as
     * they were.
     */
    override fun uploadFileFailed(msg: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShort(msg!!, 17)
    }

    /**
     * checkProductionToDrafts is used here for its result, but it also replaces
     * uploadProductionBean. With content, leaving needs a confirm in the dialog and returns no
     * result. Without content the screen just closes.
     */
    override fun onLeft() {
        if (checkProductionToDrafts()) {
            mCommonTips!!.showTips()
            mCommonTips!!.setTitle("即将退出").setTipsContent("您即将退出发布页面，当前已有内容尚未保存，退出后相关内容将丢失，是否确认").setLeftButtonVisiable(View.VISIBLE).setRightButtonVisiable(View.VISIBLE)
                    .setRightButtonText("确定").setLeftButtonText("取消").setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onRightClick() {
                            mCommonTips!!.dismiss()
                            finish()
                        }

                        override fun onLeftClick() {
                            mCommonTips!!.dismiss()
                        }

                    })
        } else {
            finish()
        }

    }

    /**
     * 删除草稿
     */
    override fun onClick() {
        // Confirming the delete returns type 3 with the position, so the caller drops this draft.
        val deleteDraftsDialog = DeleteDraftsDialog(this);
        deleteDraftsDialog.show();
        deleteDraftsDialog.setOnClickListener(object : DeleteDraftsDialog.OnClickListener {

            override fun onClick() {
                val intent = Intent()
                intent.putExtra("type", 3)
                intent.putExtra("position", position)
                this@CompileVideoActivity.setResult(Activity.RESULT_OK, intent)
                this@CompileVideoActivity.finish()
            }

        })
    }

    /**
     * 获取视频截图
     */
    fun getVideoThumb(path: String): Bitmap? {
        // An unreadable path, or a video from which no frame can be produced, gives null.
        val media = MediaMetadataRetriever()
        try {
            media.setDataSource(path)
            // The no-argument call lets the retriever pick a representative frame.
            return media.frameAtTime
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return null
        } finally {
            media.release()
        }
    }

    /**
     * 保存图片到本地
     */
    var filename = ""
    /**
     * Writes the bitmap as a JPEG at quality 90 to a file named from the current millisecond, so a
     * time of 12345 ms gives 12345.jpg. The file goes under DownloaderService.abPath, and the
     * folder is created if needed. The upload then runs, and its id comes back through
     * uploadFileSuccess.
     */
    fun saveBitmap(bitmap: Bitmap) {
        LogUtils.e("保存图片")
        val dateTaken: Long = System.currentTimeMillis()
        filename = "$dateTaken.jpg"
        val fos: OutputStream?
        val dirPath = DownloaderService.abPath
        val file = File(dirPath)
        val thumbFile = File(dirPath, filename)
        if (!file.exists()) {
            file.mkdirs()
        }
        try {
            fos = FileOutputStream(thumbFile)
            // use closes the stream before the upload starts, so the uploaded file is complete.
            fos.use {
                //1.保存图片到本地
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            }
            LogUtils.e("已经保存")
            //2.上传返回一个id
            basePresent!!.upLoadFileV1(thumbFile, this@CompileVideoActivity)
        } catch (e: FileNotFoundException) {
            // On a file error the cover is not uploaded, a toast shows and the loading view is
            // closed.
            ToastHelper.toastMultiShort("封面生成失败")
            LogUtils.e(e.toString())
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot!!);
        } catch (e: IOException) {
            ToastHelper.toastMultiShort("封面生成失败")
            LogUtils.e(e.toString())
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot!!);
        }
    }


}
