/*
 * Turns raw touch events on a view into swipe, tap, double-tap and long-press callbacks for
 * subclasses to override. Every MotionEvent is forwarded to a GestureDetector, whose inner
 * listener classifies the gesture and calls one of the open no-op hooks. A swipe is judged by its
 * dominant axis and must exceed 100 pixels and 100 pixels per second on that axis.
 */
package com.selrizo.lorneto.core.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(c: Context?) : View.OnTouchListener {
    val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(c, SwipeGestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
        val swipeDistanceThreshold = 100
        val swipeVelocityThreshold = 100

        // Must return true so the detector keeps receiving the rest of the gesture
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleTap2()
            return super.onDoubleTap(e)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                // A null first event counts as coordinate 0, so the distance becomes the second
                // event's absolute position; screen Y grows downward, so negative means up.
                val distanceY = e2.y - (e1?.y ?: 0f)
                val distanceX = e2.x - (e1?.x ?: 0f)
                // The larger axis wins, e.g. dx=150, dy=-80, velocityX=300 calls onSwipeRight
                // without checking velocityY.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    if (Math.abs(distanceX) > swipeDistanceThreshold && Math.abs(velocityX) > swipeVelocityThreshold) {
                        if (distanceX > 0) onSwipeRight()
                        else onSwipeLeft()
                    }
                } else {
                    if (Math.abs(distanceY) > swipeDistanceThreshold && Math.abs(velocityY) > swipeVelocityThreshold) {
                        if (distanceY < 0) onSwipeUp()
                        else onSwipeDown()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // The fling is reported as unconsumed even when a swipe hook ran.
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            onLongPress2()
            super.onLongPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onSingleTap()
            return super.onSingleTapUp(e)
        }
    }

    /**
     * Hooks are empty by default, so subclasses override only the gestures they need.
     */
    open fun onSwipeUp() {}
    open fun onSwipeDown() {}
    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}

    open fun onLongPress2() {}
    open fun onDoubleTap2() {}
    open fun onSingleTap() {}
}
