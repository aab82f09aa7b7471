/*
 * Parcelable claim result; every field has a default, so it can be built with no arguments.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideCarPromoClaim(
    val status: Boolean = false,
    val message: String = "",
    val claim_nft: ClaimNftItem = ClaimNftItem()
) : Parcelable
