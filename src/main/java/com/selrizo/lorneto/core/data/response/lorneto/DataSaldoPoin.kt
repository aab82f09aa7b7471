/*
 * Wraps one SaldoPoin under info_poin, which has no default and must always be supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataSaldoPoin(
	val info_poin: SaldoPoin
)
