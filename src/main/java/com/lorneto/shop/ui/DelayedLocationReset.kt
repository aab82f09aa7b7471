/*
 * Suspending callback that waits 300 ms, switches on the fragment's location loading state and
 * then writes false under "location" into the previous back stack entry's saved state.
 */
package com.lorneto.shop.ui

import android.app.Activity
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedLocationReset(
    private val fragment: ShopCheckoutFreeInputFragment,
    private val activity: Activity
) : (suspend (CoroutineScope) -> Unit) {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The wait comes before any UI change, so if the calling coroutine is cancelled during it,
        // neither step runs.
        delay(300)
        fragment.setLocationLoading(activity, true)
        fragment.findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("location", false)
    }
}
