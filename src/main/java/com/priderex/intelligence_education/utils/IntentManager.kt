/*
 * Provides a companion entry that takes a context and a string-keyed parameter map.
 */
package com.priderex.intelligence_education.utils

import android.content.Context

class IntentManager {

    companion object {

        fun startLivingActivity(context: Context, param: Map<String, Any>) {
        }
    }
}
