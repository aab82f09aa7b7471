/*
 * Groups two ListCategory lists, each defaulting to an empty list when not passed.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class CategoryMenu(
    val kategori_populer: List<ListCategory> = arrayListOf(),
    val kategori_all: List<ListCategory> = arrayListOf()
)
