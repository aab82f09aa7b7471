/*
 * Supplies ViewModel creation extras, using the given producer when present and otherwise the
 * hosting activity's default extras.
 */
package com.lorneto.food.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelsExtras(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment,
) : () -> CreationExtras {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      fragment.requireActivity().defaultViewModelCreationExtras
}
