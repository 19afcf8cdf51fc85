/*
 * TextView that applies the bundled helvetica font when created. setFont can swap it later.
 */
package com.priderex.common.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.priderex.common.R

class SelfDefineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        //设置默认字体
        this.setFont(R.font.helvetica)
    }

    fun setFont(fontId: Int) {

        // Loads the font synchronously and throws if the id does not name a font resource.
        typeface = ResourcesCompat.getFont(context, fontId)
    }
}
