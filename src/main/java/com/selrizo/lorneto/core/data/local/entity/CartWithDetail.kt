/*
 * Room query result that pairs one Cart row with its DetailCart rows.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room matches Cart.cartId against the cartDetailId column, so each DetailCart row links to its
 * cart through that column.
 */
data class CartWithDetail (

    @Embedded
    val cart: Cart,

    @Relation(
        parentColumn = "cartId",
        entityColumn = "cartDetailId"
    )
    var detail: List<DetailCart>

)
