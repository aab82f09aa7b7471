/*
 * Holds a single link string that defaults to empty when not given.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class VoucherShareData(
    val link: String = ""
)
