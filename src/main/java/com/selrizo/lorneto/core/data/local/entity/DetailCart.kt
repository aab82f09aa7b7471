/*
 * Room entity for table detailCart: one row per cart line holding product, price, quantity and
 * total.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * detailId defaults to 0, so Room generates the key on insert.
 */
@Entity(tableName = "detailCart")
data class DetailCart(
    @PrimaryKey(autoGenerate = true)
    var detailId: Long = 0,
    var cartDetailId: Long = 0,
    var productId: Long = 0,
    var image: String = "",
    var name: String = "",
    var price: Int = 0,
    var note: String = "",
    var qty: Int = 0,
    var total: Int = 0,
    var varian: String = "",
    var isSelected: Boolean = false,
)
