/*
 * Stores a newly chosen map position as the current ride location, then binds the fragment's
 * search and subscribe clicks to it. The item goes to apiHelper.setLocationRide with true, and its
 * JSON form goes to bindSearchAndSubscribeClicks.
 */
package com.lorneto.ride.ui.subscribe

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.toJson
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun RideLandingFragment.locationRideSaveCoroutine(
    lifecycleScope: CoroutineScope,
    loc: LatLng,
    titleAddress: String,
    address: String,
    addressDetail: String,
    namaCity: String,
    idCity: Int
) {
    // Coordinates become text because the address item and the click binding both take them as
    // strings.
    val latStr = loc.latitude.toString()
    val lonStr = loc.longitude.toString()
    // The id is 0 and the second field is empty; the final flag is true here, where
    // OpenLocationPickerLambda builds the same type with false.
    val locAddr = ListAddressItem(
        0,
        "",
        titleAddress,
        address,
        latStr,
        lonStr,
        addressDetail,
        namaCity,
        idCity,
        true
    )

    apiHelper.setLocationRide(true,locAddr)
    // Waits 300 ms after storing the location before logging and binding.
    delay(300)

    lifecycleScope.logError("COABNNNN ${locAddr.toJson()}")
    bindSearchAndSubscribeClicks(latStr, lonStr, locAddr.toJson())

}
