package cn.dalrizo.live.myviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import cn.dalrizo.live.R

import kotlin.random.Random

/**
 * The area above the like button of a live room: each [show] sends one heart up from its bottom
 * centre, drifting a little to a side and fading out; the heart removes itself when done.
 */
class PressLikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun show() {
        val heart = ImageView(context)
        heart.setImageResource(R.mipmap.heart_red)
        val size = (resources.displayMetrics.density * 40).toInt()
        addView(heart, LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        val rise = -(if (height > 0) height - size else size * 4).toFloat()
        val set = AnimatorSet()
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, (Random.nextInt(-2, 3) * size / 2).toFloat()),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(heart, "scaleX", 0.6f, 1.2f),
                ObjectAnimator.ofFloat(heart, "scaleY", 0.6f, 1.2f))
        set.duration = 1500
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeView(heart)
            }
        })
        set.start()
    }
}
