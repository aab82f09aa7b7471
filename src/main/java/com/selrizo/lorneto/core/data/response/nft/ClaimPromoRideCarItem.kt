/*
 * Holds ride and car RideCarPromoClaim entries, each defaulting to a no-argument instance.
 */
package com.selrizo.lorneto.core.data.response.nft

data class ClaimPromoRideCarItem(
    val ride: RideCarPromoClaim = RideCarPromoClaim(),
    val car: RideCarPromoClaim = RideCarPromoClaim()
)
