/*
 * Holds strings, a count and a view visibility (GONE by default) for one adapter row. Because
 * getItemType returns 0, every instance uses the same item layout.
 */
package com.priderex.intelligence_education.entity

import android.view.ViewGroup
import androidx.lifecycle.ViewModel

import com.chad.library.adapter.base.entity.MultiItemEntity

class FortuneTaskTempBean : ViewModel(), MultiItemEntity {
    var type: String? = null
    var rule: String? = null
    var completeStr: String? = null
    var aicCount: Int? = 0
    var visibility: Int? = ViewGroup.GONE

    override fun getItemType(): Int {
        return 0
    }
}
