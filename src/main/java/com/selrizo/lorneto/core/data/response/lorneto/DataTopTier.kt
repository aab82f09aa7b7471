/*
 * Wraps one read-only list of TopTier entries, which defaults to an empty list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataTopTier(
    val listing_brand: List<TopTier> = mutableListOf()
)
