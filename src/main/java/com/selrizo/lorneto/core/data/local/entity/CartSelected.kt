/*
 * Room row for the "cartSelected" table, recording a user, merchant and product for a cart with a
 * selection flag.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cartSelected")
data class CartSelected(
    @PrimaryKey
    var cartId: Long = 0,

    var userId: Long = 0,

    var merchantId: Long = 0,

    var productId: Long = 0,

    var productName: String = "",

    var isSelected: Boolean = false,
)
