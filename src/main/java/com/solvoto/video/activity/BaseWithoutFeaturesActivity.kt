package com.solvoto.video.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.priderex.common.Utils.ToastHelper
import com.solvoto.video.R
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.vm.GaoCoursePlayerVM

/**
 * The video module's feature-less page (no title bar, full-screen status bar), the base of the lesson player:
 * the common one plus the pager under the player (R.id.vp) and the buy-all bar (R.id.ctl_buyall, shown on the
 * lesson tab while shouldShowBuyAll), the flags the lesson list reads when the player comes back to the front
 * (goToLogin: the user was sent to log in; goBuyAll: the whole course was being bought), and the order flow:
 * an order made through GaoCoursePlayerVM.createOrder goes to the cashier.
 */
abstract class BaseWithoutFeaturesActivity : com.priderex.common.baseview.activity.BaseWithoutFeaturesActivity() {

    var vp: ViewPager? = null
    var goToLogin = false
    var goBuyAll = false
    var shouldShowBuyAll = false
    lateinit var ctl_buyall: View

    override fun initView() {
        vp = findViewById(R.id.vp)
        ctl_buyall = findViewById(R.id.ctl_buyall)
    }

    open fun initListener() {
        ViewModelProvider(this, VideoVMFactory()).get(GaoCoursePlayerVM::class.java).rCreateOrder.observe(this, Observer {
            finishLoading()
            if (it.code != 200 || it.data == null) {
                ToastHelper.toastMultiShortCenter(it.msg)
                return@Observer
            }
            // The order id comes back as a JSON number.
            val orderId = (it.data as? Number)?.toLong()?.toString() ?: it.data.toString()
            startActivity(Intent(this, CasherActivity::class.java).putExtra("orderId", orderId))
        })
    }
}
