package com.lorneto.food.ui.checkout

/**
 * Navigates back from the checkout screen.
 */
internal class BackAction(
    private val fragment: CheckoutDetailFragment
) : () -> Unit {

    private fun onBack() { fragment.onBack() }

    /**
     * This lets the class be passed as a () -> Unit and delegates to fragment.onBack().
     */
    override fun invoke() { onBack() }
}
