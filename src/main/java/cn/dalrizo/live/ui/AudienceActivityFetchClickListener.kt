/*
 * Handles a fetch click from BoxOutView. It sends the order and position as the "type" and "money"
 * parameters through fetchBoxAward. Then, on the main thread, it redraws the box status from the
 * returned type and money and shows the server message. The request runs on a new thread, and only
 * a 200 code changes the view.
 */
package cn.dalrizo.live.ui

import com.priderex.common.Utils.ToastHelper
import com.priderex.common.baseview.views.BoxOutView
import com.priderex.common.http.IntelligenceEduApiV2
import com.priderex.common.http.OkhttpFactory
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.TemBoxFetchBean

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.TreeMap

class AudienceActivityFetchClickListener(private var activity: AudienceActivity) : BoxOutView.OnFetchClickListener {
    override fun onFetch(order: Int, pos: Int) {
        // TreeMap keeps the parameter keys in sorted order, and both values are sent as strings;
        // for example, order 3 becomes "3".
        val map = TreeMap<String, String>()
        map["type"] = "" + order
        map["money"] = "" + pos
        // A new API service is built from the "release" setting on each fetch.
        val iahaEduApiService = OkhttpFactory.create("release", IntelligenceEduApiV2::class.java).mLuxgenApiServiceV2
        // The request runs on a new thread and its results arrive on the Android main thread, so
        // the view update and toast below touch the UI only from that thread.
        iahaEduApiService.fetchBoxAward(map).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseBean<TemBoxFetchBean>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(stringResponseBean: ResponseBean<TemBoxFetchBean>) {
                        if (stringResponseBean.code == 200) {
                            val fetchBean: TemBoxFetchBean = stringResponseBean.data
                            // The returned type picks which of four slots takes the new money. In
                            // the status string, the first "type" fields become 4 and the rest
                            // stay 2, followed by a 0. Then come four values, where slot number
                            // "type" holds the money and the others keep their BoxOutView
                            // constants.
                            if (fetchBean.type == 1) {
                                activity.mBoxOutView!!.modifyBoxStatus("4,2,2,2,0," + fetchBean.money + "," + BoxOutView.BOX2_AIC + "," + BoxOutView.BOX3_AIC + "," + BoxOutView.BOX4_AIC, fetchBean.money)
                            } else if (fetchBean.type == 2) {
                                // Example: type 2 with money 50 gives
                                // "4,4,2,2,0,BOX1_AIC,50,BOX3_AIC,BOX4_AIC", with the constants
                                // written by name. Any type outside 1 to 4 leaves the view
                                // unchanged.
                                activity.mBoxOutView!!.modifyBoxStatus("4,4,2,2,0," + BoxOutView.BOX1_AIC + "," + fetchBean.money + "," + BoxOutView.BOX3_AIC + "," + BoxOutView.BOX4_AIC, fetchBean.money)
                            } else if (fetchBean.type == 3) {
                                activity.mBoxOutView!!.modifyBoxStatus("4,4,4,2,0," + BoxOutView.BOX1_AIC + "," + BoxOutView.BOX2_AIC + "," + fetchBean.money + "," + BoxOutView.BOX4_AIC, fetchBean.money)
                            } else if (fetchBean.type == 4) {
                                activity.mBoxOutView!!.modifyBoxStatus("4,4,4,4,0," + BoxOutView.BOX1_AIC + "," + BoxOutView.BOX2_AIC + "," + BoxOutView.BOX3_AIC + "," + fetchBean.money, fetchBean.money)
                            }
                        }
                        // The server message is shown for every response, whether or not the code
                        // was 200.
                        ToastHelper.toastMultiShortCenter(activity, stringResponseBean.msg)
                    }

                    override fun onError(e: Throwable) {
                        // Any error from the request stream shows a fixed network-error toast
                        // instead of a server message.
                        ToastHelper.toastMultiShortCenter(activity, "网络错误")
                    }

                    override fun onComplete() {}
                })
    }

}
