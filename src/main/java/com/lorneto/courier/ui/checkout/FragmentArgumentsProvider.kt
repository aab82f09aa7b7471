/*
 * Supplies a fragment's arguments Bundle on demand and throws IllegalStateException when there is
 * none, so callers never receive null.
 */
package com.lorneto.courier.ui.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )
    }
}
