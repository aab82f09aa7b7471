/*
 * Permission callback for the case where no usable saved coordinates exist. A grant asks RouteMap
 * for the current position and routes it through LatLngCallback into the fragment's address
 * loader. A denial navigates to the location board.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.utils.RouteMap

// Hasil izin lokasi tanpa lokasi tersimpan: ambil lokasi saat ini, atau buka halaman lokasi bila izin ditolak.
class LocationPermissionFallbackHandler(
    private val activity: Activity,
    private val fragment: OrderDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            RouteMap.getNowLocation(activity, LatLngCallback(fragment, activity))
        } else {
            // The inclusive pop removes order detail as well, so pressing back from the location
            // board does not return to it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.orderDetailFragment, true, false)
                .build()
            fragment.findNavController().navigate(
                R.id.action_global_to_locationBoardFragment,
                null,
                navOptions
            )
        }
    }
}
