/*
 * Applies a saved address as the ride location and logs a user_pick_item event with device info,
 * the page, the address id and a status. After 300 ms it continues through
 * goToCheckoutAfterGuestCheck.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.data.response.ListAddress
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import kotlinx.coroutines.delay

suspend fun RideLandingFragment.savedLocationPickCoroutine(address: ListAddress){
    // Passes false here, where a newly chosen map point is stored with true.
    apiHelper.setLocationRide(false,address)
    val c = binding.root.context

    val logParam = Device.getDeviceInfoMap(binding.root.context).apply {
        put("page", serviceType)
        put("picked_item_id", address.id_address.toString())
        put("status", "saved_location_picked")
    }
    FirebaseHelper.sendLogEventMap(c, apiHelper, "user_pick_item", logParam)
    delay(300)

    goToCheckoutAfterGuestCheck()


}
