// What the Kotlin Android Extensions plugin generated for layout activity_live_apply: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_live_apply

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.priderex.common.baseview.views.RoundAngleImageView

import com.priderex.intelligence_education.R

val Activity.btn_create: Button
    get() = findViewById(R.id.btn_create)

val Activity.et_live_room_name: EditText
    get() = findViewById(R.id.et_live_room_name)

val Activity.img_live_cover: RoundAngleImageView
    get() = findViewById(R.id.img_live_cover)

val Activity.rl_live_cover: RelativeLayout
    get() = findViewById(R.id.rl_live_cover)

val Activity.txt_select_img: TextView
    get() = findViewById(R.id.txt_select_img)
