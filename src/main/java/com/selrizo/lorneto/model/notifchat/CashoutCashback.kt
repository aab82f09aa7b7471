/*
 * Parcelable record with a send time, an image URL, integer ids and status, and text fields for
 * amounts and bank details, several of which may be null.
 */
package com.selrizo.lorneto.model.notifchat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashoutCashback(
    val sent_at:String = "",
    val image_url:String = "",
    val order_id:Int = 0,
    val id_transaksi:Int = 0,
    val status_transaksi:Int = 0,
    val nominal_penarikan:String? = "0",
    val nominal_admin:String? = "0",
    val bank_tujuan:String? = "",
    val nomor_rekening:String? = "",
    val nama_rekening:String? = "",
    val metode_pembayaran:String? = "",
    val id_jenis_pembayaran:String = ""
): Parcelable
