/*
 * Turns a finished live broadcast into a published recorded work. The launcher passes the room
 * info as JSON, plus a result code and a record id. The user picks or shoots a cover image, which
 * is cropped, compressed and uploaded, and the server's cover id is stored in currentSealPath.
 * Pressing release checks for a cover and the ticked agreement box, looks up the recording, builds
 * an UploadProductionBean from the recording, the room info and two checkboxes, then posts it. On
 * success the activity hands back the passed-in result code with recordId and finishes; a failed
 * lookup or publish re-enables the release button.
 */
package cn.dalrizo.live.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import cn.dalrizo.live.R

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.CornerTransform
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.LiveLabelBean
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.bean.ProductionLabelBean
import com.priderex.common.bean.SearchRecordsResultBean
import com.priderex.common.bean.UploadProductionBean
import com.priderex.common.http.IntelligenceEduApi
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.ui.CommonExplainDialog
import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.TreeMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreateRecordedActivity : BaseActivity() {

    /**
     * Created in initData; the cover click listeners dereference it with !!, so a click must come
     * after initData has run.
     */
    private var mPhotoHelper: PhotoHelper? = null
    /**
     * Replaced with a fresh instance in searchRecorded before each publish, so values from an
     * earlier attempt are never reused.
     */
    var mUploadProductionBean: UploadProductionBean? = null
    /**
     * Parsed from the "LiveInfo" extra; supplies recordId, sortId, liveTitle and the labelInfo
     * JSON used when publishing.
     */
    private var mLiveRoomInfoV3Bean: LiveRoomInfoV3Bean? =null

    /**
     * Taken from the launching intent (default 0) and passed unchanged to setResult; the
     * resultCode parameter of onActivityResult shadows it inside that method.
     */
    private var resultCode: Int = 0
    /**
     * Only echoed back in the result intent, defaulting to -1; the lookup uses the room info's
     * recordId instead.
     */
    private var recordId: Int = 0
    private var PERMISSION_REQUEST_CAMERA_AUDIOREC = 1
    /**
     * Id returned by the cover upload; -1 means no cover has been uploaded yet, which the release
     * button checks first.
     */
    var currentSealPath :Int= -1

    override fun getTitleStr(): String {
        return "直播转录播"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.create_recorded_activity
    }

    override fun initView() {
        transformation = CornerTransform(this, UIUtils.dip2px(this, 10.0))
        transformation!!.setExceptCorner(false, false, true, true)
        // This and the change-cover text open the same picker dialog; the chosen or shot image
        // comes back through onActivityResult.
        findViewById<ImageView>(R.id.img_add_recorder_cover).setOnClickListener {
            this.mPhotoHelper!!.showPanDialog(
                this
            )
        }

        findViewById<TextView>(R.id.txt_change_cover).setOnClickListener {
            this.mPhotoHelper!!.showPanDialog(
                this
            )
        }

        findViewById<ImageView>(R.id.img_create_catalog_query).setOnClickListener {
            // The dialog is shown first and then filled with a title followed by two
            // heading/content pairs.
            val mCommonNetFailDialog = CommonExplainDialog(this)
            mCommonNetFailDialog.showTips()
            mCommonNetFailDialog.setTitle(getString(R.string.catalog_titie), getString(R.string.catalog_titie_1)
                , getString(R.string.catalog_titie_content_1), getString(R.string.catalog_titie_2), getString(
                    R.string.catalog_titie_content_2))
        }

        findViewById<ImageView>(R.id.img_create_expand_query).setOnClickListener {
            val mCommonNetFailDialog = CommonExplainDialog(this)
            mCommonNetFailDialog.showTips()
            mCommonNetFailDialog.setTitle(getString(R.string.expand_titie), getString(R.string.expand_titie_1)
                , getString(R.string.expand_titie_content_1), getString(R.string.expand_titie_2), getString(
                    R.string.expand_titie_content_2))
        }

        findViewById<TextView>(R.id.txt_release_rule).setOnClickListener {
            // Opens the creation convention page in the routed web activity.
            ARouter.getInstance()
                .build("/app/x5webinfoactivity")
                .withString("weburl", IntelligenceEduUrlConstant.BASE_CREATE_URL_H5)
                .withString("title", "创作公约")
                .withBoolean("changeAPI", true)
                .navigation()
        }

        findViewById<Button>(R.id.btn_release_production).setOnClickListener {
            // Checks run in order: cover first, then the agreement checkbox, so only one toast
            // appears per tap.
            if(currentSealPath==-1){
                toast("请先选择封面")
            }else{
                if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
                    toast("请先同意\"智能教育创作公约\"")
                }else{
                    // Disabling the button blocks double submits while the two chained requests
                    // run; every error path below turns it back on.
                    it.isEnabled = false
                    searchRecorded(mLiveRoomInfoV3Bean!!.recordId)
                }
            }

        }
    }

    override fun initData() {
        mPhotoHelper = PhotoHelper()
        mUploadProductionBean = UploadProductionBean()
        mLiveRoomInfoV3Bean = Gson().fromJson<LiveRoomInfoV3Bean>(
            intent.getStringExtra("LiveInfo"),
            LiveRoomInfoV3Bean::class.java
        )
        resultCode = intent.getIntExtra("resultCode", 0)
        recordId = intent.getIntExtra("recordId", -1)
    }

    private fun searchRecorded(recordId:Int){
        // Looks up the recording's file details; on code 200 it fills the upload bean and chains
        // uploadProduction, otherwise it shows the server message.
        val mLuxgenApiServiceV2 = OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV3
        // Work runs on a new thread and results arrive on the main thread, so the callbacks can
        // touch views and show toasts.
        mLuxgenApiServiceV2.searchRecorded(recordId).subscribeOn(
            Schedulers.newThread()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object: io.reactivex.Observer<ResponseBean<SearchRecordsResultBean>> {
            override fun onError(e: Throwable) {
                findViewById<Button>(R.id.btn_release_production).isEnabled = true
                ToastHelper.toastMultiShortCenter("请求数据失败")
            }
            override fun onComplete() {
            }
            override fun onSubscribe(d: Disposable) {
            }
            override fun onNext(t: ResponseBean<SearchRecordsResultBean>) {
                if(t.code==200){
                    mUploadProductionBean = UploadProductionBean()
                    // Set from the same currentSealPath that uploadProduction later writes
                    // directly into the request map.
                    mUploadProductionBean!!.resCoverId = currentSealPath
                    mUploadProductionBean!!.sortId = mLiveRoomInfoV3Bean!!.sortId
                    // sourceType 0, creationType 2 and expandState 0 are fixed values for every
                    // work published from here.
                    mUploadProductionBean!!.sourceType = 0
                    mUploadProductionBean!!.fileID = t.data!!.fileID
                    mUploadProductionBean!!.duration = t.data!!.duration
                    mUploadProductionBean!!.playUrl = t.data!!.playUrl
                    mUploadProductionBean!!.size = t.data!!.size
                    // Introduction is always empty and the name is the live title.
                    mUploadProductionBean!!.introduce =""
                    mUploadProductionBean!!.name = mLiveRoomInfoV3Bean!!.liveTitle

                    //获取标签
                    val type = object : TypeToken<ArrayList<LiveLabelBean.SimpleLabel>>() {}.type
                    // labelInfo holds a JSON array of SimpleLabel; a null result or an empty list
                    // skips the loop and tagName becomes "[]".
                    val labelInfos = Gson().fromJson<List<LiveLabelBean.SimpleLabel>>(mLiveRoomInfoV3Bean!!.labelInfo,type)
                    val labels =ArrayList<ProductionLabelBean.ReleaseLabelBean>()

                    if(labelInfos!=null&&labelInfos.isNotEmpty()) {
                        for (i in 0 until labelInfos.size) {
                            val releaseLabelBean = ProductionLabelBean.ReleaseLabelBean()
                            // Each label becomes a ReleaseLabelBean with labelId converted by
                            // toInt; the list is then stored as a JSON string.
                            releaseLabelBean.id = labelInfos[i].labelId.toInt()
                            releaseLabelBean.tagName = labelInfos[i].labelName
                            labels.add(releaseLabelBean)
                        }
                    }
                    mUploadProductionBean!!.tagName = Gson().toJson(labels)

                    // Inverted flags: a checked box sends 0 and an unchecked box sends 1, for both
                    // catalog and expand.
                    mUploadProductionBean!!.isCreateCatalog = if(findViewById<CheckBox>(R.id.allow_create_catalog).isChecked) 0 else 1
                    mUploadProductionBean!!.isCreateExpand = if(findViewById<CheckBox>(R.id.allow_create_expand).isChecked) 0 else 1
                    mUploadProductionBean!!.creationType = 2
                    mUploadProductionBean!!.expandState = 0
                    uploadProduction()
                }else{
                    findViewById<Button>(R.id.btn_release_production).isEnabled = true
                    ToastHelper.toastMultiShortCenter(t.msg)
                }
            }
        })
    }

    /**
     * Copies the bean into a TreeMap, so the request parameters are ordered by key name, then
     * posts the work with addOpus.
     */
    private fun uploadProduction() {
        val map = TreeMap<String, Any>()
        map["resCoverId"] = currentSealPath
        map["sortId"] = mUploadProductionBean!!.sortId
        map["sourceType"] = mUploadProductionBean!!.sourceType
        map["fileID"] = mUploadProductionBean!!.fileID
        map["duration"] = mUploadProductionBean!!.duration
        map["playUrl"] = mUploadProductionBean!!.playUrl
        map["size"] = mUploadProductionBean!!.size
        map["introduce"] = mUploadProductionBean!!.introduce
        map["name"] = mUploadProductionBean!!.name
        map["tagName"] = mUploadProductionBean!!.tagName
        map["isCreateCatalog"] = mUploadProductionBean!!.isCreateCatalog
        map["isCreateExpand"] = mUploadProductionBean!!.isCreateExpand
        map["creationType"] = mUploadProductionBean!!.creationType
        map["expandState"] = mUploadProductionBean!!.expandState


        val mLuxgenApiServiceV2 = OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2 as IntelligenceEduApiV3
        // The response's Int data is not read; only the code decides between finishing and
        // re-enabling the button.
        mLuxgenApiServiceV2.addOpus(map!!).subscribeOn(
            Schedulers.newThread()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object: Observer<ResponseBean<Int>> {
            override fun onError(e: Throwable) {
                findViewById<Button>(R.id.btn_release_production).isEnabled = true
                ToastHelper.toastMultiShortCenter("请求数据失败")
            }
            override fun onComplete() {
            }
            override fun onSubscribe(d: Disposable) {
            }
            override fun onNext(t: ResponseBean<Int>) {
                if(t.code==200){
                    toast("发布成功")
                    // Success returns recordId in a fresh intent and closes the screen.
                    val intent = Intent()
                    intent.putExtra("recordId",recordId)
                    setResult(resultCode, intent)//resultCode 由启动方通过 intent 传入，原样返回
                    finish()
                }else{
                    findViewById<Button>(R.id.btn_release_production).isEnabled = true
                    ToastHelper.toastMultiShortCenter(t.msg)
                }
            }
        })
    }

    /**
     * Absolute path of the compressed cover file, set only after the upload succeeds.
     */
    var currentAbsoluteSealPath: String =""
    /**
     * Built in initView with a 10dp corner radius.
     */
    var transformation: CornerTransform? = null
    /**
     * Three stages chain here: a gallery pick or camera shot starts a 3:2 crop at 300x200, and the
     * crop result is compressed and uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.e("$requestCode   $resultCode")
        when (requestCode) {
            PhotoHelper.PHOTO_PICKED_WITH_DATA -> {
                if (data != null && data!!.getData() != null) {
                    val uri = data!!.getData()
                    val proj_all = arrayOf<String>(MediaStore.Images.Media.DATA)
                    // Reads the MediaStore DATA column to turn the picked Uri into a file path; a
                    // null cursor returns from the method before the super call at the end.
                    val cursor = getContentResolver().query(
                        uri!!,
                        proj_all,
                        null,
                        null,
                        null
                    ) ?: return
                    // use closes the cursor; the path is null when there is no row or the column
                    // is missing, and the empty check below then returns.
                    val actualImgPath = cursor.use {
                        val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (it.moveToFirst() && columnIndex >= 0) it.getString(columnIndex) else null
                    }
                    Log.d("图片格式", "onActivityResult: $actualImgPath")
                    if (actualImgPath.isNullOrEmpty()) {
                        return
                    }

                    // Matching is case-sensitive against this list: "/a/b.Jpg" yields "Jpg", which
                    // is absent, so the tip toast shows instead of the crop.
                    val s = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                    // Takes everything after the last dot; a path with no dot yields the whole
                    // path, which fails the check.
                    val i =
                        actualImgPath.substring(actualImgPath.lastIndexOf(".") + 1, actualImgPath.length)

                    if (!s.contains(i)) {
                        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))
                    } else {
                        // The gallery branch passes 3, 2, 300, 200 and the camera branch passes
                        // the same numbers.
                        mPhotoHelper!!.cropSelfActivity(
                            this@CreateRecordedActivity,
                            Uri.fromFile(File(actualImgPath)), 3, 2, 300, 200,
                            2
                        )
                    }
                }
            }
            PhotoHelper.CAMERA_WITH_DATA -> {
                // The camera was dismissed, so there is nothing to crop.
                if (resultCode == Activity.RESULT_CANCELED) return
                try {
                    mPhotoHelper!!.cropSelfActivity(
                        this@CreateRecordedActivity,
                        mPhotoHelper!!.tempuri!!,
                        3, 2, 300, 200,
                        2
                    )
                } catch (e: Exception) {
                    // Any failure starting the crop, including a null tempuri, is logged and
                    // toasted.
                    e.printStackTrace()
                    ToastHelper.toastMultiShortCenter("拍照失败，请重试")
                }

            }
            PhotoHelper.REQ_CROP -> {
                // A cancelled crop does nothing; a null result Uri returns before the super call.
                if (resultCode == Activity.RESULT_OK) {
                    val imageUri = data!!.data ?: return
                    // Resolves the cropped Uri to a file path for compression.
                    compressFile(FileUtilCorp.getRealFilePathFromUri(applicationContext, imageUri))
                }
            }
        }
        // Reached for every request code except the early returns above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the loading dialog, compresses the file, and on success uploads it as the cover; the
     * server's int reply becomes currentSealPath.
     */
    private fun compressFile(oldFilePath: String) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPNGPicFile(oldFilePath, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString() + "")
            }

            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString() + "")
                // The dialog closes before the upload starts, so upload failures below only toast.
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                val photoRequestBody = RequestBody.create("file/octet-stream".toMediaTypeOrNull(), file)
                builder.addFormDataPart("file", file.name, photoRequestBody)
                // The part sent is form field "file" with the compressed file's name and media
                // type "file/octet-stream".
                val photo = MultipartBody.Part.createFormData("file", file.name, photoRequestBody)
                val mLuxgenApiServiceV2 = OkhttpFactory.create("release", IntelligenceEduApi::class.java).mLuxgenApiServiceV2 as IntelligenceEduApi
                mLuxgenApiServiceV2.uploadFileV1(photo).subscribeOn(
                    Schedulers.newThread()
                ).observeOn(AndroidSchedulers.mainThread()).subscribe(object: Observer<ResponseBean<Int>> {
                    override fun onComplete() {
                    }
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onNext(t: ResponseBean<Int>) {
                        if(t.code==200){
                            toast("封面上传成功")
                            // The preview is loaded from the local compressed file rather than
                            // from the server, falling back to the default cover image.
                            Glide.with(this@CreateRecordedActivity).load(file.absoluteFile).fallback(R.mipmap.select_production_cover_default_bg)
                                .error(R.mipmap.select_production_cover_default_bg).into(findViewById<RoundAngleImageView>(R.id.video_thumbnail))
                            currentSealPath = t.data!!.toInt()
                            currentAbsoluteSealPath =file.absolutePath
                            // Hides the add-cover image and renames the text, so later taps go
                            // through the change-cover path.
                            findViewById<ImageView>(R.id.img_add_recorder_cover).visibility =View.GONE
                            findViewById<TextView>(R.id.txt_change_cover).text = "修改封面"

                        }else{
                            toast("封面修改失败")
                        }
                    }

                    // Network failure leaves currentSealPath as it was, so an earlier cover id
                    // stays in use.
                    override fun onError(e: Throwable) {
                        toast("封面修改失败")
                    }
                })

            }

            override fun onError(e: Throwable?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // runOnUiThread posts the toast to the main thread, so it shows whichever thread
                // the compression callback comes from.
                runOnUiThread {
                    Toast.makeText(
                        this@CreateRecordedActivity,
                        "压缩图片出现错误 ::" + e.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }
}
