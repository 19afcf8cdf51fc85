package cn.dalrizo.live.ui

import com.priderex.common.ui.LiveApppintmentSuccessDialog

/**
 * Confirming the "appointment booked" dialog closes the screen, reporting the entry's resultCode
 * (105 from the live manager's edit button, which then reloads its lists).
 */
internal class AppointmentSuccessListener(private val observer: AppointmentLiveObserver) : LiveApppintmentSuccessDialog.TipsClickListener {
    override fun onRightClick() {
        observer.activity.setResult(observer.activity.resultCode)
        observer.activity.finish()
    }
}
