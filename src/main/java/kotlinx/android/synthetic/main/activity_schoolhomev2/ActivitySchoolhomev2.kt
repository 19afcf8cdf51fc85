// What the Kotlin Android Extensions plugin generated for layout activity_schoolhomev2 (the plugin does not load into
// the Maven Kotlin compiler): one view per id the screens use, looked up in the activity.
package kotlinx.android.synthetic.main.activity_schoolhomev2

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.micknow.edu.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.rcy_province: RecyclerView
    get() = findViewById(R.id.rcy_province)

val Activity.rcy_school: RecyclerView
    get() = findViewById(R.id.rcy_school)

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)
