/*
 * Returns the host activity's default view model factory, looked up on each call; requireActivity
 * throws if the fragment is detached then.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
