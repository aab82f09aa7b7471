/*
 * Holds a list of banner entries, which is empty unless one is given.
 */
package com.selrizo.lorneto.core.data.response.content

data class DataBanner(
    val banner: List<ListBannerResto> = arrayListOf()
)
