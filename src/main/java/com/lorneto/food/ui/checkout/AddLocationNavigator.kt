/*
 * Opens the location dialog for adding an address. The address record is serialized to JSON,
 * URL-encoded and put into a deep link along with the stored coordinates and three flags, and the
 * fragment's nav controller follows that link. After navigating, it sets the "addLocation" entry
 * on the previous back-stack entry to false.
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

class AddLocationNavigator(
    private val latLng: LatLng,
    private val fragment: CheckoutDetailFragment
) : (DataListAddrResponse) -> Unit {

    override fun invoke(data: DataListAddrResponse) {
        openAddLocationDialog(data)
    }

    fun openAddLocationDialog(data: DataListAddrResponse) {
        val urlArgs = urlEncoder(toJson(data), StandardCharsets.UTF_8.toString())
        // The coordinates are narrowed to Float before they go into the link, so they keep only
        // about seven significant digits.
        val locationUri = "android-app://com.selrizo.lorneto/locationDialog/$urlArgs&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"
        fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(locationUri.toUri()).build())

        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("addLocation", false)
    }
}
