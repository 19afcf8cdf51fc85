// What the Kotlin Android Extensions plugin generated for layout activity_bokdetail (the plugin does not load into
// the Maven Kotlin compiler): one view per id the screens use, looked up in the activity.
package kotlinx.android.synthetic.main.activity_bokdetail

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.micknow.edu.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.btn_comment: TextView
    get() = findViewById(R.id.btn_comment)

val Activity.btn_opt: Button
    get() = findViewById(R.id.btn_opt)

val Activity.btn_suggestion: TextView
    get() = findViewById(R.id.btn_suggestion)

val Activity.ctl_comment: ConstraintLayout
    get() = findViewById(R.id.ctl_comment)

val Activity.fl_opt: FrameLayout
    get() = findViewById(R.id.fl_opt)

val Activity.img_bookseal: ImageView
    get() = findViewById(R.id.img_bookseal)

val Activity.img_status: ImageView
    get() = findViewById(R.id.img_status)

val Activity.ll_comment: LinearLayout
    get() = findViewById(R.id.ll_comment)

val Activity.ll_sub: LinearLayout
    get() = findViewById(R.id.ll_sub)

val Activity.magic_indicator: MagicIndicator
    get() = findViewById(R.id.magic_indicator)

val Activity.tv_bookname: TextView
    get() = findViewById(R.id.tv_bookname)

val Activity.tv_booktype: TextView
    get() = findViewById(R.id.tv_booktype)

val Activity.tv_isbn: TextView
    get() = findViewById(R.id.tv_isbn)

val Activity.tv_subscribe_mount: TextView
    get() = findViewById(R.id.tv_subscribe_mount)

val Activity.tv_subtext: TextView
    get() = findViewById(R.id.tv_subtext)

val Activity.vp_bokdetail: ViewPager
    get() = findViewById(R.id.vp_bokdetail)
