/*
 * Click handler that opens the add-location dialog. It clears the temporary name and detail
 * preferences, then builds a TYPE_ADD entity from the current destination. The entity is
 * serialized to JSON and URL-encoded so it can travel as a deep-link query parameter.
 */
package com.selrizo.lorneto.ui.home

import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.lorneto.courier.utils.checkDestinationLoc
import java.nio.charset.StandardCharsets

class AddLocationClickListener(
    val dialog: LocationDialog
) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        onAddLocationClick(view)
    }

    private fun onAddLocationClick(view: View)
    {
        // Cleared before navigating so the new dialog does not show values left over from an
        // earlier add or edit.
        dialog.preferenceVM.clearDataValue(PrefKey.TEMPADDNAMELOCATION)
        dialog.preferenceVM.clearDataValue(PrefKey.TEMPADDDETAILLOCATION)

        val currentDestination = dialog.findNavController().currentBackStackEntry?.destination
        val entity = CustomeEntity(
            "TYPE_ADD", checkDestinationLoc(currentDestination)
        )
        // With inclusive set to false, everything above locationChangeFragment is popped but that
        // screen stays, so the new dialog sits directly on top of it.
        val popupToOptions = NavOptions.Builder()
            .setPopUpTo(R.id.locationChangeFragment, false)
            .build()

        val encodedEntity = urlEncoder(
            entity.toJson(),
            StandardCharsets.UTF_8.toString()
        )
        val uri = Uri.parse("android-app://com.selrizo.lorneto/locationAddEditDialog?entityString=&typeStr=$encodedEntity")
        val request = NavDeepLinkRequest.Builder
            .fromUri(uri)
            .build()
        dialog.findNavController().navigate(request, popupToOptions)
    }
}
