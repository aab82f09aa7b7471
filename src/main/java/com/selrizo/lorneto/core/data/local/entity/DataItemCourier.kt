/*
 * Mutable value holding a ListAddressItem location together with phone, name, item detail and
 * driver note text.
 */
package com.selrizo.lorneto.core.data.local.entity

import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

data class DataItemCourier(
    var data_location: ListAddressItem = ListAddressItem(),
    var phone: String = "",
    var name: String = "",
    var detail_item: String = "",
    var driver_note: String = "",
    var check_id: Int = 0
)
