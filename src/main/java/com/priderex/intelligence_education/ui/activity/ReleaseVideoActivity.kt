/*
 * Runs the screen where a user assembles a video work and then either validates it for publishing
 * or stores it as a local draft. A video arrives through onActivityResult, either recorded by the
 * camera or picked from storage. Its file path is resolved through MediaStore cursors, and files
 * over videoMax megabytes are rejected. Duration, size and hash are recorded, and when no cover
 * exists the first frame is saved as a JPEG and uploaded through the presenter. A cover from the
 * gallery or camera goes through crop, compression and the same upload, and uploadFileSuccess
 * stores the returned cover id and path. Tags are loaded from a cached JSON copy or from the
 * presenter, chosen in LiveRoomSelectLabelDialog, and held in two parallel lists. The isClick flag
 * keeps a second tap from opening another video capture or picker while one is pending.
 */
package com.priderex.intelligence_education.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.dalrizo.live.dialog.LiveRoomSelectLabelDialog

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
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
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.service.DownloaderService
import com.priderex.common.ui.CommonExplainDialog
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.XCFlowLayout
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.contract.PersonalContract.IPersonalPresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.priderex.intelligence_education.utils.VideoHash
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus

class ReleaseVideoActivity : Base2BasePresentActivity<IPersonalPresent>(), PersonalContract.IUploadFileBack,
    BaseActivity.LeftOnBackCallBack, BaseActivity.RightOnClickCallBack {
    companion object {
        private const val TAG = "SettingActivity"
    }

    /**
     * Created in initView. It opens the cover source dialog and the crop screen, and keeps the
     * camera output uri (tempuri) that the CAMERA_WITH_DATA result later reads.
     */
    private var mPhotoHelper: PhotoHelper? = null
    /**
     * Server id of the uploaded cover, or -1 when there is none. uploadFileSuccess sets it by
     * parsing the upload reply as an Int, and clearVideo resets it.
     */
    var videoCoverCloudId: Int = -1
    /**
     * Path of the current cover image; empty means no cover. Each accepted video checks it, and
     * only while it is empty is a frame extracted and uploaded automatically, so a cover the user
     * chose survives a change of video.
     */
    var videoCoverLocalPath: String = ""
    /**
     * Absolute path taken from the MediaStore DATA column, or empty when no video is held. The
     * play button, the change-cover button, checkData and checkProductionToDrafts all branch on it
     * being empty.
     */
    internal var videoLocalPath: String = ""
    /**
     * Whole seconds as returned by getLocalVideoDuration.
     */
    var videoDuration = 0
    /**
     * Byte count read from the MediaStore SIZE column and kept as text, as in "52428800".
     */
    var videoSize = ""
    /**
     * A single dialog shared by showCommonTipDialog and onLeft. Both dereference it with !!, so it
     * must be created (in initView) before either can run.
     */
    private var mCommonTips: CommonTipsDialog? = null
    /**
     * Rounded-corner transform built in initView. Every Glide load on this screen passes it with
     * !!, so no image load may happen before initView.
     */
    var transformation: CornerTransform? = null
    var mHandler: Handler? = null

    /**
     * Rebuilt from scratch on every call to checkProductionToDrafts or checkData.
     * saveProductToDrafts writes whatever the last of those built, which is why the drafts button
     * runs checkProductionToDrafts immediately before saving.
     */
    var uploadProductionBean: UploadProductionBean? = null
    /**
     * The category returned by ProductionClassActivity under request code 1. When the picker is
     * opened again, its id and parentId are sent back so the current choice can be shown.
     */
    var productionClassBean: ProductionClassBean.SimpleProductionSubClassLabel? = null
    /**
     * Tags as shown in the flow layout and as sent. showDialog rebuilds this list on each confirm,
     * and the flow layout's OnDelete removes single entries.
     */
    var mSelectLabel: MutableList<ProductionLabelBean.SimpleProductionLabel> = mutableListOf()
    /**
     * The same selection in the dialog's own label type. It is handed back to the dialog so the
     * current tags open preselected.
     */
    var mTempSelectLabel: MutableList<LiveLabelBean.SimpleLabel> = mutableListOf()
    /**
     * Scratch list of id and tagName pairs. checkData clears it and refills it before serializing
     * it to JSON.
     */
    var mReleaseLabelList: MutableList<ProductionLabelBean.ReleaseLabelBean> = mutableListOf()

    var selectLabelDialog: LiveRoomSelectLabelDialog? = null

    /**
     * Set when the camera or the video picker is launched. It is cleared by every onActivityResult
     * call, whatever the result, and on any permission failure, so taps made while a launch is
     * pending are ignored.
     */
    var isClick = false
    var isUploadIng = false
    /**
     * Time of the last tag-button tap that went through. Taps within 2000 ms of it are dropped.
     * Starting at 0, the first tap always passes.
     */
    var lastClickTime: Long? = 0
    /**
     * Compared against whole megabytes after integer division. A 524,288,000-byte file gives
     * exactly 500 and passes, a 500.9 MB file also truncates to 500 and passes, and 501 MB fails.
     */
    var videoMax: Int = 500  //视频文件大小上限，单位 MB
    /**
     * Shown whenever a file fails the videoMax check. The number in this text is separate from
     * videoMax, so changing one does not change the other.
     */
    var videoTolargeToast: String = "视频文件不能大于500M"

    /**
     * Recomputed by VideoHash each time a picked or recorded video passes the size check.
     */
    var videoHash = ""

    private val viewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_release_production_layout
    }

    override fun getTitleStr(): String = "发布视频"

    override fun hasTitle(): Boolean = true

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_LISTENER
    }

    override fun initData() {
         // The presenter must exist before any button can reach getTagInfoList or upLoadFileV1,
         // because both cast basePresent.
         basePresent = PersonalPresent(this)
        mHandler = Handler()
        // Puts the drafts icon on the title bar. Its click goes to onClick, which was registered
        // as the right-button callback in initView.
        setDeleteImg(true, R.mipmap.intent_drafts)
        // If tags are already held, they are drawn in the flow layout with mode 2.
        if (mSelectLabel.size > 0) {
            val layout = findViewById<XCFlowLayout>(R.id.flow_my_select)
            layout.setChildView(mSelectLabel, 2, this)
        }

        val layout = findViewById<XCFlowLayout>(R.id.flow_my_select)
        // Only OnDelete acts. It removes the tag from mSelectLabel alone, so mTempSelectLabel
        // still holds it and the next tag dialog opens with it preselected.
        layout.setAddView(object : XCFlowLayout.addViewListener {
            override fun OnSelect(minfo: ProductionLabelBean.SimpleProductionLabel?) {

            }

            override fun OnDelete(minfo: ProductionLabelBean.SimpleProductionLabel?) {
                mSelectLabel.remove(minfo)
            }

        })
    }

    override fun initView() {
        // Created before any listener is attached, because onLeft and showCommonTipDialog both use
        // it with !!.
        mCommonTips = CommonTipsDialog(this)
        val corner = 10.0
        // The 10 dp radius is converted to pixels first. The four setExceptCorner flags are passed
        // to CornerTransform as they stand.
        transformation = CornerTransform(this, UIUtils.dip2px(this, corner))
        transformation!!.setExceptCorner(false, false, true, true)
        // Registers this activity so the title bar's back action reaches onLeft and its right
        // button reaches onClick.
        addOnLeftCallBack(this)
        addOnSaveCallBack(this)
        // Emoji are filtered out and the title is capped at 20 characters. The watcher below
        // refreshes the counter after each edit, for example "7/20字" for seven characters.
        findViewById<EditText>(R.id.et_production_title).filters = arrayOf(
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(20)
        )
        findViewById<EditText>(R.id.et_production_title).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                findViewById<TextView>(R.id.txt_title_num).text = "${s.length}/20字"
            }
        })
        // The introduction is capped at 120 characters, with its own counter updated the same way.
        findViewById<EditText>(R.id.et_production_video_introduce).filters = arrayOf(
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(120)
        )
        findViewById<EditText>(R.id.et_production_video_introduce).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                      // Line breaks are stripped as soon as they appear. setText fires this
                      // watcher again, but the second pass finds no "\n" and stops. The cursor
                      // returns to start, where the edit began. For example, pressing Enter after
                      // "abc" gives start 3, the text stays "abc" and the cursor sits at 3.
                      if (s.toString().contains("\n")){
                        val content = s.toString().replace("\n", "")
                        findViewById<EditText>(R.id.et_production_video_introduce).setText(content)
                        findViewById<EditText>(R.id.et_production_video_introduce).setSelection(start)
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    findViewById<TextView>(R.id.txt_introduce_num).text = "${s.length}/120字"
                }
            })
        // Opens an explanation dialog titled from the catalog string resources, with two headed
        // paragraphs.
        findViewById<ImageView>(R.id.img_create_catalog_query).setOnClickListener { view: View? ->
            val explainDialog = CommonExplainDialog(this@ReleaseVideoActivity)
            explainDialog.showTips()
            explainDialog.setTitle(
                getString(R.string.catalog_titie), getString(R.string.catalog_titie_1),
                getString(R.string.catalog_titie_content_1), getString(R.string.catalog_titie_2),
                getString(R.string.catalog_titie_content_2)
            )
        }
        // The same kind of explanation dialog, filled from the expand string resources.
        findViewById<ImageView>(R.id.img_create_expand_query).setOnClickListener { view: View? ->
            val explainDialog = CommonExplainDialog(
                this@ReleaseVideoActivity
            )
            explainDialog.showTips()
            explainDialog.setTitle(
                getString(R.string.expand_titie), getString(R.string.expand_titie_1), getString(
                    R.string.expand_titie_content_1
                ), getString(R.string.expand_titie_2), getString(R.string.expand_titie_content_2)
            )
        }

        // Shows the default thumbnail with memory caching skipped, so a later load into the same
        // view is not served from the memory cache.
        Glide.with(this).asBitmap().load(R.mipmap.select_video_default).skipMemoryCache(true)
            .transform(transformation!!)
            .fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(findViewById<ImageView>(R.id.video_thumbnail))
        // Recording goes through checkPublishPermission. The camera result comes back under
        // VIDEO_TRANSCRIBE_WITH_DATA.
        findViewById<LinearLayout>(R.id.ll_shoot_video).setOnClickListener { v: View? ->
            if (!isClick) {
                isClick = true
                //申请权限后跳转到系统拍摄页面拍摄视频
                checkPublishPermission()
            }
        }
        findViewById<LinearLayout>(R.id.ll_select_local_video).setOnClickListener { v: View? ->
            if (!isClick) {
                isClick = true
                val intentVideo = Intent()
                intentVideo.type = "video/*"
                intentVideo.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intentVideo, "Select video"),
                    PhotoHelper.VIDEO_PICKED_WITH_DATA
                )

            }
        }
        // Plays the held video full screen. Any RESULT_OK coming back from the player under
        // VIDEO_DELETE_WITH_DATA clears the video in onActivityResult.
        findViewById<ImageView>(R.id.img_play_production).setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(videoLocalPath)) {
                toast("请先拍摄视频或上传视频")
            } else {
                val intent = Intent(this@ReleaseVideoActivity, PlayFullVideoActivity::class.java)
                intent.putExtra("videoPath", videoLocalPath)
                startActivityForResult(intent, PhotoHelper.VIDEO_DELETE_WITH_DATA)
            }
        }
        mPhotoHelper = PhotoHelper()
        // The cover can only be replaced once a video is held. The chosen source returns as
        // PHOTO_PICKED_WITH_DATA or CAMERA_WITH_DATA.
        findViewById<TextView>(R.id.txt_change_cover).setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(videoLocalPath)) {
                toast("请先拍摄视频或上传视频")
            } else {
                mPhotoHelper!!.showPanDialog(this@ReleaseVideoActivity)
            }
        }
        // Throttled to one tap every 2000 ms, so several fetches or dialogs cannot stack up.
        findViewById<LinearLayout>(R.id.ll_select_tips).setOnClickListener { v: View? ->
            if (System.currentTimeMillis() - lastClickTime!! > 2000) {
                lastClickTime = System.currentTimeMillis()
                getProductionLabelFromLocal()
            }
        }
        // Request code 1 is the category picker. Its JSON result is parsed in the final branch of
        // onActivityResult.
        findViewById<LinearLayout>(R.id.ll_select_class).setOnClickListener { v: View? ->
            val intent = Intent(this@ReleaseVideoActivity, ProductionClassActivity::class.java)
            if (productionClassBean != null) {
                intent.putExtra("classify", productionClassBean!!.id)
                intent.putExtra("ParentClassifyId", productionClassBean!!.parentId)
            }
            startActivityForResult(intent, 1)
        }
        // checkProductionToDrafts both decides whether anything is worth saving and builds the
        // bean that saveProductToDrafts then appends.
        findViewById<TextView>(R.id.save_drafts).setOnClickListener { v: View? ->
            if (checkProductionToDrafts()) {
                saveProductToDrafts()
            } else {
                toast("没有可存稿的内容")
            }
        }
        //点击查看创作公约
        findViewById<TextView>(R.id.txt_release_rule).setOnClickListener { v: View? ->
            val intent = Intent(this@ReleaseVideoActivity, X5WebViewActivity::class.java)
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_CREATE_URL_H5)
            intent.putExtra("title", "创作公约")
            intent.putExtra("changeAPI", true)
            intent.putExtra("hasTitle", true)
            startActivity(intent)
        }
        // Publishing uploads the video before the work: the upload signature, the cloud upload
        // (TXUGCPublish), then the work with the video's id and address, then the next screen
        // (UploadClickListener -> SignatureCallback -> PublishListener -> ProductionPublishCallback).
        // The presenter's createProduction sends the form alone, which the server refuses without a
        // video, and its answers land in this screen's empty onsucess/onfailed, leaving it loading.
        findViewById<Button>(R.id.btn_release_production).setOnClickListener(UploadClickListener(this))
    }

    internal fun notifyParentActivity(){

        // Posts a Bundle carrying refreshProduct = 1 on the default EventBus. Any subscriber that
        // takes a Bundle receives it.
        val bundle = Bundle()
        LogUtils.e("notifyParentActivity")
        bundle.putInt("refreshProduct",1)
        EventBus.getDefault().post(bundle)
    }

    fun showCommonTipDialog(detail: String) {
        // The dialog is shown first and configured afterwards. The left button is hidden, and
        // either button only dismisses the dialog.
        mCommonTips!!.showTips()
        mCommonTips!!.setTitle("提示").setTipsContent(detail).setLeftButtonVisiable(View.GONE).setRightButtonVisiable(
            View.VISIBLE
        ).setRightButtonText("确定")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onRightClick() {
                    mCommonTips!!.dismiss()
                }

                override fun onLeftClick() {
                    mCommonTips!!.dismiss()
                }
            })
    }

    fun checkProductionToDrafts(): Boolean {
        // A new bean is built on every call, so fields from an earlier call never carry over.
        uploadProductionBean = null
        uploadProductionBean = UploadProductionBean()
        // The draft timestamp has minute precision in the device's default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        uploadProductionBean!!.createTime = format.format(Date())
        var isSave = false
        // Only a video, a title or an introduction set isSave. Cover, category, tags and type are
        // copied as well but never make the form count as having content on their own.
        if (videoLocalPath.isNotEmpty()) {
            uploadProductionBean!!.videoLocalPath = videoLocalPath
            uploadProductionBean!!.duration = videoDuration
            uploadProductionBean!!.size = videoSize
            isSave = true
        }
        if (findViewById<EditText>(R.id.et_production_title).text.isNotEmpty()) {
            uploadProductionBean!!.name = findViewById<EditText>(R.id.et_production_title).text.toString()
            isSave = true
        }
        if (findViewById<EditText>(R.id.et_production_video_introduce).text.isNotEmpty()) {
            uploadProductionBean!!.introduce = findViewById<EditText>(R.id.et_production_video_introduce).text.toString()
            isSave = true
        }
        uploadProductionBean!!.videoCoverLocalPath = videoCoverLocalPath
        uploadProductionBean!!.videoCoverCloudId = videoCoverCloudId
        if (productionClassBean != null) {
            // Each field is copied into a fresh label object rather than storing
            // productionClassBean itself.
            uploadProductionBean!!.simpleProductionSubClassLabel = ProductionClassBean.SimpleProductionSubClassLabel()
            uploadProductionBean!!.simpleProductionSubClassLabel!!.id = productionClassBean!!.id
            uploadProductionBean!!.simpleProductionSubClassLabel!!.parentId = productionClassBean!!.parentId
            uploadProductionBean!!.simpleProductionSubClassLabel!!.sortName = productionClassBean!!.sortName
            uploadProductionBean!!.simpleProductionSubClassLabel!!.parentName = productionClassBean!!.parentName
            uploadProductionBean!!.simpleProductionSubClassLabel!!.createTime = productionClassBean!!.createTime
            uploadProductionBean!!.simpleProductionSubClassLabel!!.updateTime = productionClassBean!!.updateTime
            uploadProductionBean!!.simpleProductionSubClassLabel!!.activeFlag = productionClassBean!!.activeFlag
            uploadProductionBean!!.simpleProductionSubClassLabel!!.version = productionClassBean!!.version
        }
        if (mSelectLabel.isNotEmpty()) {
            uploadProductionBean!!.simpleProductionLabelList = ArrayList()
            uploadProductionBean!!.simpleProductionLabelList.addAll(mSelectLabel)
        }
        // Self-made maps to 2 and the other option to 1. When neither radio button is checked, the
        // bean keeps its default.
        if (findViewById<RadioButton>(R.id.rb_production_type_by_self).isChecked) {
            uploadProductionBean!!.creationType = 2
        }
        if (findViewById<RadioButton>(R.id.rb_production_type_by_other).isChecked) {
            uploadProductionBean!!.creationType = 1
        }
        // A checked box is stored as 0. An unchecked box leaves the bean's default untouched,
        // whereas checkData writes 1 in that case.
        if (findViewById<CheckBox>(R.id.allow_create_catalog).isChecked) {
            uploadProductionBean!!.isCreateCatalog = 0
        }
        if (findViewById<CheckBox>(R.id.allow_create_expand).isChecked) {
            uploadProductionBean!!.isCreateExpand = 0
        }
        return isSave
    }

    /**
     * Checks run in order: video, size, title, category, tags, type, agreement. The first failure
     * shows a toast and returns false, leaving uploadProductionBean partly filled. On true, the
     * bean holds everything a publish needs.
     */
    fun checkData(): Boolean {
        if (videoLocalPath.isEmpty()) {
            toast("请先拍摄视频或上传视频")
            return false
        }
        // File.length() is 0 for a missing file, so a path that no longer exists passes this
        // check.
        val length = File(videoLocalPath).length()
        if (length / 1024 / 1024 > videoMax) {
            toast(videoTolargeToast)
            return false
        }

        uploadProductionBean = UploadProductionBean()
        uploadProductionBean!!.videoLocalPath = videoLocalPath
        uploadProductionBean!!.videoCoverCloudId = videoCoverCloudId
        uploadProductionBean!!.videoCoverLocalPath = videoCoverLocalPath
        uploadProductionBean!!.duration = videoDuration
        uploadProductionBean!!.size = videoSize
        if (findViewById<EditText>(R.id.et_production_title).text.isEmpty()) {
            toast("请先填写标题")
            return false
        }
        uploadProductionBean!!.name = findViewById<EditText>(R.id.et_production_title).text.toString()
        uploadProductionBean!!.introduce = findViewById<EditText>(R.id.et_production_video_introduce).text.toString()



        if (productionClassBean == null) {
            toast("请先选择分类")
            return false
        }
        // A category object whose sortName is empty counts as no category.
        if (productionClassBean!!.sortName.isEmpty()) {
            toast("请先选择分类")
            return false
        }
        uploadProductionBean!!.sortId = productionClassBean!!.id
        uploadProductionBean!!.simpleProductionSubClassLabel = productionClassBean
        if (mSelectLabel.isEmpty()) {
            toast("请先选择标签")
            return false
        }

        // Each tag is reduced to its id and tagName, and Gson writes the list as a JSON array into
        // the bean's tagName field.
        mReleaseLabelList.clear()
        for (i in 0 until mSelectLabel.size) {
            val releaseLabelBean = ProductionLabelBean.ReleaseLabelBean()
            releaseLabelBean.id = mSelectLabel[i].id
            releaseLabelBean.tagName = mSelectLabel[i].tagName
            mReleaseLabelList.add(releaseLabelBean)
        }
        uploadProductionBean!!.tagName = Gson().toJson(mReleaseLabelList)


        if (!(findViewById<RadioButton>(R.id.rb_production_type_by_self).isChecked || findViewById<RadioButton>(R.id.rb_production_type_by_other).isChecked)) {
            toast("请先选择视频类型")
            return false
        }
        // Type cannot remain -1 here, because the check above already returned when neither button
        // was checked.
        var type = -1
        if (findViewById<RadioButton>(R.id.rb_production_type_by_self).isChecked) {
            type = 2
        }
        if (findViewById<RadioButton>(R.id.rb_production_type_by_other).isChecked) {
            type = 1
        }
        uploadProductionBean!!.creationType = type


        // This inverts the checkbox: checked stores 0 and unchecked stores 1.
        if (findViewById<CheckBox>(R.id.allow_create_catalog).isChecked) {
            uploadProductionBean!!.isCreateCatalog = 0
        } else {
            uploadProductionBean!!.isCreateCatalog = 1
        }
        if (findViewById<CheckBox>(R.id.allow_create_expand).isChecked) {
            uploadProductionBean!!.isCreateExpand = 0
        } else {
            uploadProductionBean!!.isCreateExpand = 1
        }


        // Agreement to the creation rules is checked last, so every other field is already in the
        // bean when this check fails.
        if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
            toast("请先同意\"智能教育创作公约\"")
            return false
        }
        return true
    }

    /**
     * When a cached tag list exists, the dialog opens on it at once while a silent fetch refreshes
     * the cache. With no cache, or JSON that parses to null, the fetch shows loading and opens the
     * dialog itself on success.
     */
    private fun getProductionLabelFromLocal() {
        val content = SpUtil.getIns().getContent("ProductionLabelList_new")
        if (content.isEmpty()) {
            getProductionLabelFromCloud(true)
        } else {
            val label = Gson().fromJson(
                content,
                LiveLabelBean::class.java
            )
            if (label != null) {
                getProductionLabelFromCloud(false)
                showDialog(label)
            } else {
                getProductionLabelFromCloud(true)
            }
        }
    }

    private fun saveProductToDrafts() {
        // Drafts are stored as one JSON array. The existing array is read, this bean is appended
        // and the whole list is written back, so earlier drafts are kept. An empty or null stored
        // list starts a new one.
        val data: MutableList<UploadProductionBean> = ArrayList()
        val content = SpUtil.getIns().getContent("UploadProductionBeanList")
        if (content.isNotEmpty()) {
            val list = Gson().fromJson<List<UploadProductionBean>>(
                content,
                object : TypeToken<List<UploadProductionBean?>?>() {}.type
            )
            if (list != null && list.isNotEmpty()) {
                data.addAll(list)
            }
        }
        // The bean must have been built by checkProductionToDrafts just before, or the !! fails.
        data.add(uploadProductionBean!!)
        SpUtil.getIns().putContent("UploadProductionBeanList", Gson().toJson(data))


        toast("存稿成功")
        // The screen closes right after saving, so the saved bean is never edited here again.
        finish()
    }

    /**
     * showLoadingFlag chooses between a visible fetch, which shows loading, opens the dialog on
     * success and shows a toast on failure, and a silent one that only refreshes the cache.
     */
    private fun getProductionLabelFromCloud(showLoadingFlag: Boolean) {
        if (showLoadingFlag) {
            showLoading(false, false)
        }
        (basePresent as IPersonalPresent).getTagInfoList(object : IBaseViewT<LiveLabelBean> {
            override fun onsucess(obj: LiveLabelBean) {
                finishLoading()

                // Every successful fetch overwrites the cached JSON that
                // getProductionLabelFromLocal reads next time.
                SpUtil.getIns().putContent("ProductionLabelList_new", Gson().toJson(obj))
                if (showLoadingFlag) showDialog(obj)
            }

            override fun onfailed(msg: String) {
                if (showLoadingFlag) {
                    finishLoading()
                    toast(msg)
                }
            }

            override fun onFinish() {
                super.onFinish()
            }


        })
    }

    private fun showDialog(data: LiveLabelBean) {
        // A new dialog is created on every call and preselected from mTempSelectLabel before it is
        // shown.
        selectLabelDialog = LiveRoomSelectLabelDialog(this)
        selectLabelDialog!!.setFlowMySelect(mTempSelectLabel)
        if (selectLabelDialog!!.isShowing) {
            return
        }
        selectLabelDialog!!.show()
        selectLabelDialog!!.showDialog(data.ordinary, data.activity)
        selectLabelDialog!!.setOnClickListener { labels: MutableList<LiveLabelBean.SimpleLabel> ->
            mSelectLabel.clear()
            mTempSelectLabel.clear()
            val xcFlowLayout = findViewById<XCFlowLayout>(R.id.flow_my_select)
            xcFlowLayout.removeAllViews()
            if (labels.size <= 0) {
                return@setOnClickListener
            }
            for (i in labels.indices) {
                val simpleProductionLabel = ProductionLabelBean.SimpleProductionLabel()
                // The dialog's label fields are converted into the production label type, and its
                // labelId becomes an Int.
                simpleProductionLabel.id = labels[i].labelId.toInt()
                simpleProductionLabel.tagName = labels[i].labelName
                simpleProductionLabel.tagType = labels[i].labelType
                mSelectLabel.add(simpleProductionLabel)
            }
            mTempSelectLabel.addAll(labels)
            findViewById<XCFlowLayout>(R.id.flow_my_select).setChildView(mSelectLabel, 2, this@ReleaseVideoActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reset for every result, including cancelled ones, so the video buttons work again after
        // returning from any screen.
        isClick = false
        // Only RESULT_OK results are handled. Anything else leaves the form as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.VIDEO_TRANSCRIBE_WITH_DATA) {
                // The camera returns a content uri. Its DATA column gives the file path that the
                // size check and thumbnail loading use.
                val uri = data!!.data ?: return
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        //视频路径
                        videoLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                        val length = File(videoLocalPath).length()
                        // An oversize file clears videoLocalPath, so every later check treats the
                        // screen as holding no video.
                        if (length / 1024 / 1024 > videoMax) {
                            videoLocalPath = ""
                            toast(videoTolargeToast)
                        } else {

                            // Swaps the picker area for the thumbnail area once a video is
                            // accepted.
                            findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
                            videoDuration = getLocalVideoDuration(videoLocalPath)
                            LogUtils.e("cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))->" + cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)))
                            videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)).toString()
                            videoHash = VideoHash().getVideoHash(videoLocalPath)
                            LogUtils.e("videoHash:${videoHash}")

                            val unused = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                            Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                                .transform(transformation!!)
                                .fallback(R.mipmap.select_video_default)
                                .error(R.mipmap.select_video_default)
                                .into(findViewById<ImageView>(R.id.video_thumbnail))

                            LogUtils.e(
                                "视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + unused + "  " + videoHash)
                            // A frame is extracted only while no cover is held. saveBitmap writes
                            // it and starts the same compress-and-upload path that a manual cover
                            // uses.
                            if (videoCoverLocalPath.isEmpty()) {
                                getVideoThumb(videoLocalPath)?.let { saveBitmap(it) }
                            }
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close()
                }
            } else if (requestCode == PhotoHelper.VIDEO_PICKED_WITH_DATA) {
                val uri = data!!.data ?: return
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    val wholeID = DocumentsContract.getDocumentId(uri)
                    // A document id such as "video:1234" becomes "1234", which is then matched
                    // against the _ID of the external video table.
                    val id = wholeID.substringAfter(":")
                    val sel = MediaStore.Video.Media._ID + "=?"
                    val cursor = contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                        sel, arrayOf(id), null
                    )
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            videoLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            val length = File(videoLocalPath).length()
                            if (length / 1024 / 1024 > videoMax) {
                                videoLocalPath = ""
                                toast(videoTolargeToast)
                            } else {

                                findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
                                videoDuration = getLocalVideoDuration(videoLocalPath)
                                videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                                    .toString()

                                videoHash = VideoHash().getVideoHash(videoLocalPath)
                                LogUtils.e("videoHash:${videoHash}")

                                val unused = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                                    .transform(transformation!!)
                                    .fallback(R.mipmap.select_video_default)
                                    .error(R.mipmap.select_video_default)
                                    .into(findViewById<ImageView>(R.id.video_thumbnail))

                                LogUtils.e(
                                    "视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + unused
                                )
                                if (videoCoverLocalPath.isEmpty()) {
                                    getVideoThumb(videoLocalPath)?.let { saveBitmap(it) }
                                }
                            }
                        }
                        cursor.close()
                    }
                } else if (!uri.path!!.contains("content:")) {
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            videoLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            val length = File(videoLocalPath).length()
                            if (length / 1024 / 1024 > videoMax) {
                                videoLocalPath = ""
                                toast(videoTolargeToast)
                            } else {

                                findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
                                videoDuration = getLocalVideoDuration(videoLocalPath)
                                videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                                    .toString()

                                videoHash = VideoHash().getVideoHash(videoLocalPath)
                                LogUtils.e("videoHash:${videoHash}")

                                val unused = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                                    .transform(transformation!!)
                                    .fallback(R.mipmap.select_video_default)
                                    .error(R.mipmap.select_video_default)
                                    .into(findViewById<ImageView>(R.id.video_thumbnail))

                                LogUtils.e(
                                    "视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + unused
                                )
                                if (videoCoverLocalPath.isEmpty()) {
                                    getVideoThumb(videoLocalPath)?.let { saveBitmap(it) }
                                }
                            }
                        }
                        cursor.close()
                    }
                } else {
                    // The last path segment is taken as the video _ID. For example,
                    // ".../media/1234" looks up row 1234.
                    val parts = uri.path!!.split("/".toRegex()).toTypedArray()
                    val id = parts[parts.size - 1]
                    val sel = MediaStore.Video.Media._ID + "=?"
                    val cursor = contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                        sel, arrayOf(id), null
                    )
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            videoLocalPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                            val length = File(videoLocalPath).length()
                            if (length / 1024 / 1024 > videoMax) {
                                videoLocalPath = ""
                                toast(videoTolargeToast)
                            } else {

                                findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
                                videoDuration = getLocalVideoDuration(videoLocalPath)
                                videoSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                                    .toString()

                                videoHash = VideoHash().getVideoHash(videoLocalPath)
                                LogUtils.e("videoHash:${videoHash}")

                                val unused = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                Glide.with(this).asBitmap().load(videoLocalPath).skipMemoryCache(true)
                                    .transform(transformation!!)
                                    .fallback(R.mipmap.select_video_default)
                                    .error(R.mipmap.select_video_default)
                                    .into(findViewById<ImageView>(R.id.video_thumbnail))

                                LogUtils.e(
                                    "视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + unused
                                )
                                if (videoCoverLocalPath.isEmpty()) {
                                    getVideoThumb(videoLocalPath)?.let { saveBitmap(it) }
                                }
                            }
                        }
                        cursor.close()
                    }
                }
            } else if (requestCode == PhotoHelper.VIDEO_DELETE_WITH_DATA) {
                // The player signalled deletion, so the video and its cover are dropped.
                clearVideo()
            } else if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
                if (data != null && data.data != null) {
                    val photoUri = data.data
                    // Only the DATA column is requested. A missing column or an empty path ends
                    // the branch without cropping.
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = contentResolver.query(photoUri!!, proj, null, null, null)
                    if (cursor == null || !cursor.moveToFirst()) {
                        cursor?.close()
                        return
                    }
                    val idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val picturePath = if (idx >= 0) cursor.getString(idx) else ""
                    cursor.close()
                    Log.d("photoformat", "onActivityResult: $picturePath")
                    if (TextUtils.isEmpty(picturePath)) {
                        return
                    }
                    Log.d(
                        "photoformat",
                        picturePath.substring(
                            picturePath.lastIndexOf(".") + 1,
                            picturePath.length
                        )
                    )
                    // The extension must match one of these spellings exactly. "cover.PNG" passes,
                    // while "cover.Png" and "cover.webp" show the format toast. A path with no dot
                    // compares the whole path and fails.
                    val suffixList = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                    if (suffixList.contains(
                            picturePath
                                .substring(picturePath.lastIndexOf(".") + 1, picturePath.length)
                        )
                    ) {
                        // Crops to a 3:2 box that is as wide as the screen and two thirds as high,
                        // for example 1080 by 720. The remaining arguments go to PhotoHelper as
                        // given.
                        mPhotoHelper!!.cropSelfActivity(
                            this@ReleaseVideoActivity,
                            Uri.fromFile(File(picturePath)),
                            3,
                            2,
                            ScreenHelper.getScreenWidth(this@ReleaseVideoActivity),
                            ScreenHelper.getScreenWidth(this@ReleaseVideoActivity) / 3 * 2,
                            2
                        )
                    } else {
                        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))
                    }
                }
            } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
                if (resultCode == RESULT_CANCELED) { //取消拍摄图片
                    return
                }
                try {
                    // Crops the photo the camera wrote to tempuri. Any failure, including a null
                    // tempuri, ends in a toast instead of a crash.
                    mPhotoHelper!!.cropSelfActivity(
                        this@ReleaseVideoActivity,
                        mPhotoHelper!!.tempuri!!,
                        3,
                        2,
                        ScreenHelper.getScreenWidth(this@ReleaseVideoActivity),
                        ScreenHelper.getScreenWidth(this@ReleaseVideoActivity) / 3 * 2,
                        2
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHelper.toastMultiShort("封面生成失败")
                }
            } else if (requestCode == PhotoHelper.REQ_CROP) {
                if (resultCode == RESULT_OK) {
                    val uri = data!!.data ?: return
                    // The cropped image's real file path starts compression and upload.
                    upLoadFile(FileUtilCorp.getRealFilePathFromUri(applicationContext, uri))
                }
            } else if (requestCode == 1) {
                // The picker returns the category as JSON. The label then shows
                // "parentName-sortName".
                productionClassBean = Gson()
                    .fromJson(
                        data!!.getStringExtra("SimpleProductionSubClassLabel"),
                        ProductionClassBean.SimpleProductionSubClassLabel::class.java
                    )
                LogUtils.e("获得的" + productionClassBean!!.sortName)
                findViewById<TextView>(R.id.txt_production_class).text =
                    "${productionClassBean!!.parentName}-${productionClassBean!!.sortName}"
            }
        }
    }

    private fun upLoadFile(getdata: String?) {
        // The loading dialog stays up until uploadFileSuccess, uploadFileFailed or a compression
        // error dismisses it.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPicFile(getdata, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File) {
                Log.d("CompressFile onStart", file.length().toString() + "")
            }

            override fun onSuccess(file: File) {
                Log.d("CompressFile success", file.length().toString() + "")
                (basePresent as IPersonalPresent).upLoadFileV1(file, this@ReleaseVideoActivity)
            }

            override fun onError(e: Throwable) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // The toast is posted to the UI thread, so this callback may safely run on another
                // thread.
                runOnUiThread { ToastHelper.toastMultiShort("文件解析失败") }
            }
        })
    }

    private fun clearVideo() {
        // Duration, size and hash are left as they were. They only matter while videoLocalPath is
        // non-empty, because checkProductionToDrafts copies them only then.
        videoLocalPath = ""
        videoCoverCloudId = -1
        videoCoverLocalPath = ""
        Glide.with(this).asBitmap().load(R.mipmap.select_video_default).skipMemoryCache(true)
            .transform(transformation!!)
            .fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(findViewById<ImageView>(R.id.video_thumbnail))
        // Shows the picker area again in place of the thumbnail area.
        findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
    }

    override fun onsucess(obj: Any) {}
    override fun onfailed(msg: String) {}
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        // The upload reply text is the cover id, so "5821" becomes 5821. The compressed file's
        // path becomes the displayed cover.
        videoCoverCloudId = msg!!.toInt()
        videoCoverLocalPath = absolutePath!!
        Glide.with(this).asBitmap().load(absolutePath).skipMemoryCache(true)
            .transform(transformation!!)
            .fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(findViewById<ImageView>(R.id.video_thumbnail))
    }

    override fun uploadFileFailed(msg: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShort(msg!!, Gravity.CENTER)
    }

    override fun onLeft() {
        // A confirmation is shown only when checkProductionToDrafts finds a video, title or
        // introduction. Cancel keeps the page, confirm closes it without saving.
        if (checkProductionToDrafts()) {
            mCommonTips!!.showTips()
            mCommonTips!!.setTitle("即将退出").setTipsContent("您即将退出发布页面，当前已有内容尚未保存，退出后相关内容将丢失，是否确认")
                .setLeftButtonVisiable(View.VISIBLE).setRightButtonVisiable(View.VISIBLE).setRightButtonText("确定")
                .setLeftButtonText("取消").setOnClickListener(object : CommonTipsDialog.TipsClickListener {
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

    override fun onClick() {
        // The title bar's right button opens the drafts list.
        startActivity(Intent(this, DraftsActivity::class.java))
    }

    override fun onAccountFrozen() {
        // Calls the default onAccountFrozen from IUploadFileBack by name, because more than one
        // supertype declares it.
        super<PersonalContract.IUploadFileBack>.onAccountFrozen()
    }




    /**
     * Converts the reported milliseconds to whole seconds by truncation, so "125400" becomes 125.
     * A missing value falls back to 10 seconds, and an unreadable file gives 0.
     */
    fun getLocalVideoDuration(filePath: String): Int {
        val media = MediaMetadataRetriever()
        return try {
            media.setDataSource(filePath)
            val duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            Integer.parseInt(duration ?: "10000") / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            // The retriever is released in finally, so it is freed on success and on failure
            // alike.
            media.release()
        }
    }




    /**
     * Takes the sync frame nearest the start. Returns null when the path cannot be read or no
     * frame is found.
     */
    fun getVideoThumb(path: String): Bitmap? {
        // Extracts a single frame and releases the retriever in every case.
        val media = MediaMetadataRetriever()
        return try {
            media.setDataSource(path)
            media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            media.release()
        }
    }

    /**
     * Name of the last frame file written by saveBitmap. Each call replaces it.
     */
    var filename: String = ""

    // 将视频帧保存为 jpg 文件后上传作为封面
    fun saveBitmap(bitmap: Bitmap) {
        LogUtils.e("保存图片")

        // Using the current time in milliseconds as the name keeps each extracted frame in its own
        // file.
        filename = System.currentTimeMillis().toString() + ".jpg"
        val dir = File(DownloaderService.abPath)
        val file = File(DownloaderService.abPath, filename)
        // Creates the target directory when it is missing, before the stream is opened.
        if (!dir.exists()) dir.mkdirs()
        try {
            val out = FileOutputStream(file)
            // The frame is written as JPEG at quality 90, then flushed and closed before the
            // upload reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.flush()
            out.close()
            LogUtils.e("已经保存")
            upLoadFile(DownloaderService.abPath + filename)
        } catch (e: FileNotFoundException) {
            // On a write failure, a toast is shown and the loading dialog is dismissed, so the
            // screen is not left waiting.
            ToastHelper.toastMultiShort("封面生成失败")
            LogUtils.e(e.toString())
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot!!)
        } catch (e: IOException) {
            ToastHelper.toastMultiShort("封面生成失败")
            LogUtils.e(e.toString())
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot!!)
        }
    }

    /**
     * 通过图片路径获取图片的 Uri，媒体库中没有时插入一条记录
     */
    fun getImageContentUri(context: Context, path: String): Uri? {
        // Looks up the image row whose DATA column equals the path. When found, its _ID is
        // appended to the external images base uri.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media
                .DATA + "=? ", arrayOf(path), null
        )
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            val baseUri = Uri.parse("content://media/external/images/media")
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            // When there is no row, a new one is inserted for an existing file and the insert
            // result is returned. A path that does not exist gives null.
            if (File(path).exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, path)
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                null
            }
        }
    }

    /**
     * uri 转 bitmap
     */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        // Opens the uri read-only and decodes it. Any exception, including a null descriptor,
        // returns null.
        var pfd: ParcelFileDescriptor

        var bitmap: Bitmap? = null
        try {
            pfd = context.contentResolver.openFileDescriptor(uri, "r")!!
            bitmap = BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
            pfd.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return bitmap
    }


    fun checkPublishPermission() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.RECORD_AUDIO)
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)

        // The explanatory toast appears only when at least one of the five permissions is missing.
        // The request below runs either way.
        if (!XXPermissions.isGranted(this, permissions)) {
            ToastHelper.toastMultiShortTop("创建视频权限使用说明:判断是否是本机机主，用于了解发布位置，用于拍照与拍摄视领，选择手机内照片与视频，录取声音内容但不拍摄视频等场景")
        }

        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.RECORD_AUDIO)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

                    // A partial grant shows a toast and does not record. isClick is cleared so the
                    // button can be tapped again.
                    if (!allGranted) {
                        isClick = false
                        toast("部分权限未授予")
                        return
                    }
                    val videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    // Quality value 1 asks the camera for high quality. The result returns as
                    // VIDEO_TRANSCRIBE_WITH_DATA.
                    videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    startActivityForResult(videoIntent, PhotoHelper.VIDEO_TRANSCRIBE_WITH_DATA)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    isClick = false
                    // A permanent denial opens the app's permission settings. Any other denial
                    // only shows a toast.
                    if (doNotAskAgain) {
                        toast("被永久拒绝授权，请手动授予相关权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@ReleaseVideoActivity, permissions)
                    } else {
                        toast("获取相关权限失败")
                    }
                }
            })
    }
}
