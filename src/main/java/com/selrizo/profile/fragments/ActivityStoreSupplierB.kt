/*
 * Returns the activity's ViewModelStore, letting every fragment in that activity reach the same
 * ViewModel instances.
 */
package com.selrizo.profile.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreSupplierB(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
