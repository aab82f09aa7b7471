package com.selrizo.lorneto.ui.home

import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.RecentAddressItem

/**
 * Same steps as saveListAddressLocation, but for a recent-address item. Non-numeric coordinates
 * throw NumberFormatException.
 */
suspend fun saveRecentAddressLocation(activity: BaseActivity, item: RecentAddressItem)
{
    val address = item.address
    val latitude = item.latitude.toDouble()
    val longitude = item.longitude.toDouble()
    val city = GeocoderHelper.getCity(activity, latitude, longitude)
    DataStoreHelper.setLocation(activity, address, latitude, longitude, city)
}
