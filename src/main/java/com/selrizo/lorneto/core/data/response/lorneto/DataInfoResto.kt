/*
 * Bundles one merchant's details with operasional and rating lists, both empty when absent.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataInfoResto(
    val detail_merchant : DataMerchant,
    val operasional : List<DataOperasional> = arrayListOf(),
    val rating : List<DataRating> = arrayListOf()
)
