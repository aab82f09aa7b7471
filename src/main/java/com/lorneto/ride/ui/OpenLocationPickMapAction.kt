/*
 * Opens the location pick map by deep link and passes along the current ride origin. On invoke, it
 * copies the origin held by the fragment's apiHelper into a ListAddressItem. That item is
 * serialised to JSON, run through urlEncoder and appended as the last path segment of the URI. The
 * URI is then handed to the fragment's NavController.
 */
package com.lorneto.ride.ui

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder

class OpenLocationPickMapAction(private val fragment: RideFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            val dataOri = apiHelper.dataLocationOrigin
            // Only these eight fields are copied into the payload, so any other data on the origin
            // does not reach the map screen.
            val addL = ListAddressItem(
                place_id = dataOri.place_id,
                title_address = dataOri.title_address,
                address = dataOri.address,
                latitude = dataOri.latitude,
                longitude = dataOri.longitude,
                note_address = dataOri.note_address,
                nama_kota = dataOri.nama_kota,
                id_kota = dataOri.id_kota)
            val uri =
                Uri.parse("android-app://com.selrizo.lorneto/rideLocationPickMapFragment/${urlEncoder(addL.toJson())}")
            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
        }
    }
}
