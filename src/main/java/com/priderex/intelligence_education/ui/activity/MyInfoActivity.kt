/*
 * Shows the current user's profile from UserInfoManager and lets each field be changed. Nickname
 * and signature are edited in ModifyNicActivity; sex, birthday and area use bottom pickers; the
 * head image goes through a permission check, a photo pick or camera shot, a crop, compression and
 * an upload. Every in-place edit sends one updSecurityMsgV5 call through basePresent with only the
 * changed field set, then calls freshUserInfo, and onsucess stores fetched user info as JSON and
 * redraws the page with renderPage. The area picker's three index-aligned lists are built from
 * address.json on a worker thread and handed to pvOptions on the main thread. basePresent is
 * created in initData, and the pickers are built in initView before the click listeners that show
 * them are set.
 */
package com.priderex.intelligence_education.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.priderex.common.Utils.FileUtilCorp
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.entity.AddBean.DistrictsBeanXXX.DistrictsBeanXX
import com.priderex.intelligence_education.entity.AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX
import com.priderex.intelligence_education.entity.AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.BitmapUtils
import com.priderex.intelligence_education.utils.FileUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.solvoto.user.activity.UnsubscribeAccountActivity
import kotlinx.android.synthetic.main.activity_myinfo.*

import java.io.File
import java.io.StringReader
import java.util.Calendar
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Acts as the view passed to PersonalPresent and as the IUploadFileBack for head-image uploads, so
 * upload outcomes arrive in uploadFileSuccess and uploadFileFailed below.
 */
class MyInfoActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>(),PersonalContract.IUploadFileBack{
    /**
     * Birthday picker, built in initTimePicker and shown from ll_birth.
     */
    private var pvTime: TimePickerView? = null

    /**
     * Three-level area picker built in intPicker; its lists are supplied only when the background
     * load in loadAreaaData completes.
     */
    private var pvOptions: OptionsPickerView<IPickerViewData>? = null

    /**
     * Single-column sex picker; its items, options1ItemsSex, are set again on each click of
     * ll_sex.
     */
    private var pvOptionsType: OptionsPickerView<String>? = null

    /**
     * Created in initView; drives the photo-choice dialog, the camera temp file and the crop steps
     * used by onActivityResult.
     */
    private var mPhotoHelper: PhotoHelper? =null

    /**
     * Server-side path returned by the last successful head-image upload, the msg of
     * uploadFileSuccess.
     */
    var currentSealPath: String = ""

    /**
     * Local absolute path from the same upload, the one Glide loads after the profile update
     * succeeds.
     */
    var currentAbsoluteSealPath: String = ""

    /**
     * Provinces. options2Items[i] and options3Items[i] hold the cities and per-city district lists
     * of options1Items[i], so all three must keep the same order and length for the picker indexes
     * to resolve.
     */
    val options1Items = ArrayList<DistrictsBeanXX>()
    val options2Items = ArrayList<List<DistrictsBeanX>>()
    val options3Items = ArrayList<java.util.ArrayList<ArrayList<DistrictsBean>>>()

    /**
     * Labels for the sex picker, filled in initData; index 0 "男" maps to code 1 and any other
     * choice to 2.
     */
    var options1ItemsSex = java.util.ArrayList<String>()

    /**
     * adcode of the last area picked: the district's when it is non-empty, otherwise the
     * province's.
     */
    var mAreaId :String ?=null

    /**
     * The result object is serialized back to JSON and stored as the current user info, because
     * renderPage reads only from UserInfoManager. It also closes the loading dialog, which the
     * edit callbacks below leave open on success.
     */
    override fun onsucess(obj: Any) {
        //首先更新本地userinfo
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        val userInfoStr = Gson().toJson(obj)
        UserInfoManager.getIns().putUserInfo(userInfoStr)
        // renderPage touches views, so a result that arrives while the activity is finishing is
        // stored but not drawn.
        if (!isFinishing) {
            renderPage()
        }
    }

