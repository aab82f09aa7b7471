/*
 * Supplies ViewModel creation extras, preferring the producer's result over the host activity's
 * defaults.
 */
package com.selrizo.lorneto.ui.voucher

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        // A null producer or a null result falls back; requireActivity throws when the fragment is
        // detached.
        return factoryPromise ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
