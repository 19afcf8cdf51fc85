/*
 * Schedules a live broadcast for a room passed in as JSON, or edits an existing schedule when the
 * compile extra is true. initData decodes the room and shows its cover, and in edit mode it also
 * fills the form. It also unpacks the two low bits of roomAuth into array, which the OBS and
 * link-mic check boxes check before they can stay checked. A new cover comes from the gallery or
 * camera, goes through cropping in onActivityResult and then into compression. The classify and
 * label lists load through RxJava calls whose results go to separate observer classes. The submit
 * button checks cover, title, labels, classify and time in that order, then posts a sorted
 * parameter map to the create or edit endpoint.
 */
package cn.dalrizo.live.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.dalrizo.live.R
import cn.dalrizo.live.dialog.LiveRoomSelectClassifyDialog
import cn.dalrizo.live.dialog.LiveRoomSelectLabelDialog

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priderex.common.Utils.BitmapUtils
import com.priderex.common.Utils.ButtonClickUtil
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.LocationUtils
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.views.RoundAngleImageView
import com.priderex.common.bean.LiveLabelBean
import com.priderex.common.bean.LiveLabelBean.SimpleLabel
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.ui.CommonTipsDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

class LiveAppointmentActivity : BaseActivity() {

    /**
     * Built once in initTimePicker, which initView calls first; the click listener on the time
     * text shows it.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Decoded from the LiveRoomInfoV3Bean extra in initData; later code dereferences it with !!,
     * so the extra must hold JSON that parses to a non-null bean.
     */
    var liveRoomInfoV3Bean: LiveRoomInfoV3Bean? = null
    /**
     * True selects edit mode: initData then calls loadInfo, and submit calls compileLive instead
     * of appointmentLive.
     */
    var compile = false
    /**
     * Read from the intent's resultCode extra, default 0; inside onActivityResult the parameter of
     * the same name shadows it.
     */
    var resultCode:Int = 0 //标记一下从哪个入口来的


    override fun getLayoutId(): Int {
        return R.layout.activity_live_appointment_layout
    }

    override fun initData() {
        mPhotoHelper = PhotoHelper()
        // Gson.fromJson returns null for a null string, so a missing extra makes the !! in the
        // next statement throw.
        liveRoomInfoV3Bean = Gson().fromJson(intent.getStringExtra("LiveRoomInfoV3Bean"), LiveRoomInfoV3Bean::class.java)
        compile = intent.getBooleanExtra("compile", false)
        resultCode = intent.getIntExtra("resultCode",0)
        Glide.with(this)//加载服务端数据图片
                .load(liveRoomInfoV3Bean!!.liveImageUrl)
                .fallback(R.mipmap.icon_video_default_vertical)
                .error(R.mipmap.icon_video_default_vertical)
                .into(findViewById<RoundAngleImageView>(R.id.img_live_cover))
        // Seeding the cover path with the server URL lets the submit check pass without a newly
        // picked cover, as long as the bean's URL is non-empty.
        currentSealPath = liveRoomInfoV3Bean!!.liveImageUrl
        findViewById<ImageView>(R.id.img_add_live_cover).visibility = View.GONE
        findViewById<TextView>(R.id.txt_compile_cover).text = "修改封面"
        if (compile){
            loadInfo()//载入对应的信息
        }
        // Runs after loadInfo, so even in edit mode currentDate starts as now; compileLive sends
        // the time text rather than currentDate, while appointmentLive formats currentDate.
        currentDate = Date()
        // Reads the binary string of roomAuth from its right end: the lowest bit lands in array[1]
        // (link mic) and the next bit in array[0] (OBS). Example: roomAuth 6 gives "110"; i=2 sets
        // array[1]=0, i=1 sets array[0]=1, and i=0 fails the size check and breaks, leaving [1,
        // 0]. A one-digit string such as "1" leaves array[0] at 0.
        var strRoomAuth: String = Integer.toBinaryString(liveRoomInfoV3Bean!!.roomAuth)
        for (i in strRoomAuth.length - 1 downTo 0) {
            if (strRoomAuth.length - i > array.size){
                break
            }
            array[array.size - (strRoomAuth.length - i)] = Integer.valueOf(strRoomAuth.substring(i, i + 1))
        }
    }

