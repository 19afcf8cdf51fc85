/*
 * Lists the task-center tasks, with an optional floating entry and a bottom banner ad on top. On
 * start the view is set up, then refreshData asks PersonalPresent for every task and keeps those
 * flagged for the app. It puts them into listBase and only then asks for the current user's finish
 * records, whose counts are written onto the same TaskBean objects before the adapter is notified.
 * Tapping a row opens a TaskDialog for that task and its position. The floating entry and its
 * target come from MainActivity.mUiConfig.top_of_app[0], and the banner loads only when the stored
 * ad flag bit is set.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.bean.TaskBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.TaskAdapter
import com.priderex.intelligence_education.ui.dialog.TaskDialog
import com.priderex.intelligence_education.ui.views.FloatingView
import com.priderex.intelligence_education.utils.ToastHelper

import java.util.UUID

/**
 * 任务中心
 * */
class TaskActivity : ListBaseActivity<TaskBean, TaskAdapter, PersonalPresent>() {
    /**
     * Holds the banner; found in initView and handed to loadBannerAD.
     */
    private var fl_ad: FrameLayout? = null
    /**
     * Latest filtered task list; starts as an empty list in initView and is reassigned after each
     * presenter response.
     */
    var allTaskBean: List<TaskBean>? = null

    /**
     * Id of the latest banner request, made anew on each loadBannerAD call; it stays empty until
     * the first one.
     */
    var mUUID: String = ""

