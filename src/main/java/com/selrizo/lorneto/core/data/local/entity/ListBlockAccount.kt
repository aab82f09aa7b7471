/*
 * Room stores each instance as a row of the BlockAccount table, keyed by id_user_reported, so each
 * reported user id has at most one row.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BlockAccount")
data class ListBlockAccount(
    @PrimaryKey
    var id_user_reported: Long = 0,
    var username: String = "",
    var photo: String = "",
    var nama: String = "",
    var count_content: Int = 0,
    var count_follower: Int = 0,
    var isBlock: Boolean = true,
)
