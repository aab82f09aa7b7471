/*
 * A click handler that ignores the clicked view and asks the fragment to open the map for its
 * post.
 */
package com.selrizo.eatline_resto.fragments

import android.view.View

class RelatedMenuViewClickAction(private val fragment: RelatedMenuFragment) : (View) -> Unit {
    fun onClick(ignored: View) {
        fragment.openMapForPost()
    }

    override fun invoke(p1: View) = onClick(p1)
}
