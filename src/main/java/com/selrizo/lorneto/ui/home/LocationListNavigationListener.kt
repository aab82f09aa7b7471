/*
 * Click handler that opens the full location list through the generated direction from the
 * location dialog. It passes the entity, the address response, the coordinates and the three mode
 * flags, then dismisses the dialog.
 */
package com.selrizo.lorneto.ui.home

import android.view.View
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse

class LocationListNavigationListener(
    private val entity: CustomeEntity,
    private val response: DataListAddrResponse,
    private val latitude: Float,
    private val longitude: Float,
    private val isEdit: Boolean,
    private val isAddList: Boolean,
    private val isAddButton: Boolean,
    private val dialog: LocationDialog
) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        navigateToLocationList(view)
    }

    private fun navigateToLocationList(view: View)
    {
        val directions = LocationDialogDirections.actionLocationDialogToLocationListAllFragment(
            entity,
            response,
            null,
            latitude,
            longitude,
            isEdit,
            isAddList,
            isAddButton
        )
        // The controller is obtained from the dialog, so navigation is issued before dismiss tears
        // the dialog down.
        dialog.findNavController().navigate(directions)
        dialog.dismiss()
    }
}
