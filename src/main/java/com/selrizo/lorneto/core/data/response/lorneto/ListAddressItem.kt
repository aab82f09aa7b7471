/*
 * Holds one address whose coordinates are stored as strings defaulting to "0.0"; only
 * is_location_origin is mutable.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListAddressItem(
    val id_address :Int = -1,
    val place_id : String = "",
    val title_address : String = "",
    val address : String = "",
    val latitude : String = "0.0",
    val longitude : String = "0.0",
    val note_address : String = "",
    val nama_kota : String = "",
    val id_kota : Int = 0,
    var is_location_origin: Boolean = false
) : Serializable, Parcelable
