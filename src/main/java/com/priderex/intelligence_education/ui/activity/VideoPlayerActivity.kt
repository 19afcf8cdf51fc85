/*
 * Plays a video whose path or URL arrives in the videolink extra, full screen with the screen kept
 * on and standard MediaController controls. initData reads the extra and initView hands it to the
 * VideoView, so initData has to run first. onResume resumes and restarts playback when the
 * activity comes back to the foreground.
 */
package com.priderex.intelligence_education.ui.activity

import android.view.WindowManager
import android.widget.MediaController
import android.widget.VideoView

import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R

class VideoPlayerActivity : BaseActivity() {
    var videolink: String? = null
    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        var controller = MediaController(this);
        findViewById<VideoView>(R.id.vv_video).setMediaController(controller);
        findViewById<VideoView>(R.id.vv_video).setVideoPath(videolink);  //设置视频文件 播放源
        findViewById<VideoView>(R.id.vv_video).start();
    }

    override fun initData() {
        videolink = intent.getStringExtra("videolink");
    }

    override fun getLayoutId(): Int = R.layout.activity_videoplayer


    override fun onResume() {
        super.onResume()
        findViewById<VideoView>(R.id.vv_video).resume();
        findViewById<VideoView>(R.id.vv_video).start();  //继续播放
    }
}
