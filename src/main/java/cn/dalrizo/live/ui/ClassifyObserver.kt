/*
 * Receives the list of live-room classifies. On code 200 it opens LiveRoomSelectClassifyDialog as
 * a fragment dialog, seeded with the list and the activity's current myClassify. Selections come
 * back through ClassifySelectListener, which reaches the activity via this observer.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.dialog.LiveRoomSelectClassifyDialog
import com.priderex.common.Utils.UIUtils
import com.priderex.common.bean.LiveRoomClassifyBean
import com.zalbenex.beans.ResponseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class ClassifyObserver(val activity: LiveAppointmentActivity) : Observer<ResponseBean<List<LiveRoomClassifyBean>>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: ResponseBean<List<LiveRoomClassifyBean>>) {
        //点击时间可以解除锁定了
        activity.lastClickTime = 0
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        if (t.code == 200) {
            // The dialog is stored on the activity, and the !! calls below rely on this assignment
            // having just happened.
            activity.liveRoomSelectClassifyDialog = LiveRoomSelectClassifyDialog(activity, t
                    .data, activity.myClassify)
            activity.liveRoomSelectClassifyDialog!!.show(activity.supportFragmentManager, "1")
            activity.liveRoomSelectClassifyDialog!!.setOnClickListener(
                    ClassifySelectListener(this))
        } else {
            // A non-200 code only toasts; no dialog is opened and the current classify stays as it
            // was.
            activity.toast("请求分类信息出错")
        }

    }

    override fun onError(e: Throwable) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        activity.lastClickTime = 0L
        activity.toast("请求网络出错")
    }

    override fun onComplete() {

    }

}
