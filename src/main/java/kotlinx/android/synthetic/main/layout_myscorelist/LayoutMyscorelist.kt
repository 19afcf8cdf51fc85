// What the Kotlin Android Extensions plugin generated for layout layout_myscorelist (the plugin does not load into
// the Maven Kotlin compiler): one view per id the screens use, looked up in the activity.
package kotlinx.android.synthetic.main.layout_myscorelist

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.micknow.edu.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.rcy_base: RecyclerView
    get() = findViewById(R.id.rcy_base)

val Activity.tv_score_count: TextView
    get() = findViewById(R.id.tv_score_count)

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)
