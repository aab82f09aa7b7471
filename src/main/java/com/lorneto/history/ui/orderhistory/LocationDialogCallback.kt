/*
 * Callback fed with the address list loaded for a point; it turns the list and the point into a
 * locationDialog deep link and navigates there from the history fragment.
 */
package com.lorneto.history.ui.orderhistory

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.history.R
import java.nio.charset.StandardCharsets

/**
 * Opens the location dialog with the loaded address list around latLng. History stays below it, and
 * loading is dismissed on both paths.
 */
class LocationDialogCallback(
    private val latLng: LatLng,
    private val fragment: OrderHistoryFragment
) : (DataListAddrResponse) -> Unit {

    override fun invoke(list: DataListAddrResponse) {
        try {
            // Pops back to navigation_history without removing it, so screens above history are
            // dropped and history stays.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.navigation_history, false).build()
            // The list travels as URL-encoded JSON in the path, and the coordinates are narrowed
            // to Float, so a latitude of -6.123456789 arrives as about -6.123457.
            val uri = Uri.parse(
                "android-app://com.selrizo.lorneto/locationDialog/${urlEncoder(toJson(list), StandardCharsets.UTF_8.toString())}&latitude=${latLng.latitude.toFloat()}&longitude=${latLng.longitude.toFloat()}&isEdit=false&isAddList=false&isAddButton=false"
            )
            fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), navOptions)
        } catch (e: Exception) {
            // Any failure while building the URI or navigating is printed and recorded to
            // Crashlytics instead of being thrown.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        fragment.dismissLoading()
    }
}
