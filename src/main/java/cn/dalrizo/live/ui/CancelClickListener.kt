package cn.dalrizo.live.ui

import android.util.Log
import android.view.View

/**
 * The time picker's cancel button: the picker closes itself, the chosen time stays as it was.
 */
internal object CancelClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Log.i("pvTime", "onCancelClickListener")
    }
}
