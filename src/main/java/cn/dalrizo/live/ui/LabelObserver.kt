/*
 * Receives the label lists. On code 200 it builds LiveRoomSelectLabelDialog, seeds it with the
 * activity's myLabels, and shows the ordinary and activity groups from data. The dialog's confirm
 * goes to LabelSelectListener. The loading dialog is dismissed and lastClickTime cleared before
 * the code check, so failures also release the click lock.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.dialog.LiveRoomSelectLabelDialog
import com.priderex.common.Utils.UIUtils
import com.priderex.common.bean.LiveLabelBean
import com.zalbenex.beans.ResponseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList

internal class LabelObserver(val activity: LiveAppointmentActivity) : Observer<ResponseBean<LiveLabelBean>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBean<LiveLabelBean>) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        activity.lastClickTime = 0
        if (t.code == 200) {
            activity.liveRoomSelectLabelDialog = LiveRoomSelectLabelDialog(activity)
            // myLabels is created here if it is null, so the dialog gets a list and the later !!
            // in LabelSelectListener finds one.
            if (activity.myLabels == null) {
                activity.myLabels = ArrayList()
            }
            activity.liveRoomSelectLabelDialog!!.setFlowMySelect(activity.myLabels)
            // show is called first, then showDialog fills in the two label groups.
            activity.liveRoomSelectLabelDialog!!.show()
            activity.liveRoomSelectLabelDialog!!.showDialog(t.data.ordinary, t.data.activity)
            activity.liveRoomSelectLabelDialog!!.setOnClickListener(LabelSelectListener(this))
        } else {
            activity.toast("请求分类信息出错")
        }

    }

    /**
     * Here the toast comes before the loading dialog is dismissed, the reverse of the order in
     * onNext.
     */
    override fun onError(e: Throwable) {
        activity.lastClickTime = 0L
        activity.toast("请求网络出错")
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
    }

    override fun onComplete() {

    }
}
