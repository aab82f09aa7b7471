/*
 * Supplies ViewModel creation extras: the optional function's non-null result wins, otherwise the
 * hosting activity's defaults are used.
 */
package com.selrizo.lorneto.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProvider8(
    private val function: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        if (function != null) {
            val result = function.invoke()
            if (result != null) {
                return result
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
