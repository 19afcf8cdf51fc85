// What the Kotlin Android Extensions plugin generated for layout activity_identityvolunteerauth: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_identityvolunteerauth

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.priderex.intelligence_education.R

val Activity.cb_timebank_captain_is: RadioButton
    get() = findViewById(R.id.cb_timebank_captain_is)

val Activity.cb_timebank_captain_no: RadioButton
    get() = findViewById(R.id.cb_timebank_captain_no)

val Activity.ctl_touzi: ConstraintLayout
    get() = findViewById(R.id.ctl_touzi)

val Activity.et_intro: EditText
    get() = findViewById(R.id.et_intro)

val Activity.img_auth_add: ImageView
    get() = findViewById(R.id.img_auth_add)

val Activity.img_auth_first: ImageView
    get() = findViewById(R.id.img_auth_first)

val Activity.img_auth_forth: ImageView
    get() = findViewById(R.id.img_auth_forth)

val Activity.img_auth_second: ImageView
    get() = findViewById(R.id.img_auth_second)

val Activity.img_auth_third: ImageView
    get() = findViewById(R.id.img_auth_third)

val Activity.img_commit: Button
    get() = findViewById(R.id.img_commit)

val Activity.tv_timebank_captain_touzi1: RadioButton
    get() = findViewById(R.id.tv_timebank_captain_touzi1)

val Activity.tv_timebank_captain_touzi2: RadioButton
    get() = findViewById(R.id.tv_timebank_captain_touzi2)

val Activity.tv_timebank_captain_touzi3: RadioButton
    get() = findViewById(R.id.tv_timebank_captain_touzi3)

val Activity.tv_timebank_captain_touzi4: RadioButton
    get() = findViewById(R.id.tv_timebank_captain_touzi4)

val Activity.tv_timebank_lz_is: RadioButton
    get() = findViewById(R.id.tv_timebank_lz_is)

val Activity.tv_timebank_lz_no: RadioButton
    get() = findViewById(R.id.tv_timebank_lz_no)
