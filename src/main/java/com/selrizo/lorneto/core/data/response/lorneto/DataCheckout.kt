/*
 * Groups a checkout result: verification status and text, order data and a list of changes, each
 * empty or zero by default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataCheckout(
    val status_verifikasi: Int = 0,
    val data_verifikasi: String = "",
    val data_pesanan: DataPesanan = DataPesanan(),
    val data_perubahan: List<DataPerubahan> = emptyList()
)
