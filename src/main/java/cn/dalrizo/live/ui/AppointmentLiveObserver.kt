/*
 * Handles the server reply to the appointment request from LiveAppointmentActivity. Both onNext
 * and onError close the activity's loading dialog and reset lastClickTime. On code 200 it shows a
 * success dialog with currentDate formatted by the given SimpleDateFormat. Otherwise it shows a
 * tips dialog carrying the server msg. Clicks on the success dialog go to
 * AppointmentSuccessListener, which is given this observer and so can reach the activity.
 */
package cn.dalrizo.live.ui

import android.view.View
import com.priderex.common.Utils.UIUtils
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.LiveApppintmentSuccessDialog
import com.zalbenex.beans.ResponseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat

internal class AppointmentLiveObserver(val activity: LiveAppointmentActivity, private val dateformat: SimpleDateFormat) : Observer<ResponseBean<Any>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBean<Any>) {
        //点击时间可以解除锁定了
        activity.lastClickTime = 0
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        // Only code 200 counts as success; any other code shows the server's msg in a dialog
        // rather than as a toast.
        if (t.code == 200) {
            val dialog = LiveApppintmentSuccessDialog(activity)
            dialog.showTips()
            // The time shown is activity.currentDate as it is when the reply arrives, formatted
            // with the pattern passed in.
            dialog.setTime(dateformat.format(activity.currentDate))
            dialog.setOnClickListener(AppointmentSuccessListener(this))
        } else {
            // The listener is given this same dialog so it can dismiss it.
            val tipsDialog = CommonTipsDialog(activity)
            // Only the right button is made visible, so the dialog has a single confirm action.
            tipsDialog.showTips().setTitle("提示").setTipsContent(t
                    .msg).setRightButtonVisiable(
                    View.VISIBLE).setLeftButtonVisiable(View.GONE).setRightButtonText("确定")
                    .setOnClickListener(
                            AppointmentTipsListener(tipsDialog))
        }

    }

    /**
     * Stream failures come here instead of onNext, so the user sees a generic toast with no server
     * message.
     */
    override fun onError(e: Throwable) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        activity.lastClickTime = 0L
        activity.toast("请求网络出错")
    }

    override fun onComplete() {

    }

}
