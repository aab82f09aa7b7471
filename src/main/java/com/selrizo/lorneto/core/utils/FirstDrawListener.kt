/*
 * registerFirstDrawListener hooks a new listener onto the view tree right away, or on the first
 * attach if the view is not yet in a window. The first onDraw reports the start and posts the
 * finish, and that posted step also removes the listener.
 */
package com.selrizo.lorneto.core.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports when a view's first frame starts drawing and when that frame is done.
 */
class FirstDrawListener private constructor(
    private val view: View,
    private val callback: OnFirstDrawCallback
) : ViewTreeObserver.OnDrawListener {

    private var started = false

    interface OnFirstDrawCallback {
        fun onDrawingStart()
        fun onDrawingFinish()
    }

    override fun onDraw() {
        // More draws can arrive before the posted removal runs; started keeps the callbacks to a
        // single start and finish pair.
        if (started) return
        started = true
        callback.onDrawingStart()
        // A draw listener may not be removed while it runs; the finish follows the frame.
        Handler(Looper.getMainLooper()).postAtFrontOfQueue {
            view.viewTreeObserver.removeOnDrawListener(this)
            callback.onDrawingFinish()
        }
    }

    companion object {
        fun registerFirstDrawListener(view: View, callback: OnFirstDrawCallback) {
            val listener = FirstDrawListener(view, callback)
            if (view.isAttachedToWindow) {
                view.viewTreeObserver.addOnDrawListener(listener)
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.viewTreeObserver.addOnDrawListener(listener)
                        // The attach listener removes itself, so a later re-attach does not add
                        // the draw listener a second time.
                        v.removeOnAttachStateChangeListener(this)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }
}
