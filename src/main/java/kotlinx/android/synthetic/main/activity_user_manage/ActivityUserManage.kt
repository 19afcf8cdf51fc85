// What the Kotlin Android Extensions plugin generated for layout activity_user_manage (the plugin does not load into
// the Maven Kotlin compiler): one view per id the screens use, looked up in the activity.
package kotlinx.android.synthetic.main.activity_user_manage

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.micknow.edu.R

val Activity.img_binding_wx_status: ImageView
    get() = findViewById(R.id.img_binding_wx_status)

val Activity.img_binding_yun_status: ImageView
    get() = findViewById(R.id.img_binding_yun_status)

val Activity.ll_binding_wx: LinearLayout
    get() = findViewById(R.id.ll_binding_wx)

val Activity.ll_binding_yun: LinearLayout
    get() = findViewById(R.id.ll_binding_yun)

val Activity.ll_change_password: LinearLayout
    get() = findViewById(R.id.ll_change_password)

val Activity.ll_user_phone: LinearLayout
    get() = findViewById(R.id.ll_user_phone)

val Activity.tv_phone: TextView
    get() = findViewById(R.id.tv_phone)
