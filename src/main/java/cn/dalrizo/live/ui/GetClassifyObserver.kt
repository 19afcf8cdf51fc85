/*
 * Receives the classification list response. It resets lastClickTime and dismisses the loading
 * dialog. On code 200 it opens a picker preselected with the activity's myClassify and attaches
 * GetClassifyOnNextListener to store the choice. Any other code, or a network error, only shows a
 * toast.
 */
package cn.dalrizo.live.ui

import cn.dalrizo.live.dialog.LiveRoomSelectClassifyDialog

import com.priderex.common.Utils.UIUtils
import com.priderex.common.bean.LiveRoomClassifyBean
import com.zalbenex.beans.ResponseBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GetClassifyObserver(val activity: AnchorV3Activity)
    : Observer<ResponseBean<List<LiveRoomClassifyBean>>> {
    override fun onNext(t: ResponseBean<List<LiveRoomClassifyBean>>) {
        activity.lastClickTime = 0
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        if (t.code == 200) {
            val dialog = LiveRoomSelectClassifyDialog(activity, t.data, activity.myClassify)
            dialog.show(activity.supportFragmentManager, "1")
            dialog.setOnClickListener(GetClassifyOnNextListener(this))
        } else {
            activity.toast("请求分类信息出错")
        }
    }

    override fun onError(e: Throwable) {
        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
        // Both the error path and onNext reset lastClickTime and dismiss the loading dialog, so
        // neither outcome leaves them set.
        activity.lastClickTime = 0
        activity.toast("请求网络出错")
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {

    }

}
