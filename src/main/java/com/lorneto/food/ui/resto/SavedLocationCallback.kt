/*
 * Picks where the fragment's location comes from. A non-empty saved JSON string is parsed as an
 * address and applied directly. A null or empty one starts the permission check, which leads on to
 * looking up the current position.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

internal class SavedLocationCallback(
    private val savedLocation: String,
    private val activity: BaseActivity,
    private val fragment: RestoBaseFragment,
    private val index: Int,
) : (String?) -> Unit {
    override fun invoke(saved: String?) {
        "checkLocationSaved: $saved $savedLocation"
        if (saved != null && saved.isNotEmpty()) {
            try {
                val address = Gson().fromJson(saved, ListAddressItem::class.java)
                // If Gson yields null, the !! throws. That exception, like a parse error, is
                // caught and recorded to Crashlytics instead of crashing.
                fragment.updateLocation(activity, address!!)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            val permissionHelper = PermissionHelper(activity)
            permissionHelper.checkLocationBooleanPermission(
                LocationPermissionCallback(activity, fragment, index),
            )
        }
    }
}
