/*
 * Saves a chosen list address as the current location. The string coordinates are parsed to
 * doubles, a city is looked up for them, and everything is stored through DataStoreHelper.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

suspend fun saveListAddressLocation(activity: BaseActivity, item: ListAddressItem)
{
    val address = item.address
    val latitude = item.latitude.toDouble()
    val longitude = item.longitude.toDouble()
    val city = GeocoderHelper.getCity(activity, latitude, longitude)
    DataStoreHelper.setLocation(activity, address, latitude, longitude, city)
}
