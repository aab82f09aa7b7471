/*
 * Room entity holding one stored notification per id_notif in the table ListUmumNotificationCount,
 * combining message text, optional HTML and image, transaction identifiers and optional withdrawal
 * details such as bank and account.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id_notif is the primary key without auto-generation, so its 0L default gives every defaulted row
 * the same key; isSelected and isRead are mutable and start false.
 */
@Entity(tableName = "ListUmumNotificationCount")
data class ListUmumNotificationCount(
    @PrimaryKey val id_notif: Long = 0L,
    val subject: String = "",
    val content: String = "",
    val sent_at: String = "",
    val content_html: String?,
    val image_url: String?,
    val icon: String,
    val type: String,
    val order_id: Int,
    val id_transaksi: Int,
    val status_transaksi: Int,
    val nominal_penarikan: String?,
    val nominal_admin: String?,
    val bank_tujuan: String?,
    val nomor_rekening: String?,
    val nama_rekening: String?,
    val metode_pembayaran: String?,
    var isSelected: Boolean = false,
    var isRead: Boolean = false,
    val id_user: Int,
)
