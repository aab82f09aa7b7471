/*
 * Defines a Room table of notification rows, each keyed by its notification id, with optional
 * transaction and withdrawal details and two mutable flags for selection and read state.
 */
package com.selrizo.lorneto.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ListUmumNotification")
data class ListUmumNotification(

    @PrimaryKey
    val id_notif: Long = 0L,
    val subject: String = "",
    val content: String = "",

    val sent_at: String = "",
    val content_html: String? ,
    val image_url: String?,

    val icon : String,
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
    var isRead: Boolean = false
)
