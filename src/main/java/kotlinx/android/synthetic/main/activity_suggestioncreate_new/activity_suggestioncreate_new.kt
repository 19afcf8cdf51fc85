// What the Kotlin Android Extensions plugin generated for layout activity_suggestioncreate_new: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_suggestioncreate_new

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.priderex.intelligence_education.R

val Activity.btn_commit: Button
    get() = findViewById(R.id.btn_commit)

val Activity.et_contact: EditText
    get() = findViewById(R.id.et_contact)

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
