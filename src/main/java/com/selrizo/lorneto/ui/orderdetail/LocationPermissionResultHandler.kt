/*
 * Permission callback used when saved coordinates exist. Every path except one loads addresses
 * from the item's latitude and longitude. The exception is a denial while the API helper's
 * isCheckLocation flag is not "1", which instead navigates to the location chooser.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng

// Hasil izin lokasi saat lokasi tersimpan tersedia: muat alamat dari koordinat tersimpan,
// atau buka pemilihan lokasi bila izin ditolak dan pengecekan lokasi tidak aktif.
class LocationPermissionResultHandler(
    private val fragment: OrderDetailFragment,
    private val activity: Activity,
    private val item: ListAddressItem
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            fragment.loadAddressList(
                activity,
                LatLng(item.latitude.toDouble(), item.longitude.toDouble())
            )
        } else {
            // A value of "1" makes a denial behave like a grant, reusing the saved coordinates.
            // Any other value, including an empty string, leads to the chooser.
            if (fragment.apiHelper.isCheckLocation == "1") {
                fragment.loadAddressList(
                    activity,
                    LatLng(item.latitude.toDouble(), item.longitude.toDouble())
                )
            } else {
                // The inclusive pop drops order detail from the back stack, so the chooser
                // replaces it.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.orderDetailFragment, true, false)
                    .build()
                fragment.findNavController().navigate(
                    R.id.action_global_to_locationChoosenFragment,
                    null,
                    navOptions
                )
            }
        }
    }
}
