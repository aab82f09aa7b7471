/*
 * Wraps a merchant rating list that defaults to empty when no value is given.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRateListMerchant(
    val list_rate:List<ListRateMerchantItem> = emptyList())
