/*
 * Starts the address flow: for a non-blank query it shows loading and requests location
 * permissions, sending the answer to an AddressLookupCallback. A null or blank query does nothing.
 */
package com.lorneto.food.ui.resto

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selrizo.lorneto.core.helper.PermissionHelper

class LocationPermissionAction(
    private val query: String?,
    private val fragment: RestoFragment,
    private val activity: FragmentActivity,
    private val intent: Intent,
) : () -> Unit {
    override fun invoke() {
        val q = query
        if (!q.isNullOrBlank()) {
            fragment.showLoading()
            PermissionHelper(activity).requestLocationPermissions(
                AddressLookupCallback(fragment, activity, intent, q),
            )
        }
    }
}
