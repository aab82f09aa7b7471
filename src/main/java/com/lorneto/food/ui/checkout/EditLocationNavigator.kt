/*
 * Opens the location dialog with an existing address to edit. The record is serialized to JSON and
 * URL-encoded, then placed in a deep link with the stored coordinates as Float values. The
 * fragment's nav controller then navigates to that link.
 */
package com.lorneto.food.ui.checkout

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import java.nio.charset.StandardCharsets

class EditLocationNavigator(
    private val latLng: LatLng,
    private val fragment: CheckoutDetailFragment
) : (DataListAddrResponse) -> Unit {

    override fun invoke(data: DataListAddrResponse) {
        openEditLocationDialog(data)
    }

    fun openEditLocationDialog(data: DataListAddrResponse) {
        val urlArgs = urlEncoder(toJson(data), StandardCharsets.UTF_8.toString())
        // All three flags are fixed to true, so only the address data and the coordinates change
        // from call to call.
        val locationUri = "android-app://com.selrizo.lorneto/locationDialog/$urlArgs&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"
        fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(locationUri.toUri()).build())
    }
}
