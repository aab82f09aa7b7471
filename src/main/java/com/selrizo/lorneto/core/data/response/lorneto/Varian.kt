/*
 * Holds only a variant name, so data-class equality and hashing depend on that name alone.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class Varian(
    val nama_varian: String = ""
)
