package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController

class NavigateUpAction(private val fragment: OrderOngoingFragment) {
    /**
     * Pops a single destination. Nothing in this body suspends.
     */
    suspend fun invoke() {
        val navController = fragment.findNavController()
        navController.navigateUp()
    }
}
