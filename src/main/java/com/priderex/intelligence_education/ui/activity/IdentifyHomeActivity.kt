/*
 * Lists identification entries between a fixed header row and footer row, reloads them from the
 * presenter each time the page resumes, and decides per tapped row whether to open its application
 * web page or show a closed-platform notice. On load, rows are swapped in the shared listBase:
 * data rows (item type 0) replace whatever sits between the two placeholders. An empty result
 * becomes a type 3 row and a failure becomes a type 4 row. After a successful load, rejected
 * entries are flagged. Their rejection dialogs are then shown one at a time, each suppressed
 * afterwards by a preference keyed on the entry's logId.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IdentityContact
import com.priderex.intelligence_education.present.IdentityPresent
import com.priderex.intelligence_education.ui.adapter.new2adapter.IdentifyAdapter
import com.priderex.intelligence_education.utils.LogUtils
import com.zalbenex.beans.IdentifyHomeBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Date

/**
 * Depends on initData running before initView, because the adapter is built over listBase and
 * expects both placeholders already in it.
 */
class IdentifyHomeActivity : Base2BasePresentActivity<IdentityContact.IdentityPresent>()  {


    private var mAdapter: IdentifyAdapter? = null

    private var mRcy: RecyclerView? = null
    var mRefreshLayout: SmartRefreshLayout? = null

    override fun getLayoutId() = R.layout.activity_identifications_home

    /**
     * 禁止使用通用标题栏
     */
    override fun hasTitle() = false

    /**
     * 使用通用loading动画
     */
    override fun needCommonLoading() = true
    override fun getPageId(): String {
        return "1.1"
    }

    override fun getTitleStr(): String {
        return getString(R.string.str_identification)
    }

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_BACK
    }


    /**
     * The header (type 1) and footer (type 2) rows added here are never removed. Every later edit
     * touches only indices 1 to size-2, so the list must hold at least these two rows before
     * refreshData runs.
     */
    override fun initData() {
        basePresent = IdentityPresent(this)
        // 头部占位符
        listBase.add(MultiItemEntity { 1 })
        // 底部占位符
        listBase.add(MultiItemEntity { 2 })

    }



    /**
     * Lays the content under a transparent status bar. The tv_space view at the end is sized to
     * the status bar height so the page content starts below the bar.
     */
    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)  
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT 
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setFitSystemWindow(false)
        // Passing false re-applies the same fullscreen and stable layout flags that were set
        // above, so the status bar icons stay in their non-light style.
        setAndroidNativeLightStatusBar(this,false)
        findViewById<ImageView>(R.id.img_back).setOnClickListener(View.OnClickListener {
            finish()
        })
        mRefreshLayout = findViewById(com.micknow.edu.R.id.refreshLayout)
        mRcy=findViewById(R.id.recyclerview)
        // Both refresh gestures are turned off, so the layout only serves as a container here.
        // refreshData still calls finishRefresh on it after each load.
        mRefreshLayout!!.setEnableLoadMore(false)
        mRefreshLayout!!.setEnableRefresh(false)
        mRcy!!.layoutManager = LinearLayoutManager(this)

       mAdapter = IdentifyAdapter(listBase) 

        mRcy!!.adapter=mAdapter
        
        // Only data rows (type 0) react to taps, because placeholder rows cannot be cast to
        // IdentifyHomeBean. With the switch off (onOff 0), identityStatus 1 or 2 does nothing and
        // any other status shows the closed notice. With the switch on, an applied entry
        // (applyStatus 1) always opens. An unapplied entry opens only when identityStatus is 0 or
        // 3.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            if ((listBase[position] as MultiItemEntity).itemType == 0) {
                val bean = listBase[position] as IdentifyHomeBean 
                //开关状态信息，0：关，1：开
                if(bean.onOff==0){//如果开关状态为关
                    if (bean.identityStatus == 1||bean.identityStatus==2){
                        //不做处理
                    }else{//不允许进入申请界面
                        //弹窗提示申请开关已关闭
                        showCloseDialog(bean)
                    }
                }else{//如果开关状态为开
                    //申请状态：0:待申请，1：已申请
                    if (bean.applyStatus==1){//申请状态为已申请
                        var mIntent = Intent(
                            this@IdentifyHomeActivity,
                            X5WebViewActivity::class.java
                        )
                        
                        // Builds the page address as BASE_URL_H5, then "#/", the id, the token
                        // query and logId. A logId of 0 becomes empty: id 7 with logId 0 gives
                        // "...#/7?token=…&logId=", while logId 12 gives "&logId=12".
                        mIntent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_URL_H5 + "#/" + bean.id + "?token=" + UserInfoManager.getIns().token+
                                "&logId="+if(bean.logId==0)"" else bean.logId)
                        mIntent.putExtra("title", bean.name + "申请")
                        // Logs the same address with the token masked as "***".
                        LogUtils.d(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/" + bean.id + "?token=***" +
                                "&logId="+if(bean.logId==0)"" else bean.logId)

                        startActivity(mIntent)
                    }else{//申请状态为没有申请
                        if(bean.identityStatus==3 || bean.identityStatus==0 ){
                            //允许进入申请界面
                            var mIntent = Intent(
                                this@IdentifyHomeActivity,
                                X5WebViewActivity::class.java
                            )
                            mIntent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_URL_H5 + "#/" + bean.id + "?token=" + UserInfoManager.getIns().token+
                                    "&logId="+if(bean.logId==0)"" else bean.logId)
                            mIntent.putExtra("title", bean.name + "申请")
                            LogUtils.d(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/" + bean.id + "?token=***" +
                                    "&logId="+if(bean.logId==0)"" else bean.logId)
                            startActivity(mIntent)
                        }
                    }
                }
            }
        }
        val tvspace = findViewById<TextView>(R.id.tv_space)
        tvspace.setHeight(ScreenHelper.getStatusBarHeight(this))
    }