    /**
     * Fills the form from the room bean in edit mode; it repeats the cover setup of initData, then
     * sets title, classify id and name, labels, start time and the four switches.
     */
    fun loadInfo(){
        Glide.with(this)//加载服务端数据图片
                .load(liveRoomInfoV3Bean!!.liveImageUrl)
                .fallback(R.mipmap.icon_video_default_vertical)
                .error(R.mipmap.icon_video_default_vertical)
                .into(findViewById<RoundAngleImageView>(R.id.img_live_cover))
        currentSealPath = liveRoomInfoV3Bean!!.liveImageUrl
        findViewById<ImageView>(R.id.img_add_live_cover).visibility = View.GONE
        findViewById<TextView>(R.id.txt_compile_cover).text = "修改封面"
        findViewById<EditText>(R.id.ed_live_title).setText(liveRoomInfoV3Bean!!.liveTitle)//主题
        myClassify = liveRoomInfoV3Bean!!.sortId
        findViewById<TextView>(R.id.txt_classify).text = liveRoomInfoV3Bean!!.sortNameP + "-" + liveRoomInfoV3Bean!!.sortName
        // labelInfo holds a JSON array of SimpleLabel; a null or empty string leaves simpleLabels
        // null and the label text untouched.
        var simpleLabels: List<SimpleLabel>? = null//标签
        if(!liveRoomInfoV3Bean!!.labelInfo.isNullOrEmpty()){
            var type = object : TypeToken<List<SimpleLabel>>() {}.type
            simpleLabels = Gson().fromJson<List<SimpleLabel>>(liveRoomInfoV3Bean!!.labelInfo, type)
        }
        if (simpleLabels != null && !simpleLabels.isEmpty()){
            myLabels.addAll(simpleLabels)//对控件重新赋值
            val size = myLabels.size
            var strLabel = ""
            // Joins the names as " #a #b"; substring(1) drops the leading space, so labels a and b
            // show as "#a #b".
            for (i in 0..(size-1)){
                strLabel += " #"+myLabels[i].labelName
            }
            findViewById<TextView>(R.id.txt_label).text = strLabel.substring(1)//label
        }
        if (!liveRoomInfoV3Bean!!.startPlayTime.isNullOrEmpty()){
            // The pattern must match startPlayTime exactly; a string in another shape makes parse
            // throw ParseException, which Kotlin does not force anyone to catch.
            var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            currentDate = simpleDateFormat.parse(liveRoomInfoV3Bean!!.startPlayTime)
            findViewById<TextView>(R.id.txt_appointment_time).text = liveRoomInfoV3Bean!!.startPlayTime
        }
        // If initView has already attached the change listeners, these assignments run them, so
        // the OBS and link-mic rules also apply to the loaded values.
        findViewById<CheckBox>(R.id.cb_select_obs).isChecked = liveRoomInfoV3Bean!!.isObsLive
        findViewById<CheckBox>(R.id.rb_mute).isChecked = liveRoomInfoV3Bean!!.isMute
        findViewById<CheckBox>(R.id.rb_speak).isChecked = liveRoomInfoV3Bean!!.roomIsSpeak
        findViewById<CheckBox>(R.id.rb_linkmic).isChecked = liveRoomInfoV3Bean!!.linkMic
    }

