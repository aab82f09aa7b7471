/*
 * Room row for the "cart" table, tying a cart to one restaurant's id, name and address, with a
 * selection flag.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cartId of 0 lets Room assign a new id on insert.
 */
@Entity(tableName = "cart")
data class Cart(
    @PrimaryKey(autoGenerate = true)
    var cartId: Long = 0,
    var restoId: Long = 0,
    var restoName: String = "",
    var restoAddress: String = "",
    var isSelected: Boolean = false,
)
