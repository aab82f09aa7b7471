/*
 * Restores a saved address or falls back to locating the user. A non-empty JSON string is parsed
 * with Gson into a ListAddressItem and applied to the fragment's view. A null or empty value
 * starts a location permission check, and its result goes to PermissionResultHandler.
 */
package com.selrizo.lorneto.ui.home

import android.widget.TextView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class SavedLocationHandler(
    private val source: String,
    private val activity: BaseActivity,
    private val fragment: HomeFragment,
    private val view: TextView,
    private val localityType: Int
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        "checkLocationSaved: $value $source"

        if (!value.isNullOrEmpty()) {
            try {
                // Malformed JSON throws here and is caught below, so no location is applied and no
                // fallback lookup runs.
                val address = Gson().fromJson(value, ListAddressItem::class.java)
                fragment.applyLocation(activity, view, address)
            } catch (e: Exception) {
                // The failure is printed and recorded in Crashlytics and is not rethrown.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            PermissionHelper(activity).checkLocationBooleanPermission(
                PermissionResultHandler(activity, fragment, localityType, source, view)
            )
        }
    }
}
