/*
 * Bundles a shop checkout: a BaseForm, a DataDestinationForm, a cart list, and integer ids and
 * flags that default to zero, except id_saved_location at -1.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Each construction without a cart gets its own empty list, but copy() shares the same mutable
 * cart list between instances.
 */
data class CheckoutShopForm(
    val primary_credential : BaseForm = BaseForm(),
    val nama_kota : String = "",
    val id_jenis_pembayaran : Int = 0,
    val id_kota : Int = 0,
    val is_redeem : Int = 0,
    val id_jenis_layanan : Int = 0,
    val destination : DataDestinationForm = DataDestinationForm(),
    val id_user : Int = 0,
    val is_refresh : Int = 0,
    val id_transaksi : Int = 0,
    val id_saved_location : Int = -1,
    val order_id : Int = 0,
    val cart: MutableList<DataCartShopItem> = mutableListOf()
)
