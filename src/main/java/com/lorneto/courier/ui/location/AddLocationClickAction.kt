/*
 * Opens the add-location dialog through a deep link; as a (View) -> Unit click listener, invoke
 * forwards to openAddLocationDialog, which clears two temporary preference values, builds a
 * "TYPE_ADD" CustomeEntity from the current destination, then navigates.
 */
package com.lorneto.courier.ui.location

import android.view.View
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.lorneto.courier.R
import com.lorneto.courier.utils.checkDestinationLoc
import java.nio.charset.StandardCharsets

class AddLocationClickAction(val fragment: LocationChangeFragment) : (View) -> Unit {
  override fun invoke(v: View) {
    openAddLocationDialog(v)
  }

  public fun openAddLocationDialog(v: View) {

    fragment.preferenceVM.clearDataValue(PrefKey.TEMPADDNAMELOCATION)
    fragment.preferenceVM.clearDataValue(PrefKey.TEMPADDDETAILLOCATION)
    // currentBackStackEntry can be absent, so destination may be null when it is handed to
    // checkDestinationLoc.
    val destination = fragment.findNavController().currentBackStackEntry?.destination
    val customeEntity = CustomeEntity(
      "TYPE_ADD",
      checkDestinationLoc(destination)
    )

    fragment
        .findNavController()
        .navigate(
            NavDeepLinkRequest.Builder.fromUri(
                    (("android-app://com.selrizo.lorneto/" +
                            "locationAddEditDialog" +
                            "?entityString=" +
                            "" +
                            "&typeStr=" +
                            customeEntity.toJson()
                    .urlEncoder(StandardCharsets.UTF_8.toString())
                    )
                    ).toUri()
               ).build(),
		       NavOptions.Builder()
                .setPopUpTo(R.id.locationChangeFragment, false).build()
        )
  }
}
