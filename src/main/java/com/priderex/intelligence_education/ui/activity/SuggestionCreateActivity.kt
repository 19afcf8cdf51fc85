/*
 * Builds a feedback form where the user picks a feedback type, writes a description, optionally
 * enters a contact number and attaches up to four images. Type options come from a locally cached
 * JSON list and are refreshed from the server through the personal presenter. Images go through a
 * storage permission request and PhotoHelper's gallery or camera picker, then compression and
 * upload; each upload fills the first free slot of four, which pairs a server id with a local
 * path. Tapping a thumbnail opens SealDisplayActivity, and its result frees any removed slots.
 * Submit joins the slot ids with commas and sends them through the complain presenter. initData
 * must create mPersonalPresent before initView loads the options, or the !! on that presenter
 * throws.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.PhotoHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.SealDisplayActivity
import com.priderex.common.bean.SuggestionBean
import com.priderex.common.bean.SuggestionBean.SuggestionItemBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.ComplainContact.IComplainPresent
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.PersonalContract.IPersonalPresent
import com.priderex.intelligence_education.contract.PersonalContract.IUploadFileBack
import com.priderex.intelligence_education.http.CheckFeedBack
import com.priderex.intelligence_education.present.ComplainPresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.views.RadioGroupEx
import com.priderex.intelligence_education.utils.BitmapUtils
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlinx.android.synthetic.main.activity_suggestioncreate_new.*

import java.io.File

/**
 * 意见反馈创建页面
 */
class SuggestionCreateActivity : Base2BasePresentActivity<IComplainPresent>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    IUploadFileBack {
  /**
   * Created in initView; shows the pick dialog and holds temppath, which the camera branch of
   * onActivityResult uploads.
   */
  var photoHelper: PhotoHelper? = null
  /**
   * Server ids from uploadFileSuccess, one per slot. A slot counts as filled exactly when its id
   * is non-empty; remainImg, setImgPathArray and the submit listener all read them this way.
   */
  var fisrtImgId: String? = null
    private set
  var secondImgId: String? = null
    private set
  var thirdImgId: String? = null
    private set
  var forthImgId: String? = null
    private set
  /**
   * Local file paths set together with the matching ids; used to redraw thumbnails in adaptImg and
   * to build the viewer's path list.
   */
  private var fisrtImgIdLocal: String? = null
  private var secondImgIdLocal: String? = null
  private var thirdImgIdLocal: String? = null
  private var forthImgIdLocal: String? = null
  /**
   * Stays -1 until a radio button is checked, then holds that button's id, which showRadioButton
   * sets from the option's id.
   */
  var suggestionType = -1
  /**
   * Read from the intent in initData; submit blanks it unless the type is 4 or 5.
   */
  lateinit var contentId: String
  /**
   * Parallel lists rebuilt by setImgPathArray: the path at index i belongs to the slot number at
   * index i of tempImgIDArrayPathPos.
   */
  private var tempImgArrayPath: ArrayList<String>? = null
  private var tempImgIDArrayPathPos: ArrayList<Int>? = null
  
  /**
   * 用户资质个人信息 presenter
   */
  private var mPersonalPresent: IPersonalPresent? = null
  private var suggestionTypeStr : String? = null
  /**
   * Found in initView; showRadioButton adds one button per feedback option to it.
   */
  private var radioGroup: RadioGroupEx? =  null
  /**
   * Only closes the loading dialog.
   */
  override fun onfailed(msg: String) {
    UIUtils.dissMissDialog(
        mCommonLoadingDialogRoot)
  }
  
  /**
   * Re-evaluated on every return to the foreground so the red dot follows CheckFeedBack's isShow
   * flag; the !! throws if that flag is null.
   */
  override fun onResume() {
    super.onResume()
    if(CheckFeedBack.getInstance().isShow!!){
      findViewById<ImageView>(R.id.img_red_dot)!!.visibility = View.VISIBLE
    }else{
      findViewById<ImageView>(R.id.img_red_dot)!!.visibility = View.GONE
    }
  }
  
  override fun onsucess(obj: Any) {
  
  }
  
