/*
 * Sets the bookmark icon on the food detail screen from a wishlist check. On success it uses the
 * is_wishlist value in the response; on error it falls back to the product's own is_wishlist.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.data.response.lorneto.CekWishlistResponse
import com.selrizo.lorneto.utils.RC
import com.lorneto.food.R

class WishlistIconUpdater(
    private val fragment: FoodDetailFragment,
    private val activity: Activity
) : (CekWishlistResponse?, Int) -> Unit {

    override fun invoke(response: CekWishlistResponse?, err: Int) {
        if (err == RC().SUCCESS) {
            val data = response?.data
            // Only an explicit is_wishlist of 0 gives the outline icon; null data or any other
            // value gives the filled icon.
            fragment.binding.iconBookmark.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    if (data != null && data.`is_wishlist` == 0) R.drawable.ic_bookmark_circle
                    else R.drawable.ic_bookmark_circle_fill
                )
            )
        } else {
            // On error, a product is_wishlist of 0 gives the outline icon, and any other value
            // gives the filled one.
            fragment.binding.iconBookmark.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    if (fragment.product.`is_wishlist` == 0) R.drawable.ic_bookmark_circle
                    else R.drawable.ic_bookmark_circle_fill
                )
            )
        }
    }
}
