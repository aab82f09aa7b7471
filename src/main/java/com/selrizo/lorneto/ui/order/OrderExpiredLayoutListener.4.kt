package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OrderExpiredLayoutListener(private val fragment: OrderOngoingShopFragment): View.OnLayoutChangeListener {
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
        // Removing itself before the reset keeps this a one-shot adjustment for the first layout
        // change.
        view.removeOnLayoutChangeListener(this)
        val bottomSheetLineMultipleState = fragment.binding.lineMultiple.lineMultipleState
        // Integer division drops the remainder; for example, (1001 + 500) / 3 = 500.
        val mHeight = (view.measuredHeight + 500)/3
        resetBehaviorBottomSheet(
                lineAngkot = bottomSheetLineMultipleState,
                behavior = fragment.bottomSheetBehaviour,
                addPeekHeight = true,
                newState = BottomSheetBehavior.STATE_COLLAPSED,
                newPeekHeight = mHeight
        )
    }
}
