/*
 * Restaurant search payload with text, filters and coordinates; filters default to empty or zero,
 * coordinates to "0.0".
 */
package com.selrizo.lorneto.core.data.form

data class PreferensiRestoForm (
    val search_text : String = "",
    val primary_credential : BaseForm = BaseForm(),
    val filter_urutan : String? = "",
    val filter_status_resto : List<String> = listOf(),
    val filter_jarak : Int = 0,
    val filter_kategori_menu : List<Int> = listOf(),
    val latitude : String = "0.0",
    val longitude : String = "0.0",
    var limit: Int = 0,
    var offset: Int = 0
)
