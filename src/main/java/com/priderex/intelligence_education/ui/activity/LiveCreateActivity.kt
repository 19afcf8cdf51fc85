/*
 * Form activity for creating a live session in one of two modes, chosen by the myOpenCourseFlag
 * extra. Open-course mode picks a textbook and a start time; micro-share mode hides those rows and
 * shows a rules dialog once. A cover image is picked from the gallery or camera through
 * PhotoHelper, compressed by BitmapUtils and uploaded through PersonalPresent. The upload
 * callbacks store the server id and the local path that BtnCreateClickListener later validates and
 * sends. initView relies on the flag, PhotoHelper and presenters that initData sets. The time
 * picker writes currentDate and a readable label for the create request.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.SealDisplayActivity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.BitmapUtils
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.ToastHelper
import com.micknow.edu.R as MicknowR
import java.io.File
import java.util.Calendar
import java.util.Date

class LiveCreateActivity : Base2BasePresentActivity<LiveContact.ILivePresent>(), PersonalContract.IPersonalView,
    PersonalContract.IUploadFileBack {
    /**
     * initData replaces this with the intent extra, which also defaults to true, so a missing
     * extra means open-course mode.
     */
    var myOpenCourseFlag: Boolean = true
    /**
     * Textbook id as a string. The create listener converts it with toInt().
     */
    var tempBookid: String? = null
    /**
     * Starts as the current time in initData and is replaced by every picker confirmation.
     */
    lateinit var currentDate: Date
    private var mPhotoHelper: PhotoHelper? = null
    /**
     * Id returned by the upload. It is sent as an Int when the session is created.
     */
    var currentSealPath: String = ""
    /**
     * Local file of the uploaded cover. Empty means no cover, which both chooseSeal and the create
     * validation test.
     */
    var currentAbsoluteSealPath:String = ""
    private var pvTime: TimePickerView? = null
    var rulesDialog: CommonTipsDialog? = null
    /**
     * Instance field, so the rules dialog shows once per activity instance.
     */
    var firstTimeShowRules:Boolean = true
    override fun getPageId(): String? = if (myOpenCourseFlag) "3.1.2" else "3.1.3"

    override fun getLayoutId(): Int = R.layout.activity_livecreate

    override fun getTitleStr(): String = "创建公开课"
    private var mPersonalPresent: PersonalContract.IPersonalPresent? = null
    override fun hasTitle(): Boolean = true

    override fun needCommonLoading(): Boolean = true

    // 供创建按钮的监听器访问直播 present
    internal val livePresent: LiveContact.ILivePresent?
        get() = basePresent

    override fun initView() {
        // The title is limited to 15 characters and the introduction to 200, with emoji filtered
        // from both.
        findViewById<EditText>(R.id.et_title).setFilters(arrayOf<InputFilter>(EmojiExcludeFilter(),InputFilter.LengthFilter(15)))
        findViewById<EditText>(R.id.et_introduce).setFilters(arrayOf<InputFilter>(EmojiExcludeFilter(),InputFilter.LengthFilter(200)))
        // Outside taps cannot dismiss the loading dialog while an upload or create request runs.
        mCommonLoadingDialogRoot?.setCanceledOnTouchOutside(false)
        if(myOpenCourseFlag){
            findViewById<TextView>(MicknowR.id.tv_title).text = "创建公开课"
            findViewById<Button>(R.id.btn_create).text = "创建公开课"
        }else{
            findViewById<TextView>(MicknowR.id.tv_title).text = "创建微分享"
            findViewById<Button>(R.id.btn_create).text = "创建微分享"
            findViewById<LinearLayout>(R.id.ll_createtime).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_name).visibility = View.INVISIBLE
        }

        findViewById<LinearLayout>(R.id.ll_name).setOnClickListener{
            var intent = Intent(this@LiveCreateActivity, LiveChoiceBokActivity::class.java)
            // Request code 512 is matched in onActivityResult to read the chosen book.
            startActivityForResult(intent,512)
        }
        findViewById<LinearLayout>(R.id.ll_createtime).setOnClickListener{
            UIUtils.hideKeyboardWithEt(findViewById<EditText>(R.id.et_title))
            // pvTime is built by initTimePicker further down in initView, before any click can
            // reach this listener.
            pvTime!!.show()
        }
        findViewById<Button>(R.id.btn_create).setOnClickListener(BtnCreateClickListener(this))

        findViewById<TextView>(R.id.tv_sealtips).setOnClickListener(chooseSeal)
        findViewById<RoundAngleImageView>(R.id.img_seal).setOnClickListener(chooseSeal)
        initTimePicker()
        if(myOpenCourseFlag){
            // A textbook can be preselected by extras. It is shown only when both name and id are
            // non-empty, and the tag mirrors the id.
            tempBookid = intent.getStringExtra("bokId")
            var bookname = intent.getStringExtra("bookName")
            if(!TextUtils.isEmpty(bookname) && !TextUtils.isEmpty(tempBookid)){ //传递进来了书籍
                findViewById<TextView>(R.id.tv_name).text = bookname
                findViewById<TextView>(R.id.tv_name).tag = tempBookid
            }


        }
        if(!myOpenCourseFlag && firstTimeShowRules){
            firstTimeShowRules = false
            showWShareCreateRules()
        }
    }

    /**
     * With no cover yet, this opens the photo source chooser. With a cover, it opens the preview
     * screen with that single path, whose result can remove it.
     */
    private val chooseSeal = View.OnClickListener {
        if(TextUtils.isEmpty(currentAbsoluteSealPath)){
            mPhotoHelper!!.showPanDialog(this@LiveCreateActivity)
        }else{
            val intent = Intent(this@LiveCreateActivity, SealDisplayActivity::class.java)
            val pathList = ArrayList<String>()
            val indexList = ArrayList<Int>()
            pathList.add(currentAbsoluteSealPath)
            indexList.add(1)
            intent.putStringArrayListExtra("imgPathArr",pathList)
            intent.putIntegerArrayListExtra("remainPathArrPos",indexList)
            startActivityForResult(intent,1028)
        }

    }
    /**
     * The selectable range runs from now to six months ahead, with year, month, day, hour and
     * minute wheels and no seconds.
     */
    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val endDate = Calendar.getInstance()
        // Calendar is lenient, so an out-of-range month rolls over. For example, month index 9
        // plus 6 gives 15, which becomes index 3 of the next year.
        endDate.set(Calendar.MONTH,endDate.get(Calendar.MONTH)+6)
        //时间选择器
        pvTime = TimePickerBuilder(this,
            OnTimeSelectListener { date, v -> //选中事件回调
                val calendar = Calendar.getInstance()
                calendar.setTime(date)
                currentDate = date
                val year = calendar.get(Calendar.YEAR) //获取年

                // The label uses the deprecated Date getters. Month is 0-based, so 1 is added;
                // date is the day of month; hours and minutes are zero-padded, so 9:05 shows as
                // 09:05. The year comes from Calendar because Date.year is counted from 1900,
                // which is what the log below prints.
                findViewById<TextView>(R.id.tv_createtime)!!.text  =
                    year.toString()+"年"+(date.month+1).toString()+"月"+date.date.toString()+"日"+" "+"${if(date.hours<10) "0"+"${date.hours}" else "${date.hours}"}:${if(date.minutes<10) "0"+"${date.minutes}" else "${date.minutes}"}"

                Log.d("pvTime","onTimeSelect"+date+date.year)
            })
            .setTitleText("选择时间")
            .setTimeSelectChangeListener(TimeChangeListener)//设置时间改变的监听器
            .setType(booleanArrayOf(true,true,true,true,true,false))
            .isDialog(false) //是否显示为对话框样式
            .addOnCancelClickListener(View.OnClickListener { })
            .setRangDate(selectedDate,endDate)
            .build()

        // Because of the safe call, this styling runs only when the picker has created a dialog.
        pvTime!!.getDialog()?.run {
            val params = FrameLayout.LayoutParams(// 调整宽度
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime!!.dialogContainerLayout.layoutParams = params
            val dialogWindow =
                this.getWindow() //获取window对象
            dialogWindow?.run {
                setWindowAnimations(R.style.picker_view_slide_anim) //设置窗口弹出动画
                setGravity(Gravity.BOTTOM) //设置对话框显示在底部
                setDimAmount(0.1f) //设置对话框窗口背景透明度


            }
        }
    }
    /**
     * Sets the mode flag, the photo helper, both presenters and the default date that initView and
     * the create listener depend on.
     */
    override fun initData() {
        mPhotoHelper = PhotoHelper()
       myOpenCourseFlag = intent.getBooleanExtra("myOpenCourseFlag",true)
        mPersonalPresent = PersonalPresent(this)
        mPersonalPresent!!.setLifeCycleOwner(this)
        basePresent = LivePresent(this)
        currentDate = Date()
    }

    override fun onfailed(msg: String) {

    }

    override fun onsucess(obj: Any) {

    }

    /**
     * The preview screen is recognised by result code 1028, not by request code. An empty position
     * list means the user removed the cover, so both paths are cleared, the create check fails
     * again and the placeholder image is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == 1028){
            data!!.getStringArrayListExtra("remainPathArr")
            val removedPathIndexList = data.getIntegerArrayListExtra("remainPathArrPos")!!
            if(removedPathIndexList.size==0){
                currentAbsoluteSealPath = ""
                currentSealPath = ""
                Glide.with(this)
                    .load("")
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .into(findViewById<RoundAngleImageView>(R.id.img_seal))
            }
        }


        // The gallery URI is resolved to a file path through the MediaStore DATA column. The
        // cursor is closed by use, and the path is null when there is no row or no column.
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
            if (data != null && data.data != null) {
                val uri = data.data
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = contentResolver.query(uri!!, filePathColumn, null, null, null)
                val picturePath = cursor?.use {
                    val columnIndex = it.getColumnIndex(filePathColumn[0])
                    if (it.moveToFirst() && columnIndex >= 0) it.getString(columnIndex) else null
                } //获取照片路径
                Log.d("图片格式","onActivityResult: "+picturePath)
                if(TextUtils.isEmpty(picturePath)){
                    return
                }
                // The extension match is case-sensitive against this list, so "Png" is rejected.
                // With no dot, lastIndexOf gives -1, the index becomes 0 and the whole path is
                // compared and rejected. For "/x/a.jpeg", the substring after the dot is "jpeg",
                // which is accepted.
                val extensionList = arrayOf("jpg","jpeg","png","PNG","JPG","JPEG")
                val index = picturePath!!.lastIndexOf(".")+1
                if(!extensionList.contains(picturePath.substring(index,picturePath.length))){
                    val tips = this.getString(R.string.intelliedu_str_photo_tips)
                    ToastHelper.toastMultiShortCenter(tips)
                }else{
                    upLoadFile(picturePath)
                }
            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
            // The camera writes to PhotoHelper's temp URI, whose file path is uploaded.
            if (resultCode == Activity.RESULT_CANCELED) return
            // Errors while reading the camera temp file are toasted, and no upload starts.
            try {
                val path = mPhotoHelper!!.tempuri!!.path
                upLoadFile(path)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.toastMultiShortCenter("拍照失败，请重试")
            }
        }else if(requestCode == 512){
            if(data==null)return
            val tempBookName = data!!.getStringExtra("bookName")
            tempBookid = data!!.getStringExtra("bokId")
            if(TextUtils.isEmpty(tempBookName)){
                //没有选择B端书籍，判空处理
                findViewById<TextView>(R.id.tv_name).text = ""
                findViewById<TextView>(R.id.tv_name).tag = "0"
            }else{
                findViewById<TextView>(R.id.tv_name).text = tempBookName
                findViewById<TextView>(R.id.tv_name).tag = tempBookid
            }
        }
        // super runs for every result after the branches above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the loading dialog, compresses the file and uploads it. The dialog is closed by
     * uploadFileSuccess, uploadFileFailed or the compression error path, and the error toast is
     * posted to the UI thread.
     */
    private fun upLoadFile(path: String?) {
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPicFile(path, object : BitmapUtils.CompressCallBack {
            override fun onStart(inputFile: File?) {
                Log.d("CompressFile onStart",inputFile!!.length().toString())
            }
            override fun onSuccess(outFile: File?) {
                Log.d("CompressFile success",outFile!!.length().toString())
                mPersonalPresent!!.upLoadFileV2(outFile!!,this@LiveCreateActivity)
            }
            override fun onError(e: Throwable?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                this@LiveCreateActivity.runOnUiThread {
                    Toast.makeText(this@LiveCreateActivity,e.toString(),
                        Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * msg becomes the cover id sent on create, and absolutePath becomes the local file shown and
     * validated. Both must be non-null here.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        currentSealPath = msg!!
        currentAbsoluteSealPath = absolutePath!!
        ToastHelper.toastMultiShortCenter("封面上传成功")
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        Glide.with(this).load(absolutePath)
            .fallback(R.mipmap.icon_gorecommend_updseal)
            .error(R.mipmap.icon_gorecommend_updseal)
            .into(findViewById<RoundAngleImageView>(R.id.img_seal))
    }

    override fun uploadFileFailed(msg: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg!!)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the compression cache once the activity is destroyed.
        BitmapUtils.cleanBitmapCache()
    }

    /**
     * The dialog is created once and reused. A second call while it is visible does nothing, and
     * only the right button is shown, which dismisses it.
     */
    private fun showWShareCreateRules(){
        if(rulesDialog == null){
            rulesDialog = CommonTipsDialog(this)
        }
        if (rulesDialog!!.isShowing) {
            return
        }
        rulesDialog!!.showTips().setSize(0.77f).setTitle("微分享直播规则")
            .setLeftButtonTextColor(resources.getColor(R.color.common_color_btn_login))
            .setTitleVisiable(true)
            .setContentVisiable(true)
            .setTipsContent("1.每位实名用户每日可开2次微分享;\n2.小于1分钟,超过45分钟的微分享系统将无法生成录播视频。")
            .setContentTextStyle(android.graphics.Typeface.NORMAL)
            .setCanceledOnTouchOutside_(false)
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonText("我已知晓")
            .setTipsContentTextAlign(3)
        rulesDialog!!.setOnClickListener(object :CommonTipsDialog.TipsClickListener{
            override fun onRightClick() {
                UIUtils.dissMissDialog(rulesDialog)
            }

            override fun onLeftClick() {

            }
        })
    }

}
