// What the Kotlin Android Extensions plugin generated for layout activity_modifynickname: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_modifynickname

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import com.priderex.intelligence_education.R

val Activity.ll_nickname: LinearLayout
    get() = findViewById(R.id.ll_nickname)

val Activity.et_nickname: EditText
    get() = findViewById(R.id.et_nickname)

val Activity.ll_sign: LinearLayout
    get() = findViewById(R.id.ll_sign)

val Activity.et_sign: EditText
    get() = findViewById(R.id.et_sign)

val Activity.img_clear: ImageView
    get() = findViewById(R.id.img_clear)
