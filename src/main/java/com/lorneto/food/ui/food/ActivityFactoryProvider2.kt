/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws while
 * the fragment is detached.
 */
package com.lorneto.food.ui.food

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
