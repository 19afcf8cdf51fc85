/*
 * Writes debug and error messages through android.util.Log under one shared tag that callers can
 * reassign.
 */
package com.priderex.intelligence_education.utils

import android.util.Log

/** 日志工具类
 */
class LogUtils {

    companion object {

        var TAG = "AppLog"

        fun d(str: String) {
            Log.d(TAG, str)
        }

        fun e(str:String){
            Log.e(TAG, str)
        }
    }
}
