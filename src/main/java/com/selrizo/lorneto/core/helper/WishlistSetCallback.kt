/*
 * Maps a wishlist set reply to callback, using only the status code to decide.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse2
import com.selrizo.lorneto.utils.RC

class WishlistSetCallback(val callback: (isSuccess: Boolean,  message: String) -> Unit) : Function2<WishlistResponse2, Int, Unit> {
    override fun invoke(p1: WishlistResponse2, p2: Int) {
        onWishlistResponse(p1, p2)
    }

    fun onWishlistResponse(it: WishlistResponse2, p2: Int) {
        // Only RC().SUCCESS gives true; every other code gives false with a generic failure
        // message, and the response is ignored.
        if (p2 == RC().SUCCESS) {
            callback(true, "Berhasil set wishlist")
        } else {
            callback(false, "Gagal")
        }
    }
}
