package cn.dalrizo.live.ui

import android.app.Dialog
import android.view.View
import com.priderex.common.Utils.UIUtils
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.common.ui.LiveApppintmentSuccessDialog
import com.zalbenex.beans.ResponseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Handles the compile request result: the click lock and loading dialog are always cleared first,
 * then success or the server message is shown.
 */
internal class CompileLiveObserver(val activity: LiveAppointmentActivity, private val dateformat: ObjectRef<SimpleDateFormat>) : Observer<ResponseBean<Any>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBean<Any>) {
        //点击时间可以解除锁定了
        activity.lastClickTime = 0
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot as Dialog?)
        if (t.code == 200) {
            val dialog = LiveApppintmentSuccessDialog(activity)
            dialog.showTips()
            // The activity's current date is shown using the format held in dateformat, whose
            // element must already be set.
            dialog.setTime(dateformat.element!!.format(activity.currentDate))
            dialog.setOnClickListener(CompileSuccessListener(this))
        } else {
            // Wrapped in ObjectRef so the listener can dismiss this same dialog.
            val tipsDialog: ObjectRef<CommonTipsDialog> = ObjectRef<CommonTipsDialog>()
            tipsDialog.element = CommonTipsDialog(activity)
            tipsDialog.element!!.showTips().setTitle("提示").setTipsContent(t
                    .msg).setRightButtonVisiable(
                    View.VISIBLE).setLeftButtonVisiable(View.GONE).setRightButtonText("确定")
                    .setOnClickListener(
                            CompileTipsListener(tipsDialog))
        }

    }

    /**
     * Failure also resets lastClickTime, so the user can retry at once.
     */
    override fun onError(e: Throwable) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot as Dialog?)
        activity.lastClickTime = 0L
        activity.toast("请求网络出错")
    }

    override fun onComplete() {

    }

}
