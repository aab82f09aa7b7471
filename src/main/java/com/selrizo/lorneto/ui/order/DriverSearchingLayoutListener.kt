/*
 * After the driver-searching layout is first laid out, collapses the ride bottom sheet to a height
 * computed from its measured size.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DriverSearchingLayoutListener(val fragment: OrderOngoingCarFragment) :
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
        // Unregistering here keeps the sheet from being reset on every later layout change of this
        // view.
        view.removeOnLayoutChangeListener(this)
        // With a measured height of 700, (700 + 500) / 3 = 400 is passed as the sheet height; any
        // remainder is dropped.
        val finalHeight = (view.measuredHeight + 500) / 3
        resetBehaviorBottomSheet(fragment.binding.lineMultiple.lineMultipleStateRide, fragment.bottomSheetBehaviour,
            true,
            BottomSheetBehavior.STATE_COLLAPSED,
            finalHeight
        )
    }
}
