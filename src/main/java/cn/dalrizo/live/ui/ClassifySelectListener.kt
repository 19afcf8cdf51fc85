/*
 * Applies a confirmed classify: stores its id in myClassify and shows s, a hyphen, then sortName
 * in txt_classify.
 */
package cn.dalrizo.live.ui

import android.widget.TextView
import cn.dalrizo.live.R
import cn.dalrizo.live.dialog.LiveRoomSelectClassifyDialog
import com.priderex.common.bean.LiveRoomClassifyBean

internal class ClassifySelectListener(private val observer: ClassifyObserver) : LiveRoomSelectClassifyDialog.LiveRoomOkClickListener {

    override fun onRightClick(index: Int, s: String?, opusSortInfo: LiveRoomClassifyBean.OpusSortInfo?) {
        // With a null opusSortInfo nothing changes. For example, s "A" with sortName "B" shows
        // "A-B".
        if (opusSortInfo != null) {
            observer.activity.myClassify = opusSortInfo.id
            val classify = observer.activity.findViewById<TextView>(R.id.txt_classify)
            classify.text = "$s-${opusSortInfo.sortName}"
        }
    }
}
