/*
 * Returns the hosting activity's default ViewModel factory when invoked; throws if the fragment is
 * detached.
 */
package com.selrizo.lorneto.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider9(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
