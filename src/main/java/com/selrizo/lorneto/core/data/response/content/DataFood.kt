/*
 * Holds food entries, using the same ListBannerResto element type as DataBanner's list.
 */
package com.selrizo.lorneto.core.data.response.content

data class DataFood(
    val food: List<ListBannerResto> = arrayListOf()
)
