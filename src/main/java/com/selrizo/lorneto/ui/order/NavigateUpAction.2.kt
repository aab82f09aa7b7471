package com.selrizo.lorneto.ui.order

import androidx.navigation.fragment.findNavController

/**
 * Moves up one destination in this fragment's navigation graph.
 */
internal fun OrderOngoingCourierFragment.navigateUpAction() {
    this.findNavController().navigateUp()
}
