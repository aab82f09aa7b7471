/*
 * Bundles four integer ids into one value, each defaulting to 0.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeIdPromo(

    val id_trx_nft_ride:Int = 0,
    val id_nft_ride:Int = 0,
    val id_trx_nft_car:Int = 0,
    val id_nft_car:Int = 0


)
