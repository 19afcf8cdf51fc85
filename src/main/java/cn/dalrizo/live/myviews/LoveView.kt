/*
 * Turns quick repeated taps on this ConstraintLayout into floating heart animations. Each
 * ACTION_DOWN shifts a two-slot timestamp window. When the previous tap is at most 500 ms old, a
 * 200x200 heart ImageView is added at the touch point and animated by an AnimatorSet built from
 * the helper factories below. The heart is removed when the set ends. The first such heart also
 * notifies the PraiseListener, which must be registered through setOnPraiseListener beforehand.
 */
package cn.dalrizo.live.myviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.dalrizo.live.R

import kotlin.random.Random

class LoveView : ConstraintLayout {
    var mContext: Context?
    //连续点击View加爱心
    private val mHits : LongArray  = LongArray(2)

    //是否第一次点赞,用于更新点赞数量
    var count:Int = 0

    //爱心飘起来的方向
    var num:FloatArray = floatArrayOf(-35f, -25f, 0f, 25f, 35f)


    var mCallBack: PraiseListener? = null

    /**
     * Implemented by the host to react once, on the first heart this view shows.
     */
    interface PraiseListener{
        fun onFirstPraise()
    }


    /**
     * Only the two-argument constructor is declared, the one used when the view is inflated from
     * layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // Drops the older timestamp and appends the current one, so mHits[0] is the
                // previous tap. Example: taps at 1000 and 1300 ms leave [1000, 1300], and 1000 >=
                // 1300 - 500, so a heart is shown. A third tap at 1700 also qualifies because it
                // is compared with 1300, so every tap in a fast series adds a heart.
                System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
                mHits[mHits.size - 1] = SystemClock.uptimeMillis()
                if (mHits[0] >= SystemClock.uptimeMillis() - 500) {
                    // Only the step of count from 0 to 1 fires the listener; later hearts keep
                    // incrementing it with no effect. mCallBack is dereferenced with !!, so a
                    // listener must be set before the first heart.
                    if (++count < 2){
                        mCallBack!!.onFirstPraise()
                    }
                    val heart = ImageView(context)
                    // Pins the heart to the parent's top-left corner and uses margins to place it
                    // up and left of the finger; a tap at (400, 600) gives margins 250 and 370.
                    val lp = LayoutParams(200, 200)
                    lp.leftToLeft = LayoutParams.PARENT_ID
                    lp.topToTop = LayoutParams.PARENT_ID
                    lp.leftMargin = (event.x - 150).toInt()
                    lp.topMargin = (event.y - 230).toInt()
                    heart.setImageDrawable(resources.getDrawable(R.mipmap.heart_red))
                    heart.layoutParams = lp
                    addView(heart)
                    val set = AnimatorSet()
                    // All animators start together and are staged by start delays. At 0 ms the
                    // heart snaps to a random tilt from num (zero duration), then shrinks from 2x
                    // to 0.9x and fades in over 100 ms. At 150 ms it settles to 1x over 50 ms.
                    // From 400 ms it rises 600 px over 800 ms, fades out in 300 ms and grows to 3x
                    // in 700 ms, so the set ends at 1200 ms.
                    set.play(scaleAni(heart, "scaleX", 2f, 0.9f, 100, 0))
                            .with(scaleAni(heart, "scaleY", 2f, 0.9f, 100, 0))
                            .with(rotation(heart, 0, 0, num[Random.nextInt(num.size)]))
                            .with(alphaAni(heart, 0f, 1f, 100, 0))
                            .with(scaleAni(heart, "scaleX", 0.9f, 1f, 50, 150))
                            .with(scaleAni(heart, "scaleY", 0.9f, 1f, 50, 150))
                            .with(translationY(heart, 0f, -600f, 800, 400))
                            .with(alphaAni(heart, 1f, 0f, 300, 400))
                            .with(scaleAni(heart, "scaleX", 1f, 3f, 700, 400))
                            .with(scaleAni(heart, "scaleY", 1f, 3f, 700, 400))
                    set.start()
                    // Removes the heart once the whole set finishes, so hearts do not pile up in
                    // the layout; attaching the listener after start still catches the end, which
                    // comes 1200 ms later.
                    set.addListener(object : AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            removeViewInLayout(heart)
                        }
                    })
                }
            }
        }
        return super.onTouchEvent(event)
    }


    //loveView旋转
    fun rotation(view: View, time: Long, delayTime: Long, vararg values: Float): ObjectAnimator {
        // Animates through all the given angles; the identity interpolator makes progress linear,
        // and a duration of 0 jumps straight to the last value.
        val rotation = ObjectAnimator.ofFloat(view, "rotation", *values)
        rotation.duration = time
        rotation.startDelay = delayTime
        rotation.interpolator = TimeInterpolator { input -> input }
        return rotation
    }

    fun alphaAni(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", from, to)
        alpha.interpolator = LinearInterpolator()
        alpha.duration = time
        alpha.startDelay = delayTime
        return alpha
    }

    fun translationY(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val translationY = ObjectAnimator.ofFloat(view, "translationY", from, to)
        translationY.interpolator = LinearInterpolator()
        translationY.startDelay = delayTime
        translationY.duration = time
        return translationY
    }

    /**
     * The duration comes between from and to here, unlike in the sibling helpers.
     */
    fun translationX(view: View, from: Float, time: Long, to: Float, delayTime: Long): ObjectAnimator {
        val translationX = ObjectAnimator.ofFloat(view, "translationX", from, to)
        translationX.startDelay = delayTime
        translationX.duration = time
        translationX.interpolator = LinearInterpolator()
        return translationX
    }


    /**
     * propertyName goes straight to ObjectAnimator, so it must name a float property of the view,
     * such as scaleX or scaleY.
     */
    fun scaleAni(view: View, propertyName: String, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val scale = ObjectAnimator.ofFloat(view, propertyName, from, to)
        scale.interpolator = LinearInterpolator()
        scale.startDelay = delayTime
        scale.duration = time
        return scale
    }

    /**
     * Stores the receiver for onFirstPraise, replacing any earlier listener.
     */
    fun setOnPraiseListener(callBack: PraiseListener){
        mCallBack = callBack
    }





}
