package com.selrizo.lorneto.core.utils

import android.os.SystemClock
import android.view.View

/**
 * @param interval Click interval in mili second. default time is 1000 Ms
 */
class SafeClickListener constructor(
    private val interval: Int = 1000,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Clicks within interval milliseconds of the last accepted click are dropped.
        // elapsedRealtime ignores wall-clock changes.
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
