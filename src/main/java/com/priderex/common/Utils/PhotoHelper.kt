/*
 * Lets a screen get a picture from the camera or the gallery, optionally crop it, and then make
 * thumbnails or recompress bitmaps. A bottom chooser dialog (showPan or showPanDialog, optionally
 * after a permission request) calls pickPhoto or takePhoto. Those start activities for result on
 * the passed Context, so that Context must be an Activity whose onActivityResult matches the
 * request codes in the companion object. takePhoto and crop record the target file and URIs in the
 * public fields, which the caller reads when the result arrives; each new call overwrites them.
 * Cropping goes either to the system crop action or to ClipImageActivity, and both reply with
 * REQ_CROP.
 */
package com.priderex.common.Utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.priderex.common.MyApplication
import com.priderex.common.R
import com.priderex.common.baseview.activity.ClipImageActivity
import com.priderex.common.baseview.activity.TakePhotoActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class PhotoHelper {

    /**
     * Output location of the last capture: a FileProvider content URI on Android N and later, a
     * file URI before that; it is handed to the camera as EXTRA_OUTPUT.
     */
    var tempuri: Uri? = null
    /**
     * File URI of the crop output chosen by the last crop call; it stays a file URI even when the
     * cropper was handed a content URI for the same file.
     */
    var tempuriForCorp: Uri? = null
    /**
     * File the camera is asked to write into; it stays null until a capture has been launched.
     */
    var tempFile: File? = null
    var temppath: String? = null

    /**
     * Builds a name from the current time to the second: the literal IMG, an underscore,
     * year-month-day digits, an underscore, hour-minute-second digits, then ".jpeg". Two captures
     * in the same second get the same name, so the later one overwrites the earlier file.
     */
    private fun getPhotoFileName(): String {
        val date = Date(System.currentTimeMillis())
        val formatter = SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss")
        return formatter.format(date) + ".jpeg"
    }

    /**
     * Uses the same pattern with "crop" before the extension, so a crop made in the same second as
     * a capture does not reuse the capture's file name.
     */
    private fun getPhotoCropFileName(): String {
        val date = Date(System.currentTimeMillis())
        val formatter = SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss")
        return formatter.format(date) + "crop.jpeg"
    }

    /**
     * Builds the chooser as an AlertDialog. Each option starts its activity first and then
     * dismisses the dialog, while Cancel only dismisses it.
     */
    fun showPan(mContext: Context) {
        var builder = AlertDialog.Builder(mContext)
        var view = LayoutInflater.from(mContext).inflate(R.layout.layout_choosephoto, null)
        var tv_takeformcamera = view.findViewById<TextView>(R.id.tv_takefromcamera)
        var tv_takealbum = view.findViewById<TextView>(R.id.tv_takealbum)
        var tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        builder.setView(view)
        var alertDialog = builder.create()
        tv_cancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        tv_takealbum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                pickPhoto(mContext)
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        tv_takeformcamera.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                takePhoto(mContext)
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        var window = alertDialog.window
        // 透明背景
        window!!.decorView.setBackgroundColor(0xFFFFFF);
        // Sets 8dp side margins and a 19dp bottom margin, converted to pixels for this device.
        window!!.decorView.setPadding(UIUtils.dip2px(mContext, 8.0), 0, UIUtils.dip2px(mContext, 8.0), UIUtils.dip2px(mContext, 19.0))
        window.setWindowAnimations(R.style.dialog_anim)
        var dm = window.context.resources.displayMetrics
        // Uses the full screen width and lets the height wrap the layout, so the sheet spans the
        // bottom edge.
        window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog.show()
        // Here gravity is set after show(), whereas showPanDialog sets it before.
        window!!.setGravity(Gravity.BOTTOM)
    }

    /**
     * Builds the same chooser on a plain Dialog with the dialogDim style and an optional dismiss
     * callback. A null listener makes the forwarding a no-op.
     */
    fun showPanDialog(mContext: Context, dissMissDialogListener: DialogInterface.OnDismissListener?) {
        var alertDialog = Dialog(mContext, R.style.dialogDim)
        var view = LayoutInflater.from(mContext).inflate(R.layout.layout_choosephoto, null)
        var tv_takeformcamera = view.findViewById<TextView>(R.id.tv_takefromcamera)
        var tv_takealbum = view.findViewById<TextView>(R.id.tv_takealbum)
        var tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        alertDialog.setContentView(view)
        tv_cancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        tv_takealbum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                pickPhoto(mContext)
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        tv_takeformcamera.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                takePhoto(mContext)
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        var window = alertDialog.window
        // 透明背景
        window!!.decorView.setBackgroundColor(0xFFFFFF);
        window!!.decorView.setPadding(UIUtils.dip2px(mContext, 8.0), 0, UIUtils.dip2px(mContext, 8.0), UIUtils.dip2px(mContext, 19.0))
        window.setWindowAnimations(R.style.dialog_anim)
        var dm = window.context.resources.displayMetrics
        window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
        alertDialog.show()
        // The callback is attached after show() and fires on every dismissal. After a camera or
        // gallery choice, that dismissal comes after the activity has been started, so the
        // caller's listener runs after the launch.
        alertDialog.setOnDismissListener(object : DialogInterface.OnDismissListener{
            override fun onDismiss(dialog: DialogInterface?) {
                dissMissDialogListener?.onDismiss(dialog)
            }

        })
    }

    /**
     * Requests camera and storage access through XXPermissions before showing the chooser, which
     * then opens with no dismiss listener.
     */
    fun showPanDialog(mContext: Context) {
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never is true for a permanent denial; otherwise only a toast is shown
                        // and the chooser stays closed.
                        if (never) {
                            ToastHelper.toastMultiShortCenter("被永久拒绝授权，请手动授予相关权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mContext, permissions)
                        } else {
                            ToastHelper.toastMultiShortCenter("获取相关权限失败")
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        // The chooser opens once the camera permission is granted; without it a
                        // partial grant just shows a toast.
                        if (allGranted || permissions.contains(Manifest.permission.CAMERA)) {
                            this@PhotoHelper.showPanDialog(mContext, null)
                        } else {
                            ToastHelper.toastMultiShortCenter("部分权限未授予")
                        }
                    }

                })
    }

    /**
     * Opens the system gallery picker for images. The chosen picture comes back as the data URI of
     * the result with PHOTO_PICKED_WITH_DATA. mContext must be an Activity, or the cast throws
     * ClassCastException.
     */
    fun pickPhoto(mContext: Context) {
        if (!PHOTO_DIR.exists()) {
            PHOTO_DIR.mkdirs()
        }

        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        (mContext as Activity).startActivityForResult(intent, PHOTO_PICKED_WITH_DATA)
    }


    /**
     * Without camera permission this only requests it with request code 1 and returns, so the
     * camera is not launched until the option is chosen again. With permission, it reserves a
     * timestamped file in PHOTO_DIR and records it in tempFile, temppath and tempuri. The reply
     * comes with CAMERA_WITH_DATA.
     */
    fun takePhoto(mContext: Context) {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请使用摄像头
            ActivityCompat.requestPermissions(mContext as Activity, arrayOf<String>(android.Manifest.permission.CAMERA), 1)
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            PHOTO_DIR.apply {
                if (!exists()) {
                    mkdirs()
                    LogUtils.e("创建拍照的文件夹目录")
                }
            }
            tempFile = File(PHOTO_DIR, getPhotoFileName())
            temppath = tempFile!!.getAbsolutePath()
            tempuri = getUriForFile(MyApplication.getGlApplication(), tempFile)
            // With EXTRA_OUTPUT set, the camera app writes the full image to tempFile rather than
            // into the result intent, so the result handler should read tempuri or temppath.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempuri)
            (mContext as Activity).startActivityForResult(intent, CAMERA_WITH_DATA)
        }
    }

    /**
     * Turns a file into a URI another app can be handed. From Android N it asks FileProvider with
     * the authority package name plus ".fileprovider". That authority must match a provider in the
     * manifest, and the file must lie under one of its configured paths, or FileProvider throws
     * IllegalArgumentException. Before N it returns a plain file URI. A null context or file
     * throws NullPointerException.
     */
    fun getUriForFile(context: Context?, file: File?): Uri {
        if (context == null || file == null) {
            throw NullPointerException()
        }
        var fileUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, MyApplication.getGlApplication().packageName + ".fileprovider",
                    file)
        } else {
            fileUri = Uri.fromFile(file)
        }
        return fileUri
    }
    /**
     * Sends the capture to the in-app TakePhotoActivity with a plain file URI for a new
     * timestamped file in PHOTO_DIR. It sets the same fields and request code as takePhoto, but it
     * neither checks permission nor creates the directory.
     */
    private fun adapterXiaoMi(mContext: Context?) {
        var intent = Intent(mContext, TakePhotoActivity::class.java)
        tempFile = File(PHOTO_DIR, getPhotoFileName())
        temppath = tempFile!!.absolutePath
        tempuri = Uri.fromFile(tempFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempuri)
        (mContext as Activity).startActivityForResult(intent, CAMERA_WITH_DATA)

    }

    /**
     * Starts the system crop action on pictureUri with a 1:1 frame and a 300 by 300 px result,
     * written to outFile through a file URI. Because return-data is false, the image is not
     * carried back in the result intent; the reply uses the caller's requestCode.
     */
    fun cropPicture(mContext: Activity, pictureUri: Uri,outFile: File,requestCode: Int) {
        var intent = Intent("com.android.camera.action.CROP");
        intent.setDataAndType(pictureUri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the system crop action for uri and returns whether any app handles it. When it
     * returns false, nothing is launched, but tempuriForCorp has still been set to the new crop
     * file. The result arrives with REQ_CROP.
     */
    fun crop(context: Activity, uri: Uri): Boolean {
        Log.i("crop", "crop: ${uri.path}")
        PHOTO_DIR.apply {
            if (!exists()) mkdirs()
        }
        val cropFile = File(PHOTO_DIR,getPhotoCropFileName())
        tempuriForCorp = Uri.fromFile(cropFile)
        val cropOutUri = getUriForFile(context, cropFile)
        // The cropper gets the content URI for writing. The aspect of 768:768 reduces to a square
        // frame, and the output is 768 by 768 px in JPEG.
        val intent = Intent("com.android.camera.action.CROP").apply {
            setDataAndType(uri, "image/*")
            putExtra("aspectX", 768)
            putExtra("aspectY", 768)
            putExtra("outputX", 768)
            putExtra("outputY", 768)
            putExtra("scale", true)
            putExtra("return-data", false)
            putExtra(MediaStore.EXTRA_OUTPUT, cropOutUri)
            // Putting the output URI in clipData as well lets the read and write grant flags below
            // cover it, not only the input data URI.
            clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropOutUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString())
            putExtra("noFaceDetection", false)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
               context.startActivityForResult(intent, REQ_CROP)
            return true
        } else {
            return false
        }
    }
    /**
     * The three cropSelfActivity overloads crop inside the app with ClipImageActivity. Each passes
     * the image as the intent data with a "type" extra: 2 here and in the sized version, 3 in the
     * filePath version. All reply with REQ_CROP, the same code as crop, so one result handler
     * receives both kinds of crop.
     */
    fun cropSelfActivity(context: Activity,uri: Uri){
        val intent = Intent().apply {
            setClass(context,ClipImageActivity::class.java)
            putExtra("type",2)
            data = uri
        }
        context.startActivityForResult(intent,REQ_CROP)
    }

    fun cropSelfActivity(context: Activity,uri: Uri,filePath: String){
        val intent = Intent().apply {
            setClass(context,ClipImageActivity::class.java)
            putExtra("type",3)
            putExtra("filePath",filePath)
            data = uri
        }
        context.startActivityForResult(intent,REQ_CROP)
    }

    fun cropSelfActivity(context: Activity,uri: Uri,width: Int,height: Int,widthPX: Int,heightPX: Int,picType: Int){
        val intent = Intent().apply {
            setClass(context,ClipImageActivity::class.java)
            putExtra("type",2)
            putExtra("width",width)
            putExtra("height",height)
            putExtra("widthPX",widthPX)
            putExtra("heightPX",heightPX)
            putExtra("picType",picType)
            data = uri
        }
        context.startActivityForResult(intent,REQ_CROP)
    }

    companion object {
        /**
         * The photo folder sits under the app's own Documents directory on external storage. It is
         * resolved once, when the companion object is first used, and files there are removed with
         * the app.
         */
        val PHOTO_DIR = File(MyApplication.getGlApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "/photo/")
        /**
         * These request codes must stay distinct from each other and from any other code the host
         * Activity uses, because onActivityResult tells the flows apart only by them.
         */
        val CAMERA_WITH_DATA = 10010
        val PHOTO_PICKED_WITH_DATA = 10086
        val REQ_CROP = 10087
        val VIDEO_PICKED_WITH_DATA = 10090
        val VIDEO_DELETE_WITH_DATA = 10091
        val VIDEO_TRANSCRIBE_WITH_DATA = 10092
    }

    fun checkPublishPermission() {

    }

    /**
     * The picture at path, sampled down and cut to width x height (a cover thumbnail); null when it
     * can't be decoded.
     */
    fun getImageThumbnail(path: String, width: Int, height: Int): Bitmap? {
        // The first pass reads only the size and allocates no pixels; for an unreadable file,
        // outWidth and outHeight stay -1.
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        val options = BitmapFactory.Options()
        // The sample size is the smaller of the two shrink ratios, at least 1, and width and
        // height are floored at 1 so there is no division by zero. Example: a 4000 by 3000 image
        // for a 200 by 200 thumbnail gives min(20, 15) = 15. The decoder rounds that down to 8 and
        // decodes 500 by 375. For an unreadable file, -1/200 is 0, so the sample size becomes 1.
        options.inSampleSize = maxOf(1, minOf(bounds.outWidth / maxOf(width, 1), bounds.outHeight / maxOf(height, 1)))
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        // extractThumbnail scales and center-crops to exactly width by height, and
        // OPTIONS_RECYCLE_INPUT lets it recycle the intermediate bitmap.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
    }

    /** The bitmap passed through JPEG at quality 80, as it will be uploaded; null when that fails. */
    fun compressBitmap(bitmap: Bitmap): Bitmap? {
        // The result is a new decode of the compressed bytes, so it carries JPEG artifacts and no
        // alpha; the input bitmap is neither changed nor recycled.
        val out = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) return null
        val bytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
