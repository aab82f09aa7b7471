/*
 * Clears the stored search, refreshes search visibility and empties the search field.
 */
package com.lorneto.food.ui.resto

class ResetSearchCoroutine(private val fragment: RestoFragment) {
    fun run() = fragment.run {
        lastSearch = ""
        updateSearchVisibility(lastSearch)
        binding.tilSearch.editText?.setText(lastSearch)
    }
}
