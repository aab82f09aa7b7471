/*
 * Groups a DataCheckout and a DataVerifikasi2Item; each default builds a fresh instance for every
 * new object.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataVerifikasiItem(
    val verifikasi_1: DataCheckout = DataCheckout(),
    val verifikasi_2: DataVerifikasi2Item = DataVerifikasi2Item()
)
