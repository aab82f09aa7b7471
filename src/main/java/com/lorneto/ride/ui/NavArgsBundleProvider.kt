/*
 * Returns the fragment's arguments on each call and throws IllegalStateException when none were
 * set.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
