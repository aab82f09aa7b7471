/*
 * Serves as a callback that receives an address list and opens the location dialog through a deep
 * link. The link carries the list as URL-encoded JSON, the stored coordinates and fixed true flags
 * for edit, add-list and add-button. After navigating, it writes false under "addLocation" into
 * the saved state of the previous back stack entry.
 */
package com.lorneto.shop.ui

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import java.nio.charset.StandardCharsets

internal class AddLocationNavigator(
    private val location: LatLng,
    private val fragment: ShopCheckoutFreeInputFragment
) : (DataListAddrResponse) -> Unit {

    fun navigateToLocationDialog(list: DataListAddrResponse) {
        // The JSON is URL-encoded so it can sit inside the deep link path without breaking the
        // URI.
        val json = list.toJson().urlEncoder(StandardCharsets.UTF_8.toString())

        // Coordinates are narrowed from Double to Float before they go into the query string.
        val deepLink =
            "android-app://com.selrizo.lorneto/locationDialog/$json&latitude=${location.latitude.toFloat()}&longitude=${location.longitude.toFloat()}&isEdit=true&isAddList=true&isAddButton=true"

        val request = NavDeepLinkRequest.Builder
            .fromUri(deepLink.toUri())
            .build()

        fragment.findNavController().navigate(request)

        // This runs after navigate, so previousBackStackEntry is the entry below the newly opened
        // destination; if there is none, the safe calls skip the write.
        fragment.findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("addLocation", false)
    }

    override fun invoke(list: DataListAddrResponse) = navigateToLocationDialog(list)
}
