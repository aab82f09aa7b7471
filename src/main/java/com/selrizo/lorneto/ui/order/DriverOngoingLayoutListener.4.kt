package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DriverOngoingLayoutListener(private val fragment: OrderOngoingShopFragment): View.OnLayoutChangeListener {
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
        // Removed first so the peek height is set once, from the first layout pass, and later
        // layout changes leave it alone.
        view.removeOnLayoutChangeListener(this)
        val bottomSheetLineMultipleState = fragment.binding.lineMultiple.lineMultipleState
        // Integer division of the measured height plus 500 by three; a 1000 px view gives (1000 +
        // 500) / 3 = 500.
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
