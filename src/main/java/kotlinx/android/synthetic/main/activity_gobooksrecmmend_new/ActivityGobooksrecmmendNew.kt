// What the Kotlin Android Extensions plugin generated for layout activity_gobooksrecmmend_new (the plugin does not load into
// the Maven Kotlin compiler): one view per id the screens use, looked up in the activity.
package kotlinx.android.synthetic.main.activity_gobooksrecmmend_new

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.micknow.edu.R

val Activity.btn_checkbook: Button
    get() = findViewById(R.id.btn_checkbook)

val Activity.btn_commit: TextView
    get() = findViewById(R.id.btn_commit)

val Activity.ctl_commit: ConstraintLayout
    get() = findViewById(R.id.ctl_commit)

val Activity.cv_forth: CardView
    get() = findViewById(R.id.cv_forth)

val Activity.cv_second: CardView
    get() = findViewById(R.id.cv_second)

val Activity.cv_third: CardView
    get() = findViewById(R.id.cv_third)

val Activity.et_bookname: EditText
    get() = findViewById(R.id.et_bookname)

val Activity.et_isbn: EditText
    get() = findViewById(R.id.et_isbn)

val Activity.img_auth_add: ImageView
    get() = findViewById(R.id.img_auth_add)

val Activity.img_seal: ImageView
    get() = findViewById(R.id.img_seal)

val Activity.img_seal_2: ImageView
    get() = findViewById(R.id.img_seal_2)

val Activity.img_title_page: ImageView
    get() = findViewById(R.id.img_title_page)

val Activity.ll_choosetype: LinearLayout
    get() = findViewById(R.id.ll_choosetype)

val Activity.pb_remainder: ProgressBar
    get() = findViewById(R.id.pb_remainder)

val Activity.tv_btn_text2: TextView
    get() = findViewById(R.id.tv_btn_text2)

val Activity.tv_countdown_percent: TextView
    get() = findViewById(R.id.tv_countdown_percent)

val Activity.tv_reminder: TextView
    get() = findViewById(R.id.tv_reminder)

val Activity.tv_tip_title_page: TextView
    get() = findViewById(R.id.tv_tip_title_page)

val Activity.tv_tips: TextView
    get() = findViewById(R.id.tv_tips)

val Activity.tv_type: TextView
    get() = findViewById(R.id.tv_type)

val Activity.ll_back: LinearLayout
    get() = findViewById(R.id.ll_back)
