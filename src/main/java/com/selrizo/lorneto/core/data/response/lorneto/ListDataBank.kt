/*
 * Wraps a mutable list of Bank entries, empty by default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListDataBank(
	val list_bank: MutableList<Bank> = mutableListOf()
)
