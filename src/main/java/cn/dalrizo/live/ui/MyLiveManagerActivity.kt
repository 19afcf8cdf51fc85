/*
 * Hosts a four-tab pager of live-broadcast list fragments under a MagicIndicator tab strip, plus a
 * title-bar button that starts the "create live" flow. The tab labels and fragments are built in
 * initData; the pager adapter reads that list only when the pager asks for pages. Tapping the
 * right title text runs myLive. It fetches the user's live room and either shows a dialog or
 * toast, or checks permissions, reads the location and opens AnchorV3Activity. EventBus Bundle
 * events and activity results keep the tab lists in sync; registration happens in initData and is
 * undone in onDestroy.
 */
package cn.dalrizo.live.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.dalrizo.live.Fragment.LiveManageFragment
import cn.dalrizo.live.Fragment.RecordedLiveManageFragment
import cn.dalrizo.live.R

import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.priderex.common.Utils.LocationUtils
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.LiveRoomInfoV3Bean
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 * description : 直播中心，按状态管理直播
 */

public class MyLiveManagerActivity : BaseActivity(), BaseActivity.RightOnClickCallBack {
    /**
     * Tab labels, added in the same order as mFragmentList, so index i of each list describes the
     * same tab.
     */
    var titles: MutableList<String?>? = null


    internal var magicIndicator: MagicIndicator? = null

    internal var vpWorks: ViewPager? = null
    /**** VP 数据Fragment  */
    private var mFragmentList: MutableList<Fragment>? = null

    /**
     * The four tab fragments are kept as fields so event and result handlers can update each list
     * in place. Each gets a different second constructor argument: -1, 0, 3 and 4.
     */
    var allliveManagaFragment: LiveManageFragment? = null

    var appointmentliveManagaFragment: LiveManageFragment? = null

    var overliveManagaFragment: LiveManageFragment? = null

    var recordliveManagaFragment: RecordedLiveManageFragment? = null

    /**
     * Time in milliseconds when the permission check last started. It starts at 0, so the first
     * check is never throttled.
     */
    var lastClickTime: Long? = 0

    /**
     * Holds only the latest room-query subscription; a later click overwrites it, and onDestroy
     * disposes whatever is held then.
     */
    private var liveRoomDisposable: Disposable? = null

