/*
 * Room table RemoteKeyNotification storing nullable integers prefKey and nextKey, one row per
 * repoNotifId primary key.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RemoteKeyNotification")
data class RemoteKeyNotification(@PrimaryKey val repoNotifId: String,val prefKey:Int?,val nextKey:Int?)
