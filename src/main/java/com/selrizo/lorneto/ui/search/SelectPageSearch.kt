/*
 * Callback contract for reporting which page position the user selected in search.
 */
package com.selrizo.lorneto.ui.search

interface SelectPageSearch {
    fun selectedPage(position: Int)
}
