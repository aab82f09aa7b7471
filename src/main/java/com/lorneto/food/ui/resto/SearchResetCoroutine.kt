/*
 * Clears the stored search, updates search visibility for the empty text, empties the field, then
 * goes back.
 */
package com.lorneto.food.ui.resto

fun resetSearch(fragment: RestoFragment) {
    fragment.lastSearch = ""
    fragment.updateSearchVisibility(fragment.lastSearch)
    fragment.binding.tilSearch.editText?.setText(fragment.lastSearch)
    fragment.onBack()
}