/**
 * 关闭弹窗
 */
    private fun showCloseDialog(temBean:IdentifyHomeBean) {
        // Shows a single-button notice with the left button hidden. Both click callbacks only
        // dismiss the dialog.
        val tipsDialog = CommonTipsDialog(this)
        tipsDialog.showTips()
            .setTitle("温馨提示")
            .setTipsContent("当前标识申请平台已关闭，请等待开放后再次申请")
            .setLeftButtonVisiable(View.GONE)
            .setRightButtonText("我知道了")
            .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                override fun onLeftClick() {
                    tipsDialog.dismiss()
                }

                override fun onRightClick() {
                    tipsDialog.dismiss()
                }

            })
    }

    /**
     * 设置状态栏图标深浅
     *
     * @param activity
     * @param dark
     */
    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        // When dark is true, the light-status-bar flag is set together with fullscreen layout.
        // Otherwise the flags are fullscreen plus stable layout. Either branch replaces all
        // earlier systemUiVisibility flags rather than adding to them.
        val window = activity.window
        val decorView = window.decorView
        if (dark) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    /**
     * Reloading on every resume also re-runs the rejection check. That is how the next pending
     * rejection dialog appears after returning from a page opened by the right-hand button.
     */
    override fun onResume() {
        super.onResume()
        refreshData(false)
    }

    /**
     * isPull true skips the common loading dialog. Both callbacks dismiss that dialog either way.
     */
    fun refreshData(isPull:Boolean) {
       if (!isPull ){
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }

        (basePresent!! as IdentityContact.IdentityPresent).getIdentifyHomeData(object : IBaseViewT<List<IdentifyHomeBean>> {
            override fun onsucess(obj: List<IdentifyHomeBean>) {
                // The removed rows are those between the header and footer. For a list [header, a,
                // b, footer], subList(1, 3) yields a and b. The new rows are then inserted at
                // index 1, just after the header.
                val subList: MutableList<MultiItemEntity> =
                    listBase.subList(1, listBase.size - 1)
                listBase.removeAll(subList)//删除首尾占位符之间的所有对象
                listBase.addAll(1, obj)
                Log.d("StockListActivity", "onsucess: ");
                // An empty result still needs a visible row, so a type 3 placeholder is put
                // between header and footer.
                if(obj.isEmpty()){
                    // 空数据占位符
                    listBase.add(1, MultiItemEntity { 3 })
                }
                mAdapter!!.notifyDataSetChanged()
                mRefreshLayout!!.finishRefresh()
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                //循环遍历所有内容
                if (listBase != null && !listBase.isEmpty()) {
                    //筛选出所有离开当前页面返回再次进来需要显示弹窗的内容
                    listBase.forEach {
                        // An entry is flagged for the rejection dialog when identityStatus is 3
                        // and expireTime is either 0 or still in the future. For example,
                        // expireTime 0 counts as never expiring and is flagged, while any past
                        // timestamp is not.
                        if (it.itemType == 0) {//有占位符，所以需要加上判断
                            val bean = it as IdentifyHomeBean
                            bean.isRefuseDialog = bean.identityStatus == 3 && (bean.expireTime == 0L || bean.expireTime > Date().time)
                        }
                    }
                }
                showRefuseDialog()
            }

            // A failed load drops any previous data rows and shows a single type 4 row. No
            // rejection check runs on this path.
            override fun onfailed(msg: String) {
                mRefreshLayout!!.finishRefresh(false)
                UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                // 加载失败占位符
                listBase.subList(1, listBase.size - 1).clear()//删除首尾占位符之间的所有对象
                listBase.add(1, MultiItemEntity { 4 })
                mAdapter!!.notifyDataSetChanged()
            }

        })
    }

    /**
     * 循环遍历所有内容，如果符合弹窗显示条件，则显示
     */
    private fun showRefuseDialog() {
        // Shows at most one dialog per call; the left button chains to the next one. Both buttons
        // first store "ok" under the entry's logId, so judgePopDialog skips that entry from then
        // on. Entries sharing a logId share this suppression.
        val temBean = judgePopDialog()
        if (temBean != null) {
            val tipsDialog = CommonTipsDialog(this)
            tipsDialog.showTips()
                .setTitle("驳回原因")
                .setTipsContent(temBean.refuseReason)
                .setLeftButtonText("取消")
                .setRightButtonText("申请" + temBean.name)
                .setOnClickListener(object : CommonTipsDialog.TipsClickListener {
                    override fun onLeftClick() {
                        tipsDialog.dismiss()
                        //添加判断，不再弹框
                        SpUtil.getIns().putContent(temBean.logId.toString(),"ok")
                        //递归调用确保有可能会有多个
                        showRefuseDialog()
                    }

                    // Unlike the left button, this one does not chain. It opens the application
                    // page with the same address format as a row tap, and the remaining dialogs
                    // wait for the next resume.
                    override fun onRightClick() {
                        tipsDialog.dismiss()
                        //添加判断，不再弹框
                        SpUtil.getIns().putContent(temBean.logId.toString(),"ok")
                        var mIntent = Intent(
                            this@IdentifyHomeActivity,
                            X5WebViewActivity::class.java
                        )
                        mIntent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_URL_H5 + "#/" + temBean.id + "?token=" + UserInfoManager.getIns().token+
                                "&logId="+if(temBean.logId==0)"" else temBean.logId)
                        mIntent.putExtra("title", temBean.name + "申请")
                        LogUtils.d(IntelligenceEduUrlConstant.BASE_URL_H5 + "#/" + temBean.id + "?token=***" +
                                "&logId="+if(temBean.logId==0)"" else temBean.logId)
                        startActivity(mIntent)
                    }

                })
        }
    }

    /**
     * 判断当前列表中是否有待弹框的内容，如果有，则返回，如果没有，则返回空
     */
    private fun judgePopDialog(): IdentifyHomeBean? {
        // Returns the first type 0 entry, in list order, that is flagged and has no stored value
        // for its logId. An empty stored value counts as not yet shown.
        listBase.iterator().forEach {
            if (it.itemType == 0) { //有占位符，所以需要加上判断
                val temBean = it as IdentifyHomeBean
                if (temBean.isRefuseDialog) {
                    //添加判断，不再弹框
                    val content = SpUtil.getIns().getContent(temBean.logId.toString())
                    if (TextUtils.isEmpty(content))
                        return temBean
                }
            }

        }
        return null
    }
    companion object{
        const val TAG = "StockListActivity"
    }
}
