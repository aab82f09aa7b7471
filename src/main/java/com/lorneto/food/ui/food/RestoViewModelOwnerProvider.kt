/*
 * Builds a Koin ViewModelOwner on each call, with the fragment acting as both view model store
 * owner and saved-state registry owner.
 */
package com.lorneto.food.ui.food

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class RestoViewModelOwnerProvider(
  private val fragment: Fragment,
): Function0<ViewModelOwner> {
  override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
