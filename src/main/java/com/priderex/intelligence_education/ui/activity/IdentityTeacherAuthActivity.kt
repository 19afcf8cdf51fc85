/*
 * Runs the first step of a teacher identity form. The user picks from the gallery or shoots with
 * the camera a required certificate image and an optional second card image, and enters a
 * certificate number. Each image is uploaded through PersonalPresent. Four fields pair each
 * image's server id with its local path or remote URL, and currentPhoto records which slot a
 * pending upload belongs to, so it must be set before the picker opens. When started with a
 * "logId" extra, IdentityPresent loads a LogTeacherBean that prefills the form. The commit button
 * checks the required input and forwards everything to IdentityTeacherAuthSecondStepsActivity.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.provider.MediaStore
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.SealDisplayActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.BitmapUtils
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.LogTeacherBean
import kotlinx.android.synthetic.main.activity_identityteacherauth.*

import java.io.File
import java.util.ArrayList

/**
 * The activity is both the personal view and the upload callback handed to
 * PersonalPresent.upLoadFileV2, so upload results come back to uploadFileSuccess or
 * uploadFileFailed on this same instance.
 */
class IdentityTeacherAuthActivity :Base2BasePresentActivity<IdentityContact.IdentityPresent>(),PersonalContract.IPersonalView,PersonalContract.IUploadFileBack {

    /**
     * Holds the second image's local file path after an upload, or its remote URL when prefilled
     * from a record; it is used for redisplay, for preview and for forwarding.
     */
    private var currentSecondImgLocal: String? = null
    private var currentFirstImgLocal: String? = null
    /**
     * Holds the server id returned by a successful upload or taken from the loaded record; whether
     * it is empty decides if tapping the image picks a new photo or previews the current one.
     */
    private var currentSecondImgId: String? = null
    private var currentFirstImgId: String? = null
    /**
     * Holds the record id from the launching intent; when set, the commit forwards it together
     * with the loaded bean's area, category, major, school and introduction.
     */
    private var mLogId: String? = null

    override fun hasTitle(): Boolean {
        return true
    }


    override fun getTitleStr(): String {
        return "教师认证"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identityteacherauth
    }

    override fun getPageId(): String {
        return "1.1.1"
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    /**
     * The explicit super qualifier picks PersonalContract.IPersonalView's onAccountFrozen among
     * the inherited implementations.
     */
    override fun onAccountFrozen() {
        super<PersonalContract.IPersonalView>.onAccountFrozen()
    }

    override fun initView() {
        // Adds EmojiExcludeFilter and a 20-character length cap to the certificate number field.
        findViewById<EditText>(R.id.et_no).filters = arrayOf<InputFilter>(
            EmojiExcludeFilter(), InputFilter.LengthFilter(
                20
            )
        )
        // The string resource is a format pattern whose argument is the "aicMoney" intent extra,
        // which defaults to 0 when absent.
        findViewById<TextView>(R.id.tv_lable_first_).text =
            String.format(resources.getString(R.string.intelliedu_str_identityaic),intent.getIntExtra("aicMoney",0))

        // Turns the title bar's tv_complete view into a bold clear action that resets the whole
        // form.
        findViewById<TextView>(R.id.tv_complete).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_complete).textSize = 14f
        findViewById<TextView>(R.id.tv_complete).setTextColor(resources.getColor(R.color.common_color_006DED))
        findViewById<TextView>(R.id.tv_complete).text = "清空内容"
        findViewById<TextView>(R.id.tv_complete).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        (findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            renderPageClear()
        })

        // Stops outside taps from dismissing the loading dialog while a record load or an upload
        // is in flight.
        mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(false)

        (findViewById<ImageView>(R.id.img_placeholder).setOnClickListener {
            // With no uploaded id yet, slot 1 is stored in currentPhoto before the picker opens,
            // so uploadFileSuccess knows which image to fill. Otherwise the current image opens in
            // SealDisplayActivity under request code 1028, and onActivityResult reads the returned
            // position list.
            if (TextUtils.isEmpty(currentFirstImgId)){
                currentPhoto = 1
                photoHelper!!.showPanDialog(this)
            }else{
                val intent = Intent(this, SealDisplayActivity::class.java)
                val remainPathArr = ArrayList<String?>()
                val remainPathArrPos = ArrayList<Int?>()
                remainPathArr.add(currentFirstImgLocal!!)
                remainPathArrPos.add(1)
                intent.putStringArrayListExtra("imgPathArr", remainPathArr)
                intent.putIntegerArrayListExtra("remainPathArrPos", remainPathArrPos)
                startActivityForResult(intent, 1028)
            }
        })

