package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DriverOngoingLayoutListener(
    private val fragment: OrderOngoingRideFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the sheet is reset once, on the first layout pass only.
        v.removeOnLayoutChangeListener(this)
        // Peek height derived from the measured layout height
        val height = (v.measuredHeight + 500) / 3
        // For example, a measured height of 1000 px gives (1000 + 500) / 3 = 500 px; the division
        // truncates.
        resetBehaviorBottomSheet(
            fragment.binding.lineMultiple.lineMultipleStateRide,
            fragment.bottomSheetBehaviour,
            true,
            BottomSheetBehavior.STATE_COLLAPSED,
            height
        )
    }
}
