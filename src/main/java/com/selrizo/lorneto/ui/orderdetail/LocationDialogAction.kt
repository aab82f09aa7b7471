/*
 * Opens the location dialog for a chosen address by deep link. The address is serialized to JSON,
 * URL-encoded as UTF-8 and placed in the link with the fixed coordinates given at construction.
 * The fragment's loading indicator is dismissed on both the success and the failure path.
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

class LocationDialogAction(
    private val lng: LatLng,
    private val fragment: OrderDetailFragment
) : (DataListAddrResponse) -> Unit {
    override fun invoke(item: DataListAddrResponse) = openLocationDialog(item)

    fun openLocationDialog(item: DataListAddrResponse) {
        try {
            // Non-inclusive pop keeps the order detail screen on the back stack, so going back
            // returns to it.
            val navOptions =
                NavOptions.Builder()
                    .setPopUpTo(R.id.orderDetailFragment, false).build()
            val gson = item.toJson()
            val utf8 = StandardCharsets.UTF_8.toString()
            // Encoding keeps JSON characters such as quotes and braces from breaking the URI.
            val encoded = urlEncoder(gson, utf8)
            // Coordinates are narrowed to Float before formatting, and the three flags are always
            // false from this entry point.
            val deepLink =
                Uri.parse(
                    "android-app://com.selrizo.lorneto/locationDialog/$encoded&latitude=${lng.latitude.toFloat()}" +
                        "&longitude=${lng.longitude.toFloat()}&isEdit=false&isAddList=false&isAddButton=false",
                )
            val deepLinkRequest =
                NavDeepLinkRequest.Builder.fromUri(deepLink).build()
            fragment.findNavController().navigate(deepLinkRequest, navOptions)
            fragment.dismissLoading()
        } catch (e: Exception) {
            // Any failure is logged and sent to Crashlytics instead of propagating, so the caller
            // never sees an exception.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            fragment.dismissLoading()
        }
    }
}
