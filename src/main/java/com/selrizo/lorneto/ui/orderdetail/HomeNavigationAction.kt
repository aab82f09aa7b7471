/*
 * Sheet button handler that closes the dialog and returns to home, clearing the back stack.
 */
package com.selrizo.lorneto.ui.orderdetail

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeNavigationAction(private val fragment: OrderDetailFragment) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) = navigateToHome(dialog)
    
    fun navigateToHome(dialog: BottomSheetDialog) {
        // The sheet is dismissed before navigating so it does not stay attached to the departing
        // screen.
        dialog.dismiss()
        // Inclusive pop removes navigation_history and everything above it before home is shown.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_history, true)
            .build()
        fragment.findNavController().navigate(R.id.action_global_mobile_nav_home, null, navOptions)
    }
}
