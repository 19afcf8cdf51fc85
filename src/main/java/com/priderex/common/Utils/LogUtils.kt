/*
 * Wraps android.util.Log so debug and error messages share one tag and are switched off together
 * through DEBUG.
 */
package com.priderex.common.Utils

import android.util.Log

class LogUtils {
    companion object{
        var DEBUG: Boolean = true
        var TAG: String = "appLog乐"
        fun d(str: String) {
            if (DEBUG) {
                Log.d(TAG, str)
            }
        }
        fun e(str: String){
            if (DEBUG){
                Log.e(TAG, str)
            }
        }
    }
}
