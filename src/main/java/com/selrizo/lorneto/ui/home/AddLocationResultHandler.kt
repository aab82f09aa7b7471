/*
 * Handles the permission result from the location dialog. When permission is granted, it opens the
 * full location list through a deep link that carries the dialog's isEdit, isAddList and
 * isAddButton flags. When it is denied, it calls openAppSettings instead.
 */
package com.selrizo.lorneto.ui.home

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController

class AddLocationResultHandler(
    val dialog: LocationDialog
) : (Boolean) -> Unit
{
    override fun invoke(isGranted: Boolean)
    {
        handleAddLocationPermissionResult(isGranted)
    }

    private fun handleAddLocationPermissionResult(isGranted: Boolean)
    {
        if (isGranted)
        {
            val uri = Uri.parse(
                "android-app://com.selrizo.lorneto/locationListAllFragment" +
                        "?isEdit=${dialog.isEdit}" +
                        "&isAddList=${dialog.isAddList}" +
                        "&isAddButton=${dialog.isAddButton}" +
                        "&isLocationOrigin=false"
            )
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            // Written to the current entry, which is still the dialog's, before navigate pushes
            // the list screen on top.
            dialog.findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "addLocation",
                false
            )
            dialog.findNavController().navigate(request)
        }
        else
        {
            dialog.openAppSettings()
        }
    }
}
