/*
 * Supplies ViewModel creation extras for a fragment, using the given provider's result whenever a
 * provider was passed in.
 */
package com.lorneto.food.ui.food

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider2(
    private val provider: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The host activity's default extras are used only when provider is null; requireActivity
        // throws if the fragment is not attached.
        val extras = provider?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
