/*
 * Data holder for two strings, nama and no_hp, both empty by default.
 */
package com.selrizo.lorneto.core.data.form

data class SubscribePengorder(
	val nama: String = "",
    val no_hp: String = "",
)
