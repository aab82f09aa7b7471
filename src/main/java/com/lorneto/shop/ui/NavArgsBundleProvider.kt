package com.lorneto.shop.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments, failing when there are none
class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Callers always receive a non-null Bundle. The error message names the fragment.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
