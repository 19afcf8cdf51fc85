/*
 * Second step of teacher identity verification. It collects region, school category, school name,
 * major and introduction, checks that none is empty, and submits them through the presenter
 * together with the card image ids and card number taken from the intent. Region data comes from
 * address.json, parsed on a background thread and flattened into three index-aligned lists for a
 * three-level picker. School categories come from the presenter and fill a single-level picker.
 * When the intent has a non-empty "logId", the fields are pre-filled from intent extras; a
 * successful submit closes this screen and the shared firstActivity.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.entity.AddBean
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.FileUtils
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.ClassifyDto
import kotlinx.android.synthetic.main.activity_identityteacherauthsecondsteps.*
import java.io.StringReader
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class IdentityTeacherAuthSecondStepsActivity : Base2BasePresentActivity<IdentityContact.IdentityPresent>() {

    /**
     * 保存当前地址ID
     */
    var mAreaId: String? = null

    /**
     * Built in intPicker; its data is attached later from the UI thread once loadAreaaData
     * finishes parsing.
     */
    var pvOptions: OptionsPickerView<IPickerViewData>? = null

    private var pvOptionsType: OptionsPickerView<ClassifyDto>? = null
    /**
     * Rebuilt on every getSchType success; each category name is wrapped with typeId 0, and only
     * name is read back.
     */
    private var options1ItemsType: ArrayList<ClassifyDto> = ArrayList()

    /**
     * 地址
     */
    val options1Items: ArrayList<AddBean.DistrictsBeanXXX.DistrictsBeanXX> = ArrayList()
    /**
     * Index-aligned with options1Items: entry i holds province i's second-level list, or a
     * one-item placeholder when the province has no children.
     */
    val options2Items: ArrayList<List<AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX>> = ArrayList()
    /**
     * Indexed [province][second level][third level]; a second level without children gets a single
     * default-constructed entry so every picker column has at least one item.
     */
    val options3Items: ArrayList<ArrayList<ArrayList<AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean>>> = ArrayList()

    /**
     * Filled in initData; a missing extra becomes the text "null", because toString on a null
     * String? returns that.
     */
    var currentFirstImgId: String = ""
    var currentFirstImgIdNo = ""
    var currentSecondImgId: String = ""

    //清空页面内容
    private fun renderPageClear() {
        // Clearing tv_address also makes the submit validation stop at the first check, so the ""
        // area id is never sent from a cleared page.
        tv_address.text = ""
        tv_schooltype.text = ""
        et_school.setText("")
        et_subject.setText("")
        et_intro.setText("")
        mAreaId = ""
    }

    override fun initView() {
        et_school.run {
            // Emojis are rejected and input is capped at 15 characters; the introduction below
            // allows 200.
            filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(15))
        }

        et_subject.run {
            filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(15))
        }

        et_intro.run {
            filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(200))
        }

        // The title bar's tv_complete view is reused as a "clear content" button that calls
        // renderPageClear.
        findViewById<TextView>(R.id.tv_complete).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_complete).textSize = 14f
        findViewById<TextView>(R.id.tv_complete).setTextColor(resources!!.getColor(R.color.common_color_006DED))
        findViewById<TextView>(R.id.tv_complete).text = "清空内容"

        findViewById<TextView>(R.id.tv_complete).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            renderPageClear()
        }

        ll_address.setOnClickListener {
            pvOptions!!.show()
        }

        ll_schooltype.setOnClickListener {
            // The data is set on every open, so categories that arrive after initView are still
            // shown.
            pvOptionsType!!.setPicker(options1ItemsType)
            pvOptionsType!!.show()
        }

        img_commit.setOnClickListener(object : OnDelayClickListener() {
            override fun onMultiClick(v: View) {
                // Checks run in this order: area, category, school, major, introduction. The first
                // empty one shows its toast and stops the submit.
                if (TextUtils.isEmpty(tv_address.text.toString())) {
                    ToastHelper.toastMultiShortCenter("请选择地区")
                    return
                }

                if (TextUtils.isEmpty(tv_schooltype.text.toString())) {
                    ToastHelper.toastMultiShortCenter("请选学校类别")
                    return
                }

                if (TextUtils.isEmpty(et_school.text.toString())) {
                    ToastHelper.toastMultiShortCenter("请输入学校")
                    return
                }

                if (TextUtils.isEmpty(et_subject.text.toString())) {
                    ToastHelper.toastMultiShortCenter("请输入专业")
                    return
                }

                if (TextUtils.isEmpty(et_intro.text.toString())) {
                    ToastHelper.toastMultiShortCenter("请输入职业介绍")
                    return
                }

                //显示加载对话框
                UIUtils.showDialog(mCommonLoadingDialogRoot)

                // category and area are sent as their displayed text, while region carries the
                // area code kept in mAreaId.
                basePresent!!.identityCommitTeacher(
                    category = tv_schooltype.text.toString(),
                    introduce = et_intro.text.toString(),
                    jobCardImageId = currentSecondImgId,
                    major = et_subject.text.toString(),
                    region = mAreaId!!,
                    schoolName = et_school.text.toString(),
                    teacherCardImageId = currentFirstImgId,
                    teacherCardNo = currentFirstImgIdNo,
                    area = tv_address.text.toString(),
                    liveView = object : IBaseView {
                        override fun onsucess(obj: Any) {
                            //提交成功，关闭对话框
                            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                            ToastHelper.toastMultiShortCenter(obj.toString())

                            // After a 500 ms delay, closes the first-login screen (if still open)
                            // and then this one.
                            Handler().postDelayed({
                                if (firstActivity != null && !firstActivity!!.isFinishing) {
                                    firstActivity!!.finish()
                                    // Cleared so the static reference no longer holds the finished
                                    // activity and it is not finished twice.
                                    firstActivity = null
                                }
                                finish()
                            }, 500)
                        }

                        override fun onfailed(msg: String) {
                            ToastHelper.toastMultiShortCenter(msg)
                            UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                        }

                        override fun clearRequest() {
                        }
                    }
                )
            }
        })


        // Both pickers must exist before the loads run, because loadAreaaData's UI-thread step
        // calls pvOptions!!.setPicker.
        intPicker()
        intPickerType()
        loadAreaaData()
        getSchType()

        // Pre-filling happens only when a previous submission id is passed in.
        if (!intent.getStringExtra("logId").isNullOrEmpty()) {
            //加载数据，需要回显
            renderPage()
        }
    }

    private fun renderPage() {
        tv_address.text = intent.getStringExtra("area")
        tv_schooltype.text = intent.getStringExtra("category")
        et_school.setText(intent.getStringExtra("schoolName"))
        et_subject.setText(intent.getStringExtra("major"))
        et_intro.setText(intent.getStringExtra("introduce"))
        // The area code is restored together with its text, so a pre-filled page can be submitted
        // without reopening the picker.
        mAreaId = intent.getStringExtra("areaCode")
    }

    private fun getSchType() {
        basePresent!!.getIdentitySchoolType(object : IBaseView {
            override fun onsucess(obj: Any) {
                (obj as List<String>)?.run {
                    // removeAll with the list itself empties it, so repeated successes replace the
                    // categories instead of appending.
                    options1ItemsType.removeAll(options1ItemsType)

                    for (item in this) {
                        val cb = ClassifyDto(
                            typeId = 0,
                            name = item
                        )

                        options1ItemsType.add(cb)
                    }
                }
            }

            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShortCenter(msg)
            }

            override fun clearRequest() {
            }
        })
    }

    private fun intPickerType() {
        pvOptionsType = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                if (options1 < options1ItemsType.size) {
                    tv_schooltype.text = options1ItemsType[options1].name
                }
            })
            .setTitleText("分类选择") //标题文字
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setCyclic(false, false, false) //循环与否
            .setSelectOptions(0, 0, 0) //设置默认选中项
            .setOutSideCancelable(false) //点击外部dismiss default true
            .isDialog(false) //是否显示为对话框样式
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build<ClassifyDto>() as OptionsPickerView<ClassifyDto>
    }

    override fun initData() {
        basePresent = IdentityPresent(this)
        options1ItemsType = ArrayList()
        // Card ids and number are only read here and passed through unchanged on submit.
        currentFirstImgId = (intent.getStringExtra("currentFirstImgId") as String?).toString()
        currentFirstImgIdNo = (intent.getStringExtra("currentFirstImgIdNo") as String?).toString()
        currentSecondImgId = (intent.getStringExtra("currentSecondImgId") as String?).toString()
    }

    private fun loadAreaaData() {
        // One worker thread with a queue of 10. Calling shutdown right after execute still lets
        // the queued parse finish, then the thread ends.
        val singleThreadExecutor = ThreadPoolExecutor(
            1, 1, 0L,
            TimeUnit.SECONDS, ArrayBlockingQueue(10)
        )

        singleThreadExecutor.execute(object : Runnable {
            override fun run() {
                val json = FileUtils.file2Json(
                    this@IdentityTeacherAuthSecondStepsActivity,
                    "address.json"
                )

                Log.d("loadAreaaData", "run: $json")

                val gson = Gson()
                val reader = JsonReader(StringReader(json))
                // Lenient parsing accepts JSON that strict mode would reject.
                reader.isLenient = true
                val addBean: AddBean = gson.fromJson(reader, AddBean::class.java)

                //----[Step 1]------------------若进入过该界面，则会重复添加，做一个清空处理------------------------
                options1Items.removeAll(options1Items)

                // Only the first top-level entry's children are used as the first picker column.
                options1Items.addAll(addBean.districts[0].districts)
                //----[Step 2]--------------------------------------------------
                for (index2 in 0 until options1Items.size) {
                    val options3Items_1 = ArrayList<AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX>()
                    val options3Items_1_1 = ArrayList<ArrayList<AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean>>()


                    // A province with no children gets one placeholder second-level item and one
                    // third-level item carrying the province's own adcode; the names are "" (or
                    // the province name for 台湾省).
                    if (options1Items[index2].districts == null ||
                        options1Items[index2].districts.size <= 0
                    ) {
                        val array = ArrayList<AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean>()

                        val obj = AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean()
                        val objxx = AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX()

                        if (options1Items[index2].name == "台湾省") {
                            objxx.name = "台湾省"
                            options3Items_1.add(objxx)

                            obj.name = "台湾省"
                            obj.adcode = options1Items[index2].adcode
                        } else {
                            objxx.name = ""
                            options3Items_1.add(objxx)

                            obj.name = ""
                            obj.adcode = options1Items[index2].adcode
                        }

                        array.add(obj)

                                        options3Items_1_1.add(array)
                    }

                    // With no children this loop adds nothing, leaving the single placeholder from
                    // the branch above.
                    for (index3 in 0 until options1Items[index2].districts.size) {
                        val options3Items_2_1 = ArrayList<AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean>()


                        // A second-level entry without children gets one default-constructed item;
                        // if its adcode is empty, the selection falls back to the province adcode.
                        if (options1Items[index2].districts[index3].districts == null ||
                            options1Items[index2].districts[index3].districts.size == 0
                        ) {
                            options3Items_2_1.add(AddBean.DistrictsBeanXXX.DistrictsBeanXX.DistrictsBeanX.DistrictsBean())
                        } else {
                            options3Items_2_1.addAll(options1Items[index2].districts[index3].districts)
                        }

                        options3Items_1_1.add(options3Items_2_1)
                    }



                    // The placeholder list is used only when it was created; otherwise the
                    // province's own districts form column two, keeping it the same length as
                    // column three's outer list.
                    options2Items.add(if (options3Items_1.isNotEmpty()) options3Items_1 else options1Items[index2].districts)
                    options3Items.add(options3Items_1_1)
                }

                // The picker is a view, so its data is attached on the UI thread after the
                // background parse.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        pvOptions!!.setPicker(options1Items as List<IPickerViewData>, options2Items as List<List<IPickerViewData>>, options3Items as List<List<List<IPickerViewData>>>)
                    }

                })
            }

        })
        singleThreadExecutor.shutdown()
    }


    fun intPicker() {
        pvOptions = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置

                val tx =
                    options1Items[options1].name +
                            options2Items[options1][options2].name +
                            options3Items[options1][options2][options3].name

                Log.d("intPicker", "onOptionsSelect: $tx")


                // Prefers the deepest code. Placeholder entries with an empty adcode fall back to
                // the province adcode.
                var areaIdx = options3Items[options1][options2][options3].adcode
                val areaIdxSec = options1Items[options1].adcode

                mAreaId = if (!areaIdx.isNullOrEmpty()) {
                    areaIdx
                } else {
                    areaIdxSec
                }
                tv_address.text = tx
            })
            .setTitleText("地区选择") //标题文字
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setCyclic(false, false, false) //循环与否
            .setSelectOptions(1, 1, 1) //设置默认选中项
            .setOutSideCancelable(false) //点击外部dismiss default true
            .isDialog(false) //是否显示为对话框样式
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build<IPickerViewData>() as OptionsPickerView<IPickerViewData>
    }

    override fun getLayoutId() = R.layout.activity_identityteacherauthsecondsteps

    override fun getTitleStr() = "教师认证"

    override fun hasTitle() = true

    companion object {
        /**
         * 首次登陆身份认证页面
         */
        var firstActivity: Activity? = null
    }

    /**
     * Returns true; the submit flow shows and dismisses mCommonLoadingDialogRoot around the
     * request.
     */
    override fun needCommonLoading(): Boolean {
        return true
    }
}
