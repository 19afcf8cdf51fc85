// What the Kotlin Android Extensions plugin generated for layout activity_identityteacherauthsecondsteps: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_identityteacherauthsecondsteps

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.priderex.intelligence_education.R

val Activity.ll_schooltype: LinearLayout
    get() = findViewById(R.id.ll_schooltype)

val Activity.tv_schooltype: TextView
    get() = findViewById(R.id.tv_schooltype)

val Activity.ll_address: LinearLayout
    get() = findViewById(R.id.ll_address)

val Activity.tv_address: TextView
    get() = findViewById(R.id.tv_address)

val Activity.et_school: EditText
    get() = findViewById(R.id.et_school)

val Activity.et_subject: EditText
    get() = findViewById(R.id.et_subject)

val Activity.et_intro: EditText
    get() = findViewById(R.id.et_intro)

val Activity.img_commit: ImageView
    get() = findViewById(R.id.img_commit)
