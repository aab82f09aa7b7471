/*
 * Room table RemoteKeyNotificationSocial storing nullable integers prefKey and nextKey, with
 * exactly one row per repoNotifSocialId primary key.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RemoteKeyNotificationSocial")
data class RemoteKeyNotificationSocial(@PrimaryKey val repoNotifSocialId: String,val prefKey:Int?,val nextKey:Int?)
