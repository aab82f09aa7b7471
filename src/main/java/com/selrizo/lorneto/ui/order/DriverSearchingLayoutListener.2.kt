package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DriverSearchingLayoutListener(
    private val fragment: OrderOngoingCourierFragment
) : View.OnLayoutChangeListener {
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
    ){
        // Removed on first call so the peek height is set once, from the first measured size.
        view.removeOnLayoutChangeListener(this)
        // Peek height: a third of the measured height plus a fixed offset
        val heightMenu = (view.measuredHeight + 500) / 3
        // E.g. measuredHeight 1000 gives (1000 + 500) / 3 = 500.
        fragment.binding.lineMultiple.lineMultipleStateCourier.resetBehaviorBottomSheet(fragment.bottomSheetBehaviour, true, BottomSheetBehavior.STATE_COLLAPSED, heightMenu)
    }
}
