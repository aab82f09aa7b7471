/*
 * Carries a restaurant search request: text, credential, sort and status filters, coordinates as
 * strings, and limit/offset paging.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Only offset is a var, so it can be changed in place on an existing instance.
 */
data class NearRestoForm(
    val search_text: String = "",
    val primary_credential: BaseForm = BaseForm(),
    val filter_urutan: String = "",
    val filter_status_resto : List<String> = emptyList(),
    val latitude: String = "0.0",
    val longitude: String = "0.0",
    val limit : Int = 0,
    var offset: Int = 0,
)
