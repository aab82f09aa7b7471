/*
 * Handles a click by resetting two temporary preference values on the fragment, building a
 * CustomeEntity tagged "TYPE_ADD" from the current back-stack destination, and navigating to the
 * add/edit dialog through a deep link whose typeStr query parameter holds that entity as
 * URL-encoded JSON.
 */
package com.lorneto.ride.ui

import android.net.Uri
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.lorneto.ride.checkDestinationLoc
import com.lorneto.ride.R
import java.nio.charset.StandardCharsets

class AddLocationClickListener(private val fragment: LocationFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Clear the temporary name and detail values before opening the add-location dialog
        fragment.preferenceVM.clearDataValue(PrefKey.TEMPADDNAMELOCATION)
        fragment.preferenceVM.clearDataValue(PrefKey.TEMPADDDETAILLOCATION)

        // This is null when the back stack has no current entry, and that null is passed straight
        // to checkDestinationLoc.
        val destination = fragment.findNavController().currentBackStackEntry?.destination
        val model = CustomeEntity("TYPE_ADD", checkDestinationLoc(destination))
        // Popping up to the location fragment with inclusive set to false keeps that fragment on
        // the stack while removing anything above it.
        val options: NavOptions =
            NavOptions.Builder().setPopUpTo(R.id.locationFragment, false, false).build()

        val deepLink =
            "android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=&typeStr=${model.toJson().urlEncoder(StandardCharsets.UTF_8.toString())}"
        val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLink)).build()
        fragment.findNavController().navigateSafeByDeeplink(
            request,
            options
        )
    }
}
