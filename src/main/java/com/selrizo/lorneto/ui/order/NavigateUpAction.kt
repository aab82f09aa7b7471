/*
 * Both the class and the extension pop one level up in the hosting fragment's navigation
 * controller.
 */
package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController

internal class NavigateUpAction(private val fragment: OrderOngoingCarFragment) {
  fun navigateUp() {
    fragment.findNavController().navigateUp()
  }
}

internal fun OrderOngoingCourierFragment.navigateUpAction() {
    this.findNavController().navigateUp()
}
