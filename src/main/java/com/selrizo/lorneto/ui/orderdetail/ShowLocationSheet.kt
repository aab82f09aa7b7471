/*
 * Runs from the location bottom sheet. It closes the sheet, shows loading, and checks location
 * permission with a handler chosen by whether a stored location is usable.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowLocationSheet(
    private val fragment: OrderDetailShopFragment,
    private val activity: Activity
) : (BottomSheetDialog) -> Unit {

    fun checkLocationAndNavigate(it: BottomSheetDialog) {
        it.dismiss()
        fragment.showLoading()

        val item = fragment.apiHelper.dataLocation
        // A stored location counts as usable only when it is non-null and neither coordinate is
        // exactly 0.0, so a zero on either axis is treated as missing.
        if (item != null && item.latitude.toDouble() != 0.0 && item.longitude
                .toDouble() != 0.0
        ) {
            // A stored location with coordinates exists
            PermissionHelper(activity).checkLocationBooleanPermission(
                LocationPermissionResult(
                    fragment,
                    activity,
                    item
                )
            )
        } else {
            // No usable stored location: use the current position or let the user pick one
            PermissionHelper(activity).checkLocationBooleanPermission(
                LocationPermissionFallback(activity, fragment)
            )
        }
    }

    override fun invoke(p1: BottomSheetDialog) {
        checkLocationAndNavigate(p1)
    }
}
