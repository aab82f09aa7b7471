/*
 * Click handler that makes a list address the active location. It copies the item with the map's
 * coordinates, logs the choice and hands it to setLocationRideFood. It then stores the location
 * with its city on an IO coroutine, starts the worker and sets needRefreshWhenAppears. Finally it
 * sets a location flag on the previous back-stack entry and pops back to it.
 */
package com.selrizo.lorneto.ui.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectLocationClickListener(
    val item: ListAddressItem,
    val latLng: LatLng,
    val dialog: LocationDialog,
    val activity: BaseActivity
) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        onSelectLocationClick(view)
    }

    private fun onSelectLocationClick(view: View)
    {
        val selectedLocation = ListAddressItem(
            place_id = item.place_id,
            title_address = item.title_address,
            address = item.address,
            latitude = latLng.latitude.toString(),
            longitude = latLng.longitude.toString(),
            nama_kota = item.nama_kota,
            id_kota = item.id_kota
        )
        dialog.logLocationEvent("current_location", activity)

        dialog.apiHelper.setLocationRideFood(
            true,
            selectedLocation,
            selectedLocation
        )
        // Launched on the activity's scope rather than the dialog's, so the geocoding and the
        // write can finish after the pop below.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val address = selectedLocation.address
            val latitude = selectedLocation.latitude.toDouble()
            val longitude = selectedLocation.longitude.toDouble()
            val city = GeocoderHelper.getCity(activity, latitude, longitude)
            DataStoreHelper.setLocation(activity, address, latitude, longitude, city)
        }
        EatlineWorkerHelper.activateEatlineWorker(activity)
        dialog.eatlineVM.needRefreshWhenAppears = true
        val controller = dialog.findNavController()
        val addTemporaryCourierHandle = controller.previousBackStackEntry?.savedStateHandle
        addTemporaryCourierHandle?.set("location", true)
        controller.popBackStack()
    }
}
