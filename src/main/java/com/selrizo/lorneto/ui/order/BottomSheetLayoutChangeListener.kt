/*
 * Sizes the ongoing-ride bottom sheet once, after a layout pass: the listener detaches itself,
 * turns off hiding, then collapses the sheet to a peek height derived from the view's measured
 * height.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetLayoutChangeListener(
    private val fragment: OrderOngoingRideFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
        oldL: Int,
        oldT: Int,
        oldR: Int,
        oldB: Int
    ) {
        // Removing itself first means the sheet is sized on this one layout pass, not again on
        // later relayouts.
        v.removeOnLayoutChangeListener(this)

        // Peek height derived from the measured height of the laid-out view
        val peekHeight = (v.measuredHeight + 500) / 3
        fragment.bottomSheetBehaviour.isHideable = false

        // With a measured height of 1000 px the peek height is (1000 + 500) / 3 = 500, and the
        // sheet is reset to collapsed at that height.
        resetBehaviorBottomSheet(
            fragment.binding.lineWaitingPayment.lineMultipleState,
            fragment.bottomSheetBehaviour,
            false,
            BottomSheetBehavior.STATE_COLLAPSED,
            peekHeight
        )
    }
}
