/*
 * Waits 300 ms, then reloads the fragment's location address, then sets the "location" flag on the
 * previous back-stack entry to false. It must be called from a coroutine.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay

suspend fun delayedLocationUpdate(
    fragment: CheckoutDetailFragment,
    activity: Activity
) {
    delay(300)
    fragment.setLocationAddress(activity, true)
    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("location", false)
}
