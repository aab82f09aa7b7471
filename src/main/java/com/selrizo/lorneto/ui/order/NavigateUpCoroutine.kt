package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController

/**
 * Navigates one step up from the ongoing-ride screen.
 */
internal class NavigateUpCoroutine(private val fragment: OrderOngoingRideFragment) {
    /**
     * This is suspend only so coroutines can call it. navigateUp itself returns at once.
     */
    suspend fun execute() {
        fragment.findNavController().navigateUp()
    }
}
