package com.selrizo.lorneto.ui.order

import android.view.View
import com.selrizo.lorneto.core.utils.resetBehaviorBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DriverSearchingLayoutListener(private val fragment: OrderOngoingShopFragment): View.OnLayoutChangeListener {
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
        // Unregistered at once so only the first layout after attaching resets the sheet, not
        // every later resize.
        view.removeOnLayoutChangeListener(this)
        val bottomSheetLineMultipleState = fragment.binding.lineMultiple.lineMultipleState
        // A 700 px measured height gives (700 + 500) / 3 = 400 as the new peek height.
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
