/*
 * Replaces the fragment's selectedCartList with a mutable list of the selected cart rows fetched
 * for fragment.userId.
 */
package com.lorneto.food.ui

internal class FetchSelectedCartCoroutine(
    private val fragment: CartFragment,
) {
    fun run() {
        fragment.selectedCartList =
            fragment.localVM
                .fetchCartSelected(
                    fragment.userId,
                ).toMutableList()
    }
}
