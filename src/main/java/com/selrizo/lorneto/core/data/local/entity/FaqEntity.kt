/*
 * Groups a list of ListFaqEntity items under one integer id_layanan.
 */
package com.selrizo.lorneto.core.data.local.entity

data class FaqEntity (
    val id_layanan: Int = 0,
    val list_faq: MutableList<ListFaqEntity> = mutableListOf()
)
