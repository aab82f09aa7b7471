/*
 * Bundles a restaurant promo search: search text, a nested BaseForm, menu and status filters,
 * distance, coordinates as strings, and limit/offset.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Every field has a default, and only offset is var, so it can change in place while other fields
 * need copy().
 */
data class PromoRestoForm (
    val search_text: String= "",
    val primary_credential: BaseForm = BaseForm(),
    val filter_urutan: String = "",
    val filter_kategori_menu: List<Int> = emptyList(),
    val filter_status_resto: List<String> = emptyList(),
    val filter_jarak: Int = 0,
    val latitude: String = "0.0",
    val longitude: String = "0.0",
    val limit: Int = 0,
    var offset: Int = 0
)
