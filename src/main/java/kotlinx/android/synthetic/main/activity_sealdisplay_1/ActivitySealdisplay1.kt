// What the Kotlin Android Extensions plugin generated for layout activity_sealdisplay_1: the views its
// callers use, looked up in the activity.
package kotlinx.android.synthetic.main.activity_sealdisplay_1

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.priderex.common.R

val Activity.tv_choosestatus: TextView get() = findViewById(R.id.tv_choosestatus)
val Activity.ll_back: LinearLayout get() = findViewById(R.id.ll_back)
val Activity.fl_delseal: FrameLayout get() = findViewById(R.id.fl_delseal)