        (findViewById<ImageView>(R.id.img_placeholder1).setOnClickListener {
            // Mirrors the first image's handler for slot 2, using request code 1029.
            if (TextUtils.isEmpty(currentSecondImgId)){
                currentPhoto = 2
                photoHelper!!.showPanDialog(this)
            }else{
                val intent = Intent(this, SealDisplayActivity::class.java)
                val remainPathArr = ArrayList<String?>()
                val remainPathArrPos = ArrayList<Int?>()
                remainPathArr.add(currentSecondImgLocal!!)
                remainPathArrPos.add(2)
                intent.putStringArrayListExtra("imgPathArr", remainPathArr)
                intent.putIntegerArrayListExtra("remainPathArrPos", remainPathArrPos)
                startActivityForResult(intent, 1029)
            }
        })

        (findViewById<Button>(R.id.img_commit).setOnClickListener {
            // Only the first image id and the certificate number are required. The second image's
            // id and URL are forwarded as empty strings when unset, so the next step always
            // receives non-null values.
            val  intent = Intent(this,IdentityTeacherAuthSecondStepsActivity::class.java)

            if (TextUtils.isEmpty(currentFirstImgId)){
                ToastHelper.toastMultiShortCenter("请上传教师资格证件照")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_no).text.toString())){
                ToastHelper.toastMultiShortCenter("请填写教师资格证编号")
                return@setOnClickListener
            }
            intent.putExtra("currentFirstImgId",currentFirstImgId)
            // These !! reads rely on renderPage having already stored mLogTeacherBean from the
            // logTeacherDetail response.
            if (!TextUtils.isEmpty(mLogId))
            {
                intent.putExtra("logId",mLogId)
                intent.putExtra("areaCode",mLogTeacherBean!!.areaCode)
                intent.putExtra("area",mLogTeacherBean!!.area)
                intent.putExtra("category",mLogTeacherBean!!.category)
                intent.putExtra("major",mLogTeacherBean!!.major)
                intent.putExtra("schoolName",mLogTeacherBean!!.schoolName)
                intent.putExtra("introduce",mLogTeacherBean!!.introduce)

            }else{
                intent.putExtra("logId","")
            }


            intent.putExtra("currentFirstImgUrl",currentFirstImgLocal)
            intent.putExtra("currentFirstImgIdNo",findViewById<EditText>(R.id.et_no).text.toString())
            intent.putExtra("currentSecondImgId",if(TextUtils.isEmpty(currentSecondImgId)) "" else currentSecondImgId)
            intent.putExtra("currentSecondImgUrl",if (TextUtils.isEmpty(currentSecondImgLocal)) "" else currentSecondImgLocal)
            startActivity(intent)

