/*
 * Bundles the checkout values, nesting a BaseForm, one destination form and a list of merchant
 * forms.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Only destination and nama_kota lack defaults, so every caller must pass them; id_saved_location
 * defaults to -1 and the other numbers to 0.
 */
data class CheckoutForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = 0,
    val order_id: Int = 0,
    val destination: CheckoutDestinationForm,
    val id_saved_location: Int = -1,
    val id_transaksi: Int = 0,
    val id_nft_video: List<Int> = emptyList(),
    val is_refresh: Int = 0,
    val merchant: List<CheckoutMerchantForm> = emptyList(),
    val id_jenis_pembayaran: Int = 0,
    val id_jenis_layanan: Int = 0,
    val is_redeem: Int = 0,
    val id_kota: Int = 0,
    val nama_kota: String
)
