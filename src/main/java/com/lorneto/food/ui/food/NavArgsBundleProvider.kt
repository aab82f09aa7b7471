/*
 * Supplies a fragment's arguments Bundle when invoked, throwing IllegalStateException when the
 * fragment has none.
 */
package com.lorneto.food.ui.food

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