    /**
     * Wires every control; initTimePicker runs first because the time listener dereferences
     * pvTime.
     */
    override fun initView() {
        initTimePicker()
        findViewById<RelativeLayout>(R.id.rl_live_cover).setOnClickListener {
            // mPhotoHelper is created in initData, so this tap relies on initData having run.
            mPhotoHelper!!.showPanDialog(this)
        }
        findViewById<TextView>(R.id.txt_classify).setOnClickListener {
            if (ButtonClickUtil.isClickAllowed()) {
                // The classify list opens only when isClickAllowed() is true and no classify dialog
                // is already showing.
                if (null != liveRoomSelectClassifyDialog && null != liveRoomSelectClassifyDialog?.dialog && liveRoomSelectClassifyDialog?.dialog!!.isShowing) {
                    return@setOnClickListener
                } else {
                    getClassify()//打开分类选择列表
                }
            }
        }
        findViewById<TextView>(R.id.txt_label).setOnClickListener {
            if (ButtonClickUtil.isClickAllowed()) {
                // Unlike the classify check, this asks the label dialog itself whether it is
                // showing.
                if (null != liveRoomSelectLabelDialog && liveRoomSelectLabelDialog!!.isShowing()) {
                    return@setOnClickListener
                } else {
                    getLabel()
                }
            }
        }
        // Checking OBS clears mute and link mic once the OBS check is accepted. Clearing link
        // mic re-enters its listener and hides txt_can_not_record.
        findViewById<CheckBox>(R.id.cb_select_obs).setOnCheckedChangeListener { button, isChecked ->
            if (isChecked){
                // array[0] comes from the second bit of roomAuth; 0 means this room cannot take
                // OBS, so the box is forced back off after the tip.
                if (array[0] == 0){//obs
                    val dialog = CommonTipsDialog(this)
                    dialog.showTips()
                    dialog.setTitle("提示")
                    dialog.setTipsContent("该直播间暂不支持OBS直播")
                    dialog.setLeftButtonVisiable(View.GONE)
                    dialog.setRightButtonVisiable(View.VISIBLE)
                    dialog.setRightButtonText("知道了")
                    dialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onLeftClick() {
                            dialog.dismiss()
                        }

                        override fun onRightClick() {
                            dialog.dismiss()
                        }
                    })
                    // Unchecking here re-enters this listener with isChecked false, which does
                    // nothing.
                    findViewById<CheckBox>(R.id.cb_select_obs).isChecked = false
                    return@setOnCheckedChangeListener
                }
                findViewById<CheckBox>(R.id.rb_mute).isChecked = false//静音
                findViewById<CheckBox>(R.id.rb_linkmic).isChecked = false//连麦
            }
        }
        findViewById<CheckBox>(R.id.rb_mute).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                // Mute and OBS exclude each other: mute is refused while OBS is checked, and
                // checking OBS clears mute.
                if ( findViewById<CheckBox>(R.id.cb_select_obs).isChecked){
                    findViewById<CheckBox>(R.id.rb_mute).isChecked = false
                    val dialog = CommonTipsDialog(this)
                    dialog.showTips()
                    dialog.setTitle("提示")
                    dialog.setTipsContent("OBS直播间暂不支持静音")
                    dialog.setLeftButtonVisiable(View.GONE)
                    dialog.setRightButtonVisiable(View.VISIBLE)
                    dialog.setRightButtonText("知道了")
                    dialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onLeftClick() {
                            dialog.dismiss()
                        }

                        override fun onRightClick() {
                            dialog.dismiss()
                        }
                    })
                }
            }
        }
        findViewById<CheckBox>(R.id.rb_linkmic).setOnCheckedChangeListener { button, isChecked ->
            if (isChecked){
                // array[1] mirrors the lowest bit of roomAuth; 0 refuses link mic for this room.
                if (array[1] == 0){
                    val dialog = CommonTipsDialog(this)
                    dialog.showTips()
                    dialog.setTitle("提示")
                    dialog.setTipsContent("该直播间暂不支持连麦")
                    dialog.setLeftButtonVisiable(View.GONE)
                    dialog.setRightButtonVisiable(View.VISIBLE)
                    dialog.setRightButtonText("知道了")
                    dialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onLeftClick() {
                            dialog.dismiss()
                        }

                        override fun onRightClick() {
                            dialog.dismiss()
                        }
                    })
                    findViewById<CheckBox>(R.id.rb_linkmic).isChecked = false
                    return@setOnCheckedChangeListener
                }
                if (findViewById<CheckBox>(R.id.cb_select_obs).isChecked){
                    // Resetting re-enters this listener with false, which hides
                    // txt_can_not_record.
                    findViewById<CheckBox>(R.id.rb_linkmic).isChecked = false
                    val dialog = CommonTipsDialog(this)
                    dialog.showTips()
                    dialog.setTitle("提示")
                    dialog.setTipsContent("OBS直播间暂不支持连麦")
                    dialog.setLeftButtonVisiable(View.GONE)
                    dialog.setRightButtonVisiable(View.VISIBLE)
                    dialog.setRightButtonText("知道了")
                    dialog.setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                        override fun onLeftClick() {
                            dialog.dismiss()
                        }

                        override fun onRightClick() {
                            dialog.dismiss()
                        }
                    })
                }else{
                    // The notice shows only while link mic is on without OBS, and every uncheck
                    // below hides it.
                    findViewById<TextView>(R.id.txt_can_not_record).visibility = View.VISIBLE
                }
            }else{
                findViewById<TextView>(R.id.txt_can_not_record).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.txt_appointment_time).setOnClickListener {
            // lastClickTime is shared with the submit button, so a tap on either blocks both for
            // 2000 ms; e.g. opening the picker at 10000 ms and submitting at 11500 ms gives 1500
            // <= 2000, and the submit is ignored.
            if (System.currentTimeMillis() - lastClickTime!! <= 2000) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            UIUtils.hideKeyboardWithEt(findViewById(R.id.ed_live_title))
            pvTime!!.show()
        }
        findViewById<Button>(R.id.btn_start_appointment).setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime!! <= 2000) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // Checks run in this order and stop at the first failure with a toast, so one tap
            // shows at most one message.
            if (TextUtils.isEmpty(currentSealPath)){
                toast("请先选择封面")
                return@setOnClickListener
            }
            val text = findViewById<EditText>(R.id.ed_live_title).text
            if (text == null || text.length == 0){
                toast("直播标题不能为空")
                return@setOnClickListener
            }else{
                // Spaces are stripped before comparing, so a title like " 连 麦 " is also rejected;
                // other whitespace is kept.
                if ("连麦" == (findViewById<EditText>(R.id.ed_live_title).text.toString().replace(" ",""))){//不能设置为连麦
                    toast("直播主题不能为\"连麦\"")
                    return@setOnClickListener
                }
            }
            if (myLabels.size <= 0) {
                toast("请先选择标签")
                return@setOnClickListener
            }
            // -1 is the unset value from the field initialiser; loadInfo replaces it with the
            // bean's sortId.
            if (myClassify == -1){
                toast("请先选择分类")
                return@setOnClickListener
            }
            // The time is judged by the text view, which only loadInfo and the picker callback
            // fill.
            if (findViewById<TextView>(R.id.txt_appointment_time).text == null || findViewById<TextView>(R.id.txt_appointment_time).text.length == 0) {
                toast("请先选择直播时间")
                return@setOnClickListener
            }
            if (compile){//修改预约直播
                compileLive()
            }else{//添加
                appointmentLive()
            }
        }
    }

    //获取分类
    fun getClassify() {
        // Shows the loading dialog; the request runs on a new thread and ClassifyObserver receives
        // the result on the main thread.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        var iep = OkhttpFactory.create(
                "release",
                IntelligenceEduApiV3::class.java
        )
        (iep.mLuxgenApiServiceV2 as IntelligenceEduApiV3).Sort()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClassifyObserver(this))
    }

    //获取标签
    fun getLabel() {
        var map = TreeMap<String, Any>()
        map["pageSize"] = 10
        map["pageNumber"] = 1
        // Same request pattern as getClassify, delivering the label list to LabelObserver on the
        // main thread.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        var iep = OkhttpFactory.create(
                "release",
                IntelligenceEduApiV3::class.java
        )
        (iep.mLuxgenApiServiceV2 as IntelligenceEduApiV3).Label()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LabelObserver(this))
    }

    //直播间预约
    fun appointmentLive() {
        // Builds the create request from the current controls; TreeMap keeps the keys in sorted
        // order.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        var map = TreeMap<String, Any>()
        map["equipment"] = if (findViewById<CheckBox>(R.id.cb_select_obs).isChecked) 1 else 2//设备:1为OBS推流,2为正常推流
        map["isMute"] = findViewById<CheckBox>(R.id.rb_mute).isChecked//是否静音
        map["isSpeak"] = findViewById<CheckBox>(R.id.rb_speak).isChecked//是否允许上麦
        map["linkMic"] = findViewById<CheckBox>(R.id.rb_linkmic).isChecked//是否允许连麦
        // labelName is the display text "#a #b", while labelInfo carries the same labels as JSON.
        map["labelName"] = findViewById<TextView>(R.id.txt_label).text.toString()//标签名称
        map["labelInfo"] = Gson().toJson(myLabels)
        map["liveTitle"] = findViewById<EditText>(R.id.ed_live_title).text.toString()
        // Create sends the bean's id field as roomId; compileLive sends its roomId field instead.
        map["roomId"] = liveRoomInfoV3Bean!!.id
        map["liveImgUrl"] = currentSealPath
        map["sortId"] = myClassify
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // The submit check requires the time text, which in create mode only the picker fills, so
        // currentDate holds the pick here; a pick of 9:07 formats its time part as "09:07".
        map["startPlayTime"] = sdf.format(currentDate)//开播时间
        // getIns() must return non-null or the !! throws.
        map["uid"] = UserInfoManager.getIns()!!.userInfo.userId

        var iep = OkhttpFactory.create(
                "release",
                IntelligenceEduApiV3::class.java
        )
        (iep.mLuxgenApiServiceV2 as IntelligenceEduApiV3).AppointmentLive(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AppointmentLiveObserver(this, sdf))
    }

    //修改直播间预约
    fun compileLive() {
        // Builds the same map as appointmentLive except for roomId and startPlayTime.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        var map = TreeMap<String, Any>()
        map["equipment"] = if (findViewById<CheckBox>(R.id.cb_select_obs).isChecked) 1 else 2//设备:1为OBS推流,2为正常推流
        map["isMute"] = findViewById<CheckBox>(R.id.rb_mute).isChecked//是否静音
        map["isSpeak"] = findViewById<CheckBox>(R.id.rb_speak).isChecked//是否允许上麦
        map["linkMic"] = findViewById<CheckBox>(R.id.rb_linkmic).isChecked//是否允许连麦
        map["labelName"] = findViewById<TextView>(R.id.txt_label).text.toString()//标签名称
        map["labelInfo"] = Gson().toJson(myLabels)
        map["liveTitle"] = findViewById<EditText>(R.id.ed_live_title).text.toString()
        map["roomId"] = liveRoomInfoV3Bean!!.roomId
        map["liveImgUrl"] = currentSealPath
        map["sortId"] = myClassify
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // Sends the displayed text as it stands: either the loaded startPlayTime or the picker's
        // text, whose month and day are not zero-padded, so a pick of month 3, day 5 at 9:07 sends
        // YYYY-3-5 09:07 rather than the padded pattern.
        map["startPlayTime"] = findViewById<TextView>(R.id.txt_appointment_time).text.toString()//开播时间

        var iep = OkhttpFactory.create(
                "release",
                IntelligenceEduApiV3::class.java
        )
        (iep.mLuxgenApiServiceV2 as IntelligenceEduApiV3).CompileAppointmentLive(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompileLiveObserver(this, sdf))
    }

    //时间选择器
    private fun initTimePicker() { //Dialog 模式下，在底部弹出
        // Upper bound of the picker range: Calendar is lenient by default, so month index 9 plus 6
        // gives 15 and rolls into month index 3 of the next year, keeping today's day and time; a
        // day past the target month's end overflows further.
        var cal: Calendar = Calendar.getInstance()
        val dateTime = Calendar.getInstance()
        cal.set(Calendar.MONTH, dateTime.get(Calendar.MONTH) + 6)
        pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            // Records the pick in currentDate and shows it as year-month-day hour:minute.
            override fun onTimeSelect(date: Date, v: View) { //选中事件回调
                var calendar: Calendar = Calendar.getInstance()
                calendar.setTime(date)
                currentDate = date
                // The year comes from Calendar because Date.year counts from 1900; Date.month is
                // 0-based, hence the +1, and only hours and minutes are zero-padded.
                val year = calendar.get(Calendar.YEAR);

                findViewById<TextView>(R.id.txt_appointment_time).text =
                        year.toString() + "-" +
                                (date.month+1).toString() + "-" +
                                date.date.toString()+ " " +
                                (if (date.hours < 10) "0"+date.hours else date.hours) +":"+
                                (if (date.minutes < 10) "0"+date.minutes else date.minutes)//开播时间
                // date.year in this log is the 1900-based value.
                Log.d("pvTime", "onTimeSelect" + date + "" + date.year)
            }
        })
                .setTitleText("选择时间")
                .setTimeSelectChangeListener(TimeSelectChangeListener)
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .isDialog(false)
                .addOnCancelClickListener(CancelClickListener)
                .setRangDate(Calendar.getInstance(), cal)
                .build()
        // Restyles the dialog only when the picker has one; otherwise the block is skipped.
        pvTime!!.dialog?.let {
            val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime!!.dialogContainerLayout.layoutParams = params
            val dialogWindow = it.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f)
            }
        }
    }

    /**
     * Handles three PhotoHelper request codes: gallery pick, camera capture and crop, the first
     * two leading into a crop and the crop leading into compressFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.e(requestCode.toString() + "   " + resultCode)
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
            if (data != null) {
                val contentUri = data.data
                if (contentUri != null) {
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    // Resolves the picked content URI to a file path through the MediaStore DATA
                    // column.
                    val cursor = contentResolver.query(contentUri, proj, null, null, null)
                    // A null or empty cursor ends the handling here.
                    if (cursor == null || !cursor.moveToFirst()) {
                        cursor?.close()
                        return
                    }
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val path = if (columnIndex >= 0) cursor.getString(columnIndex) else null
                    cursor.close()
                    Log.d("图片格式", "onActivityResult: $path")
                    if(TextUtils.isEmpty(path)){
                        return;
                    }
                    // Only these six exact spellings pass, so "Jpg" is refused; a path with no dot
                    // makes lastIndexOf return -1, so the whole path becomes the extension and
                    // fails.
                    val standard = arrayOf("jpg", "jpeg","png","PNG","JPG","JPEG")
                    val extension = path!!.substring(path.lastIndexOf(".") + 1)
                    if(!standard.contains(extension)){
                        var toast = getString(R.string.intelliedu_str_photo_tips)
                        ToastHelper.toastMultiShortCenter(toast)
                    } else {
                        val mPicturePath = Uri.fromFile(File(path!!))
                        mPhotoHelper!!.cropSelfActivity(this, mPicturePath, 2, 3, 200, 300, 2)
                    }
                }
            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
                // Camera output is read from tempuri on PhotoHelper; any exception while starting
                // the crop becomes a toast.
                if (resultCode == Activity.RESULT_CANCELED) {
                    return
                } else {
                    try {
                        mPhotoHelper!!.cropSelfActivity(this, mPhotoHelper!!.tempuri!!, 2, 3, 200, 300, 2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastHelper.toastMultiShortCenter("拍照失败，请重试")
                    }
                }
        } else if (requestCode == PhotoHelper.REQ_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                    // A null data Intent throws at !!; a null Uri inside it just ends handling.
                    val newUri = data!!.data ?: return
                    val path = FileUtilCorp.getRealFilePathFromUri(applicationContext, newUri)
                    compressFile(path)
                }
        }
        // The early returns above skip this call.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the loading dialog and hands the cropped file to BitmapUtils, which reports to
     * CoverCompressCallback.
     */
    private fun compressFile(path: String) {
        UIUtils.showDialog(this.mCommonLoadingDialogRoot)
        BitmapUtils.compressPNGPicFile(path, CoverCompressCallback(this))

    }

    /**
     * Request code 200 triggers a location read whatever grantResults holds.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            200 -> initLocation()
        }
    }

    /**
     * Stores the coordinates as strings only when a location comes back; otherwise Longitude and
     * latitude keep "0".
     */
    private fun initLocation() {
        val addr = LocationUtils.getInstance(this).showLocation()
        if (null != addr) {
            this.latitude = addr.latitude.toString()
            Longitude = addr.longitude.toString()
            val address = "纬度：" + addr.latitude.toString() + "经度：" + addr.longitude
            LogUtils.e("FLY.LocationUtils  $address")
        }
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "直播预约"
    }

    /**
     * Cover path or URL that submit requires and sends as liveImgUrl.
     */
    var currentSealPath: String = ""//封面
    var currentAbsoluteSealPath:String = ""
    /**
     * Debounce timestamp shared by the time and submit taps; it starts at 0, so the first tap
     * passes.
     */
    var lastClickTime:Long? = 0L
    var Longitude:String = "0"
    var latitude:String = "0"
    /**
     * Selected labels; sent both as JSON and through the label text.
     */
    var myLabels: MutableList<LiveLabelBean.SimpleLabel> = mutableListOf()
    var myClassify = -1

    var liveRoomSelectLabelDialog: LiveRoomSelectLabelDialog? = null//选择标签框
    var liveRoomSelectClassifyDialog: LiveRoomSelectClassifyDialog? = null//选择分类框
    private var PERMISSION_REQUEST_CAMERA_AUDIOREC = 1
    private var mPhotoHelper: PhotoHelper? = null
    /**
     * Holds [OBS allowed, link mic allowed] as 0 or 1, unpacked from roomAuth in initData; both
     * are 0 until then.
     */
    private val array = intArrayOf(0, 0)
    /**
     * Start time that appointmentLive formats; set by initData, loadInfo and the picker callback.
     */
    var currentDate: Date? = null
}
