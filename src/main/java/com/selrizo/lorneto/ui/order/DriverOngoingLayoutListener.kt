/*
 * Once the driver-ongoing layout has been measured, collapses the fragment's ride bottom sheet to
 * a height derived from that layout.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DriverOngoingLayoutListener(val fragment: OrderOngoingCarFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so it runs on the first layout pass only and later
        // relayouts do not reset the sheet again.
        view.removeOnLayoutChangeListener(this)
        // Integer division truncates, so a measured height of 400 gives (400 + 500) / 3 = 300, and
        // 401 also gives 300.
        val finalHeight = (view.measuredHeight + 500) / 3
        resetBehaviorBottomSheet(fragment.binding.lineMultiple.lineMultipleStateRide, fragment.bottomSheetBehaviour,
            true,
            BottomSheetBehavior.STATE_COLLAPSED,
            finalHeight
        )
    }
}
