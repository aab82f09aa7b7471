/*
 * Delivers a check change to onSafeClick only when at least interval milliseconds have passed
 * since the last delivered one and the button is non-null.
 */
package com.selrizo.lorneto.core.utils

import android.os.SystemClock
import android.widget.CompoundButton

open class SafeOnCheckChangeListener(
    private val interval: Int = 1000,
    private val onSafeClick: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)
) : CompoundButton.OnCheckedChangeListener {
    private var lastClickTime: Long = 0
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val currentTime = SystemClock.elapsedRealtime()
        // A skipped change still toggles the button. Only the callback is dropped: with interval
        // 1000, a change 400 ms after a delivered one is ignored.
        if (currentTime - lastClickTime < interval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        buttonView?.let {
            onSafeClick(buttonView, isChecked)
        }
    }
}
