/*
 * Opens the ride map location picker seeded with the current origin. It copies the origin fields
 * from apiHelper.dataLocationOrigin into a ListAddressItem and turns it into JSON. It then
 * URL-encodes that JSON, appends it to a deep-link URI and navigates there with the fragment's
 * NavController.
 */
package com.lorneto.ride.ui.subscribe

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder

class OpenLocationPickerLambda(private val fragment: RideLandingFragment) : () -> Unit {
    override fun invoke() {
        val dataLocationOrigin = fragment.apiHelper.dataLocationOrigin
        // Latitude and longitude pass through exactly as stored on the origin; the final flag is
        // false here.
        val locItem = ListAddressItem(
            0,
            "",
            dataLocationOrigin.title_address,
            dataLocationOrigin.address,
            dataLocationOrigin.latitude,
            dataLocationOrigin.longitude,
            dataLocationOrigin.note_address,
            dataLocationOrigin.nama_kota,
            dataLocationOrigin.id_kota,
            false,
        )
        // Encoding is needed because the JSON's braces, quotes and slashes would otherwise break
        // the URI path segment.
        val uri = "android-app://com.selrizo.lorneto/rideLocationPickMapFragment/" + locItem.toJson().urlEncoder()
        val request = NavDeepLinkRequest.Builder
            .fromUri(Uri.parse(uri))
            .build()
        fragment.findNavController().navigate(request)
    }
}
