package com.priderex.common.baseview.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import com.priderex.common.baseview.present.BasePresent

/**
 * A screen that may draw its layout under a transparent status bar (isUseFullScreenMode), with an
 * optional presenter that follows its lifecycle.
 */
abstract class BaseFullActivity : AppCompatActivity() {

    var basePresent: Any? = null
        set(value) {
            field = value
            if (value is LifecycleObserver) {
                lifecycle.addObserver(value)
            }
            if (value is BasePresent) {
                value.setLifeCycleOwner(this)
            }
        }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    /**
     * true: the layout reaches under a transparent status bar.
     */
    open fun isUseFullScreenMode(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isUseFullScreenMode()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        setContentView(getLayoutId())
        initView()
    }
}
