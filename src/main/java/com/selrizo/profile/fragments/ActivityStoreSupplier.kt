/*
 * Hands out the host activity's ViewModelStore, so ViewModels kept there are shared at activity
 * scope.
 */
package com.selrizo.profile.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
