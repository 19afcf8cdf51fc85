/*
 * Replaces the activity's myLabels with the confirmed labels. It writes them into txt_label as
 * names prefixed with "#" and separated by spaces.
 */
package cn.dalrizo.live.ui

import android.widget.TextView
import cn.dalrizo.live.R
import cn.dalrizo.live.dialog.LiveRoomSelectLabelDialog
import com.priderex.common.Utils.LogUtils
import com.priderex.common.bean.LiveLabelBean

internal class LabelSelectListener(private val observer: LabelObserver) : LiveRoomSelectLabelDialog.LiveRoomOkClickListener {
    override fun onRightClick(flowLabels: MutableList<LiveLabelBean.SimpleLabel>) {
        // Clearing first means an empty confirmation leaves myLabels empty and the text blank.
        observer.activity.myLabels!!.clear()
        if (flowLabels.size > 0) {
            observer.activity.myLabels!!.addAll(flowLabels)
            var label = ""
            for (i in flowLabels.indices) {
                LogUtils.e(flowLabels[i].labelName + "   " + label)
                label += " #" + flowLabels[i].labelName
            }
            // label starts with a space, which substring(1) drops. For example, names a and b
            // build " #a #b" and show "#a #b".
            observer.activity.findViewById<TextView>(R.id.txt_label).text = label.substring(1,
                    label.length)
        } else {
            observer.activity.findViewById<TextView>(R.id.txt_label).text = ""
        }
    }
}