    /**
     * Closes the loading dialog and shows the server message for a failed request.
     */
    override fun onfailed(msg: String) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShortCenter(msg)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_myinfo
    }

    override fun getTitleStr(): String {
        return "个人信息"
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun needCommonLoading(): Boolean {
        return true
    }

    /**
     * Pickers are built first so the click listeners below can dereference them with !!; the area
     * load then fills pvOptions asynchronously.
     */
    override fun initView() {
        intPickerType()
        initTimePicker()
        intPicker()
        loadAreaaData()
        renderPage()

        // Nickname and signature share ModifyNicActivity; the "modifytype" extra selects the
        // field, and onResume calls freshUserInfo when this screen comes back.
        ll_nickname.setOnClickListener {
            var intent = Intent(this@MyInfoActivity, ModifyNicActivity::class.java)
            intent.putExtra("modifytype","nickname")
            startActivity(intent)
        }

        ll_sex.setOnClickListener {
            // The list is set at click time rather than at build time; options1ItemsSex is filled
            // in initData.
            pvOptionsType!!.setPicker(options1ItemsSex)
            pvOptionsType!!.show()
        }

        ll_birth.setOnClickListener {
            pvTime!!.show()
        }

        ll_address.setOnClickListener {
            pvOptions!!.show()
        }

        ll_sign.setOnClickListener {
            var intent = Intent(this@MyInfoActivity, ModifyNicActivity::class.java)
            intent.putExtra("modifytype","sign")
            startActivity(intent)
        }

        mPhotoHelper = PhotoHelper()

        // The photo panel opens only after CAMERA and MANAGE_EXTERNAL_STORAGE are both granted.
        ll_headicon.setOnClickListener {
            checkPublishPermission()
        }

        ll_unsubscribe_account.setOnClickListener {
            var intent = Intent(this@MyInfoActivity, UnsubscribeAccountActivity::class.java)
            startActivity(intent)
        }


    }

    /**
     * Reads every field from the cached user info on each call. Sex codes 1 and 2 map to 男 and 女,
     * and any other value shows 未知. The same code picks the default head image, which is Glide's
     * placeholder while headPortrait loads.
     */
    private fun renderPage() {
        var userInfoStr = UserInfoManager.getIns().getUserInfo()
        tv_nickname.setText(UserInfoManager.getIns().getUserInfo().nickName)
        tv_sex.setText(when(userInfoStr.userSex){
            1 -> "男"
            2 -> "女"
            else ->"未知"
        })
        tv_birth.setText(UserInfoManager.getIns().getUserInfo().userBirthday)
        tv_address.setText(UserInfoManager.getIns().getUserInfo().userArea)
        tv_sign.setText(UserInfoManager.getIns().getUserInfo().selfSignature)
        tv_phonenum.setText(UserInfoManager.getIns().getUserInfo().phone)
        //头像加载
        Glide.with(this@MyInfoActivity)
            .load(UserInfoManager.getIns().getUserInfo().headPortrait)
            .placeholder(getHeadIcon(userInfoStr.userSex!!.toInt()))
            .into(img_headicon)
    }

    /**
     * On confirm the three indexes pick a province, city and district from the aligned lists, and
     * their names are concatenated into the address text that is sent to the server and shown in
     * tv_address.
     */
    fun intPicker() {
        pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            var province = options1Items[options1].name
            // For a province without cities, each of the two lower levels holds one placeholder,
            // so the only choice is (i, 0, 0). Outside 台湾省 those placeholders have empty names, so
            // result reduces to the province name.
            var citys = options2Items[options1][options2].name
            var districts = options3Items[options1][options2][options3].name
            var result = province + citys + districts
            Log.d("intPicker", "onOptionsSelect: " + result)
            // If the chosen district has an empty adcode, the province's adcode is used instead.
            mAreaId = if(!TextUtils.isEmpty(options3Items[options1][options2][options3].adcode)){
                options3Items[options1][options2][options3].adcode
            }else{
                options1Items[options1].adcode
            }
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            // Only the first argument, the area text, is set, and sex is -1 as in the other
            // non-sex edits. On success the text is shown at once and user info is re-fetched; the
            // loading dialog is closed here only on failure.
            basePresent!!.updSecurityMsgV5(result, null,
                null,null,null,-1,
                UserInfoManager.getIns().getToken(),object : IBaseViewT<String>{

                    override fun onsucess(obj: String) {
                        ToastHelper.toastMultiShortCenter(obj.toString())
                        tv_address.setText(result)
                        freshUserInfo()
                    }

                    override fun onfailed(msg: String) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        ToastHelper.toastMultiShortCenter(msg.toString())
                    }

                })
        })
            .setTitleText("地区选择")
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(1, 1, 1)
            .setOutSideCancelable(false) // default is true
            .isDialog(false) // default is false
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build<IPickerViewData>()
    }

    /**
     * Parses address.json off the main thread using a one-thread pool with a queue of up to 10
     * tasks. Calling shutdown right after execute still lets the submitted task run, after which
     * the thread ends.
     */
    private fun loadAreaaData() {
        val poolExecutor = ThreadPoolExecutor(
            1,
            1,
            0,
            TimeUnit.SECONDS,
            ArrayBlockingQueue<Runnable>(10)
        )
        poolExecutor.execute(object : Runnable {
            override fun run() {
                val result: String = FileUtils.file2Json(
                    this@MyInfoActivity,
                    "address.json"
                )
                Log.d("loadAreaaData", "run: " + result)
                val gson = Gson()
                // The reader is lenient so Gson accepts input that strict JSON parsing would
                // reject.
                val reader = JsonReader(StringReader(result))
                reader.setLenient(true)
                val bean: com.priderex.intelligence_education.entity.AddBean =
                    gson.fromJson(reader, com.priderex.intelligence_education.entity.AddBean::class.java)

                options1Items.removeAll(options1Items)
                // Provinces sit one level below the root, in the first entry of the top-level
                // districts list.
                options1Items.addAll(bean.districts.get(0).districts)

                // Each pass adds exactly one city list and one list of district lists, keeping
                // options2Items and options3Items aligned with options1Items.
                for (i in 0 until options1Items.size) {
                    val cityList = ArrayList<DistrictsBeanX>()
                    val province_AreaList = ArrayList<ArrayList<DistrictsBean>>()
                    // A province without cities gets one placeholder city and one placeholder
                    // district that carries the province's adcode, so (i, 0, 0) is still a valid
                    // selection. Only 台湾省 reuses the province name for both placeholders; others
                    // use empty names.
                    if (options1Items[i].districts == null || options1Items[i].districts.size <= 0) {
                        val completes_area = ArrayList<DistrictsBean>()
                        val cc = DistrictsBean()
                        val cityBean = DistrictsBeanX()
                        if (options1Items[i].name.equals("台湾省") ){
                            cityBean.setName(options1Items[i].name)
                            cityList.add(cityBean)
                            cc.setName(options1Items[i].name)
                            cc.setAdcode(options1Items[i].adcode)
                        }else{
                            cityBean.setName("")
                            cityList.add(cityBean)
                            cc.setName("")
                            cc.setAdcode(options1Items[i].adcode)
                        }
                        completes_area.add(cc)
                        province_AreaList.add(completes_area)
                    }
                    // The count is null-safe, so a province with null districts skips this loop,
                    // having been handled above.
                    for (c in 0 until (options1Items[i].districts?.size ?: 0)) {
                        val city_AreaList = ArrayList<DistrictsBean>()
                        // A city without districts gets one default DistrictsBean, so the third
                        // column always has an entry for every city.
                        if (options1Items[i].districts.get(c).districts == null || options1Items[i].districts.get(
                                c
                            ).districts.size == 0
                        ) {
                            city_AreaList.add(DistrictsBean())
                        } else {
                            city_AreaList.addAll(options1Items[i].districts.get(c).districts!!)
                        }
                        province_AreaList.add(city_AreaList)
                    }
                    // 省份没有下级城市时使用占位城市，与三级数据保持一致
                    options2Items.add(if (cityList.isEmpty()) options1Items[i].districts else cityList)
                    // For example, a province with 3 cities adds 3 district lists here, while one
                    // with no cities adds the single placeholder list built above.
                    options3Items.add(province_AreaList)
                }
                // 刷新地区选择器数据
                runOnUiThread {
                    // setPicker updates the picker's views, so the finished lists are handed over
                    // on the main thread; the casts are unchecked because of type erasure, and the
                    // picker reads each item through IPickerViewData.
                    pvOptions!!.setPicker(
                        options1Items as List<IPickerViewData>,
                        options2Items as List<List<IPickerViewData>>,
                        options3Items as List<List<List<IPickerViewData>>>
                    )
                }
            }
        })
        poolExecutor.shutdown()
    }

    /**
     * Creates the presenter with this activity as its view; every basePresent!! call below depends
     * on this having run.
     */
    override fun initData() {
        basePresent = PersonalPresent(this)
        options1ItemsSex.add("男")
        options1ItemsSex.add("女")
    }

    /**
     * The chosen label becomes code 1 for 男 or 2 otherwise, and that code is sent as the sixth
     * argument of updSecurityMsgV5 with the other fields null.
     */
    private fun intPickerType() {
        pvOptionsType = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            UIUtils.showDialog(mCommonLoadingDialogRoot)
            var curentsex = if ( options1ItemsSex.get(options1) =="男" ){
                1
            }else{
                2
            }
            basePresent!!.updSecurityMsgV5(null, null, null,null,null, curentsex,
                UserInfoManager.getIns().getToken(),object :IBaseViewT<String>{

                    // Shows the label that was sent, not a value read back from the server; fresh
                    // user info is then requested through freshUserInfo.
                    override fun onsucess(obj: String) {
                        ToastHelper.toastMultiShortCenter(obj.toString())
                        tv_sex.setText(options1ItemsSex.get(options1))
                        freshUserInfo()
                    }

                    override fun onfailed(msg: String) {
                        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        ToastHelper.toastMultiShortCenter(msg.toString())
                    }

                })
        })
            .setTitleText("")
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0, 0)
            .setOutSideCancelable(false) // default is true
            .isDialog(false) // default is false
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build<String>()
    }

    /**
     * Shows only year, month and day, with today as the latest date allowed by setRangDate;
     * confirming sends the date as the second argument of updSecurityMsgV5.
     */
    private fun initTimePicker() {
        val builder = TimePickerBuilder(this,
            OnTimeSelectListener { date, view ->
                val selectedDate: Calendar = Calendar.getInstance()
                selectedDate.setTime(date)
                // The month comes from the zero-based Date.month, hence the +1, and is padded to
                // two digits; the day is not padded. For 5 March 2001: year 2001, month 2+1 gives
                // "03", day 5, so the result is "2001-03-5".
                val year = selectedDate.get(Calendar.YEAR) //得到年份
                //月份，注意一定要加1，否则会出问题
                var bithday = year.toString() + "-" + (if (date.month + 1 <10 ) "0"+(date.month+1).toString() else (date.month+1).toString()) + "-" +date.date.toString()
                Log.d("pvTime", "onTimeSelect" + date + date.year)
                UIUtils.showDialog(mCommonLoadingDialogRoot)
                // Only the birthday slot is set, and sex is -1.
                basePresent!!.updSecurityMsgV5(null, bithday, null,null,null, -1,
                    UserInfoManager.getIns().getToken(),object :IBaseViewT<String>{

                        override fun onsucess(obj: String) {
                            ToastHelper.toastMultiShortCenter(obj.toString())
                            tv_birth.setText(bithday)
                            freshUserInfo()
                        }

                        override fun onfailed(msg: String) {
                            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                            ToastHelper.toastMultiShortCenter(msg.toString())
                        }

                    })

            })
            .setTitleText("选择时间")
            .setTimeSelectChangeListener(
                OnTimeSelectChangeListener {
                    Log.i(
                        "pvTime",
                        "onTimeSelectChanged"
                    )
                })
            //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(false) //默认设置false ，内部实现将DecorView 作为它的父控件
            .addOnCancelClickListener(View.OnClickListener { })
            .setRangDate(null, Calendar.getInstance())
        // build() must run before dialog and getDialogContainerLayout are read below.
        pvTime = builder.build()
        // Only when the picker has a dialog is it restyled: the container goes full width at the
        // bottom with zero side margins, and the window gets a slide animation, bottom gravity and
        // a light 0.1 dim.
        val mDialog: Dialog? = pvTime!!.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            val dialogWindowLayout: ViewGroup = pvTime!!.getDialogContainerLayout()
            dialogWindowLayout.setLayoutParams(params)
            val dialogWindow: Window? = mDialog.getWindow()
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1F)
            }
        }
    }

    /**
     * Logs each permission requested by the named package; failures such as an unknown package
     * name are caught and logged instead of thrown.
     */
    fun getAppPemission() {
        //权限校验
        val mPackageManager: PackageManager = packageManager
        //getPackageInfo参数：第一个参数是包名，第二个是获取权限的标志PackageManager.GET_PERMISSIONS
        val permissionList: Array<out String>?
        try {
            permissionList =
                mPackageManager.getPackageInfo("com.micknow.edu", PackageManager.GET_PERMISSIONS)
                    .requestedPermissions
            if (permissionList != null) {
                for (i in permissionList.indices) {
                    LogUtils.e(permissionList[i].toString()) //输出自己的app使用到的权限。
                }
            } else {
                LogUtils.e("list为空")
            }
        } catch (e: java.lang.Exception) {
            LogUtils.e("出错了" + e)
        }
    }

    /**
     * 更改头像的权限正在
     */
    fun checkPublishPermission() {
        // Both permissions are checked together, and the usage note is shown only when at least
        // one is missing; the request below runs either way.
        val permiss = ArrayList<String>()
        permiss.add(Manifest.permission.CAMERA)
        permiss.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        if (!XXPermissions.isGranted(this, permiss)) {

            ToastHelper.toastMultiShortTop(
                "更换头像权限" +
                        "使用说明:" +
                        "用于拍照、选择照片等场景"
            )
        }
        XXPermissions.with(this)
            // 申请单个权限
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                // all is true only when every requested permission was granted, so a partial grant
                // does not open the photo panel.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        mPhotoHelper!!.showPanDialog(this@MyInfoActivity)
                    } else {
                        toast("部分权限未授予")
                    }
                }

                // never means at least one permission was denied permanently, so the system
                // settings page for those permissions is opened.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {

                        toast("被永久拒绝授权，请手动授予相关权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(this@MyInfoActivity, permissions)
                    } else {
                        toast("获取相关权限失败")
                    }
                }
            })

    }

    /**
     * Handles the head-image flow by request code: a gallery pick or camera shot leads to
     * cropSelfActivity, and a successful crop leads to upLoadFile. super is called last for every
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.e("myinfoactivity onActivityResult  requestCode->${requestCode}  resultCode->${resultCode}")
        if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) {
            if (data?.getData() != null) {
                // 得到图片的全路径
                var uri: Uri = data!!.getData()!!
                var currentImagePath: String?
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // The picked Uri is resolved to a file path through the MediaStore DATA column; a
                // missing row or column gives null, and the method then returns below.
                val actualimagecursor: Cursor = contentResolver.query(uri, proj, null, null, null)!!
                val hasRow = actualimagecursor.moveToFirst()
                val actual_image_column_index: Int =
                    actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA)
                currentImagePath = if (hasRow && actual_image_column_index >= 0) actualimagecursor.getString(actual_image_column_index) else null
                actualimagecursor.close()
                Log.d("photoformat", "onActivityResult: " + currentImagePath)
                if (TextUtils.isEmpty(currentImagePath)) {
                    return
                }
                val s = currentImagePath!!.substring(
                    currentImagePath!!.lastIndexOf(".") + 1,
                    currentImagePath!!.length
                )
                Log.d("photoformat", s)
                val photoFormat = arrayOf("jpg", "jpeg", "png","PNG","JPG","JPEG")
                // The extension is the text after the last dot. A path with no dot gives
                // lastIndexOf -1, so the whole path becomes the extension and fails the check. A
                // mixed-case extension such as "Jpg" is not in the list either.
                val photoOFormat =
                    currentImagePath!!.substring(
                        currentImagePath!!.lastIndexOf(".") + 1,
                        currentImagePath!!.length
                    )
                if (!photoFormat.contains(photoOFormat)) {
                    var msg = getString(R.string.intelliedu_str_photo_tips)
                    ToastHelper.toastMultiShortCenter(msg)
                } else {
                    // The crop input is a file Uri built from the resolved path, not the original
                    // content Uri.
                    mPhotoHelper!!.cropSelfActivity(
                        this@MyInfoActivity,
                        Uri.fromFile(File(currentImagePath as String)))
                }
            }
        } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
            // The camera returned no photo, so there is nothing to crop.
            if (resultCode == Activity.RESULT_CANCELED) {
                return
            }
            // Crops the photo the camera wrote to the helper's temp Uri and path; if either is
            // null or cropping throws, a retry message is shown instead.
            try {
                mPhotoHelper!!.cropSelfActivity(
                    this@MyInfoActivity,
                    mPhotoHelper!!.tempuri!!,
                    mPhotoHelper!!.temppath!!
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.toastMultiShortCenter("拍照失败，请重试")
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                return
            }

        } else if (requestCode == PhotoHelper.REQ_CROP && resultCode == Activity.RESULT_OK) {

            //从uri中获取real filepath
            val data: Uri = data!!.getData() ?: return

            // The crop result Uri is converted to a real file path before compression and upload;
            // a null Uri returns without uploading.
            upLoadFile(FileUtilCorp.getRealFilePathFromUri(getApplicationContext(), data))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    //上传保存  进行上传操作
    private fun upLoadFile(getdata: String) {
        // The image is compressed first and only the compressed file is uploaded. The loading
        // dialog stays open through the upload, whose result comes back in uploadFileSuccess or
        // uploadFileFailed.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        BitmapUtils.compressPicFile(getdata, object : BitmapUtils.CompressCallBack{
            override fun onStart(file: File?) {
                Log.d("CompressFile onStart", file!!.length().toString())
            }

            override fun onSuccess(file: File?) {
                Log.d("CompressFile success", file!!.length().toString())
                //上传压缩后的
                basePresent!!.upLoadFileV5(file,this@MyInfoActivity)
            }
            // On compression failure the dialog is closed and the toast is posted through
            // runOnUiThread.
            override fun onError(e: Throwable?) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                runOnUiThread {
                    ToastHelper.toastMultiShortCenter("图片压缩失败")
                }
            }

        })

    }

    /**
     * Second half of the head-image change: the uploaded path msg is saved to the profile as the
     * third argument of updSecurityMsgV5. Only after that succeeds is the new image shown from the
     * local absolute path, with icon_gorecommend_updseal used for a null path or a failed load.
     */
    override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
        currentSealPath = msg!!
        currentAbsoluteSealPath = absolutePath!!
        basePresent!!.updSecurityMsgV5(null, null,
            msg,null,null,-1,
            UserInfoManager.getIns().getToken(),object :IBaseViewT<String>{

            override fun onsucess(obj: String) {
                ToastHelper.toastMultiShortCenter(obj.toString())
                Glide.with(this@MyInfoActivity)
                    .load(absolutePath)
                    .fallback(R.mipmap.icon_gorecommend_updseal)
                    .error(R.mipmap.icon_gorecommend_updseal)
                    .into(this@MyInfoActivity.img_headicon)
                freshUserInfo()
            }

            override fun onfailed(msg: String) {
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                ToastHelper.toastMultiShortCenter(msg.toString())
            }

        })
    }

    /**
     * An upload failure closes the loading dialog and leaves the stored profile unchanged.
     */
    override fun uploadFileFailed(msg: String?) {
        UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
        ToastHelper.toastMultiShort(msg!!, Gravity.CENTER)
    }

    /**
     * Default head image for a sex code: 1 and 2 each have their own image, and any other value
     * gets the generic one.
     */
    private fun getHeadIcon(sex :Int):Int{
        return when(sex){
            1 ->R.mipmap.icon_default_man_headicon
            2 ->R.mipmap.icon_default_woman_headicon
            else -> R.mipmap.icon_default_headicon
        }
    }

    /**
     * Re-requests user info each time the screen resumes, including on return from
     * ModifyNicActivity.
     */
    override fun onResume() {
        super.onResume()
        freshUserInfo()
    }

    /**
     * Starts a user-info request on the presenter; nothing is returned here.
     */
    fun freshUserInfo(){
        basePresent!!.getUserInfoV5()
    }

    override fun getPageId(): String? {
        return "4.9"
    }

}
