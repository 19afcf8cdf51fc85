package com.zalbenex.beans

import com.contrarywind.interfaces.IPickerViewData

/**
 * A book category as the pickers offer it; the picker shows its name.
 */
data class ClassifyDto(
    var id: Int = 0,
    var name: String = "",
    var typeId: Int = 0
) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
