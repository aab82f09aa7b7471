/*
 * Builds a Koin view model owner with the fragment as both arguments, so view models are fragment
 * scoped.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class SaldoViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
