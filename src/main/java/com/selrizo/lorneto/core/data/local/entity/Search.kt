/*
 * Room row in table search; a searchId of 0 lets Room generate the key on insert.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search")
data class Search(
    @PrimaryKey(autoGenerate = true) var searchId: Long = 0L,
    var search: String = "",
)