    override fun initView() {
        super.initView()
        val layoutManager = LinearLayoutManager(this)
        fl_ad = findViewById(R.id.fl_ad)
        allTaskBean = mutableListOf()
        // All tasks come in one request, so paging is turned off and loadMoreData stays empty.
        mRefreshLayout!!.setEnableLoadMore(false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        baseRcy!!.layoutManager = layoutManager
        // The adapter shares listBase, so later edits to that list show up after
        // notifyDataSetChanged.
        baseAdapter = TaskAdapter(listBase)
        baseRcy!!.adapter = baseAdapter
        // position indexes listBase directly, the same list the adapter renders.
        baseAdapter!!.setOnItemClickListener { adapter, view, position ->
            LogUtils.e("" + listBase[position].toString())
            val taskDialog = TaskDialog(this)
            taskDialog.showTips()
            taskDialog.setDetail(listBase[position], position)
        }
        // Needs basePresent, which initData assigns.
        refreshData(isPull = true)
        if (getAdFlag()) {
            //加载任务页面下面的 banner 广告
            loadBannerAD(fl_ad!!)
        } else {
            LogUtils.e("不需要加载任务页面 下面的banner 广告")
        }
        // With no top_of_app entries, the floating view is left as the layout sets it.
        if (MainActivity.mUiConfig.top_of_app.size > 0) {
            if (MainActivity.mUiConfig.top_of_app[0].display) {
                findViewById<FloatingView>(R.id.rlRootSearch)!!.visibility = View.VISIBLE
                // The same local image serves as placeholder while loading, on load error and when
                // icon is null.
                Glide.with(this).load(MainActivity.mUiConfig.top_of_app[0].icon)
                    .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
                    .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal).into(findViewById<ImageView>(R.id.img_float_bg)!!)
                findViewById<ImageView>(R.id.img_close_float)!!.setOnClickListener {
                    findViewById<FloatingView>(R.id.rlRootSearch)!!.visibility = View.GONE
                }
                // Converts 24 dp to pixels for the floating view's bottom margin, about 72 px on a
                // density 3.0 screen.
                findViewById<FloatingView>(R.id.rlRootSearch)!!.setScrollBottomMargin(UIUtils.dip2px(this, 24.0))
                findViewById<FloatingView>(R.id.rlRootSearch)!!.setMagnetViewListener(object : FloatingView.MagnetViewListener {
                    override fun onRemove(floatingView: FloatingView) {
                    }

                    override fun onDown(floatingView: FloatingView) {
                    }

                    override fun onUp(floatingView: FloatingView) {
                    }

                    override fun onClick(floatingView: FloatingView) {
                        // Guests are sent to LoginActivity and the link is not opened.
                        if (!UserInfoManager.getIns().isLogin) {
                            val intent = Intent()
                            intent.setClass(this@TaskActivity, LoginActivity::class.java)
                            startActivity(intent)
                            return
                        }
                        // Links containing micknow open in X5WebViewActivity and every other link
                        // in TaoBaoX5WebViewActivity; both read the URL from the weburl extra.
                        if (MainActivity.mUiConfig.top_of_app[0].link.contains("micknow")) {
                            val intent = Intent(this@TaskActivity, X5WebViewActivity::class.java)
                            intent.putExtra("weburl", MainActivity.mUiConfig.top_of_app[0].link)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@TaskActivity, TaoBaoX5WebViewActivity::class.java)
                            intent.putExtra("weburl", MainActivity.mUiConfig.top_of_app[0].link)
                            startActivity(intent)
                        }
                    }

                })
            } else {
                // INVISIBLE, unlike the close button's GONE, keeps the view's space in the layout.
                findViewById<FloatingView>(R.id.rlRootSearch)!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 任务中心页面 banner 广告是否加载的标识
     */
    private fun getAdFlag(): Boolean {
        // Infix and binds tighter than !=, so this tests (flag and mask) != 0. For example, flag 6
        // with mask 2 gives 2, so true, while mask 8 gives 0, so false.
        return SpUtil.ins.adFlgIntContent and SpUtil.ins.adFlgIntContent_6 != 0
    }

    /**
     * isPull is not read; every call reloads the whole list.
     */
    override fun refreshData(isPull: Boolean) {
        basePresent!!.getTaskAll(object : IBaseViewT<List<TaskBean>> {
            override fun onfailed(msg: String) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.finishRefresh(false) //传入false表示刷新失败
                }
                ToastHelper.toastMultiShort(msg)
            }

            override fun onsucess(obj: List<TaskBean>) {
                // Empties listBase before refilling, so a repeated refresh does not stack
                // duplicate rows.
                listBase.removeAll(listBase)
                allTaskBean = checkTaskAllBean(obj)

                // With nothing to show, the refresh ends as a success, the empty view is set and
                // the finish lookup is skipped.
                if (allTaskBean!!.isEmpty()) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout!!.finishRefresh(true)
                    }
                    baseAdapter!!.setEmptyView(emptyView4)
                    baseAdapter!!.notifyDataSetChanged()
                    return
                }
                // Rows are added before finish counts arrive, so the tasks stay listed even if the
                // lookup fails.
                listBase.addAll(allTaskBean!!)
                //根据获取到的信息 查询用户任务完成信息
                getUserFinishTask()
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }


    /**
     * 根据获取到的信息 查询用户任务完成信息
     * */
    fun getUserFinishTask() {
        // Must run after refreshData has filled allTaskBean and listBase; the allTaskBean!! below
        // relies on that order.
        basePresent!!.getUserFinishTask(UserInfoManager.getIns().userInfo.userId.toString(), object : IBaseViewT<List<TaskBean.UserFinishTaskBean>> {
            override fun onsucess(obj: List<TaskBean.UserFinishTaskBean>) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.finishRefresh(true)
                }
                // Writes each matched finish count onto the TaskBean objects already held by
                // listBase, so the notify below shows the counts.
                allTaskBean = checkShowTaskBean(allTaskBean!!, obj)
                listBase.addAll(allTaskBean!!)
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.finishRefresh(false)
                }
                // The tasks stay listed without counts; notifying redraws the rows added in
                // refreshData.
                ToastHelper.toastMultiShort("获取用户已完成任务失败")
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    override fun loadMoreData() {
    }

    override fun getLayoutId() = R.layout.activity_task

    override fun hasTitle() = true

    override fun getTitleStr() = "任务中心"

    override fun initData() {
        super.initData()
        // Built with no view; results reach this activity through the IBaseViewT callbacks passed
        // to each call.
        basePresent = PersonalPresent(null)
    }

    /**
     * 过滤返回的所有任务 app 要展示的任务
     * */
    fun checkTaskAllBean(bean: List<TaskBean>): MutableList<TaskBean> {
        val newtaskBean = mutableListOf<TaskBean>()
        // Keeps only tasks whose isAppShow is 1, in their original order. For example, flags 1, 0,
        // 1 keep the first and third tasks, and an empty input gives an empty list.
        for (i in bean.indices) {
            if (bean[i].isAppShow == 1) {
                newtaskBean.add(bean[i])
            }
        }
        return newtaskBean
    }

    /**
     * 过滤返回的所有任务 app 要展示的任务 中是否任务 有完成
     * 并获取显示任务完成次数标识
     * */
    fun checkShowTaskBean(allTaskBean: List<TaskBean>, userTaskBean: List<TaskBean.UserFinishTaskBean>): MutableList<TaskBean> {
        val newtaskBean = mutableListOf<TaskBean>()
        // Compares every task with every finish record by taskId. When several records share a
        // taskId, the last one's count wins, and tasks without a record keep their current
        // taskFinishNum.
        for (i in allTaskBean.indices) {
            for (j in userTaskBean.indices) {
                if (userTaskBean[j].taskId.equals(allTaskBean[i].taskId)) {
                    // Sets the field on the task object itself, which listBase also references.
                    allTaskBean[i].taskFinishNum = userTaskBean[j].info.taskFuncCountNumber
                }
            }
        }
        return newtaskBean
    }

    fun loadBannerAD(frameLayout: FrameLayout) {
        LogUtils.e("开始请求加载  任务页面 下面的banner 广告")
        // Each request gets a fresh UUID, passed to the ad call along with the request time in
        // milliseconds.
        mUUID = UUID.randomUUID().toString()
        GroMoreADUtilKT.BannerAd(
                this,
                "任务底部悬浮",
                "",
                "YOUR_GROMORE_BANNER_AD_ID",
                "banner",
                "智能教育_ad_banner_任务底部悬浮",
                System.currentTimeMillis().toString(),
                mUUID,
                frameLayout,
                object : GroMoreADUtilKT.BannerAdListener {
                    // Every banner event is forwarded to uploadGroMore under its callback name;
                    // only render failure passes content, its message.
                    override fun onCancel() {
                        uploadGroMore("onCancel", "")
                    }

                    override fun onAdClicked() {
                        uploadGroMore("onAdClicked", "")
                    }

                    override fun onError() {
                        uploadGroMore("onError", "")
                    }

                    override fun onAdShow() {
                        uploadGroMore("onAdShow", "")
                    }

                    override fun onRenderSuccess() {
                        uploadGroMore("onRenderSuccess", "")
                    }

                    override fun onRenderFail(msg: String?, code: Int) {
                        uploadGroMore("onRenderFail", msg!!)
                    }

                    override fun onShow() {
                        uploadGroMore("onShow", "")
                    }

                    override fun onSelected() {
                        uploadGroMore("onSelected", "")
                    }
                })
    }

    private fun uploadGroMore(adCallbackType: String, callbackContent: String) {
    }
}
