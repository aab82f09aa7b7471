package com.lorneto.history.ui.orderhistory

import androidx.activity.OnBackPressedCallback

// Swallows the first back press, then disables itself.
internal class BackPressHandler : OnBackPressedCallback(true) {
    /**
     * Once disabled, later back presses go to other callbacks or default handling.
     */
    override fun handleOnBackPressed() {
        if (isEnabled) {
            isEnabled = false
        }
    }
}
