/*
 * Lets the user edit one text field of a live room, chosen by the infoType extra: 1 for the name,
 * 2 for the welcome text, 3 for the introduction. initData reads the extras and calls setInfo,
 * which sets the title, the length limit and the prefilled text. A TextWatcher keeps the
 * remaining-characters counter current. The save button calls onClick through the
 * RightOnClickCallBack registration, which posts the text under the key matching infoType and,
 * after a success dialog, returns it to the caller as the info extra with RESULT_OK.
 */
package cn.dalrizo.live.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.dalrizo.live.R

import com.priderex.common.Utils.EmojiExcludeFilter
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.TreeMap

class AmendLiveInfoActivity : BaseActivity(), BaseActivity.RightOnClickCallBack {

    /**
     * Selects the title, the limit and the request key; a value other than 1, 2 or 3 keeps the
     * defaults below and sends no key in onClick.
     */
    var infoType: Int = 1
    var infoDetail: String = ""

    var titleString = "设置直播间名字"
    /**
     * inputMax is the length limit of the current type; canInputNum is how many characters remain
     * and is what the counter shows.
     */
    var inputMax = 10
    var canInputNum = 10
    var commonTipsDialog : CommonTipsDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_amend_live_info
    }

    override fun initView() {
        // Clearing the field also resets the counter to the full limit.
        findViewById<ImageView>(R.id.img_empty_ed).setOnClickListener {

            findViewById<EditText>(R.id.ed_detail).setText("")

            canInputNum = inputMax
            findViewById<TextView>(R.id.txt_surplus_num).text = canInputNum.toString()
        }
        findViewById<EditText>(R.id.ed_detail).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                LogUtils.e("beforeTextChanged-->$s-->$start-->$count-->$after")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.e("onTextChanged-->$s-->$start-->$before-->$count")
            }

            // Counts the trimmed text, so surrounding spaces do not use up the counter even though
            // the LengthFilter counts them; for type 2 (limit 40), "  hi " shows 38.
            override fun afterTextChanged(s: Editable?) {
                LogUtils.e("afterTextChanged-->$s")

                canInputNum = inputMax - s!!.trim().length
                findViewById<TextView>(R.id.txt_surplus_num).text = canInputNum.toString()
            }

        })
    }

    override fun initData() {
        // Defaults to 1 (room name) when the caller passes no type, and to an empty detail when
        // none is passed.
        infoType = intent.getIntExtra("infoType",1)
        infoDetail = intent.getStringExtra("infoDetail") ?: ""
        LogUtils.e(infoType.toString())
        LogUtils.e(infoDetail)
        setInfo(infoType)
        setSaveTxt(true,"保存")
        commonTipsDialog = CommonTipsDialog(this)
        // Registers this activity as the save-button handler, so onClick below runs on save.
        addOnSaveCallBack(this)
    }

    fun setInfo(type: Int) {
        when(type){

            1->{
                titleString = "设置直播间名字"
                inputMax = 10
                canInputNum = 10
            }

            2->{
                titleString = "设置欢迎语"
                inputMax = 40
                canInputNum = 40
            }

            3->{
                titleString = "设置简介"
                inputMax = 100
                canInputNum = 100
            }
        }
        setTitle(titleString)
        // Prefills the saved value cut to the limit: a 120-character introduction (limit 100)
        // keeps its first 100 characters and leaves 0 remaining.
        if (!TextUtils.isEmpty(infoDetail)){
            if (infoDetail.length <= inputMax){
                findViewById<EditText>(R.id.ed_detail).setText(infoDetail)
                canInputNum -= infoDetail.length
            }else{
                findViewById<EditText>(R.id.ed_detail).setText(infoDetail.substring(0,inputMax))
                canInputNum = 0
            }

        }

        findViewById<TextView>(R.id.txt_surplus_num).text = canInputNum.toString()
        // The filters are installed after setText, so the prefilled value relies on the substring
        // above for its length; from here on, typing is capped at inputMax and also passes through
        // EmojiExcludeFilter.
        findViewById<EditText>(R.id.ed_detail).filters = arrayOf<InputFilter>( EmojiExcludeFilter(),InputFilter.LengthFilter(inputMax))
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun onClick() {
        val content = findViewById<EditText>(R.id.ed_detail)
        // Only a fully empty field is rejected; whitespace-only text passes and is sent as typed.
        if (TextUtils.isEmpty(content.text)){
            toast("修改信息不能为空")
            return
        }
        // A TreeMap keeps the keys sorted; @JvmSuppressWildcards makes the value type appear as
        // Object, not a wildcard, in the Java signature seen by the API interface.
        val params =
            TreeMap<String, @JvmSuppressWildcards Any>()
        when(infoType){
            1->{
                //设置直播间名字
                params["liveRoomName"] = findViewById<EditText>(R.id.ed_detail).text.toString()
            }
            2->{
                //设置欢迎语
                params["autoPhrase"] = findViewById<EditText>(R.id.ed_detail).text.toString()
            }
            3->{
                //设置简介
                params["liveIntroduction"] = findViewById<EditText>(R.id.ed_detail).text.toString()
            }
        }
        // The loading dialog shown here is dismissed in both onNext and onError.
        UIUtils.showDialog(mCommonLoadingDialogRoot)
        // The request runs on a new thread and its result arrives on the main thread, where the
        // dialogs, toasts and finish calls below must run.
        OkhttpFactory.create(
            "release",
            IntelligenceEduApiV3::class.java
        ).mLuxgenApiServiceV2
            .editLiveRoom(params)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: ResponseBean<Any>) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    // Only code 200 counts as success; any other code just shows a failure toast
                    // and keeps the screen open.
                    if (t.code == 200){
                        commonTipsDialog!!.showTips()
                        // The left button is hidden and touching outside does not cancel, so the
                        // right button is the way out of this dialog.
                        commonTipsDialog!!.setTitle("提示").setTipsContent("修改信息成功")
                            .setLeftButtonVisiable(View.GONE)
                            .setRightButtonVisiable(View.VISIBLE)
                            .setRightButtonText("确定").setCanceledOnTouchOutside_(false)
                            .setOnClickListener(object : CommonTipsDialog.TipsClickListener{
                                override fun onLeftClick() {

                                }

                                // Sends the current field text back as the info extra and closes
                                // the screen.
                                override fun onRightClick() {
                                    commonTipsDialog!!.dismiss()
                                    val intent = Intent()
                                    intent.putExtra("info", findViewById<EditText>(R.id.ed_detail).text.toString())
                                    setResult(Activity.RESULT_OK,intent)
                                    finish()
                                }
                            })
                    }else{
                        toast("修改信息失败")
                    }
                }

                // A failed request lands here; the screen stays open so the user can save again.
                override fun onError(e: Throwable) {
                    toast("请求网络失败")
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                }
            })

    }
}
