/*
 * Acts as a callback that opens the location dialog through a deep link when an address-list
 * response arrives. The list goes in the link as URL-encoded JSON, together with the stored
 * coordinates and fixed edit and add flags.
 */
package com.lorneto.shop.ui

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import java.nio.charset.StandardCharsets

class  LocationDialogLauncher(private val latLng:LatLng, private val fragment: ShopCheckoutFreeInputFragment) : (DataListAddrResponse) -> Unit {
    override fun invoke(list: DataListAddrResponse) {
        openLocationDialog(list)
    }

    private fun openLocationDialog(list: DataListAddrResponse) {
        // Latitude and longitude are narrowed to Float, so only about seven significant digits
        // reach the link.
        val deepLinkUri =
            Uri.parse("android-app://com.selrizo.lorneto/locationDialog/${urlEncoder(toJson(list), StandardCharsets.UTF_8.toString())}&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true")

        val request = NavDeepLinkRequest.Builder
            .fromUri(deepLinkUri)
            .build()

        fragment.findNavController().navigate(request)
    }
}
