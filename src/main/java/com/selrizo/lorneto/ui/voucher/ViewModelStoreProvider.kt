/*
 * Returns the host activity's ViewModelStore, so ViewModels stored through it are scoped to the
 * activity.
 */
package com.selrizo.lorneto.ui.voucher

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
