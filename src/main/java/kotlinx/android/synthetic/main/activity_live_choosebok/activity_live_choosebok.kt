// What the Kotlin Android Extensions plugin generated for layout activity_live_choosebok: one property per view id
// the screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_live_choosebok

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator

import com.priderex.intelligence_education.R

val Activity.fl_back: FrameLayout
    get() = findViewById(R.id.fl_back)

val Activity.et_keyword: EditText
    get() = findViewById(R.id.et_keyword)

val Activity.magic_indicator_type: MagicIndicator
    get() = findViewById(R.id.magic_indicator_type)

val Activity.vp_boktype: ViewPager
    get() = findViewById(R.id.vp_boktype)
