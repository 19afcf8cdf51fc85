// What the Kotlin Android Extensions plugin generated for layout activity_history_live: one property per view id
// the live screens use, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_history_live

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import cn.dalrizo.live.R

val Activity.rcy_base: RecyclerView
    get() = findViewById(R.id.rcy_base)

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)
