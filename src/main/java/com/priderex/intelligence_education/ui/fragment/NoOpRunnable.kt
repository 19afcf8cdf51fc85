/*
 * A single shared Runnable instance whose run has no effect.
 */
package com.priderex.intelligence_education.ui.fragment

/**
 * 空的Runnable
 */
internal object NoOpRunnable : Runnable {
    override fun run() {
        // 空实现
    }
}
