/*
 * Lets the user apply for a live room by entering a room name and uploading a cover image, then
 * submitting both. Tapping the cover either opens the photo picker dialog or, once a cover exists,
 * shows it in SealDisplayActivity, where it can be removed. A gallery or camera result goes to
 * cropping, and the cropped file is compressed by upLoadFile and uploaded through PersonalPresent.
 * uploadFileSuccess stores the two cover paths, which the create button then sends to LivePresent.
 * initData creates mPhotoHelper and both presenters, and every click and result handler
 * dereferences them with !!.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.SealDisplayActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.BitmapUtils
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.ToastHelper
import kotlinx.android.synthetic.main.activity_live_apply.*

import java.io.File
import java.util.ArrayList
import java.util.TreeMap

class LiveApplyActivity : Base2BasePresentActivity<LiveContact.ILivePresent>(),
    PersonalContract.IPersonalView, PersonalContract.IUploadFileBack {

    /**
     * Value returned by the upload and sent as "liveImageUrl"; empty means no cover has been
     * uploaded yet.
     */
    var currentSealPath = ""

    /**
     * Local file of the uploaded cover, used for the preview and by chooseSeal to choose between
     * picking and displaying. It is set together with currentSealPath and cleared together with
     * it.
     */
    var currentAbsoluteSealPath = ""


    override fun initView() {
        //限制最大输入字数为15
        et_live_room_name.filters = arrayOf<InputFilter>(
                EmojiExcludeFilter(),
                InputFilter.LengthFilter(15))

        et_live_room_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled when either the name or the cover is present, so the click
                // handler below still checks both and shows a toast for whichever is missing.
                btn_create.isEnabled = !TextUtils.isEmpty(s) || !TextUtils.isEmpty(this@LiveApplyActivity.currentSealPath)
            }
        })
        rl_live_cover.setOnClickListener(chooseSeal)
        btn_create.setOnClickListener {
            //直播间名字
            val liveRoomName = et_live_room_name.text.toString()
            if (TextUtils.isEmpty(liveRoomName)) {
                ToastHelper.toastMultiShortCenter("直播间名字不能为空")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(currentAbsoluteSealPath)) {
                ToastHelper.toastMultiShortCenter("请上传封面")
                return@setOnClickListener
            }

            // The loading view stays up until one of the two callbacks below calls finishLoading.
            showLoading(false, false)
            // The TreeMap keeps the request parameters ordered by key.
            val map: TreeMap<String?, String?> = TreeMap()
            map["liveImageUrl"] = currentSealPath
            map["liveRoomName"] = et_live_room_name.text.toString()

            basePresent!!.liveCreateLiveV3(map, object: IBaseViewT<Any> {
                override fun onsucess(obj: Any) {
                    finishLoading()
                    val dialog = CommonTipsDialog(this@LiveApplyActivity)
                    dialog.showTips()
                        .setTitle("提示")
                        .setTipsContent("提交成功")
                        .setLeftButtonVisiable(View.GONE)
                        .setRightButtonVisiable(View.VISIBLE)
                        .setRightButtonText("确定")
                        .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                            override fun onRightClick() {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                // Closing the screen only after the user confirms keeps the
                                // success message visible.
                                finish()
                            }

                            override fun onLeftClick() {
                            }
                        })
                }

                override fun onfailed(msg: String) {
                    finishLoading()
                    toast(msg)
                }

            })

        }

    }

    /**
     * Created in initData and used for the picker dialog, the crop step and the camera's temporary
     * Uri.
     */
    private var mPhotoHelper: PhotoHelper? = null
    /**
     * Handles only the cover upload, while basePresent (a LivePresent) handles creating the room.
     */
    private var mPersonalPresent: PersonalContract.IPersonalPresent? = null

    override fun initData() {
        mPhotoHelper = PhotoHelper()
        mPersonalPresent = PersonalPresent(this)
        mPersonalPresent!!.setLifeCycleOwner(this)
        basePresent = LivePresent(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_apply
    }

    override fun getTitleStr(): String {
        return "申请直播间"
    }

    override fun hasTitle(): Boolean {
        return true
    }


    /**
     * Two checks run in sequence: the result code from SealDisplayActivity is handled first,
     * whatever the request code, and then the request code is dispatched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.e(requestCode.toString() + " " + resultCode)
        // The result code is compared with 1028, not the request code. An empty "remainPathArrPos"
        // list means the user removed the cover, so both paths, the label and the button are
        // reset.
        if (resultCode == 1028) {
            //更新当前已经提交了的印章列表
            data!!.getStringArrayListExtra("remainPathArr")
            val remainPathArrPos = data.getIntegerArrayListExtra("remainPathArrPos")
            if (remainPathArrPos!!.size == 0) {
                currentAbsoluteSealPath = ""
                currentSealPath = ""
                txt_select_img.text = "添加封面"
                btn_create.isEnabled = false

                // Loading an empty string falls through to the error and fallback images, so the
                // default cover is shown again.
                Glide.with(this).load("")
                    .error(R.mipmap.icon_video_default_vertical)
                    .fallback(R.mipmap.icon_video_default_vertical)
                    .placeholder(R.mipmap.icon_video_default_vertical)
                    .into(img_live_cover)

            }
        }
        when (requestCode) {
            PhotoHelper.PHOTO_PICKED_WITH_DATA -> {
                if (data != null && data.data != null) {
                    val selectedImage = data.data
                    // The gallery Uri is turned into a file path by querying its DATA column.
                    val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
                    val c = contentResolver.query(
                        selectedImage!!,
                        filePathColumns, null, null, null
                    )
                    val picturePath = c?.use {
                        val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                        // Yields null when the cursor has no row or no DATA column, and the check
                        // below then returns silently.
                        if (it.moveToFirst() && columnIndex >= 0) it.getString(columnIndex) else null
                    }
                    Log.d("图片格式", "onActivityResult: $picturePath")
                    if (picturePath.isNullOrEmpty()) {
                        return
                    }
                    // The match is case-sensitive: "jpg" and "JPG" pass, but "Jpg" is rejected.
                    val allowPic =
                        arrayOf("jpg", "jpeg", "png", "PNG", "JPG", "JPEG")
                    // Takes the text after the last dot, so "/a/b.photo.png" gives "png". With no
                    // dot, lastIndexOf returns -1, the whole path becomes the suffix, and the file
                    // is rejected.
                    val suffix =
                        picturePath.substring(picturePath.lastIndexOf(".") + 1, picturePath.length)
                    if (!allowPic.contains(suffix)) {
                        val hint = getString(R.string.intelliedu_str_photo_tips)
                        ToastHelper.toastMultiShortCenter(hint)
                    } else {
                        val uri = Uri.fromFile(File(picturePath))
                        mPhotoHelper!!.cropSelfActivity(this, uri, 2, 3, 200, 300, 2)
                    }
                }
            }
            PhotoHelper.CAMERA_WITH_DATA -> {
                // Nothing is cropped when the camera is backed out of.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return
                }
                // A missing tempuri (the !! throws) or any crop-launch error is caught and shown
                // as a retry toast.
                try {
                    mPhotoHelper!!.cropSelfActivity(
                        this, mPhotoHelper!!.tempuri!!, 2, 3, 200, 300, 2
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHelper.toastMultiShortCenter("拍照失败，请重试")
                }
            }
            PhotoHelper.REQ_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data!!.data
                    if (null == uri) return
                    // The cropped image's Uri is resolved to a file path, which is what
                    // compression and upload take.
                    val filePath = FileUtilCorp.getRealFilePathFromUri(
                        applicationContext, uri
                    )
                    upLoadFile(filePath)
                }
            }
            else -> {
            }
        }
        // The base class sees the result only after this screen has handled it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The loading dialog shown here is closed in three places: onError, uploadFileSuccess or
     * uploadFileFailed.
     */
    private fun upLoadFile(filePath: String?) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        LogUtils.e("文件路径$filePath")
        BitmapUtils.compressPNGPicFile(filePath, object : BitmapUtils.CompressCallBack {
            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString())
            }

            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString())
                // Passing the activity as the callback routes the upload result to
                // uploadFileSuccess or uploadFileFailed.
                mPersonalPresent!!.upLoadFileV3(file, this@LiveApplyActivity)
            }

            override fun onError(e: Throwable?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // The toast is posted to the UI thread because this callback may come from
                // compression work.
                runOnUiThread { ToastHelper.toastMultiShortCenter(e?.message ?: "") }
            }
        })
    }

    /**
     * msg is the server-side value kept for submission, and absolutePath is the local file used
     * for the preview.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        currentSealPath = msg!!
        currentAbsoluteSealPath = absolutePath!!
        ToastHelper.toastMultiShortCenter("封面上传成功")
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        Glide.with(this).load(absolutePath)
            .fallback(R.mipmap.icon_video_default_vertical)
            .error(R.mipmap.icon_video_default_vertical)
            .into(img_live_cover)
        txt_select_img.text = "修改封面"
        // After an upload the cover is present, so the button state depends only on the name.
        btn_create.isEnabled = !TextUtils.isEmpty(et_live_room_name.text)
    }

    override fun uploadFileFailed(msg: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever BitmapUtils cached during compression once the screen is gone.
        BitmapUtils.cleanBitmapCache()
    }

    /**
     * These activity-level callbacks do nothing, because the create request passes its own
     * IBaseViewT object.
     */
    override fun onfailed(msg: String) {
    }

    override fun onsucess(obj: Any) {
    }

    /**
     * With no cover, the picker dialog opens. Otherwise the current cover is shown as a single
     * image at position 1, under request code 1028, and a removal comes back through the
     * result-code check in onActivityResult.
     */
    private val chooseSeal = View.OnClickListener {
        if (TextUtils.isEmpty(currentAbsoluteSealPath)) {
            mPhotoHelper!!.showPanDialog(this)
        } else {
            val intent = Intent(this, SealDisplayActivity::class.java)
            val imgArr = ArrayList<String>()
            val posArr = ArrayList<Int>()
            imgArr.add(currentAbsoluteSealPath)
            posArr.add(1)
            intent.putStringArrayListExtra("imgPathArr", imgArr)
            intent.putIntegerArrayListExtra("remainPathArrPos", posArr)
            startActivityForResult(intent, 1028)
        }
    }


}