  /**
   * 图片上传成功回调
   * @param msg String?
   * @param absolutePath String?
   */
  override fun uploadFileSuccess(msg: String?, absolutePath: String?) {
    // Closes the dialog that upLoadFile opened.
    UIUtils.dissMissDialog(
      mCommonLoadingDialogRoot)
    // remainImg is read before any id is assigned, so it names the first empty slot; with slots 1
    // and 3 filled, the new image lands in slot 2.
    when (remainImg) {
      1 -> {
        fisrtImgId = msg
        img_auth_first.visibility = View.VISIBLE
        img_auth_first.setImageURI(Uri.parse(absolutePath))
        fisrtImgIdLocal = absolutePath
      }
      2 -> {
        secondImgId = msg
        img_auth_second.visibility = View.VISIBLE
        img_auth_second.setImageURI(Uri.parse(absolutePath))
  
        secondImgIdLocal = absolutePath
      }
      3 -> {
        thirdImgId = msg
        img_auth_third.visibility = View.VISIBLE
        img_auth_third.setImageURI(Uri.parse(absolutePath))
  
        thirdImgIdLocal = absolutePath
      }
      4 -> {
        forthImgId = msg
        img_auth_forth.visibility = View.VISIBLE
        img_auth_forth.setImageURI(Uri.parse(absolutePath))
  
        forthImgIdLocal = absolutePath
  
      }
    }
    // Read again after the assignment: once slot 4 is filled remainImg becomes 0 and the add
    // button hides.
    if (remainImg == 0) {
      img_auth_add.visibility = View.GONE
    } else {
      img_auth_add.visibility = View.VISIBLE
    }
  }
  
  override fun getPageId(): String {
    return "1.7"
    
  }
  
  /**
   * Checks the slots in order 1 to 4 and returns the first with an empty id, or 0 when all four
   * hold ids. With ids in slots 1 and 2 only, it returns 3.
   */
  private val remainImg: Int
    private get() = when {
      TextUtils.isEmpty(fisrtImgId) -> {
        1
      }
      TextUtils.isEmpty(secondImgId) -> {
        2
      }
      TextUtils.isEmpty(thirdImgId) -> {
        3
      }
      TextUtils.isEmpty(forthImgId) -> {
        4
      }
      else -> 0
    }
  
  override fun getLayoutId(): Int {
    return R.layout.activity_suggestioncreate_new
  }
  
  /**
   * Clears and refills both lists in slot order, adding only slots whose id is set. With slots 1
   * and 3 filled it gives paths [p1, p3] and positions [1, 3]. It relies on the local path being
   * set whenever the id is, as uploadFileSuccess does, or the !! throws.
   */
  private fun setImgPathArray(): ArrayList<String> {
    if (tempImgArrayPath == null) {
      tempImgArrayPath = ArrayList()
    } else {
      tempImgArrayPath!!.removeAll(tempImgArrayPath!!)
    }
    if (tempImgIDArrayPathPos == null) {
      tempImgIDArrayPathPos = ArrayList()
    } else {
      tempImgIDArrayPathPos!!.removeAll(tempImgIDArrayPathPos!!)
    }
  
    if (!TextUtils.isEmpty(fisrtImgId)) {
      tempImgArrayPath!!.add(fisrtImgIdLocal!!)
      tempImgIDArrayPathPos!!.add(1)
    }
  
    if (!TextUtils.isEmpty(secondImgId)) {
      tempImgArrayPath!!.add(secondImgIdLocal!!)
      tempImgIDArrayPathPos!!.add(2)
    }
  
    if (!TextUtils.isEmpty(thirdImgId)) {
      tempImgArrayPath!!.add(thirdImgIdLocal!!)
      tempImgIDArrayPathPos!!.add(3)
    }
  
    if (!TextUtils.isEmpty(forthImgId)) {
      tempImgArrayPath!!.add(forthImgIdLocal!!)
      tempImgIDArrayPathPos!!.add(4)
    }
    return tempImgArrayPath!!
  }
  
  override fun getTitleStr(): String {
    return "意见反馈"
  }
  
