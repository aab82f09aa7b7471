package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController

class NavigateUpAction(private val fragment: OrderOngoingShopFragment) {
    suspend fun navigateUp() {
        // The boolean result is ignored. If there is nothing to go up to, nothing happens.
        fragment.findNavController().navigateUp()
    }
}
