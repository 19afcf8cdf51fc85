/*
 * Full-screen player for the video whose path arrives in the videoPath extra, forwarding resume
 * and destroy to the FullScreenVideoView. Either the delete image in the layout or the right-hand
 * callback registered with the base class in initData ends the screen with RESULT_OK and an empty
 * Intent, while the back image just finishes. Only these delete paths set a result here, so
 * RESULT_OK from this activity marks a delete.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.widget.ImageView

import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.views.FullScreenVideoView
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.UtilContract
import com.priderex.intelligence_education.present.UtilPresent
import com.priderex.intelligence_education.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 播放视频
 */
class PlayFullVideoActivity : Base2BasePresentActivity<UtilContract.IUtilPresent>(), BaseActivity.RightOnClickCallBack {

    private var videoPath = ""

    internal var mAvvvMain: FullScreenVideoView? = null
    private var mCommonTips: CommonTipsDialog? = null
    private var img_back: ImageView? = null
    private var img_delete: ImageView? = null
    var mHandler: Handler? = null

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; mAvvvMain is assigned in initView, so this depends on
        // initView having run first.
        mAvvvMain!!.onDestroy()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_video_layout
    }

    override fun getTitleStr(): String {
        return "作品"
    }

    override fun hasTitle(): Boolean {
        return false
    }

    override fun initView() {
        mCommonTips = CommonTipsDialog(this)
        setStatusBarFullTransparent()
        setFitSystemWindow(true)
        mAvvvMain = findViewById(R.id.avvv_main)
        img_back = findViewById(com.solvoto.book.R.id.img_back)
        img_delete = findViewById(R.id.img_delete)
        mAvvvMain!!.setVideoPath(intent.getStringExtra("videoPath"))
        // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
        img_back!!.setOnClickListener { v ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        img_delete!!.setOnClickListener { v ->
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onResume() {
        super.onResume()
        mAvvvMain!!.onResume()
    }

    override fun initData() {
        setBasePresent(UtilPresent(this))
        mHandler = Handler()

        // Shows the base class's delete icon and registers this activity as the
        // RightOnClickCallBack whose onClick below also returns RESULT_OK.
        setDeleteImg(true, R.mipmap.delete_video)
        addOnSaveCallBack(this)

    }


    override fun onClick() {
        LogUtils.e("用户点击了删除")
        setResult(Activity.RESULT_OK, Intent())
        finish()

    }

    companion object {
        private val TAG = "SettingActivity"
    }
}
