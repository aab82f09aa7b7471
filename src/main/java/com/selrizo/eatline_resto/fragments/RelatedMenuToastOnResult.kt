/*
 * Shows the message as a short toast only when the flag is true; requireContext throws if the
 * fragment is detached.
 */
package com.selrizo.eatline_resto.fragments

import android.widget.Toast

class RelatedMenuToastOnResult(private val fragment: RelatedMenuFragment) : (Boolean, String) -> Unit {
    fun showToast(isError: Boolean, message: String) {
        if (isError) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun invoke(p1: Boolean, p2: String) = showToast(p1, p2)
}