  override fun initView() {
    radioGroup =  findViewById(R.id.rgp_suggestion)
    val tv_complete = findViewById<TextView>(R.id.tv_complete)
    // The title bar's right-hand text becomes a history link that opens SuggestionsActivity.
    tv_complete.setTextColor(this.resources.getColor(R.color.intelliedu_color_006DED))
    tv_complete.typeface = Typeface.DEFAULT_BOLD
    tv_complete.setText("查看历史")
    tv_complete.visibility = View.VISIBLE
    tv_complete.setOnClickListener(object : View.OnClickListener{
      override fun onClick(v: View?) {
        startActivity(Intent(this@SuggestionCreateActivity, SuggestionsActivity::class.java))
      }

    })
    photoHelper = PhotoHelper()
    // Asks for storage permission before the photo panel can open.
    img_auth_add.setOnClickListener(object : View.OnClickListener{
      override fun onClick(v: View?) {
        checkPublishPermission()
      }
    })
    // Emoji are filtered out and the description is capped at 200 characters.
    et_intro.filters =
        arrayOf<InputFilter>(
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(200)
        )
    et_intro.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      
      }
      
      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      
      }
      
      // Commit is enabled only while the description is non-empty; the submit listener still
      // checks again.
      override fun afterTextChanged(s: Editable?) {
        val introduce = s.toString()
        btn_commit.isEnabled = !TextUtils.isEmpty(introduce)
  
      }
    })
    
    // Every thumbnail goes to this class's onClick, which opens the image viewer.
    img_auth_first.setOnClickListener(this)
    img_auth_second.setOnClickListener(this)
    img_auth_third.setOnClickListener(this)
    img_auth_forth.setOnClickListener(this)

    et_contact.addTextChangedListener(object : TextWatcher{
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }
      // Strips spaces and regroups as 3-4-4: "13812345678" (11 chars) gets a space at 3 and then
      // at 8, giving "138 1234 5678"; "1381" gives "138 1". setText fires this watcher again, but
      // the second pass yields the same string, so the inequality check stops the loop. The cursor
      // is then moved to the end.
      override fun afterTextChanged(s: Editable?) {
        val content = s.toString()
        LogUtils.d(content)
        // 按 3-4-4 位分组插入空格
        val buffer = StringBuffer(content.replace(" ", ""))
        if (buffer.length >=8){
          buffer.insert(3, " ")
          buffer.insert(8, " ")
        }else if (buffer.length >= 4){
          buffer.insert(3, " ")
        }
        val string = buffer.toString()
        if (string != et_contact.text.toString()){
          et_contact.setText(buffer.toString())
          et_contact.setSelection(et_contact.text.toString().length)
        }


      }
    })

    
    //提交
    btn_commit.setOnClickListener(
        SubmitClickListener(this)
    )
    // Fills the radio group from the cache or the server.
    loadSuggestionOption()
  }

  /**
   * The explanation toast appears only while the permission is missing, but the request runs on
   * every tap. All granted opens the PhotoHelper dialog, partial grant only toasts, and a
   * permanent denial sends the user to the settings page.
   */
  fun checkPublishPermission(){
    val permisson = arrayListOf<String>()
    permisson.add(Permission.MANAGE_EXTERNAL_STORAGE)
    if (!XXPermissions.isGranted(this, permisson)) {
      ToastHelper.toastMultiShortTop("权限使用说明:选择手机内照片与视频等场景")
    }
    XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
      .request(object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>,
                               all: Boolean
        ) {
          if (all) {
            photoHelper!!.showPanDialog(this@SuggestionCreateActivity)
          } else {
            toast("部分权限未授予")
          }
        }
        override fun onDenied(permissions: MutableList<String>,
                              never: Boolean) {
          if (never) {
            toast("被永久拒绝授权，请手动授予相关权限")
            XXPermissions.startPermissionActivity(this@SuggestionCreateActivity, permissions)
          } else {
            toast("获取相关权限失败")
          }
        }
      })
  }
  
  
  /**
   * basePresent is the complain presenter that submit uses; mPersonalPresent handles option
   * queries and file uploads and is bound to this activity's lifecycle.
   */
  override fun initData() {
    basePresent = ComplainPresent(this)
    mPersonalPresent = PersonalPresent(this@SuggestionCreateActivity)
    mPersonalPresent!!.setLifeCycleOwner(this@SuggestionCreateActivity)
    suggestionTypeStr = (intent.getStringExtra("suggestionType") as String?).toString()

    // Falls back to an empty string if reading the extra throws.
    contentId = try {
      (intent.getStringExtra("contentId") as String?).toString()
    } catch (e: Exception) {
      ""
    }
  }
  
  /**
   * Checks run in order: a type must be chosen, ids are joined, then the description must be
   * non-empty. Only after all of them pass is the loading dialog shown.
   */
  class SubmitClickListener(var activity: SuggestionCreateActivity) :
      OnDelayClickListener() {
    override fun onMultiClick(v: View?) {
      if (activity.suggestionType == -1) {
        ToastHelper.toastMultiShortCenter("请先选择反馈类型")
        return
      } else if (activity.suggestionType != 4&& activity.suggestionType !=5){
        activity.contentId =""
      }
      
      // Ids are joined in slot order with commas; ids "a" and "c" in slots 1 and 3 give "a,c".
      var imgIdInner = ""
      if (!TextUtils.isEmpty(activity.fisrtImgId)) imgIdInner = activity.fisrtImgId!!
      if (!TextUtils.isEmpty(activity.secondImgId)) imgIdInner = imgIdInner + "," + activity.secondImgId
      if (!TextUtils.isEmpty(activity.thirdImgId)) imgIdInner = imgIdInner + "," + activity.thirdImgId
      if (!TextUtils.isEmpty(activity.forthImgId)) imgIdInner = imgIdInner + "," + activity.forthImgId
      val imgId = imgIdInner
      
      val introduce = activity.et_intro.text.toString()
      if (TextUtils.isEmpty(introduce)) {
        ToastHelper.toastMultiShortCenter("请填写文字描述")
        return
      }
      
      // Closed by SubmitCallback on either outcome.
      UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
      
      // Uses the typed number, spaces included. If none was typed, a logged-in user's stored phone
      // is used, otherwise the empty field text.
      val phone = if(!TextUtils.isEmpty(activity.et_contact.text.toString())){
        activity.et_contact.text.toString()
      }else{
        if(UserInfoManager.getIns().isLogin){
          UserInfoManager.getIns().userInfo.phone
        }else{
          activity.et_contact.text.toString()
        }
      }
      // SubmitCallback keeps this listener so it can reach the activity when the request returns.
      activity.basePresent!!.addComplain(UserInfoManager.getIns().userInfo.userId,
          phone, activity.et_intro.text.toString(), imgId, activity.suggestionType, activity.suggestionType, SubmitCallback(this)
      )
    }
  }
  
  /**
   * Ends the submit request: closes the dialog and either closes the screen or keeps it open.
   */
  class SubmitCallback(private var listener: SubmitClickListener) : IBaseView {
    
    override fun clearRequest(){
    
    }
    /**
     * Shows the server's result text and finishes the activity 500 ms later.
     */
    override fun onsucess(obj: Any) {
      UIUtils.dissMissDialog(
          listener.activity.mCommonLoadingDialogRoot)
      ToastHelper.toastMultiShortCenter(
          obj.toString()
      )
      Handler().postDelayed(object : Runnable {
          override fun run() {
            listener.activity.finish()
          }
        }
        , 500)
    }
    
    /**
     * Leaves the form filled in so the user can submit again.
     */
    override fun onfailed(msg: String) {
      ToastHelper.toastMultiShortCenter(msg)
      UIUtils.dissMissDialog(
          listener.activity.mCommonLoadingDialogRoot)
    }
  }
  
  /**
   * Maps the tapped thumbnail to currentPos 0 to 3, while the slot numbers in the positions list
   * run 1 to 4.
   */
  override fun onClick(v: View?) {
    var Position = 0
    when (v!!.id) {
      R.id.img_auth_first -> {
        Position = 0
      }
      R.id.img_auth_second -> {
        Position = 1
      }
      R.id.img_auth_third -> {
        Position = 2
      }
      R.id.img_auth_forth -> {
        Position = 3
      }
    }
    
    val intent = Intent(this@SuggestionCreateActivity,
        SealDisplayActivity::class.java)
    // setImgPathArray must run before the next line reads tempImgIDArrayPathPos, because it
    // creates and refills that list.
    intent.putExtra("imgPathArr", setImgPathArray())
    intent.putExtra("remainPathArrPos", tempImgIDArrayPathPos!!)
    intent.putExtra("currentPos", Position)
    startActivityForResult(intent, 1028)
  }
  
  override fun hasTitle(): Boolean {
    return true
  }
  
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
  }

  override fun needCommonLoading(): Boolean {
    return true
  }
  
  /**
   * 获取意见类型
   */
  private fun getSuggestionOptionFromCloud(show:Boolean){
    // Caches a non-empty result as JSON under "SuggestionOptionList". show decides whether the
    // result also builds buttons and whether a failure is toasted, so a background refresh stays
    // silent.
    mPersonalPresent!!.queryOption(object :IBaseViewT<List<SuggestionItemBean>>{
      override fun onsucess(obj: List<SuggestionItemBean>) {
        if (obj != null && !obj.isEmpty()){
          val suggestionBean = SuggestionBean()
          suggestionBean.suggestionList.addAll(obj)
          SpUtil.getIns().putContent("SuggestionOptionList",
            Gson().toJson(
              suggestionBean
            )
          )
          if (show){
            showRadioButton(obj)
          }
        }

      }

      override fun onfailed(msg: String) {
        if (show){
          toast("获取意见类型失败")
        }
      }
    })
  }

  /**
   * Cache first: a non-empty cached list is shown at once and refreshed silently, so newer options
   * appear on the next visit. An empty cache or empty list fetches from the server and shows the
   * result. Each path builds the buttons once.
   */
  private fun loadSuggestionOption(){
    if (SpUtil.getIns().getContent("SuggestionOptionList").length>0){
      val fromJson: SuggestionBean = Gson().fromJson(
        SpUtil.getIns().getContent("SuggestionOptionList"),
        SuggestionBean::class.java
      )

        if (fromJson.suggestionList ==null|| fromJson.suggestionList.isEmpty()){
            getSuggestionOptionFromCloud(true)
          }else{
          showRadioButton(fromJson.suggestionList)
          //再从服务端获取一次，在下次得到结果的时候，就是最新的数据了
          getSuggestionOptionFromCloud(false)
          }

    }else{
      //本地没有缓存，从服务端获取意见反馈类型
      getSuggestionOptionFromCloud(true)
    }
  }

  /**
   * Each button's id is the option's id, so the checked id can be stored directly as
   * suggestionType. Each button gets 50 px of right padding.
   */
  private fun showRadioButton(item:List<SuggestionItemBean>) {

    val count = item.size
    for (index in 0 until count){
      val rb = RadioButton(this)
      rb.id = item[index].id
      rb.text = item[index].opName
      rb.setPadding(0, 0, 50, 0)
      radioGroup!!.addView(rb)
    }
    radioGroup!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
      override fun onCheckedChanged(
        radioGroup: RadioGroup?,
        id: Int
      ) {
        suggestionType = id
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id)

      }
    })
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The viewer returns the surviving paths and slot numbers; the positions list must be present
    // or the !! throws.
    if (resultCode == 1028) {
      val remainPathArrList: ArrayList<String>? =
        data!!.getStringArrayListExtra("remainPathArr")
      val remainPathArrPos: ArrayList<Int> =
        data.getIntegerArrayListExtra("remainPathArrPos")!!
      adaptImg(remainPathArrList, remainPathArrPos)
    }
    
    // Resolves the picked item's file path from the DATA column and closes the cursor before
    // returning, on both the failure path and the success path.
    if (requestCode == PhotoHelper.PHOTO_PICKED_WITH_DATA) { // 从相册中取照片
      // 获取图片在相册中的路径
      if (data != null && data.data != null) {
        val mImageUri = data.data
        val filePathColumns = arrayOf(MediaStore.Images.Media.DATA)
        val c = contentResolver.query(mImageUri!!, filePathColumns, null, null, null)
        if (c == null || !c.moveToFirst()) {
          c?.close()
          return
        }
        val columnIndex = c.getColumnIndex(filePathColumns[0])
        val getdata = c.getString(columnIndex)
        c.close()
        Log.d("图片格式", "onActivityResult: $getdata")
        if (TextUtils.isEmpty(getdata)) return
        val fileFlag = arrayOf("jpg","jpeg", "png", "PNG", "JPG", "JPEG")
        // Takes the text after the last dot; with no dot, lastIndexOf gives -1, so the whole path
        // is compared.
        val filePath = getdata.substring(getdata.lastIndexOf(".") + 1,
            getdata.length)
        // The comparison is case-sensitive against the listed spellings: "a.JPG" uploads, while
        // "a.webp" or "a.Jpg" shows the tip.
        if (!fileFlag.contains(filePath)) {
          val getString = getString(R.string
              .intelliedu_str_photo_tips)
          ToastHelper.toastMultiShortCenter(getString)
        } else {
          upLoadFile(getdata)
        }
      }
    } else if (requestCode == PhotoHelper.CAMERA_WITH_DATA) {
      // 拍照返回后上传保存在本地的图片
      if (resultCode == RESULT_CANCELED) return
      // Camera photos upload from the path PhotoHelper stored in temppath.
      LogUtils.e("得到的图片地址--》" + photoHelper!!.temppath!!.toString())
      upLoadFile(photoHelper?.temppath!!)
    }
    super.onActivityResult(requestCode, resultCode, data)
  }
  
  
  /**
   * 调整图片
   */
  private fun adaptImg(remainPathArr: ArrayList<String>?, remainPathArrPos: ArrayList<Int>) {
    // Hides all four thumbnails, shows only the slots listed in remainPathArrPos, then clears id
    // and path for every hidden slot so remainImg and submit see them as free. With positions [1,
    // 3], slots 2 and 4 are cleared and the next upload goes to slot 2.
    img_auth_first.visibility = View.GONE
    img_auth_second.visibility = View.GONE
    img_auth_third.visibility = View.GONE
    img_auth_forth.visibility = View.GONE
    // The add button hides only when all four slots survive.
    if (remainPathArrPos.size == 4) img_auth_add.visibility = View.GONE else img_auth_add.visibility = View
        .VISIBLE
    for (i in remainPathArrPos.indices) {
      when (remainPathArrPos[i]) {
        1 -> {
          img_auth_first.visibility = View.VISIBLE
          img_auth_first.setImageURI(Uri.parse(fisrtImgIdLocal))
        }
        2 -> {
          img_auth_second.visibility = View.VISIBLE
          img_auth_second.setImageURI(Uri.parse(secondImgIdLocal))
      
        }
        3 -> {
          img_auth_third.visibility = View.VISIBLE
          img_auth_third.setImageURI(Uri.parse(thirdImgIdLocal))
      
        }
        4 -> {
          img_auth_forth.visibility = View.VISIBLE
          img_auth_forth.setImageURI(Uri.parse(forthImgIdLocal))
      
        }
      }
    }
    
    // Must run after the loop, because visibility is the only record of which slots survived.
    if (img_auth_first.visibility == View.GONE){
      fisrtImgIdLocal = null
      fisrtImgId = null
    }
      
    if (img_auth_second.visibility == View.GONE){
      secondImgIdLocal = null
      secondImgId = null
    }
      
    if (img_auth_third.visibility == View.GONE){
      thirdImgIdLocal = null
      thirdImgId = null
    }
      
    if (img_auth_forth.visibility == View.GONE){
      forthImgIdLocal = null
      forthImgId = null
    }
  }
  
  /**
   * Shows the dialog, compresses the image and uploads the compressed file. The upload result
   * arrives in uploadFileSuccess or uploadFileFailed, which close the dialog.
   */
  private fun upLoadFile(getdata: String) {
    
    UIUtils.showDialog(
      mCommonLoadingDialogRoot
    )
    BitmapUtils.compressPicFile(getdata, object : BitmapUtils.CompressCallBack {
      override fun onStart(file: File?) {
        Log.d("CompressFile onStart", "${file!!.length()}") }
  
      override fun onSuccess(file: File?) { Log.d("CompressFile success", "${file!!.length()}")
        mPersonalPresent!!.uploadSuggestionFileV3(file, this@SuggestionCreateActivity)
      }
      
      override fun onError(e: Throwable?) {
        UIUtils.dissMissDialog(
          mCommonLoadingDialogRoot
        )
        LogUtils.e(e.toString())
        // The toast is posted with runOnUiThread instead of being shown directly from the
        // callback.
        runOnUiThread(UploadErrorRunnable())
      }
    })
  }
  
  
  /**
   * Shows the server message and closes the upload dialog; the !! throws if the message is null.
   */
  override fun uploadFileFailed(msg: String?) {
    ToastHelper.toastMultiShortCenter(msg!!)
    UIUtils.dissMissDialog(
      mCommonLoadingDialogRoot)
  }
  
  /**
   * Shows a fixed upload-failure message when run.
   */
  internal class UploadErrorRunnable : Runnable {
    override fun run() {
      ToastHelper.toastMultiShortCenter("文件上传失败")
    }
  }
}
