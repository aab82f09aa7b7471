/*
 * Closes the bottom sheet and shows the fragment's loading state. It then asks PermissionHelper
 * for location permission, with a follow-up callback chosen by whether the stored customer
 * location is usable.
 */
package com.lorneto.history.ui.orderhistory

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ChangeAddressSheetAction(
    private val fragment: OrderHistoryFragment,
    private val activity: BaseActivity
) : (BottomSheetDialog) -> Unit {
    override fun invoke(sheet: BottomSheetDialog) {
        sheet.dismiss()
        fragment.showLoading()
        val customerLocation = fragment.apiHelper.dataLocation
        // A location is usable only when it is present and both coordinates are non-zero, so
        // latitude 0.0 with longitude 106.8 still takes the else branch.
        if (customerLocation.isNotNull() && customerLocation.latitude.toDouble() != 0.0 && customerLocation.longitude.toDouble() != 0.0) {
            PermissionHelper(activity).checkLocationBooleanPermission(
                LocationChoiceHandler(fragment, activity, customerLocation)
            )
        } else {
            PermissionHelper(activity).checkLocationBooleanPermission(
                LocationPermissionCallback(activity, fragment)
            )
        }
    }
}
