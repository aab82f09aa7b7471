/*
 * On the expired-order layout's first layout pass, collapses the ride bottom sheet to a height
 * based on the view's measured height.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OrderExpiredLayoutListener(val fragment: OrderOngoingCarFragment) :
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
        // This is a one-shot listener: removing it here keeps later layout passes from collapsing
        // the sheet again.
        view.removeOnLayoutChangeListener(this)
        // A measured height of 100 yields (100 + 500) / 3 = 200 as the height handed to
        // resetBehaviorBottomSheet.
        val finalHeight = (view.measuredHeight + 500) / 3
        resetBehaviorBottomSheet(fragment.binding.lineMultiple.lineMultipleStateRide, fragment.bottomSheetBehaviour,
            true,
            BottomSheetBehavior.STATE_COLLAPSED,
            finalHeight
        )
    }
}
