/*
 * Receives the label response, resets lastClickTime and dismisses loading. On code 200 it opens a
 * label dialog filled with the ordinary and activity label groups, and GetLabelOnNextListener
 * writes the picks back. Other codes and network errors only show a toast.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.dialog.LiveRoomSelectLabelDialog

import com.priderex.common.Utils.UIUtils
import com.priderex.common.bean.LiveLabelBean
import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GetLabelObserver(val activity: AnchorV3Activity)
    : Observer<ResponseBean<LiveLabelBean>> {
    override fun onNext(t: ResponseBean<LiveLabelBean>) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        activity.lastClickTime = 0
        if (t.code == 200) {
            val dialog = LiveRoomSelectLabelDialog(activity)
            // myLabels is created empty on first use. The dialog's preselection and the listener,
            // which clears it through !!, then both get a non-null list.
            if (activity.myLabels == null) {
                activity.myLabels = ArrayList()
            }
            dialog.setFlowMySelect(activity.myLabels)
            dialog.show()
            dialog.showDialog(t.data.ordinary, t.data.activity)
            dialog.setOnClickListener(GetLabelOnNextListener(this))

        } else {
            activity.toast("请求分类信息出错")
        }
    }

    override fun onError(e: Throwable) {
        activity.lastClickTime = 0
        activity.toast("请求网络出错")
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {

    }
}
