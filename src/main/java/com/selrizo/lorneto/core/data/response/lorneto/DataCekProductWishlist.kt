/*
 * Holds two integer fields from a response, both defaulting to zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataCekProductWishlist(
    val is_wishlist: Int = 0,
    val jarak:Int =0,
)
