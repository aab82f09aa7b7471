/*
 * Opens the ride menu when the near-driver card is clicked.
 */
package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.local.entity.HomeEntity

class NearDriverClickListener(
    private val entity: HomeEntity,
    private val fragment: HomeFragment,
    private val activity: Activity
) {

    fun onClick(v: View) {
        if (entity.menu.isNotEmpty()) {
            // Only the first menu entry whose service is "ride" is used; if there is none, the
            // click does nothing.
            val home = entity.menu.find { it.service == "ride" }
            home?.let {
                fragment.openRideMenu(activity, it)
            }
        }
    }
}
