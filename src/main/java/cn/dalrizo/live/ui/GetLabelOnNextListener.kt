/*
 * Writes the labels chosen in the dialog back to the activity. It replaces myLabels and shows the
 * labels in txt_label.
 */
package cn.dalrizo.live.ui

import android.widget.TextView

import cn.dalrizo.live.R
import cn.dalrizo.live.dialog.LiveRoomSelectLabelDialog

import com.priderex.common.Utils.LogUtils
import com.priderex.common.bean.LiveLabelBean

class GetLabelOnNextListener(val observer: GetLabelObserver) :
        LiveRoomSelectLabelDialog.LiveRoomOkClickListener {

    override fun onRightClick(list: MutableList<LiveLabelBean.SimpleLabel>?) {
        observer.activity.myLabels!!.clear()
        var labelText = ""
        // Each label adds " #name", so labels Foo and Bar build " #Foo #Bar". substring(1) drops
        // the leading space to give "#Foo #Bar".
        if (list!!.size > 0) {
            observer.activity.myLabels!!.addAll(list)
            for (i in 0 until list.size) {
                LogUtils.e(list[i].labelName + "   " + labelText)
                labelText += " #" + list[i].labelName
            }
            val view = observer.activity.findViewById<TextView>(R.id.txt_label)
            view.text = labelText.substring(1, labelText.length)
        } else {
            val view = observer.activity.findViewById<TextView>(R.id.txt_label)
            view.text = ""
        }
    }
}
