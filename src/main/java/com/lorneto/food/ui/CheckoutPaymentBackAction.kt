/*
 * Closes the cart screen after checkout payment, first marking onBackCheckoutPayment as true in
 * the previous back stack entry's saved state.
 */
package com.lorneto.food.ui

import androidx.navigation.fragment.findNavController

internal class CheckoutPaymentBackAction(
    private val fragment: CartFragment,
) : (String) -> Unit {
    override fun invoke(
        response: String,
    ) {
        val navBackStackEntry = fragment.findNavController().previousBackStackEntry
        // The flag is set only when a previous entry exists, but the pop runs either way.
        if (navBackStackEntry != null) {
            navBackStackEntry.savedStateHandle["onBackCheckoutPayment"] = true
        }
        fragment.findNavController().popBackStack()
    }
}