    private var PERMISSION_REQUEST_CAMERA_AUDIOREC: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.my_live_manager_activity
    }

    override fun initView() {
        magicIndicator = findViewById(R.id.magic_indicator)
        vpWorks = findViewById(R.id.vp_works)
        initVP()
        initMagicIndicator()
    }

    private fun initVP() {
        // The adapter dereferences mFragmentList on every call, so the list must be filled before
        // the pager first queries getCount or getItem.
        vpWorks!!.setAdapter(object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(i: Int): Fragment {
                return mFragmentList!!.get(i)
            }

            override fun getCount(): Int {
                return mFragmentList!!.size
            }
        })
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(MagicIndicatorAdapter(this))
        magicIndicator!!.setNavigator(commonNavigator)
        // Binding ties tab clicks to page changes and page scrolls to the indicator.
        ViewPagerHelper.bind(magicIndicator, vpWorks!!, PageChangeCallback())
        // With four pages, a limit of 5 keeps every page retained on either side, so no tab is
        // torn down while swiping.
        vpWorks!!.setOffscreenPageLimit(5)
    }

    override fun initData() {
        setRightTxt(true, "创建直播")
        // Registers this activity as the RightOnClickCallBack whose onClick is overridden below.
        addOnFaceCallBack(this)
        titles = ArrayList()
        titles!!.add("全部")
        titles!!.add("待直播")
        titles!!.add("已直播")
        titles!!.add("已录播")
        mFragmentList = ArrayList<Fragment>()
        // Each fragment is created before EventBus registration, so the non-null assertions in
        // onMessageEvent hold once events can arrive.
        allliveManagaFragment = LiveManageFragment(this, -1)
        appointmentliveManagaFragment = LiveManageFragment(this, 0)
        overliveManagaFragment = LiveManageFragment(this, 3)
        recordliveManagaFragment = RecordedLiveManageFragment(this,4)
        mFragmentList!!.add(allliveManagaFragment!!)
        mFragmentList!!.add(appointmentliveManagaFragment!!)
        mFragmentList!!.add(overliveManagaFragment!!)
        mFragmentList!!.add(recordliveManagaFragment!!)
        EventBus.getDefault().register(this);
    }


    override fun onClick() {
        myLive()
    }

    private fun myLive() {
        showLoading(true, true)
        // Runs the request on a new thread and delivers results on the main thread, so the dialogs
        // and toasts below can touch views.
        OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2
            .SelUserLive().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<Any>> {
                override fun onSubscribe(d: Disposable) {
                    liveRoomDisposable = d
                }

                override fun onNext(t: ResponseBean<Any>) {
                    // Every onNext and onError path hides the loading view first, so it cannot
                    // stay on screen after a reply.
                    finishLoading()
                    when (t.code) {
                        200 -> {
                            // The data arrives untyped, so it is serialized back to JSON and
                            // parsed into the bean. The result is stored in the field that
                            // initLocation later sends to AnchorV3Activity.
                            liveRoomInfoV3Bean =
                                Gson().fromJson(
                                    Gson().toJson(t.data),
                                    LiveRoomInfoV3Bean::class.java
                                )
                            // Only flag 0 continues to broadcasting. Flags 1, 2, 3 and 5 show a
                            // tips dialog, and any other value shows a toast.
                            when (liveRoomInfoV3Bean!!.activeFlag) {
                                0 -> {
                                    // Throttles repeated starts. For example, a first start at
                                    // 10000 ms and another reply at 11500 ms gives 1500 <= 2000,
                                    // so the second returns without requesting permissions.
                                    if (System.currentTimeMillis() - lastClickTime!! <= 2000) {
                                        return
                                    }
                                    lastClickTime = System.currentTimeMillis()
                                    checkPublishPermission()
                                }
                                1 -> {
                                    val dialog = CommonTipsDialog(this@MyLiveManagerActivity)
                                    var listener = ReviewTipsListener(dialog)
                                    dialog.showTips().setTitle("提示").setTipsContent("直播间审核中\n审核完毕即可进入")
                                        .setLeftButtonVisiable(View.GONE).setRightButtonVisiable(View.VISIBLE)
                                        .setRightButtonText("确定").setOnClickListener(listener)
                                }
                                2 -> {
                                    val dialog = CommonTipsDialog(this@MyLiveManagerActivity)
                                    var listener = ReapplyTipsListener(dialog)
                                    dialog.showTips().setTitle("提示").setTipsContent("您的直播间申请被驳回\n是否重新申请？")
                                        .setLeftButtonVisiable(View.VISIBLE).setRightButtonVisiable(View.VISIBLE)
                                        .setLeftButtonText("取消").setRightButtonText("确定").setOnClickListener(listener)
                                }
                                3 -> {
                                    val dialog = CommonTipsDialog(this@MyLiveManagerActivity)
                                    var listener = FrozenTipsListener(dialog)
                                    dialog.showTips().setTitle("提示").setTipsContent("您的直播间已经被冻结")
                                        .setRightButtonVisiable(View.VISIBLE).setLeftButtonVisiable(View.GONE)
                                        .setRightButtonText("确定").setOnClickListener(listener)
                                }
                                5 ->{
                                    val dialog = CommonTipsDialog(this@MyLiveManagerActivity)
                                    var listener = ForbiddenTipsListener(dialog)
                                    dialog.showTips().setTitle("提示").setTipsContent("您的直播间已经被封禁")
                                        .setRightButtonVisiable(View.VISIBLE).setLeftButtonVisiable(View.GONE)
                                        .setRightButtonText("确定").setOnClickListener(listener)
                                }
                                else -> {
                                    toast("直播间尚未开放")
                                }
                            }

                        }
                        // This code means the user has no room yet; the dialog offers an apply
                        // action through ApplyLiveTipsListener.
                        20002 -> {
                            val dialog = CommonTipsDialog(this@MyLiveManagerActivity)
                            var listener = ApplyLiveTipsListener(dialog)
                            dialog.showTips().setTitle("提示").setTipsContent("直播间尚未开放\n您是否要申请开通直播间")
                                .setLeftButtonVisiable(View.VISIBLE).setRightButtonVisiable(View.VISIBLE)
                                .setLeftButtonText("取消").setRightButtonText("去申请").setOnClickListener(listener)
                        }
                        // A 500 code and any unlisted code are handled the same way: the server
                        // message is shown as a toast.
                        500 -> {
                            toast(t.msg)
                        }
                        else -> {
                            toast(t.msg)
                        }
                    }
                }

                // A failed request only hides loading and shows a generic network message; it does
                // not retry.
                override fun onError(e: Throwable) {
                    finishLoading()
                    toast("网络连接失败")
                }

                override fun onComplete() {

                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bundle: Bundle) {
        val type = bundle.getInt("type", 0)
        val recordId = bundle.getInt("recordId",-1)
        var liveReserveStatus = bundle.getInt("liveReserveStatus" ,-1)
        LogUtils.e("type"+type+"  "+recordId+"  "+liveReserveStatus)
        when(type){
            //0为刷新全部，1为删除预约/直播，2为修改状态，3为直播状态变为已直播
            0 -> refreshData()
            1 -> {
                // A recordId of -1 means no id was sent, so nothing is deleted.
                if (recordId != -1) {
                    allliveManagaFragment?.deleteData(recordId)
                    appointmentliveManagaFragment?.deleteData(recordId)
                    overliveManagaFragment?.deleteData(recordId)
                    recordliveManagaFragment?.deleteData(recordId)
                }
            }
            2 -> {
                // Example: status 3 updates the record in the "all" and "pending" tabs and then
                // removes it from "pending". The recorded tab is never touched by this case.
                if (liveReserveStatus != -1) {
                    allliveManagaFragment!!.updateData(recordId, liveReserveStatus)
                    appointmentliveManagaFragment!!.updateData(recordId, liveReserveStatus)
                    if (liveReserveStatus == 3)
                        appointmentliveManagaFragment!!.deleteData(recordId)
                }
            }
            3 -> {
                // This case does not check recordId for -1; it marks the record as 3 in "all",
                // drops it from "pending" and reloads the "ended" tab.
                allliveManagaFragment!!.updateData(recordId,3)
                appointmentliveManagaFragment!!.deleteData(recordId)
                overliveManagaFragment!!.refreshData()
            }
        }
    }

    /**
     * Reloads only the three LiveManageFragment tabs; the recorded tab is not refreshed here.
     */
    private fun refreshData() {
        allliveManagaFragment!!.refreshData()
        appointmentliveManagaFragment!!.refreshData()
        overliveManagaFragment!!.refreshData()
    }

    var liveRoomInfoV3Bean: LiveRoomInfoV3Bean? = null

    /**
     * Shows the usage explanation only when at least one of the five permissions is missing, then
     * always runs the request. Only the case where all are granted reaches initLocation.
     */
    fun checkPublishPermission() {
        //判断各个权限是否授予
        var permissionList= mutableListOf<String>()
        permissionList.add(Permission.CAMERA)
        permissionList.add(Permission.RECORD_AUDIO)
        permissionList.add(Permission.READ_PHONE_STATE)
        permissionList.add(Permission.ACCESS_FINE_LOCATION)
        permissionList.add(Permission.MANAGE_EXTERNAL_STORAGE)
        if (!XXPermissions.isGranted(this, permissionList)) {
            ToastHelper.toastMultiShortTop("直播权限使用说明:判断是否是本机机主，用于了解发布位置，用于拍照与拍摄视领，选择手机内照片与视频，录取声音内容但不拍摄视频等场景")
        }
        this?.let {
            XXPermissions.with(it)
                .permission(Permission.CAMERA)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .request(object: OnPermissionCallback{
                        override fun onGranted(
                            permissions: MutableList<String>,
                            all: Boolean
                        ) {
                            if(all){
                                initLocation()

                            } else{
                                toast("相关权限未开启，不可直播")
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            if(never){
                                // A permanent denial cannot be re-requested in-app, so the user is
                                // sent to the system permission page for the denied permissions.
                                toast("被永久拒绝授权，请手动授予相关权限")
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                this@MyLiveManagerActivity?.let { XXPermissions.startPermissionActivity(it,permissions) }
                            }else{
                                toast("获取相关权限失败")

                            }
                        }

                    })
        }
    }

    /**
     * Both coordinates default to "0" and keep their last values across calls. If no location is
     * ever found, the address sent is "0,0".
     */
    var Longitude:String? = "0"
    var latitude:String? = "0"

    private fun initLocation() {
        // When showLocation returns null, the stored coordinates stay unchanged and the anchor
        // screen still opens.
        var mLocation=LocationUtils.getInstance(this).showLocation()
        if ( mLocation != null) {
            latitude = mLocation.latitude.toString();
            Longitude = mLocation.longitude.toString();
            var LocationMsg = "纬度：" + mLocation.latitude.toString() + "经度：" + mLocation.longitude
            LogUtils.e("FLY.LocationUtils  $LocationMsg")
        }
        val intent = Intent(this, AnchorV3Activity::class.java)
        // liveRoomInfoV3Bean must be non-null here; it is set in myLive before
        // checkPublishPermission can run.
        intent.putExtra("LiveRoomInfoV3Bean", Gson().toJson(liveRoomInfoV3Bean!!))
        // The address is longitude first, then latitude. For example, longitude 116.4 and latitude
        // 39.9 give "116.4,39.9".
        intent.putExtra("address", Longitude + "," + latitude)
        startActivity(intent)

    }

    override fun onDestroy() {
        // Unregistering and disposing before super stops events and network replies from reaching
        // the fragments after the activity is gone.
        EventBus.getDefault().unregister(this)
        liveRoomDisposable?.dispose()
        super.onDestroy()

    }



    override fun getTitleStr(): String {
        return "直播中心"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * This switches on resultCode, not requestCode, so any started activity that returns 105 or
     * 106 triggers these updates.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(resultCode){
            106 -> {
                // For result 106 the returned Intent must be non-null. The record is then removed
                // from the "all" and "ended" tabs only.
                val recordId = data!!.getIntExtra("recordId", -1)
                if (recordId != -1) {
                    allliveManagaFragment!!.deleteData(recordId)
                    overliveManagaFragment!!.deleteData(recordId)
                }
            }
            105 -> refreshData()
        }

    }
}
