/*
 * Supplies a fragment's arguments bundle as a zero-argument function, throwing
 * IllegalStateException when the fragment has no arguments.
 */
package com.lorneto.courier.ui.location

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(
    private val fragment: Fragment,
) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
