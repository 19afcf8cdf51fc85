/*
 * Edits an existing video production identified by the "courseId" extra: it fetches the saved
 * detail, fills the form from it, and writes the user's edits back into that same detail bean. The
 * user can replace the video by recording or picking one, and can set a cover that is compressed
 * and uploaded. Labels come from a cached or fetched list, and a category comes from a separate
 * screen. Most actions end in onActivityResult, which is keyed on request codes and updates the
 * paths, the cover id and mVideoRollbackBean. checkData then checks the form in a fixed order and
 * copies it into that bean before saving.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import android.database.Cursor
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
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.CornerTransform
import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.bean.LiveLabelBean
import com.priderex.common.bean.ProductionClassBean
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.ProductionLabelBean
import com.priderex.common.bean.SearchProductionResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.service.DownloaderService
import com.priderex.common.ui.CommonExplainDialog
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.XCFlowLayout
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements IUploadFileBack, so cover uploads started here report back through uploadFileSuccess
 * and uploadFileFailed on this same instance.
 */
class CompileReleaseVideoSuccussActivity :
    Base2BasePresentActivity<PersonalContract.IPersonalPresent>(), PersonalContract.IUploadFileBack {


    /**
     * Built lazily through BookRecViewModelFactory and scoped to this activity, so the ViewModel
     * is created on first access rather than when the activity is constructed.
     */
    private val viewModel: BookViewModel by lazy {
        val factory = BookRecViewModelFactory()
        ViewModelProvider(this, factory).get(BookViewModel::class.java)
    }

    /**
     * Created in initView. It opens the cover source dialog and runs the crop step;
     * CAMERA_WITH_DATA reads its tempuri.
     */
    private var mPhotoHelper: PhotoHelper? = null
    /**
     * Replaced with a new instance each time showDialog runs.
     */
    var selectLabelDialog: LiveRoomSelectLabelDialog? = null

    private var mCommonTips: CommonTipsDialog? = null
    private var mLivePresent: LivePresent? = null
    /**
     * Whole seconds from getLocalVideoDuration; 0 when the file could not be read.
     */
    var videoDuration: Int = 0
    /**
     * -1 means no cover has been uploaded in this session. After an upload it holds the id parsed
     * from the upload message, and checkData copies it into resCoverId.
     */
    var videoCoverCloudId: Int = -1  //云端封面id
    /**
     * Set from the server imgUrl or from an uploaded file. While it is empty, a newly chosen video
     * gets an automatic frame cover.
     */
    var videoCoverLocalPath: String = ""//本地封面路径
    /**
     * Holds either the server videoUrl or a local file path from MediaStore. An empty value blocks
     * preview, cover change and saving.
     */
    internal var videoLocalPath: String = ""
    /**
     * Byte count from the MediaStore "_size" column, kept as a string.
     */
    var videoSize: String = ""
    /**
     * Name of the last frame image written by saveBitmap, made of the current millisecond time
     * plus ".jpg".
     */
    var filename = ""
    var isExpand = false//拓展创作
    /**
     * position, info and resultCode are read from extras only when "compile" is true; otherwise
     * they keep these defaults.
     */
    var position: Int = 0

    var info: SearchProductionResultBean.ProductionRecords?=null
    /**
     * Inside onActivityResult the parameter with the same name hides this field, so the branches
     * there test the result of that call, not this value.
     */
    var resultCode: Int = -1
    var compile: Boolean = false
    var isAbarbeitung: Boolean = false
    var productionClassBean: ProductionClassBean.SimpleProductionSubClassLabel? = null
    /**
     * Set when the capture or pick intent is launched, so repeated taps are ignored. It is cleared
     * at the start of every onActivityResult, including on cancel.
     */
    var isClick = false
    /**
     * Sets up the presenters, handler, corner transform and extras that initView,
     * getProductionDetail and every Glide load use through "!!".
     */
    override fun initData() {
        basePresent = PersonalPresent(this)
        mLivePresent = LivePresent(this)
        mHandler = Handler()
        // Radius is 10dp converted to pixels for the current screen density.
        transformation = CornerTransform(this, UIUtils.dip2px(this, 10.0).toFloat())
        //只是圆角上有圆角,其他边都为直角
        transformation!!.setExceptCorner(false, false, true, true)
        // May be null. getProductionDetail dereferences it with "!!", so the screen needs this
        // extra.
        courseId = intent.getStringExtra("courseId")
        compile = intent.getBooleanExtra("compile", false)
        isExpand = intent.getBooleanExtra("isExpand", false)
        isAbarbeitung = intent.getBooleanExtra("isAbarbeitung", false)
        if (compile) {
            position = intent.getIntExtra("position", 0)
            // Gson returns null for a null JSON string, so info stays null when the "info" extra
            // is missing.
            info = Gson().fromJson<SearchProductionResultBean.ProductionRecords?>(
                intent.getStringExtra("info"),
                SearchProductionResultBean.ProductionRecords::class.java
            )
            resultCode = intent.getIntExtra("resultCode", -1)
        }
    }



    /**
     * Wires every widget and starts the detail query. The query answers later, so loadData runs
     * after this method has returned.
     */
    override fun initView() {
        mCommonTips = CommonTipsDialog(this)
        mLivePresent!!.setLifeCycleOwner(this)
        getProductionDetail()
        // Hiding happens now, before loadData. loadData can hide the same views again when
        // expandState is 1, but it never shows them.
        if (isExpand) {
            findViewById<LinearLayout>(R.id.ll_select_class).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ll_check_catalog_expand).visibility = View.GONE
        }

        if (isAbarbeitung) {
            findViewById<Button>(R.id.btn_release_production).text = "提交审核"
        }

        // LengthFilter caps the title at 20 characters, and the counter below reports against the
        // same limit.
        findViewById<EditText>(R.id.et_production_title).filters = arrayOf(
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(20)
        )  //不能输入表情和限制
        findViewById<EditText>(R.id.et_production_title).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against the cap; a three-character title reads "3/20字".
                findViewById<TextView>(R.id.txt_title_num).text =
                    "${s!!.length}/20字"
            }

        })
        // Same filter pair as the title, with a 120-character cap that matches the counter text.
        findViewById<EditText>(R.id.et_production_video_introduce).filters = arrayOf(
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(120)
        )  //不能输入表情和限制
        findViewById<EditText>(R.id.et_production_video_introduce).addTextChangedListener(object :
            TextWatcher {
            // Strips line breaks. setText calls this watcher again, but the second pass finds no
            // "\n", so it stops. start is where the edit began, and no earlier character is
            // removed. For example, pressing Enter after "hello" gives start 5, and the cursor
            // returns to index 5 of "hello".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.toString().contains("\n")) {
                    val tempText = s.toString().replace("\n", "")
                    findViewById<EditText>(R.id.et_production_video_introduce).setText(tempText)
                    findViewById<EditText>(R.id.et_production_video_introduce).setSelection(start)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after the newline stripping has settled, so the count excludes removed line
                // breaks.
                findViewById<TextView>(R.id.txt_introduce_num).text =
                    "${s!!.length}/120字"
            }

        })
        findViewById<ImageView>(R.id.img_create_catalog_query).setOnClickListener {
            val commonExplain = CommonExplainDialog(this)
            commonExplain.showTips()
            commonExplain.setTitle(
                getString(R.string.catalog_titie),
                getString(R.string.catalog_titie_1),
                getString(R.string.catalog_titie_content_1),
                getString(R.string.catalog_titie_2),
                getString(R.string.catalog_titie_content_2)
            )
        }
        findViewById<ImageView>(R.id.img_create_expand_query).setOnClickListener {
            val commonExplain = CommonExplainDialog(this)
            commonExplain.showTips()
            commonExplain.setTitle(
                getString(R.string.expand_titie),
                getString(R.string.expand_titie_1),
                getString(R.string.expand_titie_content_1),
                getString(R.string.expand_titie_2),
                getString(R.string.expand_titie_content_2)
            )
        }
        // Video capture with the quality extra set to 1. The result arrives under
        // VIDEO_TRANSCRIBE_WITH_DATA.
        findViewById<LinearLayout>(R.id.ll_shoot_video).setOnClickListener {
            if (!isClick) {
                isClick = true
                val intent = Intent("android.media.action.VIDEO_CAPTURE")
                intent.putExtra("android.intent.extra.videoQuality", 1)
                startActivityForResult(intent, PhotoHelper.VIDEO_TRANSCRIBE_WITH_DATA)
            }
        }
        // Opens a chooser for any video type. The returned URI is resolved by the
        // VIDEO_PICKED_WITH_DATA branch.
        findViewById<LinearLayout>(R.id.ll_select_video).setOnClickListener {
            if (!isClick) {
                isClick = true
                val intent = Intent()
                intent.type = "video/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intent, "Select video"),
                    PhotoHelper.VIDEO_PICKED_WITH_DATA
                )
            }
        }
        findViewById<ImageView>(R.id.img_play_production).setOnClickListener {
            if (TextUtils.isEmpty(videoLocalPath)) {
                toast("请先拍摄视频或上传视频")
                return@setOnClickListener
            }
            // PlayFullVideoActivity is started for a result; a RESULT_OK reply under
            // VIDEO_DELETE_WITH_DATA clears the video.
            val intent = Intent(this, PlayFullVideoActivity::class.java)
            intent.putExtra("videoPath", videoLocalPath)
            startActivityForResult(intent, PhotoHelper.VIDEO_DELETE_WITH_DATA)
        }
        mPhotoHelper = PhotoHelper()
        // A cover can only be set once a video exists. Cover images come back through the
        // PHOTO_PICKED_WITH_DATA, CAMERA_WITH_DATA and REQ_CROP branches of onActivityResult.
        findViewById<TextView>(R.id.txt_change_cover).setOnClickListener {
            if (TextUtils.isEmpty(videoLocalPath)) {
                toast("请先拍摄视频或上传视频")
                return@setOnClickListener
            }
            mPhotoHelper!!.showPanDialog(this)
        }

        findViewById<LinearLayout>(R.id.ll_select_tips).setOnClickListener {
            // Debounce of 2000 ms against lastClickTime, which starts at 0, so the first tap
            // always passes. A second tap 1500 ms later is ignored; one 2500 ms later opens the
            // labels again.
            if (System.currentTimeMillis() - lastClickTime!! <= 2000) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            getProductionLabelFromLocal()
        }
        // Request code 1 is handled at the end of onActivityResult. The current sort ids are
        // passed only once the detail has loaded.
        findViewById<LinearLayout>(R.id.ll_select_class).setOnClickListener {
            startActivityForResult(
                Intent(this, ProductionClassActivity::class.java).apply {
                    if (mVideoRollbackBean != null) {
                        putExtra("classify", mVideoRollbackBean!!.sortId)
                        putExtra("ParentClassifyId", mVideoRollbackBean!!.sortParentId)
                    }
                }, 1
            )
        }
        findViewById<TextView>(R.id.txt_release_rule).setOnClickListener {
            startActivity(
                Intent(this, X5WebViewActivity::class.java)
                    .putExtra("weburl", IntelligenceEduUrlConstant.BASE_CREATE_URL_H5)
                    .putExtra("title", "创作公约")
                    .putExtra("changeAPI", true)
                    .putExtra("hasTitle", true)
            )
        }
        // The release button gets a SaveClickListener built with this activity.
        findViewById<Button>(R.id.btn_release_production).setOnClickListener(SaveClickListener(this))
    }

    /**
     * Null until queryOpusByOpusId succeeds. checkData, clearVideo and the category result all
     * dereference it with "!!".
     */
    internal var mVideoRollbackBean: ProductionDetailBean? = null
    /**
     * Copies the fetched detail into the form: video, cover, text fields, category, labels,
     * creation type and expand flags. It runs only from the successful detail callback.
     */
    private fun loadData() {

        if (!mVideoRollbackBean!!.videoUrl.isNullOrEmpty()) {
            videoLocalPath = mVideoRollbackBean!!.videoUrl
            // Shows the server video in the thumbnail view. If imgUrl is set, the next load
            // targets the same view, and that cover replaces this image.
            Glide.with(this).load(videoLocalPath).transform(transformation!!)
                .fallback(R.mipmap.select_video_default)
                .placeholder(R.mipmap.select_video_default)
                .error(R.mipmap.select_video_default)
                .into(findViewById(R.id.video_thumbnail))
            findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
        }
        if (!mVideoRollbackBean!!.imgUrl.isNullOrEmpty()) {
            // Setting the path from the server cover means a later video change skips the
            // automatic frame cover until clearVideo empties this field.
            videoCoverLocalPath = mVideoRollbackBean!!.imgUrl
            Glide.with(this).load(videoCoverLocalPath).transform(transformation!!)
                .fallback(R.mipmap.select_video_default)
                .placeholder(R.mipmap.select_video_default)
                .error(R.mipmap.select_video_default)
                .into(findViewById(R.id.video_thumbnail))
        }
        findViewById<EditText>(R.id.et_production_title).setText(mVideoRollbackBean!!.opusName)
        findViewById<EditText>(R.id.et_production_video_introduce).setText(mVideoRollbackBean!!.introduce)
        var classId = mVideoRollbackBean!!.sortId
        findViewById<TextView>(R.id.txt_production_class).text =
            "${mVideoRollbackBean!!.sortParentName.toString()}-${mVideoRollbackBean!!.sortName.toString()}"


        // Server tags are appended as id and name only. tagType stays unset here, unlike labels
        // chosen in the dialog.
        if (!mVideoRollbackBean!!.opusTag.isNullOrEmpty()) {
            for (index in 0 until mVideoRollbackBean!!.opusTag.size) {
                val item: ProductionLabelBean.SimpleProductionLabel =
                    ProductionLabelBean.SimpleProductionLabel()
                item.id = mVideoRollbackBean!!.opusTag[index].id
                item.tagName = mVideoRollbackBean!!.opusTag[index].tagName
                mSelectLabel.add(item)
            }
        }
        findViewById<XCFlowLayout>(R.id.flow_my_select).setChildView(mSelectLabel, 2, this)


        findViewById<XCFlowLayout>(R.id.flow_my_select).setAddView(object :
            XCFlowLayout.addViewListener {
            override fun OnSelect(minfo: ProductionLabelBean.SimpleProductionLabel?) {

            }

            // Only mSelectLabel is updated on delete. mTempSelectLabel, which seeds the label
            // dialog, keeps its entries.
            override fun OnDelete(minfo: ProductionLabelBean.SimpleProductionLabel) {
                mSelectLabel.remove(minfo)
            }
        })





        // creationType 2 maps to "by self" and 1 to "by other", the same mapping checkData writes
        // back. Any other value leaves both unchecked, so checkData asks for a choice.
        if (mVideoRollbackBean!!.creationType == 2) {
            findViewById<RadioButton>(R.id.rb_production_type_by_self).isChecked = true
        }

        if (mVideoRollbackBean!!.creationType == 1) {
            findViewById<RadioButton>(R.id.rb_production_type_by_other).isChecked = true
        }


        // When expandState is 1, the category row and both permission checkboxes are hidden.
        // checkData still reads the hidden checkboxes in their layout default state.
        if (mVideoRollbackBean!!.expandState == 1) {
            findViewById<LinearLayout>(R.id.ll_select_class).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ll_check_catalog_expand).visibility = View.GONE
        } else {
            // A stored 0 means allowed and shows as checked; checkData turns checked back into 0
            // and unchecked into 1.
            findViewById<CheckBox>(R.id.allow_create_expand).isChecked =
                (mVideoRollbackBean!!.isCreateExpand == 0)
            findViewById<CheckBox>(R.id.allow_create_catalog).isChecked =
                (mVideoRollbackBean!!.isCreateCatalog == 0)
        }

    }

    /**
     * Reuses the single CommonTipsDialog made in initView. Only the right button is visible, and
     * both callbacks just dismiss it.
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

    //检查数据合法性
    fun checkData(): Boolean {
        // Checks run in order, and the first failure shows a toast and returns false. Each field
        // is written into mVideoRollbackBean as soon as its check passes, so a false result can
        // leave the bean partly updated. For example, missing labels leave the cover id, title and
        // introduction already set.
        if (videoLocalPath.isEmpty()) {
            toast("请先拍摄视频或上传视频")
            return false
        }
        // Gets -1 unless a cover was uploaded in this session, even when loadData showed an
        // existing server cover.
        mVideoRollbackBean!!.resCoverId = videoCoverCloudId
        if (findViewById<EditText>(R.id.et_production_title).text.isEmpty()) {
            toast("请先填写标题")
            return false
        }
        mVideoRollbackBean!!.opusName =
            findViewById<EditText>(R.id.et_production_title).text.toString()
        mVideoRollbackBean!!.introduce =
            findViewById<EditText>(R.id.et_production_video_introduce).text.toString()

        if (mSelectLabel.isEmpty()) {
            toast("请先选择标签")
            return false
        }
        // Cleared first, so calling checkData again does not append duplicates.
        mReleaseLabelList.clear()
        for (index in mSelectLabel.indices) {
            val item: ProductionLabelBean.ReleaseLabelBean =
                ProductionLabelBean.ReleaseLabelBean()
            item.id = mSelectLabel[index].id
            item.tagName = mSelectLabel[index].tagName
            mReleaseLabelList.add(item)
        }
        // The labels are sent as a JSON array of id and tagName objects; two labels give a
        // two-element array, and tagType is not included.
        mVideoRollbackBean!!.tagName = Gson().toJson(mReleaseLabelList)

        if (!findViewById<RadioButton>(R.id.rb_production_type_by_self).isChecked && !findViewById<RadioButton>(
                R.id.rb_production_type_by_other
            ).isChecked
        ) {
            toast("请先选择视频类型")
            return false
        }
        // If both radio buttons read as checked, the "by other" value 1 wins because it is
        // assigned last. The -1 default cannot remain after the check above.
        var creationType = -1
        if (findViewById<RadioButton>(R.id.rb_production_type_by_self).isChecked) {
            creationType = 2
        }
        if (findViewById<RadioButton>(R.id.rb_production_type_by_other).isChecked) {
            creationType = 1
        }
        mVideoRollbackBean!!.creationType = creationType
        if (findViewById<CheckBox>(R.id.allow_create_catalog).isChecked) {
            mVideoRollbackBean!!.isCreateCatalog = 0
        } else {
            mVideoRollbackBean!!.isCreateCatalog = 1
        }
        if (findViewById<CheckBox>(R.id.allow_create_expand).isChecked) {
            mVideoRollbackBean!!.isCreateExpand = 0
        } else {
            mVideoRollbackBean!!.isCreateExpand = 1
        }
        // The agreement checkbox is checked last, so all other fields are already written even
        // when this check fails.
        if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
            toast("请先同意\"智能教育创作公约\"")
            return false
        }

        return true
    }


    /**
     * Label list cache under "ProductionLabelList_new". If the cache parses, the dialog opens at
     * once and a silent fetch refreshes the cache. If it is empty, or the JSON reads as null, the
     * fetch shows a loading state and opens the dialog when it returns.
     */
    private fun getProductionLabelFromLocal() {
        val content = SpUtil.getIns().getContent("ProductionLabelList_new")
        if (content.isEmpty()) {
            getProductionLabelFromCloud(true)
        } else {
            val fromJson = Gson().fromJson(content, LiveLabelBean::class.java)
            if (fromJson != null) {
                getProductionLabelFromCloud(false)
                showDialog(fromJson)
            } else {
                getProductionLabelFromCloud(true)
            }
        }
    }

    /**
     * isShow controls the loading indicator, the dialog and the failure toast. The fetched bean is
     * always written back to the cache, so the next tap can use it.
     */
    private fun getProductionLabelFromCloud(isShow: Boolean) {
        if (isShow) showLoading(false, false)
        getBasePresent()!!.getTagInfoList(object :
            IBaseViewT<LiveLabelBean> {
            override fun onsucess(obj: LiveLabelBean) {
                finishLoading()
                SpUtil.getIns().putContent("ProductionLabelList_new", Gson().toJson(obj))
                if (isShow) {
                    showDialog(obj)
                }
            }

            override fun onfailed(msg: String) {
                if (isShow) {
                    finishLoading()
                    toast(msg)
                }
            }
        })
    }

    /**
     * Built in initData and applied with "!!" to every thumbnail and cover load.
     */
    private var transformation: CornerTransform? = null

    var mHandler: Handler? = null


    companion object {
        private const val TAG = "SettingActivity"
    }

    var courseId: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_compile_release_success_production_layout
    }

    override fun getTitleStr(): String {
        return "编辑视频"
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK//显示返回键
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initListener() {
        super.initListener()
    }


    /**
     * Left empty; the queries in this class pass their own IBaseViewT callbacks instead.
     */
    override fun onfailed(msg: String) {
    }

    override fun onsucess(obj: Any) {
    }

    /**
     * Requires the "courseId" extra. mVideoRollbackBean is set only when this query succeeds; on
     * failure the screen, which cannot save without it, shows why and closes.
     */
    private fun getProductionDetail() {
        mLivePresent!!.queryOpusByOpusId(courseId!!, object : IBaseViewT<ProductionDetailBean> {
            override fun onsucess(obj: ProductionDetailBean) {
                mVideoRollbackBean = obj
                loadData()
            }

            override fun onfailed(msg: String) {
                toast(msg)
                finish()
            }
        })
    }


    /**
     * Each call builds a new dialog seeded with mTempSelectLabel, so labels confirmed earlier show
     * up as preselected.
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
            override fun onRightClick(data: MutableList<LiveLabelBean.SimpleLabel>?) {
                // Both lists and the flow are cleared before the empty check, so confirming with
                // no selection removes every label.
                mSelectLabel.clear()
                mTempSelectLabel.clear()
                findViewById<XCFlowLayout>(R.id.flow_my_select).removeAllViews()
                if (data!!.size <= 0) return
                for (index in data.indices) {
                    val item: ProductionLabelBean.SimpleProductionLabel =
                        ProductionLabelBean.SimpleProductionLabel()
                    // Converts each dialog label into the production form, keeping id, name and
                    // type. The raw labels are kept in mTempSelectLabel for the next opening.
                    item.id = data[index].labelId.toInt()
                    item.tagName = data[index].labelName
                    item.tagType = data[index].labelType
                    mSelectLabel.add(item)
                }
                mTempSelectLabel.addAll(data)

                findViewById<XCFlowLayout>(R.id.flow_my_select).setChildView(
                    mSelectLabel,
                    2,
                    this@CompileReleaseVideoSuccussActivity
                )
            }
        })
    }


    /**
     * 获取本地视频的长度
     */
    fun getLocalVideoDuration(filePath: String?): Int {
        // Reads the duration metadata in milliseconds and divides by 1000 with integer truncation,
        // so 12,345 ms becomes 12. Missing metadata falls back to 1000, which gives 1. Any
        // exception, including a non-numeric value, gives 0. The retriever is released in finally
        // on every path.
        var duration: Int
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 1000
            duration /= 1000
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            duration = 0
        } finally {
            retriever.release()
        }
        return duration
    }


    /**
     * Raw labels last confirmed in the dialog, passed back in to preselect them.
     */
    var mTempSelectLabel: MutableList<LiveLabelBean.SimpleLabel> = mutableListOf()

    /**
     * Every branch acts only on RESULT_OK, and the branch is chosen by requestCode. The video
     * branches fill videoLocalPath, videoDuration and videoSize from MediaStore's "_data" and
     * "_size" columns and switch from the picker to the thumbnail panel. The cover branches feed
     * the crop and upload chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isClick = false
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoHelper.VIDEO_TRANSCRIBE_WITH_DATA) {

                // Queries the recorded video's own URI. The thumbnail panel is shown as soon as a
                // cursor exists, even before a row is read.
                val uri = data!!.data ?: return
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (null != cursor) {
                    findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
                    /** moveToFirst
                    返回值
                    true:游标移动成功。false，游标已经超出结果集的范围了。
                    Returns
                    whether the move succeeded. */
                    if (cursor.moveToFirst()) {
                        videoLocalPath = cursor.getString(cursor.getColumnIndex("_data"))
                        videoDuration = getLocalVideoDuration(videoLocalPath)
                        videoSize = cursor.getLong(cursor.getColumnIndex("_size")).toString()
                        val path: String = cursor.getString(cursor.getColumnIndex("_data"))
                        // Decodes the local video file as a bitmap for the thumbnail, bypassing
                        // Glide's memory cache for this load.
                        Glide.with(this).asBitmap()
                            .load(videoLocalPath)
                            .skipMemoryCache(true)
                            .transform(transformation!!)
                            .fallback(R.mipmap.select_video_default)
                            .error(R.mipmap.select_video_default)
                            .into(findViewById(R.id.video_thumbnail))
                        LogUtils.e("视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + path)

                        // Only when no cover path exists, a frame is saved and uploaded as the
                        // cover. After clearVideo, the next video always gets one.
                        if (videoCoverLocalPath.isNullOrEmpty()){
                            val bitmap = getVideoThumb(videoLocalPath)
                            if (bitmap != null) saveBitmap(bitmap)
                        }
                    }
                    cursor.close()
                }

            } else if (requestCode == PhotoHelper.VIDEO_PICKED_WITH_DATA) {
                val uri = data!!.data ?: return
                // A document URI id has the form "type:id". For "type:42", the part after the
                // colon is "42", which is matched against MediaStore video _ID. Without a colon,
                // getOrElse gives "", and that matches no row.
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    val wholeID = DocumentsContract.getDocumentId(uri)
                    val id = wholeID.split(":".toRegex()).toTypedArray().getOrElse(1) { "" }
                    val sel = MediaStore.Video.Media._ID + "=?"
                    val cursor = contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, sel, arrayOf(id),
                        null
                    )
                    if (null != cursor) {
                        findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
                        if (cursor.moveToFirst()) {
                            videoLocalPath = cursor.getString(cursor.getColumnIndex("_data"))
                            videoDuration = getLocalVideoDuration(videoLocalPath)
                            videoSize = cursor.getLong(cursor.getColumnIndex("_size")).toString()
                            val path: String = cursor.getString(cursor.getColumnIndex("_data"))
                            Glide.with(this).asBitmap()
                                .load(videoLocalPath)
                                .skipMemoryCache(true)
                                .transform(transformation!!)
                                .fallback(R.mipmap.select_video_default)
                                .error(R.mipmap.select_video_default)
                                .into(findViewById(R.id.video_thumbnail))

                            LogUtils.e("视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + path)
                            if (videoCoverLocalPath.isNullOrEmpty()){
                                val bitmap = getVideoThumb(videoLocalPath)
                                if (bitmap != null) saveBitmap(bitmap)
                            }
                        }
                        cursor.close()
                    }
                } else {
                    // For a path that contains "content:", the last "/" segment is taken as the
                    // MediaStore _ID; for example, ".../video/media/42" gives "42".
                    if (uri.path!!.contains("content:")) {
                        val ids =
                            uri.path!!.split("/".toRegex())
                                .toTypedArray()
                        val id = ids[ids.size - 1]
                        val cursor = contentResolver.query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                            MediaStore.Video.Media._ID + "=?", arrayOf(id), null
                        )
                        if (null != cursor) {

                            findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
                            if (cursor.moveToFirst()) {
                                videoLocalPath = cursor.getString(cursor.getColumnIndex("_data"))
                                videoDuration = getLocalVideoDuration(videoLocalPath)
                                videoSize =
                                    cursor.getLong(cursor.getColumnIndex("_size")).toString()
                                val path: String = cursor.getString(cursor.getColumnIndex("_data"))
                                Glide.with(this).asBitmap()
                                    .load(videoLocalPath)
                                    .skipMemoryCache(true)
                                    .transform(transformation!!)
                                    .fallback(R.mipmap.select_video_default)
                                    .error(R.mipmap.select_video_default)
                                    .into(findViewById(R.id.video_thumbnail))
                                LogUtils.e("视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + path)
                                if (videoCoverLocalPath.isNullOrEmpty()){
                                    val bitmap = getVideoThumb(videoLocalPath)
                                    if (bitmap != null) saveBitmap(bitmap)
                                }
                            }
                            /** moveToFirst
                            返回值
                            true:游标移动成功。false，游标已经超出结果集的范围了。
                            Returns
                            whether the move succeeded. */

                            cursor.close()
                        }
                    } else {
                        // Any other URI is queried directly and must itself expose "_data" and
                        // "_size".
                        val cursor = contentResolver.query(uri, null, null, null, null
                        )
                        if (cursor != null) {
                            findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility =
                                View.VISIBLE
                            findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.GONE
                            if (cursor.moveToFirst()) {
                                videoLocalPath = cursor.getString(cursor.getColumnIndex("_data"))
                                videoDuration = getLocalVideoDuration(videoLocalPath)
                                videoSize =
                                    cursor.getLong(cursor.getColumnIndex("_size")).toString()
                                val path: String = cursor.getString(cursor.getColumnIndex("_data"))
                                Glide.with(this).asBitmap()
                                    .load(videoLocalPath)
                                    .skipMemoryCache(true)
                                    .transform(transformation!!)
                                    .fallback(R.mipmap.select_video_default)
                                    .error(R.mipmap.select_video_default)
                                    .into(findViewById(R.id.video_thumbnail))
                                LogUtils.e("视频地址-》" + videoLocalPath + "  " + videoDuration + "   " + videoSize + "  " + path)
                                if (videoCoverLocalPath.isNullOrEmpty()){
                                    val bitmap = getVideoThumb(videoLocalPath)
                                    if (bitmap != null) saveBitmap(bitmap)
                                }
                            }
                            cursor.close()
                        }
                    }
                }
            } else if (requestCode == PhotoHelper.VIDEO_DELETE_WITH_DATA) {
                // RESULT_OK from PlayFullVideoActivity means delete, so the video and cover state
                // are reset.
                clearVideo()
            } else if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
                // Resolves the picked image to a file path and accepts only the listed extensions,
                // with case matching exactly. "a.Jpg" is rejected, and a path with no dot compares
                // the whole path, which is rejected too.
                if (data != null && data.data != null) {
                    val uri: Uri = data.data!!
                    val columns = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor: Cursor? =
                        contentResolver.query(uri, columns, null, null, null)
                    cursor!!.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(columns[0])
                    if (columnIndex < 0) {
                        cursor.close()
                        return
                    }
                    val youPath = cursor.getString(columnIndex)
                    cursor.close()

                    Log.d("photoformat", "onActivityResult: " + youPath)
                    if (TextUtils.isEmpty(youPath)) {
                        return
                    }
                    val photoformat: String =
                        youPath.substring(youPath.lastIndexOf(".") + 1, youPath.length)
                    Log.d("photoformat", photoformat)
                    val photoFormatArray = arrayOf<String>("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                    if (!photoFormatArray.contains(
                            youPath.substring(
                                youPath.lastIndexOf(".") + 1,
                                youPath.length
                            )
                        )
                    ) {
                        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))
                    } else {
                        // Crops at a 3:2 aspect with output width equal to the screen width. The
                        // height uses integer math: a 1080 px screen gives 1080/3*2 = 720.
                        mPhotoHelper!!.cropSelfActivity(
                            this,
                            Uri.fromFile(File(youPath)),
                            3,
                            2,
                            ScreenHelper.getScreenWidth(this),
                            ScreenHelper.getScreenWidth(this)/3 * 2,
                            2
                        )
                    }
                }
            } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return
                }
                try {
                    // Crops from the photo helper's tempuri with the same 3:2 settings. Any
                    // exception, including a null tempuri, ends in the failure toast.
                    mPhotoHelper!!.cropSelfActivity(
                        this,
                        mPhotoHelper!!.tempuri!!,
                        3,
                        2,
                        ScreenHelper.getScreenWidth(this),
                        ScreenHelper.getScreenWidth(this)/3 * 2,
                        2
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHelper.toastMultiShortCenter("拍照失败，请重试")
                }
            } else if (requestCode == PhotoHelper.REQ_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped image's real file path is resolved and sent into the compress
                    // and upload chain.
                    val uri: Uri = data!!.data ?: return
                    val thumbFileName: String =
                        FileUtilCorp.getRealFilePathFromUri(applicationContext, uri)
                    upLoadFile(thumbFileName)

                }
            } else if (requestCode == 1) {
                // The category screen returns its choice as JSON in
                // "SimpleProductionSubClassLabel". The label shows "parent-sort", and all four
                // sort fields are copied into mVideoRollbackBean.
                productionClassBean = Gson().fromJson<ProductionClassBean.SimpleProductionSubClassLabel?>(
                    data!!.getStringExtra(
                        "SimpleProductionSubClassLabel"
                    ), ProductionClassBean.SimpleProductionSubClassLabel::class.java
                )
                LogUtils.e("获得的" + productionClassBean!!.sortName)
                findViewById<TextView>(R.id.txt_production_class).text =
                    productionClassBean!!.parentName + "-" + productionClassBean!!.sortName//源视频类别
                mVideoRollbackBean!!.sortId = productionClassBean!!.id
                mVideoRollbackBean!!.sortParentId = productionClassBean!!.parentId
                mVideoRollbackBean!!.sortParentName = productionClassBean!!.parentName
                mVideoRollbackBean!!.sortName = productionClassBean!!.sortName
            }
        }

    }

    /**
     * Shows the loading dialog, compresses the image, then uploads the compressed file.
     * uploadFileSuccess or uploadFileFailed dismisses the dialog. A compression error dismisses it
     * here and posts the toast through runOnUiThread.
     */
    private fun upLoadFile(getdata: String) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPicFile(getdata, object : BitmapUtils.CompressCallBack {
            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString())
                basePresent!!.upLoadFileV1(
                    file,
                    this@CompileReleaseVideoSuccussActivity
                )
            }

            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString())

            }

            override fun onError(e: Throwable?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                runOnUiThread { ToastHelper.toastMultiShort("封面生成失败") }
            }
        })
    }

    /**
     * Resets the video and both cover fields. In the bean it sets videoUrl to "" and videoState to
     * 1, and brings back the picker. Because the cover path is now empty, the next chosen video
     * gets an automatic frame cover.
     */
    private fun clearVideo() {
        videoLocalPath = ""
        videoCoverCloudId = -1 //云端封面id
        videoCoverLocalPath = ""//本地封面路径
        mVideoRollbackBean!!.videoUrl = ""
        mVideoRollbackBean!!.videoState = 1
        Glide.with(this).asBitmap()
            .load(R.mipmap.select_video_default)
            .skipMemoryCache(true)
            .transform(transformation!!)
            .fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(findViewById(R.id.video_thumbnail))
        findViewById<RelativeLayout>(R.id.rtl_video_thumbnail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_select_video).visibility = View.VISIBLE
    }


    /**
     * Used for both the automatic frame cover and a cropped cover. msg is parsed as the numeric
     * cover id, and absolutePath becomes the cover path shown in the thumbnail.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        videoCoverCloudId = msg!!.toInt()
        videoCoverLocalPath = absolutePath!!
        Glide.with(this).asBitmap()
            .load(absolutePath)
            .skipMemoryCache(true)
            .transform(transformation!!)
            .fallback(R.mipmap.select_video_default)
            .error(R.mipmap.select_video_default)
            .into(findViewById(R.id.video_thumbnail))
    }

    /**
     * Dismisses the loading dialog and shows the server message centred; the cover fields keep
     * their earlier values.
     */
    override fun uploadFileFailed(msg: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShort(msg!!, Gravity.CENTER)
    }


    /**
     * getFrameAtTime() with no time picks a representative frame and can return null when no frame
     * can be decoded. An unreadable path also gives null.
     */
    fun getVideoThumb(path: String?): Bitmap? {
        val media = MediaMetadataRetriever()
        return try {
            media.setDataSource(path)
            media.frameAtTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            media.release()
        }
    }



    /**
     * 保存bitmap到本地
     *
     * @param mBitmap 图片资源类
     */
    fun saveBitmap(mBitmap: Bitmap) {
        // Writes the frame as a JPEG at quality 90 into DownloaderService.abPath, creating the
        // folder if needed, then uploads it as the cover. An I/O failure shows a toast and
        // dismisses the loading dialog, which this method does not open itself.
        LogUtils.e("保存图片")
        filename = System.currentTimeMillis().toString() + ".jpg"
        val dirFile = File(DownloaderService.abPath)//获取该文件夹所指向的目录或文件
        val f = File(DownloaderService.abPath, filename)
        //创建不存在的文件夹
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        try {
            val fOut = FileOutputStream(f)
            // use closes the stream whether compress succeeds or throws; flush runs first inside
            // the block.
            fOut.use {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
                fOut.flush()
            }
            LogUtils.e("已经保存")
            basePresent!!.upLoadFileV1(f, this)
        } catch (e: FileNotFoundException) {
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
     * Labels currently shown in the flow layout; checkData requires at least one.
     */
    var mSelectLabel: MutableList<ProductionLabelBean.SimpleProductionLabel> = mutableListOf()
    /**
     * Rebuilt from mSelectLabel on every checkData call and serialized into tagName.
     */
    var mReleaseLabelList: MutableList<ProductionLabelBean.ReleaseLabelBean> = mutableListOf()
    /**
     * Time in ms of the last accepted label tap; 0 lets the first tap through.
     */
    var lastClickTime: Long? = 0


}
