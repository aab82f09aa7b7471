/*
 * Opens the location dialog from the shop order detail screen by packing an address list and a
 * coordinate into a deep-link URI. The class is itself a function of DataListAddrResponse, so it
 * can be handed over as a callback, and invoke only forwards to navigateToLocationDialog. The
 * fragment's loading indicator is dismissed both after a successful navigation and after a
 * failure.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.StandardCharsets

class LocationDialogHandler(
    private val latLng: LatLng,
    private val fragment: OrderDetailShopFragment
) : (DataListAddrResponse) -> Unit {

    override fun invoke(list: DataListAddrResponse) {
        navigateToLocationDialog(list)
    }

    fun navigateToLocationDialog(list: DataListAddrResponse) {
        try {
            // setPopUpTo with inclusive false pops the back stack down to orderDetailShopFragment
            // and keeps that screen, so going back from the dialog returns to the order detail.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.orderDetailShopFragment, false)
                .build()
            val addressListJson = toJson(list)
            // The address JSON is URL-encoded as UTF-8 so its quotes and braces cannot break the
            // URI, and the coordinates are narrowed to Float before they are written into the
            // query.
            val uri = Uri.parse(
                "android-app://com.selrizo.lorneto/locationDialog/${urlEncoder(addressListJson,StandardCharsets.UTF_8.toString())}&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=false&isAddList=false&isAddButton=false"
            )
            val request = NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()
            fragment.findNavController().navigate(request, navOptions)
            fragment.dismissLoading()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from building the URI or navigating is printed and recorded in
            // Crashlytics rather than rethrown, so the loading indicator is still dismissed.
            FirebaseCrashlytics.getInstance().recordException(e)
            fragment.dismissLoading()
        }
    }
}
