/*
 * Returns the hosting activity's default ViewModel factory; invoking it while the fragment is
 * unattached throws through requireActivity.
 */
package com.lorneto.food.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelsFactory(
  private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().
      defaultViewModelProviderFactory
}
