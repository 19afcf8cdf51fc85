package com.solvoto.video.activity

import com.priderex.common.baseview.activity.BaseActivity

/**
 * Base of the course package page. shouldShowBuyAll decides whether the buy-all bar shows under the lesson
 * list (the first tab); nothing has offered the whole course for sale yet, so it starts false.
 */
abstract class BaseGaoCourseActivity : BaseActivity() {

    var shouldShowBuyAll = false

    override fun initView() {
    }
}
