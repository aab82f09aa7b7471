/*
 * Immutable record pairing an Int id and a text with a Boolean flag and a DataListOptionItem list;
 * every field has a default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataSurveyItem(
    val id_pertanyaan: Int = 0,
    val pertanyaan: String = "",
    val type_options: Boolean = false,
    val list_options: List<DataListOptionItem> = mutableListOf()
)
