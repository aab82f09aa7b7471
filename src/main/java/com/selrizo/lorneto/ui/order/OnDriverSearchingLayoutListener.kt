/*
 * After the view's first layout, collapses the fragment's bottom sheet and passes a size computed
 * from the view's measured height.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED

class OnDriverSearchingLayoutListener(private val fragment: OrderOngoingFragment) : View.OnLayoutChangeListener {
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
        // The listener unregisters itself so later layouts do not repeat the reset.
        v.removeOnLayoutChangeListener(this)

        val defaultHeight = 500
        // The size uses integer division: a measured height of 800 px gives (800 + 500) / 3 = 433.
        resetBehaviorBottomSheet(
            fragment.binding.lineMultiple.lineMultipleState,
            fragment.bottomSheetBehaviour,
            true,
            STATE_COLLAPSED,
            (v.measuredHeight + defaultHeight) / 3
        )
    }
}
