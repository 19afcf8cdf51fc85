/*
 * Lets callers hand any model an androidx LifecycleOwner.
 */
package com.priderex.intelligence_education.contract

import androidx.lifecycle.LifecycleOwner

interface IBaseModel {
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner)
}
