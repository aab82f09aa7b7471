/*
 * When fired, calls the fragment's onBack on the activity's UI thread.
 */
package com.selrizo.lorneto.ui.voucher

import android.app.Activity

import java.util.TimerTask

private class ParseClaimTimerTask(
    private val activity: Activity,
    private val fragment: ClaimCodeFragment
) : TimerTask() {

    companion object {
        private fun backOnUiThread(fragment: ClaimCodeFragment) {
            fragment.onBack()
        }
    }

    override fun run() {
        // run executes on the Timer's background thread, hence the hop to the UI thread.
        activity.runOnUiThread { backOnUiThread(fragment) }
    }
}
