/*
 * Opens the location dialog through a deep link that carries an address list and a coordinate,
 * then hides the fragment's loading indicator. The address list is turned into JSON, URL-encoded
 * into the path, and followed by latitude, longitude and the three flags as ampersand-separated
 * pairs. If navigation throws, the error is printed, reported to Crashlytics, and the loading
 * indicator is still dismissed.
 */
package com.lorneto.food.ui.food

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.StandardCharsets

class LocationDialogNavigator (
    private val lng: LatLng,
    private val isEdit: Boolean,
    private val isAddList: Boolean,
    private val isAddButton: Boolean,
    private val fragment: FoodFragment
) : Function1<DataListAddrResponse, Unit> {

    override fun invoke(list: DataListAddrResponse) {
        navigateToLocationDialog(list)
    }

    private fun navigateToLocationDialog(list: DataListAddrResponse) {
        try {
            // Inclusive false clears everything above foodFragment but keeps foodFragment itself
            // beneath the dialog.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(com.lorneto.food.R.id.foodFragment, false)
                .build()
            // URL-encoding keeps the JSON's quotes, braces and ampersands from breaking the URI;
            // coordinates are narrowed to Float, keeping only about seven significant digits.
            val request =
                NavDeepLinkRequest.Builder.fromUri(("android-app://com.selrizo.lorneto/locationDialog/${
                    list.toJson()
                        .urlEncoder(StandardCharsets.UTF_8.toString())
                }&latitude=${lng.latitude.toFloat()}&longitude=${lng.longitude.toFloat()}&isEdit=${isEdit}&isAddList=${isAddList}&isAddButton=${isAddButton}").toUri())
                    .build()
            fragment.findNavController().navigate(request, navOptions)
            fragment.dismissLoading()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            // Dismissing here too keeps the loading indicator from staying up after a failed
            // navigation.
            fragment.dismissLoading()
        }
    }
}
