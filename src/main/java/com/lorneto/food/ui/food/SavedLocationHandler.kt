/*
 * Decides where the screen's location comes from. A null or empty saved value starts a
 * location-permission check, whose result flows through PermissionResultHandler. Otherwise the
 * saved JSON is parsed into a ListAddressItem and applied to the fragment.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class SavedLocationHandler(
    private val activity: Activity,
    private val fragment: FoodFragment,
    private val requestType: Int
) : (String?) -> Unit {
    override fun invoke(savedLocation: String?) {
        if (savedLocation == null || savedLocation.isEmpty()) {
            val permissionHelper = PermissionHelper(activity)
            permissionHelper.checkLocationBooleanPermission(
                PermissionResultHandler(activity, fragment, requestType)
            )
        } else {
            try {
                val selectedLocation = Gson().fromJson(savedLocation, ListAddressItem::class.java)
                // A saved JSON value of null parses to null. The !! then throws, so the catch
                // records the exception and setLocation is never called.
                fragment.setLocation(activity, selectedLocation!!)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
