/*
 * Wraps list_provinsi, a list of ProvinceData that defaults to an empty list rather than null.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ListProvinceData (
    val list_provinsi : List<ProvinceData> = arrayListOf()
)
