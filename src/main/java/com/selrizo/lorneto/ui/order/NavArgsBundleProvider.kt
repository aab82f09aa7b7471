/*
 * Returns the fragment's arguments bundle, or throws IllegalStateException when the fragment has
 * none.
 */
package com.selrizo.lorneto.ui.order

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
