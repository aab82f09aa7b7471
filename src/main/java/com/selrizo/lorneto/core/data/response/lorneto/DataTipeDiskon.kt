/*
 * Unlike its neighbours, both fields are var, so the Int list and string can be reassigned.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataTipeDiskon(
    var index: List<Int> = listOf(),
    var tipe_diskon: String = ""
)
