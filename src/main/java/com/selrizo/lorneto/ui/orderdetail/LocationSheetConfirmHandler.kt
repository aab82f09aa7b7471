/*
 * Confirm action for the location sheet. It closes the sheet, shows loading, then runs the
 * location permission check. It passes the saved-coordinates handler when a saved location looks
 * usable, and the current-location fallback handler otherwise.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

// Konfirmasi pada sheet lokasi: memakai lokasi tersimpan bila valid, selain itu meminta izin lokasi saat ini.
class LocationSheetConfirmHandler(
    private val fragment: OrderDetailFragment,
    private val activity: Activity
) : (BottomSheetDialog) -> Unit {
    override fun invoke(it: BottomSheetDialog) {
        it.dismiss()
        fragment.showLoading()
        val dataLocation = fragment.apiHelper.dataLocation
        // A saved location is used only if it is non-null and neither coordinate is 0.0. For
        // example, latitude 0.0 with a valid longitude takes the fallback path.
        if (dataLocation.isNotNull() && dataLocation.latitude.toDouble() != 0.0
            && dataLocation.longitude.toDouble() != 0.0
        ) {
            PermissionHelper(activity).checkLocationBooleanPermission(
                LocationPermissionResultHandler(fragment, activity, dataLocation)
            )
        } else {
            PermissionHelper(activity).checkLocationBooleanPermission(
                LocationPermissionFallbackHandler(activity, fragment)
            )
        }
    }
}
