// What the Kotlin Android Extensions plugin generated for layout activity_myinfo: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_myinfo

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.priderex.intelligence_education.ui.views.CircleImageView

import com.priderex.intelligence_education.R

val Activity.img_headicon: CircleImageView
    get() = findViewById(R.id.img_headicon)

val Activity.ll_address: LinearLayout
    get() = findViewById(R.id.ll_address)

val Activity.ll_birth: LinearLayout
    get() = findViewById(R.id.ll_birth)

val Activity.ll_headicon: LinearLayout
    get() = findViewById(R.id.ll_headicon)

val Activity.ll_nickname: LinearLayout
    get() = findViewById(R.id.ll_nickname)

val Activity.ll_sex: LinearLayout
    get() = findViewById(R.id.ll_sex)

val Activity.ll_sign: LinearLayout
    get() = findViewById(R.id.ll_sign)

val Activity.ll_unsubscribe_account: LinearLayout
    get() = findViewById(R.id.ll_unsubscribe_account)

val Activity.tv_address: TextView
    get() = findViewById(R.id.tv_address)

val Activity.tv_birth: TextView
    get() = findViewById(R.id.tv_birth)

val Activity.tv_nickname: TextView
    get() = findViewById(R.id.tv_nickname)

val Activity.tv_phonenum: TextView
    get() = findViewById(R.id.tv_phonenum)

val Activity.tv_sex: TextView
    get() = findViewById(R.id.tv_sex)

val Activity.tv_sign: TextView
    get() = findViewById(R.id.tv_sign)
