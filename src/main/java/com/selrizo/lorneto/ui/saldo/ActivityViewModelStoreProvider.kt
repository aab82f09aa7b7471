/*
 * Returns the host activity's view model store, so view models obtained through it are shared at
 * activity scope.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
