/*
 * Shows and edits one live room's settings, then starts the broadcast. The room arrives as a JSON
 * extra, is parsed once into `liveRoomInfoV3Bean`, and that one object is updated by every edit
 * and sent on as JSON to the history and anchor screens. Text fields are edited in
 * `AmendLiveInfoActivity` and come back through `onActivityResult` under request codes 1–3. A new
 * cover goes pick or camera, then crop, compress and multipart upload. Starting a live checks
 * permissions, reads the location and opens `AnchorV3Activity` with request code 4, whose result
 * can carry a new cover URL.
 */
package cn.dalrizo.live.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.dalrizo.live.R

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.LocationUtils
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyLiveRoomActivity : BaseActivity(), BaseActivity.RightOnClickCallBack {

    /**
     * Parsed in initData and changed in place by onActivityResult and the cover upload. The click
     * handlers dereference it with `!!`, so they depend on initData having parsed a non-null
     * value.
     */
    var liveRoomInfoV3Bean: LiveRoomInfoV3Bean? = null


    /**
     * Created in initData. The cover click and the pick and camera results use it with `!!`.
     */
    private var mPhotoHelper: PhotoHelper? = null
    /**
     * Holds the upload subscription from onSubscribe so that onDestroy can dispose it.
     */
    private var coverUploadDisposable: Disposable? = null
    private var PERMISSION_REQUEST_CAMERA_AUDIOREC = 1
    var currentSealPath = ""
    var currentAbsoluteSealPath = ""
    /**
     * Starts at 0, so the first tap always passes the 2000 ms check in the start-live handler.
     */
    var lastClickTime: Long? = 0L
    override fun getLayoutId(): Int {
        return R.layout.activity_my_live_room
    }

    /**
     * Each text row opens the same editor and sends the field's current value as `infoDetail`. The
     * request code equals `infoType`, so onActivityResult can tell which field the returned `info`
     * belongs to.
     */
    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_live_cover).setOnClickListener {
            //修改封面
            mPhotoHelper!!.showPanDialog(this@MyLiveRoomActivity)
        }

        findViewById<LinearLayout>(R.id.ll_live_name).setOnClickListener {
            val intent = Intent(this@MyLiveRoomActivity, AmendLiveInfoActivity::class.java)
            //1 直播房间名
            intent.putExtra("infoType", 1)
            intent.putExtra("infoDetail", liveRoomInfoV3Bean!!.liveRoomName)
            startActivityForResult(intent, 1)
        }

        findViewById<LinearLayout>(R.id.ll_amend_autoPhrase).setOnClickListener {
            val intent = Intent(this@MyLiveRoomActivity, AmendLiveInfoActivity::class.java)
            //2 直播间文案
            intent.putExtra("infoType", 2)
            intent.putExtra("infoDetail", liveRoomInfoV3Bean!!.autoPhrase)
            startActivityForResult(intent, 2)
        }

        findViewById<LinearLayout>(R.id.ll_amend_liveIntroduction).setOnClickListener {
            val intent = Intent(this@MyLiveRoomActivity, AmendLiveInfoActivity::class.java)
            //3 直播简介
            intent.putExtra("infoType", 3)
            intent.putExtra("infoDetail", liveRoomInfoV3Bean!!.liveIntroduction)
            startActivityForResult(intent, 3)
        }

        findViewById<Button>(R.id.btn_start_live).setOnClickListener {
            val cTime = System.currentTimeMillis()
            // Debounce: after a tap at time t, a tap at t+1500 ms is ignored because 1500 is not
            // greater than 2000. A tap at t+2100 ms is accepted and resets `lastClickTime`.
            if(cTime-lastClickTime!!>2000){
                lastClickTime = System.currentTimeMillis()
                checkPublishPermission() //权限申请
            }
        }
    }

    /**
     * The explanation toast appears only when at least one of the five permissions is missing, and
     * the request is made either way. Only a full grant continues to initLocation and the anchor
     * screen. A partial grant just shows a toast.
     */
    fun checkPublishPermission() {
        val list = ArrayList<String>()
        list.add(Permission.CAMERA)
        list.add(Permission.RECORD_AUDIO)
        list.add(Permission.READ_PHONE_STATE)
        list.add(Permission.ACCESS_FINE_LOCATION)
        list.add(Permission.MANAGE_EXTERNAL_STORAGE)
        if (!XXPermissions.isGranted(this, list)) {
            ToastHelper.toastMultiShortTop("直播权限使用说明:判断是否是本机机主，用于了解发布位置，用于拍照与拍摄视领，选择手机内照片与视频，录取声音内容但不拍摄视频等场景")
        }
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .permission(Permission.RECORD_AUDIO)
            .permission(Permission.READ_PHONE_STATE)
            .permission(Permission.ACCESS_FINE_LOCATION)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        initLocation()
                    } else {
                        toast("部分权限未授予")
                    }

                }

                // `never` marks a permanent denial. Because the system dialog will no longer
                // appear, the user is sent to the app's permission settings for the listed
                // permissions.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        toast("被永久拒绝授权，请手动授予相关权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(
                            this@MyLiveRoomActivity,
                            permissions
                        )
                    } else {
                        toast("获取相关权限失败")
                    }
                }
            })
    }


    /**
     * Passes this activity as the right-title callback, so tapping the "history data" text runs
     * onClick below.
     */
    override fun initData() {
        setRightTxt(true, "直播历史数据")
        addOnFaceCallBack(this)
        mPhotoHelper = PhotoHelper()
        val liveRoomInfoV3BeanStr = intent.getStringExtra("LiveRoomInfoV3Bean")
        // If the extra is absent, the parsed bean is null and the `let` block is skipped, so the
        // views keep their layout defaults.
        liveRoomInfoV3Bean = Gson().fromJson(liveRoomInfoV3BeanStr, LiveRoomInfoV3Bean::class.java)
        liveRoomInfoV3Bean?.let { liveRoomInfoV3Bean ->
            //初始化直播间封面
            Glide.with(this).load(liveRoomInfoV3Bean.liveImageUrl)
                .fallback(R.mipmap.icon_video_default_vertical)
                .error(R.mipmap.icon_video_default_vertical)
                .into(findViewById<RoundAngleImageView>(R.id.img_live_cover))
            //初始化直播间名称
            findViewById<TextView>(R.id.txt_live_name).text = liveRoomInfoV3Bean.liveRoomName
            //初始化直播简介
            findViewById<TextView>(R.id.txt_liveIntroduction).text =
                liveRoomInfoV3Bean.liveIntroduction
            //初始化直播文案
            findViewById<TextView>(R.id.txt_autoPhrase).text = liveRoomInfoV3Bean.autoPhrase
        }

    }

    override fun getTitleStr(): String {
        return "直播间"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Sends the current bean, including edits made on this screen, so the history screen sees the
     * updated values.
     */
    override fun onClick() {
        //查看直播历史数据
        val intent = Intent(this@MyLiveRoomActivity, HistoryLiveActivity::class.java)
        intent.putExtra("LiveRoomInfoV3Bean", Gson().toJson(liveRoomInfoV3Bean!!))
        startActivity(intent)
    }


    /**
     * The PhotoHelper constants handle the cover flow: pick, camera, then crop. Codes 1–3 return
     * edited text fields, and 4 returns from AnchorV3Activity. Every branch checks its own result
     * code or data before changing anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        LogUtils.e("$requestCode   $resultCode")
        when (requestCode) {

            PhotoHelper.PHOTO_PICKED_WITH_DATA -> {
                // 处理from相册

                if (data != null && data.data != null) {

                    val uri = data.data
                    // Resolves the picked content URI to a file path by reading the MediaStore
                    // DATA column. Without that path the file's extension cannot be checked below.
                    val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
                    val c = contentResolver.query(uri!!, filePathColumns, null, null, null)
                    // With no cursor or no row there is no path, so the pick is dropped silently.
                    // The cursor is still closed if it exists.
                    if (c == null || !c.moveToFirst()) {
                        c?.close()
                        return
                    }
                    val columnIndex = c.getColumnIndex(filePathColumns[0])
                    var picturePath = c.getString(columnIndex)

                    c.close()

                    Log.d("图片格式", "onActivityResult: $picturePath")

                    if (TextUtils.isEmpty(picturePath)) {
                        return
                    }
                    // The extension is the text after the last dot. For "/sdcard/a.b/photo.Jpg" it
                    // is "Jpg", which matches none of the listed spellings, so the tips toast
                    // shows. A path with no dot yields the whole path, which also fails.
                    val endName = arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                    val substring = picturePath.substring(
                        picturePath.lastIndexOf(".") + 1,
                        picturePath.length
                    )
                    if (!endName.contains(substring)) {
                        ToastHelper.toastMultiShortCenter(getString(R.string.intelliedu_str_photo_tips))

                    } else {
                        mPhotoHelper!!.cropSelfActivity(this, Uri.fromFile(File(picturePath)), 2, 3, 200, 300, 2)
                    }
                }

            }
            PhotoHelper.CAMERA_WITH_DATA -> {
                // A cancelled camera shot returns before touching `tempuri`.
                if (resultCode == RESULT_CANCELED) {

                    return
                }
                // 处理from相机

                try {
                    // If `tempuri` is null, the `!!` throws and the catch below turns it into the
                    // retry toast, just like a failure inside the crop call.
                    mPhotoHelper!!.cropSelfActivity(this, mPhotoHelper!!.tempuri!!, 2, 3, 200, 300, 2)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHelper.toastMultiShortCenter("拍照失败，请重试")
                }

            }
            PhotoHelper.REQ_CROP -> {
                if (resultCode == RESULT_OK) { //裁剪成功了
                    // If the crop reports success but carries no URI, nothing is uploaded.
                    // Otherwise the URI is turned into a file path for compression.
                    val url = data!!.data ?: return
                    compressFile(FileUtilCorp.getRealFilePathFromUri(applicationContext, url))
                }
            }
            1 -> {
                if (resultCode == RESULT_OK) {
                    // A null or empty `info` leaves the bean and the label unchanged. The same
                    // rule holds for codes 2–4.
                    val info = data!!.getStringExtra("info")
                    if (TextUtils.isEmpty(info)) {
                        return
                    }
                    liveRoomInfoV3Bean!!.liveRoomName = info
                    findViewById<TextView>(R.id.txt_live_name).text = info
                }
            }
            2 -> {
                if (resultCode == RESULT_OK) {
                    val info = data!!.getStringExtra("info")
                    if (TextUtils.isEmpty(info)) {
                        return
                    }
                    liveRoomInfoV3Bean!!.autoPhrase = info
                    findViewById<TextView>(R.id.txt_autoPhrase).text = info
                }
            }
            3 -> {
                if (resultCode == RESULT_OK) {
                    val info = data!!.getStringExtra("info")
                    if (TextUtils.isEmpty(info)) {
                        return
                    }
                    liveRoomInfoV3Bean!!.liveIntroduction = info
                    findViewById<TextView>(R.id.txt_liveIntroduction).text = info
                }
            }
            // Code 4 comes from the anchor screen started in initLocation. Its `info` is a cover
            // URL that replaces the stored one and is reloaded through Glide.
            4 -> {
                if (resultCode == RESULT_OK) {
                    var info = data!!.getStringExtra("info")
                    if (TextUtils.isEmpty(info)) {
                        return
                    }
                    liveRoomInfoV3Bean!!.liveImageUrl = info
                    Glide.with(this).load(liveRoomInfoV3Bean!!.liveImageUrl)
                        .fallback(R.mipmap.icon_video_default_vertical)
                        .error(R.mipmap.icon_video_default_vertical)
                        .into(findViewById<RoundAngleImageView>(R.id.img_live_cover))
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }



    /**
     * Shows the loading dialog and compresses the file. On success it dismisses the dialog and
     * uploads the file as the multipart part "file". A response code of 200 swaps in the new
     * cover, and any other code, network error or compression error ends in a failure toast.
     */
    private fun compressFile(filePath: String) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPNGPicFile(filePath, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString())
            }

            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString())
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                val imgBody: RequestBody =
                    RequestBody.create("file/octet-stream".toMediaTypeOrNull(), file)
                multipartBodyBuilder.addFormDataPart("file", file.name, imgBody)
                // The part name "file" and the compressed file's own name are what
                // `editLiveCoverV3` receives.
                val imgPartBody = MultipartBody.Part.createFormData("file", file.name, imgBody)
                (OkhttpFactory.create(
                    "release",
                    IntelligenceEduApiV3::class.java
                ).mLuxgenApiServiceV2 as IntelligenceEduApiV3)
                    .editLiveCoverV3(imgPartBody)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseBean<String>> {
                        override fun onSubscribe(d: Disposable) {
                            coverUploadDisposable = d
                        }

                        override fun onNext(baseModel: ResponseBean<String>) {
                            //上传成功改变封面
                            if (baseModel.code == 200) {
                                toast("封面修改成功")
                                // The view shows the local compressed file at once. The bean keeps
                                // the URL returned by the server, and that URL is what later
                                // screens receive.
                                Glide.with(this@MyLiveRoomActivity).load(file.absoluteFile)
                                    .fallback(R.mipmap.icon_video_default_vertical)
                                    .error(R.mipmap.icon_video_default_vertical)
                                    .into(findViewById<RoundAngleImageView>(R.id.img_live_cover))
                                liveRoomInfoV3Bean!!.liveImageUrl = baseModel.data
                                //上传成功后保存到bean中
                            } else {
                                toast("封面修改失败")
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            toast("封面修改失败")
                        }

                        override fun onComplete() {}
                    })
            }

            override fun onError(e: Throwable?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // The stack trace and a failure toast are posted to the UI thread, after the dialog is dismissed.
                runOnUiThread {
                    e?.printStackTrace()
                    toast("封面修改失败")
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 200 is the request from checkLocalAddress. initLocation runs whatever the grant
        // result is, so the coordinates keep their earlier values when no location is read.
        if (requestCode == 200) {
            initLocation()
        }
    }

    /**
     * Asks only for fine location, under code 200, and goes straight to initLocation when it is
     * already granted.
     */
    fun checkLocalAddress() {
        val requestThings = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestThings.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
            ActivityCompat.requestPermissions(this, requestThings.toTypedArray(), 200)
        } else {
            initLocation()

        }
    }

    /**
     * If showLocation returns null, `Longitude` and `latitude` keep their previous values. Either
     * way AnchorV3Activity is started, with code 4 so that a cover change made there flows back
     * into onActivityResult.
     */
    private fun initLocation() {
        val address: Location?
        address = LocationUtils.getInstance(this).showLocation()
        if (address != null) {
            latitude = address.latitude.toString()
            Longitude = address.longitude.toString()
            LogUtils.e("FLY.LocationUtils  " + ("纬度：" + address.latitude.toString()
                    ) + "经度：" + address.longitude)
        }
        val intent: Intent = Intent(this, AnchorV3Activity::class.java)
        intent.putExtra("LiveRoomInfoV3Bean", Gson().toJson(liveRoomInfoV3Bean!!))
        // The address is written longitude first, for example "116.4,39.9". With no fix ever read
        // it is "0,0".
        intent.putExtra("address", "${Longitude},${latitude}")
        startActivityForResult(intent, 4)
    }

    override fun onDestroy() {
        // Disposing stops an upload that is still running from delivering toasts and Glide loads
        // to a destroyed activity.
        coverUploadDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Stored as strings because they are only concatenated into the address extra. "0" is what is
     * sent until a location is read.
     */
    var Longitude = "0";
    var latitude = "0";

}
