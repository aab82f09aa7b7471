/*
 * Holds one ride promo whose fields all have defaults; @Parcelize generates the Parcelable code,
 * and only is_use can be changed after construction.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RidePromo(
    val id_promo : Int = -1,
    val promo : String = "",
    val exp_date : String = "",
    var is_use : Boolean = false
) : Serializable, Parcelable
