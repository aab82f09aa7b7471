/*
 * One-shot layout listener that makes the lineMultipleState bottom sheet non-hideable and
 * collapsed, using a value computed from the view's measured height.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DoOnLayoutListener(
    private val fragment: OrderOngoingCourierFragment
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
        // Removing itself first makes this body run only on the first layout change.
        v.removeOnLayoutChangeListener(this)
        // Integer division: a measured height of 1000 gives (1000 + 500) / 3 = 500, which is
        // passed to resetBehaviorBottomSheet as its last argument.
        val h = ((v.measuredHeight + 500)) / 3
        fragment.bottomSheetBehaviour.isHideable = false
        resetBehaviorBottomSheet(fragment.binding.lineWaitingPayment.lineMultipleState,
            fragment.bottomSheetBehaviour,
            false,
            BottomSheetBehavior.STATE_COLLAPSED,
            h
        )
    }
}