            // Gives the second step a reference to this activity through a static field on that
            // class.
            IdentityTeacherAuthSecondStepsActivity.firstActivity = this
        })

        // In edit mode the loading dialog stays up until logTeacherDetail reports back. On failure
        // only a toast is shown, and the form stays empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("logId")))
        {
            mLogId = intent.getStringExtra("logId")
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            basePresent!!.logTeacherDetail(mLogId!!,object :IBaseViewT<LogTeacherBean>{
                override fun onsucess(obj: LogTeacherBean) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    renderPage(obj)
                }

                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    ToastHelper.toastMultiShortCenter(msg)
                }
            })
        }


    }

    private var mLogTeacherBean:LogTeacherBean? = null
    /**
     * Fills both images, the number and the four image fields from the record, and keeps the bean
     * for the commit. Empty ids and URLs are stored as empty strings, so later isEmpty checks
     * treat those slots as unset. An image is loaded only when its URL is non-empty.
     */
    private fun renderPage(logTeacherBean: LogTeacherBean) {
        mLogTeacherBean = logTeacherBean
        if (!TextUtils.isEmpty(logTeacherBean.teacherCardImageUrl))
        {
            Glide.with(this).load(logTeacherBean.teacherCardImageUrl)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_placeholder)
        }
        if (!TextUtils.isEmpty(logTeacherBean.jobCardImageUrl))
        {
            Glide.with(this).load(logTeacherBean.jobCardImageUrl)
                .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(img_placeholder1)
        }
        et_no.setText(logTeacherBean.teacherCardNo)

        currentFirstImgId = if (TextUtils.isEmpty((logTeacherBean.teacherCardImageId))) ""
        else logTeacherBean.teacherCardImageId


        currentFirstImgLocal = if (TextUtils.isEmpty((logTeacherBean.teacherCardImageUrl))) ""
        else logTeacherBean.teacherCardImageUrl

        currentSecondImgId = if (TextUtils.isEmpty((logTeacherBean.jobCardImageId))) ""
        else logTeacherBean.jobCardImageId


        currentSecondImgLocal =  if (!TextUtils.isEmpty((logTeacherBean.jobCardImageUrl))) logTeacherBean.jobCardImageUrl
        else ""

    }


    /**
     * Holds the slot (1 or 2) that the pending gallery pick or camera shot is meant for, or 0 when
     * none is pending.
     */
    var currentPhoto = 0
    /**
     * Nulls all four image fields and restores both placeholders. mLogId and mLogTeacherBean are
     * kept, so a later commit still forwards the loaded record's other fields.
     */
    private fun renderPageClear() {
        et_no.setText("")

        img_placeholder.setImageResource(R.mipmap.icon_teacher_auth_placeholder)
        img_placeholder1.setImageResource(R.mipmap.icon_teacher_auth_placeholder1)
        currentFirstImgId = null
        currentFirstImgLocal = null
        currentSecondImgId = null
        currentSecondImgLocal = null
    }

    override fun initData() {
        // IdentityPresent serves the record lookup and PersonalPresent the uploads; photoHelper
        // must exist before any image tap, since the click handlers dereference it.
        basePresent = IdentityPresent(this)

        mPersonalPresent = PersonalPresent(this)
        mPersonalPresent!!.setLifeCycleOwner(this)
        photoHelper = PhotoHelper()
    }

    override fun onsucess(obj: Any) {

    }

    override fun onfailed(msg: String) {

    }

    var photoHelper: PhotoHelper? = null
    private var mPersonalPresent:PersonalContract.IPersonalPresent? = null



    /**
     * First reloads both images from their stored paths, then handles the request code: 1028 and
     * 1029 come back from the preview, and the PhotoHelper codes from the gallery or camera.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!TextUtils.isEmpty(currentSecondImgLocal))
            Glide.with(this).load(currentSecondImgLocal)
                .error(R.mipmap.icon_teacher_auth_placeholder)
                .fallback(R.mipmap.icon_teacher_auth_placeholder)
                .placeholder(R.mipmap.icon_teacher_auth_placeholder)
                .into(img_placeholder1)

        if (!TextUtils.isEmpty(currentFirstImgLocal))
            Glide.with(this).load(currentFirstImgLocal)
                .error(R.mipmap.icon_teacher_auth_placeholder)
                .fallback(R.mipmap.icon_teacher_auth_placeholder)
                .placeholder(R.mipmap.icon_teacher_auth_placeholder)
                .into(img_placeholder)

        // An empty returned position list means the previewed image was removed, so that slot's id
        // and path are cleared. For example, 1028 returning [] resets slot 1 to its placeholder
        // and redraws slot 2 if it has a path. A non-empty list leaves the slot untouched.
        if (requestCode == 1028) {
            data!!.getStringArrayListExtra("remainPathArr")
            val strPosition: ArrayList<Int> = data!!.getIntegerArrayListExtra("remainPathArrPos")!!
            val len = strPosition!!.size
            if (len == 0) {
                currentFirstImgId = null
                currentFirstImgLocal = null
                // Loading an empty string makes Glide show the error or fallback drawable, which
                // here is the placeholder.
                Glide.with(this).load("")
                    .error(R.mipmap.icon_teacher_auth_placeholder)
                    .fallback(R.mipmap.icon_teacher_auth_placeholder)
                    .placeholder(R.mipmap.icon_teacher_auth_placeholder)
                    .into(img_placeholder)
                if (!TextUtils.isEmpty(currentSecondImgLocal))
                    Glide.with(this).load(currentSecondImgLocal)
                        .error(R.mipmap.icon_teacher_auth_placeholder)
                        .fallback(R.mipmap.icon_teacher_auth_placeholder)
                        .placeholder(R.mipmap.icon_teacher_auth_placeholder)
                        .into(img_placeholder1)
            }
        } else if (requestCode == 1029) {
            // The same removal handling for slot 2, which shows slot 2's own placeholder image.
            data!!.getStringArrayListExtra("remainPathArr")
            val strPosition: ArrayList<Int> = data!!.getIntegerArrayListExtra("remainPathArrPos")!!
            val len = strPosition!!.size
            if (len == 0) {
                currentSecondImgLocal = null
                currentSecondImgId = null
                Glide.with(this).load("")
                    .error(R.mipmap.icon_teacher_auth_placeholder1)
                    .fallback(R.mipmap.icon_teacher_auth_placeholder1)
                    .placeholder(R.mipmap.icon_teacher_auth_placeholder1)
                    .into(img_placeholder1)
                if (!TextUtils.isEmpty(currentFirstImgLocal))
                    Glide.with(this).load(currentFirstImgLocal)
                        .error(R.mipmap.icon_teacher_auth_placeholder)
                        .fallback(R.mipmap.icon_teacher_auth_placeholder)
                        .placeholder(R.mipmap.icon_teacher_auth_placeholder)
                        .into(img_placeholder)
            }
        }

        // Resolves the content URI to a file path through the MediaStore DATA column. When there
        // is no row or column the path is empty and handling stops early, which also skips
        // super.onActivityResult.
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) { // 从相册返回的数据
            // 得到图片的全路径
            if (data != null) {
                if (data!!.data != null) {
                    val uri = data.data
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    val actualimagecursor = this.contentResolver.query(uri!!, proj, null, null, null)
                    val hasRow = actualimagecursor!!.moveToFirst()
                    val idx = actualimagecursor
                        .getColumnIndex(MediaStore.Images.Media.DATA)
                    val getdata = if (hasRow && idx >= 0) actualimagecursor.getString(idx) else ""
                    actualimagecursor.close()
                    Log.d("图片格式", "onActivityResult: $getdata")

                    if (TextUtils.isEmpty(getdata)) {
                        return
                    }
                    val tpyes = arrayOf(
                        "jpg",
                        "jpeg",
                        "png",
                        "PNG",
                        "JPG",
                        "JPEG"
                    )
                    // The extension is everything after the last dot. For "/sdcard/a.b.JPG" typehz
                    // is "JPG" and the file is uploaded. Mixed case such as "Jpg" is not in the
                    // list and gets the tip toast. A path with no dot gives spos 0, so typehz is
                    // the whole path.
                    val spos = getdata.lastIndexOf(".") + 1
                    val epos = getdata.length
                    val typehz = getdata.substring(spos, epos)
                    if (!tpyes.contains(typehz)) {
                        ToastHelper.toastMultiShortCenter(
                            getString(
                                R.string.intelliedu_str_photo_tips
                            )
                        )
                    } else {
                        upLoadFile(getdata)
                    }
                }
            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
            // 照相机程序返回的
            if (resultCode == RESULT_CANCELED) {
                // A cancelled camera shot returns before uploading and before
                // super.onActivityResult.
                return
            }
           // The camera writes into photoHelper.tempuri, and that path is uploaded directly
           // without the extension check that gallery picks get.
           var getdata = photoHelper!!.tempuri!!.path
            upLoadFile(getdata!!)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A file that does not exist is dropped without any message; otherwise the loading dialog is
     * shown and the file is sent with this activity as the callback.
     */
    private fun upLoadFile(getdata: String) {
        val photoFile = File(getdata)
        if (photoFile.exists()) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            mPersonalPresent!!.upLoadFileV2(photoFile,this)
        }
    }
    /**
     * msg carries the uploaded file's server id and absolutePath its local path. Both go to the
     * slot named by currentPhoto, the file is decoded at the ImageView's current size, and the
     * other slot is reloaded through Glide.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        if (currentPhoto == 1)
        {
            currentFirstImgId = msg
            currentFirstImgLocal = absolutePath
            val file = File(absolutePath)
            val bitmap: Bitmap = BitmapUtils.decodeBitmapByFile(file,
                img_placeholder.width,img_placeholder.height)
            img_placeholder.setImageBitmap(bitmap)
            if (!TextUtils.isEmpty(currentSecondImgLocal))
                Glide.with(this).load(currentSecondImgLocal)
                    .error(R.mipmap.icon_teacher_auth_placeholder)
                    .fallback(R.mipmap.icon_teacher_auth_placeholder)
                    .placeholder(R.mipmap.icon_teacher_auth_placeholder)
                    .into(img_placeholder1)
        }
        if (currentPhoto == 2){
            currentSecondImgId = msg
            currentSecondImgLocal = absolutePath

            val file = File(absolutePath)
            val bitmap: Bitmap = BitmapUtils.decodeBitmapByFile(file,
                img_placeholder1.width,img_placeholder1.height)
            img_placeholder1.setImageBitmap(bitmap)
            if (!TextUtils.isEmpty(currentFirstImgLocal))
                Glide.with(this).load(currentFirstImgLocal)
                    .error(R.mipmap.icon_teacher_auth_placeholder)
                    .fallback(R.mipmap.icon_teacher_auth_placeholder)
                    .placeholder(R.mipmap.icon_teacher_auth_placeholder)
                    .into(img_placeholder)
        }
        // With currentPhoto back at 0, a result that arrives without a fresh tap updates neither
        // slot.
        currentPhoto = 0
    }

    /**
     * Resets the pending slot, so the user must tap again to retry, and always dismisses the
     * loading dialog.
     */
    override fun uploadFileFailed(msg: String?) {
        currentPhoto = 0
        ToastHelper.toastMultiShortCenter(msg!!)
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
    }

    private fun adaptImg(strPaths: ArrayList<String?>, strPosition: ArrayList<Int>) {

    }

}
