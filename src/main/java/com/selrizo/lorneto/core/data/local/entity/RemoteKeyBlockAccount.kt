/*
 * Room table RemoteKeyBlockAccount storing nullable integers prefKey and nextKey, one row per
 * repoBlockId primary key.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RemoteKeyBlockAccount")
data class RemoteKeyBlockAccount(@PrimaryKey val repoBlockId: String,val prefKey:Int?,val nextKey:Int?)
