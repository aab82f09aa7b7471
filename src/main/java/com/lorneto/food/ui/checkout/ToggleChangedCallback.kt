package com.lorneto.food.ui.checkout

import android.app.Activity
import android.widget.CompoundButton
import java.util.Timer

/**
 * Reacts to the toggle: restarts the debounce timer that refreshes the location address
 * and enables or disables the NFT section.
 */
internal class ToggleChangedCallback(
    private val fragment: CheckoutDetailFragment,
    private val activity: Activity
) : (CompoundButton, Boolean) -> Unit {

    private fun onToggleChanged(view: CompoundButton, isChecked: Boolean) {
        fragment.logBonusPointToggle(isChecked)
        // A cancelled java.util.Timer cannot schedule again, so a new one replaces it. Toggles
        // within debounceDelay therefore cause only one refresh.
        fragment.timer.cancel()
        fragment.timer = Timer()
        fragment.timer.schedule(
            RefreshTimerTask(activity, fragment),
            fragment.debounceDelay
        )

        if (isChecked) {
            fragment.disableNftSection()
        } else {
            fragment.enableNftSection()
        }
    }

    override fun invoke(p1: CompoundButton, p2: Boolean) {
        onToggleChanged(p1, p2)
    }
}
