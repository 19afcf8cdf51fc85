// What the Kotlin Android Extensions plugin generated for layout activity_gaocoursedetails (the plugin does not load into
// the Maven Kotlin compiler): one view per id the screens use, looked up in the activity.
package kotlinx.android.synthetic.main.activity_gaocoursedetails

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.micknow.edu.R
import net.lucode.hackware.magicindicator.MagicIndicator

val Activity.ctl_buyall: ConstraintLayout
    get() = findViewById(R.id.ctl_buyall)

val Activity.icon_live_share: ImageView
    get() = findViewById(R.id.icon_live_share)

val Activity.img_back: ImageView
    get() = findViewById(R.id.img_back)

val Activity.img_top: ImageView
    get() = findViewById(R.id.img_top)

val Activity.indicator: MagicIndicator
    get() = findViewById(R.id.indicator)

val Activity.tv_author: TextView
    get() = findViewById(R.id.tv_author)

val Activity.tv_buy_credits: TextView
    get() = findViewById(R.id.tv_buy_credits)

val Activity.tv_course_buy_count: TextView
    get() = findViewById(R.id.tv_course_buy_count)

val Activity.tv_course_name: TextView
    get() = findViewById(R.id.tv_course_name)

val Activity.tv_course_watcher_num: TextView
    get() = findViewById(R.id.tv_course_watcher_num)

val Activity.tv_price: TextView
    get() = findViewById(R.id.tv_price)

val Activity.vp: ViewPager
    get() = findViewById(R.id.vp)
