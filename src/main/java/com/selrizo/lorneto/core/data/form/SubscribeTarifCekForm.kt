/*
 * Data holder nesting a credential, a SubscribePengorder and a SubscribeDestination list alongside
 * origin, city and id fields.
 */
package com.selrizo.lorneto.core.data.form

data class SubscribeTarifCekForm(
    val primary_credential: BaseForm = BaseForm(),
    val reff_id_user_partner: Int = 0,
    val nama_trip: String = "",
    val alamat_origin: String = "",
    val data_pengorder : SubscribePengorder = SubscribePengorder(),
    val destination : List<SubscribeDestination> = ArrayList(),
    val detail_lokasi : String = "",
    val id_kota : Int = 0,
    val nama_kota : String = "",
    val nama_origin : String = "",
    val origin : String = "",
    val id_nft : Int = 0,
)
