// What the Kotlin Android Extensions plugin generated for layout activity_anchor_appointment: one property per view id
// the live screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_anchor_appointment

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priderex.common.ui.ScrollTextView
import com.tencent.rtmp.ui.TXCloudVideoView

import cn.dalrizo.live.R

val Activity.audience_view: TXCloudVideoView
    get() = findViewById(R.id.audience_view)

val Activity.btn_live_over_finish: Button
    get() = findViewById(R.id.btn_live_over_finish)

val Activity.btn_start_live: Button
    get() = findViewById(R.id.btn_start_live)

val Activity.ctl_live_normal_status: ConstraintLayout
    get() = findViewById(R.id.ctl_live_normal_status)

val Activity.ctl_live_over_status: ConstraintLayout
    get() = findViewById(R.id.ctl_live_over_status)

val Activity.ctl_ready_status: ConstraintLayout
    get() = findViewById(R.id.ctl_ready_status)

val Activity.ed_live_title: TextView
    get() = findViewById(R.id.ed_live_title)

val Activity.img_close: ImageView
    get() = findViewById(R.id.img_close)

val Activity.img_close_live: ImageView
    get() = findViewById(R.id.img_close_live)

val Activity.img_live_cover: ImageView
    get() = findViewById(R.id.img_live_cover)

val Activity.img_live_normal_linkmic: ImageView
    get() = findViewById(R.id.img_live_normal_linkmic)

val Activity.img_live_normal_mute: ImageView
    get() = findViewById(R.id.img_live_normal_mute)

val Activity.img_live_normal_speak: ImageView
    get() = findViewById(R.id.img_live_normal_speak)

val Activity.img_live_normal_switch_camera: ImageView
    get() = findViewById(R.id.img_live_normal_switch_camera)

val Activity.img_live_obs: ImageView
    get() = findViewById(R.id.img_live_obs)

val Activity.img_show_cover: ImageView
    get() = findViewById(R.id.img_show_cover)

val Activity.img_switch_camera: ImageView
    get() = findViewById(R.id.img_switch_camera)

val Activity.ll_anchor_view: LinearLayout
    get() = findViewById(R.id.ll_anchor_view)

val Activity.ll_live_normal_head: LinearLayout
    get() = findViewById(R.id.ll_live_normal_head)

val Activity.ll_scrolltxt: LinearLayout
    get() = findViewById(R.id.ll_scrolltxt)

val Activity.lst_chat: ListView
    get() = findViewById(R.id.lst_chat)

val Activity.over_linkmic_audience: ImageView
    get() = findViewById(R.id.over_linkmic_audience)

val Activity.rl_show_audience: RelativeLayout
    get() = findViewById(R.id.rl_show_audience)

val Activity.scrolltxt: ScrollTextView
    get() = findViewById(R.id.scrolltxt)

val Activity.tv_countdown: TextView
    get() = findViewById(R.id.tv_countdown)

val Activity.txt_history_watch_num: TextView
    get() = findViewById(R.id.txt_history_watch_num)

val Activity.txt_label: TextView
    get() = findViewById(R.id.txt_label)

val Activity.txt_linkmic_inform_num: TextView
    get() = findViewById(R.id.txt_linkmic_inform_num)

val Activity.txt_live_title: TextView
    get() = findViewById(R.id.txt_live_title)

val Activity.txt_online_watch_num: TextView
    get() = findViewById(R.id.txt_online_watch_num)

val Activity.txt_parise_num: TextView
    get() = findViewById(R.id.txt_parise_num)

val Activity.video_view: TXCloudVideoView
    get() = findViewById(R.id.video_view)

val Activity.txt_classify: TextView
    get() = findViewById(R.id.txt_classify)
