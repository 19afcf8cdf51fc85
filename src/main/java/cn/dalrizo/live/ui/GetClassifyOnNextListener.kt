/*
 * Applies the classification picked in the dialog. It stores the choice's id in myClassify and
 * shows its sortName in txt_classify.
 */
package cn.dalrizo.live.ui

import android.widget.TextView

import cn.dalrizo.live.R
import cn.dalrizo.live.dialog.LiveRoomSelectClassifyDialog

import com.priderex.common.bean.LiveRoomClassifyBean

class GetClassifyOnNextListener(val observer: GetClassifyObserver) : LiveRoomSelectClassifyDialog.LiveRoomOkClickListener {
    override fun onRightClick(index: Int, value: String?, info: LiveRoomClassifyBean.OpusSortInfo?) {
        // info is force-unwrapped, so a null choice throws here.
        observer.activity.myClassify = info!!.id
        val view = observer.activity.findViewById<TextView>(R.id.txt_classify)
        view.text = info.sortName
    }
}
