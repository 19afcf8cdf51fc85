package cn.dalrizo.live.ui

import com.priderex.common.ui.CommonTipsDialog
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Both buttons only dismiss the shared dialog, and only while it is set and still showing, so
 * repeat clicks do nothing.
 */
internal class AppointmentTipsListener(private val tipsDialog: ObjectRef<CommonTipsDialog>) : CommonTipsDialog.TipsClickListener {
    override fun onRightClick() {
        if (tipsDialog.element != null) {
            if (tipsDialog.element!!.isShowing) {
                tipsDialog.element!!.dismiss()
            }
        }
    }

    override fun onLeftClick() {
        if (tipsDialog.element != null) {
            if (tipsDialog.element!!.isShowing) {
                tipsDialog.element!!.dismiss()
            }
        }
    }
}
