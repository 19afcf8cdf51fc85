// What the Kotlin Android Extensions plugin generated for layout activity_identityteacherauth: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_identityteacherauth

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView

import com.priderex.intelligence_education.R

val Activity.et_no: EditText
    get() = findViewById(R.id.et_no)

val Activity.img_placeholder: ImageView
    get() = findViewById(R.id.img_placeholder)

val Activity.img_placeholder1: ImageView
    get() = findViewById(R.id.img_placeholder1)
