/*
 * Wraps a location-permission request as a no-argument callback. Invoking it asks PermissionHelper
 * for location permissions and passes, as the callback, the invoke of a LocationFetchHandler built
 * from the fragment, activity, response and order.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.helper.PermissionHelper

class LocationPermissionAction(
    private val activity: Activity,
    private val fragment: OrderDetailCourierFragment,
    private val response: InfoOrderHistoryResponse,
    private val order: DataOrder
) : () -> Unit {
    override fun invoke() {
        PermissionHelper(activity).requestLocationPermissions(
            LocationFetchHandler( fragment,activity,response, order, )::invoke
        )
    }

}
