/*
 * A bottom-sheet callback that sets the sheet back to expanded as soon as a drag begins, so the
 * sheet is not dragged down to collapse or hide.
 */
package com.selrizo.profile.helpers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SetupHeightCallback(private val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
