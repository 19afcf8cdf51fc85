package cn.dalrizo.live.ui

import com.priderex.common.ui.LiveApppintmentSuccessDialog

/**
 * Confirming the "appointment changed" dialog closes the screen, reporting the entry's resultCode
 * (105 from the live manager's edit button, which then reloads its lists).
 */
internal class CompileSuccessListener(private val observer: CompileLiveObserver) : LiveApppintmentSuccessDialog.TipsClickListener {
    override fun onRightClick() {
        observer.activity.setResult(observer.activity.resultCode)
        observer.activity.finish()
    }
}
