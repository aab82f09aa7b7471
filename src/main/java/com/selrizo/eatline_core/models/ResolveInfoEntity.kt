/*
 * Room table resolve_info, which stores a package and activity pair with its last-used time and
 * use count. The pair has a non-unique composite index.
 */
package com.selrizo.eatline_core.models

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "resolve_info",
    indices = [
        Index(value = ["rowid"], unique = true),
        Index(value = ["package_name","activity_name"])
    ]
)
/**
 * A rowid of 0 lets Room assign the key on insert.
 */
data class ResolveInfoEntity(
    @PrimaryKey(autoGenerate = true) var rowid: Int = 0, var package_name: String = "", var activity_name: String = "",
    var last_used_time: Long = 0,
    var used_count: Int = 0
)
