/*
 * Holds one restaurant menu item: image, text, two prices, wishlist flag and Varian options;
 * prices default to 0.
 */
package com.selrizo.lorneto.model.resto

import android.os.Parcelable
import com.selrizo.lorneto.model.food.Varian
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, including the nullable
 * Varian list.
 */
@Parcelize
data class MenuRestoEntity(
    var image: String,
    val name: String,
    val description: String,
    val normalPrice: Int = 0,
    val promoPrice: Int = 0,
    val isWishlist: Boolean = false,
    val varian: List<Varian?>
) : Parcelable
