/*
 * Gives a fragment its host activity's ViewModelStore, so view models resolved through it share
 * activity scope.
 */
package com.lorneto.food.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
