/*
 * Parcelable record for one notification, combining message fields such as subject, plain and HTML
 * content, image and send time with transaction and withdrawal details. Every property has a
 * default, so it can be built with no arguments, giving empty strings, zero and false.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; isSelected and isRead are var, so they can be changed
 * after creation, unlike every other property.
 */
@Parcelize
data class ListUmumNotification(
    val id_notif: Int = 0,
    val subject: String = "",
    val content: String = "",
    val image_url: String = "",
    val sent_at: String = "",
    val content_html:String = "",
    var isSelected: Boolean = false,
    var isRead: Boolean = false,
    val icon:String = "",
    val type:String = "",
    val order_id:Int = 0,
    val id_transaksi:Int = 0,
    val status_transaksi:Int = 0,
    val nominal_penarikan:String = "",
    val nominal_admin : String = "",
    val bank_tujuan:String = "",
    val nomor_rekening:String = "",
    val nama_rekening:String = "",
    val metode_pembayaran:String = "",
    val id_jenis_pembayaran:String = "",


): Parcelable
