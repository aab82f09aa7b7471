/*
 * Returns the hosting activity's ViewModelStore, so ViewModels are shared at activity scope;
 * throws when detached.
 */
package com.selrizo.lorneto.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProvider7(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
