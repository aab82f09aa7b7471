/*
 * Supplies creation extras for an activity-scoped view model: the given producer's result when it
 * yields one, otherwise the host activity's default extras.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
