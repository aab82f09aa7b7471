/*
 * Gates an action behind a second tap within one second. The first startNow call shows the
 * instruction toast and opens a one-second window, and a call inside that window runs the action.
 * Both overloads share the same flag and handler.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

class TATSHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var isActive: Boolean = false

    private val delayMillis = 1000L

    fun startTimer(){
        isActive = true
        try {
            // Cancels any pending reset so that a repeated start gives a full second again instead
            // of expiring early.
            handler.removeCallbacks(resetRunnable)
        } catch (e : Exception){

        }
        handler.postDelayed(resetRunnable, delayMillis)
    }

    fun startNow(activity: Activity, instructionText: String, action: () -> Unit) {
        if (isActive) {
            // Running the action does not close the window, so further calls in the same second
            // also run it.
            action()
        } else {
            Toast.makeText(activity, instructionText, Toast.LENGTH_SHORT).show()
            startTimer()
        }
    }

    fun startNow(fragment: Fragment, instructionText: String, action: () -> Unit) {
        if (isActive) {
            action()
        } else {
            // If the fragment has no context, no toast appears but the window still opens.
            fragment.context?.let { Toast.makeText(it, instructionText, Toast.LENGTH_SHORT).show() }
            startTimer()
        }
    }

    private val resetRunnable = Runnable {
        try {
            isActive = false
        }
        catch (e: Exception){
        }
    }
}
