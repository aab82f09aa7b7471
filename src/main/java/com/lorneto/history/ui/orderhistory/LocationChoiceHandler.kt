/*
 * Handles the Boolean result of a location choice. A true result reloads the fragment's address
 * list at the item's coordinates. A false result does the same when isCheckLocation is "1" and
 * otherwise deep-links to the location chooser screen.
 */
package com.lorneto.history.ui.orderhistory

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng
import com.lorneto.history.R

class LocationChoiceHandler(
  private val fragment: OrderHistoryFragment,
  private val activity: BaseActivity,
  private val item: ListAddressItem
) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    if (p1) {
      fragment.loadAddressList(
        act = activity,
        latLon = LatLng(item.latitude.toDouble(), item.longitude.toDouble())
      )
    } else {
      val isSetAddress = fragment.apiHelper.isCheckLocation
      // This is a string comparison, so any value other than exactly "1", such as "0", leads to
      // the chooser.
      if (isSetAddress == "1") {
        fragment.loadAddressList(
          act = activity,
          latLon = LatLng(item.latitude.toDouble(), item.longitude.toDouble())
        )
      } else {
        // The inclusive pop removes order history, so going back from the chooser does not return
        // to it.
        val navOptions = NavOptions.Builder()
          .setPopUpTo(R.id.navigation_history, inclusive = true, saveState = false)
          .build()
        val uri = "android-app://com.selrizo.lorneto/locationChoosenFragment".toUri()
        val request =
          NavDeepLinkRequest
            .Builder
            .fromUri(uri)
            .build()
        fragment.findNavController().navigate(request, navOptions)
      }
    }
  }
}
