/*
 * Turns drags on a video container into brightness, volume and seek adjustments, and plain taps
 * into clicks. onTouchEvent records where each gesture starts, passes moves to dealMoveEvent, and
 * clicks on release only if no movement was seen. dealMoveEvent classifies the drag and reports it
 * through the DealTouchEvent set with onDealTouchEvent.
 */
package com.priderex.common.Utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

class VideoViewTouchHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    var startX: Float = 0f
    var startY: Float = 0f

    var isUp = false
    var isMove = false
    var isCancle: Boolean = false
    private var mDealTouchEvent: DealTouchEvent? = null

    /**
     * Returning true for every event keeps the whole gesture in this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                isMove = false
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                //处理move事件
                dealMoveEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                isUp = true
            }
            MotionEvent.ACTION_CANCEL -> {
                isUp = false
                isMove = isUp
                isCancle = true

            }

        }
        // isUp is cleared after each event, so the click fires only on the ACTION_UP event itself
        // and only when no move was registered since ACTION_DOWN.
        if (isUp && !isMove) {
            performClick()
        }

        isUp = false
        return true

    }

    private fun dealMoveEvent(event: MotionEvent) {
        val curX = event.x
        val curY = event.y

        val spaceX = curX - startX
        val spaceY = curY - startY

        val xDistance = Math.abs(curX - startX)
        val yDistance = Math.abs(curY - startY)
        // Any nonzero offset from the start, even one below the touch slop, marks the gesture as a
        // move and so cancels the click.
        if (xDistance == 0f && yDistance == 0f) {
            isMove = false
            return
        } else {
            isMove = true
        }

        val viewConfiguration = ViewConfiguration.get(context)
        val mTouchSlop = viewConfiguration.scaledTouchSlop.toFloat()
        if (xDistance < mTouchSlop && yDistance < mTouchSlop) {
            return
        }


        // Offsets are measured from the ACTION_DOWN point, so the callbacks receive running
        // totals. For example, dx 10 and dy 40 give 40.1/10.1, about 3.97, which counts as a
        // vertical drag; the 0.1 keeps the divisor nonzero.
        val spaceDistance = Math.abs(yDistance + 0.1f) / Math.abs(xDistance + 0.1)

        if (spaceDistance > 1) {
            //处理声音和亮度 右边是声音 左边是亮度

            if (startX < (ScreenHelper.getScreenWidth(context) / 2)) {
                // For a height of 1020, the divisor is 4*1020/255 = 16, so an 80-pixel drag
                // reports 5.
                mDealTouchEvent?.dealBrightness((spaceY / (4 * this.height / 255f)).toInt())
            } else {
                mDealTouchEvent?.dealVolumn((spaceY).toInt() / 2)
            }

        } else {
            //快进
            mDealTouchEvent?.dealProgress(spaceX.toInt())
        }
    }


    fun onDealTouchEvent(dealTouchEvent: DealTouchEvent) {
        mDealTouchEvent = dealTouchEvent
    }

    interface DealTouchEvent {

        fun dealVolumn(vVolumn: Int)
        fun dealBrightness(vBrightness: Int)
        fun dealProgress(vProgress: Int)
    }

}
